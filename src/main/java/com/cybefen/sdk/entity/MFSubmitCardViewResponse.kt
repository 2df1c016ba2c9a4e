package com.cybefen.sdk.entity

import v6.JsonKey

/**
 * Submit result; both fields are non-null, with card brand and session id.
 */
data class MFSubmitCardViewResponse(
	@JsonKey("CardBrand")
	val cardBrand: String,
	@JsonKey("SessionId")
	val sessionId: String
)
