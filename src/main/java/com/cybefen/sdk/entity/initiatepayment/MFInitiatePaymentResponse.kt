/*
 * Holds the list of payment methods that Gson maps from the PaymentMethods JSON key, stored in a
 * nullable field set by the constructor.
 */
package com.cybefen.sdk.entity.initiatepayment

import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFInitiatePaymentResponse(paymentMethods: ArrayList<PaymentMethod>) {
    @SerializedName("PaymentMethods")
    @Expose
    var paymentMethods: ArrayList<PaymentMethod>? = paymentMethods
}
