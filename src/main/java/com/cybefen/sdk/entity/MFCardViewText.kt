package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Placeholder strings for the four card input fields, keyed by their JsonKey names.
 */
data class MFCardViewText(
	@JsonKey("HolderName")
	var holderName: String = "Card Holder Name",
	@JsonKey("CardNumber")
	var cardNumber: String = "Card Number",
	@JsonKey("ExpiryDate")
	var expiryDate: String = "Expiry Date",
	@JsonKey("SecurityCode")
	var securityCode: String = "Security Code"
)
