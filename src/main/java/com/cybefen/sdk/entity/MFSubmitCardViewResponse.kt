/*
 * Holds the card brand and session id, mapped from the CardBrand and SessionId keys.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class MFSubmitCardViewResponse(
	@SerializedName("CardBrand")
	val cardBrand: String,
	@SerializedName("SessionId")
	val sessionId: String
)
