package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating an invoice link; NotificationOption says how it reaches the customer
 * ("LNK" only returns the link).
 */
data class MFSendPaymentRequest(
    @SerializedName("InvoiceValue")
    var invoiceValue: Double? = null,

    @SerializedName("CustomerName")
    var customerName: String? = null,

    @SerializedName("NotificationOption")
    var notificationOption: String? = null,

    @SerializedName("DisplayCurrencyIso")
    var displayCurrencyIso: String? = null,

    @SerializedName("CustomerEmail")
    var customerEmail: String? = null,

    @SerializedName("CustomerReference")
    var customerReference: String? = null,

    @SerializedName("UserDefinedField")
    var userDefinedField: String? = null
)
