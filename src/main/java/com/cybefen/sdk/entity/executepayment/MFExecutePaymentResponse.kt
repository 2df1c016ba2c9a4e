package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as JsonOptional

/**
 * Every field is optional and defaults to null, so a partial Data object still deserializes.
 */
class MFExecutePaymentResponse(
    @JsonOptional
    @JsonName("InvoiceId")
    var invoiceId: Int? = null,
    @JsonOptional
    @JsonName("IsDirectPayment")
    var isDirectPayment: Boolean? = null,
    @JsonOptional
    @JsonName("PaymentURL")
    var paymentURL: String? = null,
    @JsonOptional
    @JsonName("CustomerReference")
    var customerReference: String? = null,

    @JsonOptional
    @JsonName("UserDefinedField")
    var userDefinedField: String? = null,
    @JsonOptional
    @JsonName("RecurringId")
    var recurringId: String? = null,
)
