package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.SerializedName

/**
 * Asks for the payment methods available for an amount in a currency.
 */
data class MFInitiatePaymentRequest(
    @SerializedName("InvoiceAmount")
    var invoiceAmount: Double? = null,

    @SerializedName("CurrencyIso")
    var currencyIso: String? = null
)
