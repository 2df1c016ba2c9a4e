package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data of a send payment response.
 *
 * @property invoiceId Int? the invoice id
 * @property invoiceURL String? the invoice URL
 * @property customerReference String?
 * @property userDefinedField String?
 */
data class MFSendPaymentResponse(
    @Expose
    @SerializedName("InvoiceId")
    var invoiceId: Int? = null,

    @Expose
    @SerializedName("InvoiceURL")
    var invoiceURL: String? = null,

    @Expose
    @SerializedName("CustomerReference")
    var customerReference: String? = null,

    @Expose
    @SerializedName("UserDefinedField")
    var userDefinedField: String? = null
)
