package com.cybefen.sdk.entity.initiatepayment

import java.util.ArrayList

import v6.Expose
import v6.SerializedName

/**
 * Holds the "PaymentMethods" list; nullable, so it stays null when absent.
 */
internal class MFInitiatePaymentResponse(paymentMethods: ArrayList<PaymentMethod>) {
    @SerializedName("PaymentMethods")
    @Expose
    var paymentMethods: ArrayList<PaymentMethod>? = paymentMethods
}
