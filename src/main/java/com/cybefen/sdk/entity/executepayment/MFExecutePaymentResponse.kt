/*
 * Holds the payload of an execute-payment reply; every field is nullable with a null default, so a
 * JSON reply lacking any key still yields an instance with that field null.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class MFExecutePaymentResponse(
    @Expose
    @SerializedName("InvoiceId")
    var invoiceId: Int? = null,
    @Expose
    @SerializedName("IsDirectPayment")
    var isDirectPayment: Boolean? = null,
    @Expose
    @SerializedName("PaymentURL")
    var paymentURL: String? = null,
    @Expose
    @SerializedName("CustomerReference")
    var customerReference: String? = null,

    @Expose
    @SerializedName("UserDefinedField")
    var userDefinedField: String? = null,
    @Expose
    @SerializedName("RecurringId")
    var recurringId: String? = null,
)
