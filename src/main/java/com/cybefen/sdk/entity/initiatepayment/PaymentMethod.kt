package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.SerializedName

/**
 * One payment method of the "PaymentMethods" list, with the total it charges for the amount.
 */
data class PaymentMethod(
    @SerializedName("PaymentMethodId")
    var paymentMethodId: Int? = null,

    @SerializedName("PaymentMethodEn")
    var paymentMethodEn: String? = null,

    @SerializedName("PaymentMethodAr")
    var paymentMethodAr: String? = null,

    @SerializedName("IsDirectPayment")
    var isDirectPayment: Boolean? = null,

    @SerializedName("ServiceCharge")
    var serviceCharge: Double? = null,

    @SerializedName("TotalAmount")
    var totalAmount: Double? = null,

    @SerializedName("CurrencyIso")
    var currencyIso: String? = null
)
