package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Submit result; both fields are non-null, with card brand and session id.
 */
data class MFSubmitCardViewResponse(
	@JsonKey("CardBrand")
	val cardBrand: String,
	@JsonKey("SessionId")
	val sessionId: String
)
