/*
 * Holds the hint strings for the four card entry fields, nested under MFCardViewInput's
 * PlaceHolder key.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to fixed English text.
 */
data class MFCardViewPlaceHolder(
    @SerializedName("HolderName")
    var holderName: String = "Name On Card",

    @SerializedName("CardNumber")
    var cardNumber: String = "Number",

    @SerializedName("ExpiryDate")
    var expiryDate: String = "MM / YY",

    @SerializedName("SecurityCode")
    var securityCode: String = "CVV",
)
