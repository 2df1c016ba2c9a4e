/*
 * Pairs a token with a card number and card brand, which Gson reads from matching JSON keys.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

data class CustomerTokens(
    @SerializedName("Token")
    var token: String,

    @SerializedName("CardNumber")
    var cardNumber: String,

    @SerializedName("CardBrand")
    var cardBrand: String
)
