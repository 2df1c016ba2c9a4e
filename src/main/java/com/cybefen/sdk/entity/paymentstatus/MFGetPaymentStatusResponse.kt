package com.cybefen.sdk.entity.paymentstatus

import com.google.gson.annotations.SerializedName

/**
 * Status of an invoice; every field defaults to null, so an empty status object can be built.
 */
data class MFGetPaymentStatusResponse(
    @SerializedName("InvoiceId")
    var invoiceId: Int? = null,

    @SerializedName("InvoiceStatus")
    var invoiceStatus: String? = null,

    @SerializedName("InvoiceValue")
    var invoiceValue: Double? = null,

    @SerializedName("CustomerName")
    var customerName: String? = null,

    @SerializedName("CustomerEmail")
    var customerEmail: String? = null,

    @SerializedName("CustomerReference")
    var customerReference: String? = null,

    @SerializedName("UserDefinedField")
    var userDefinedField: String? = null
)
