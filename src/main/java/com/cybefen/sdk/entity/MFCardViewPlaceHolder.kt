package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Hint text shown in each empty card field. Defaults are fixed English strings.
 */
data class MFCardViewPlaceHolder(
    @c_2("HolderName")
    var holderName: String = "Name On Card",

    @c_2("CardNumber")
    var cardNumber: String = "Number",

    @c_2("ExpiryDate")
    var expiryDate: String = "MM / YY",

    @c_2("SecurityCode")
    var securityCode: String = "CVV",
)
