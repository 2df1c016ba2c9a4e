package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Placeholder strings for the four card input fields, keyed by their annotated JSON names.
 */
data class MFCardViewText(
	@SerializedName("HolderName")
	var holderName: String = "Card Holder Name",
	@SerializedName("CardNumber")
	var cardNumber: String = "Card Number",
	@SerializedName("ExpiryDate")
	var expiryDate: String = "Expiry Date",
	@SerializedName("SecurityCode")
	var securityCode: String = "Security Code"
)
