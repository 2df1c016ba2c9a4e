package com.cybefen.sdk.entity.paymentstatus

class MFGetPaymentStatusRequest() {

    var Key: String = ""
    var KeyType: String = ""

    // Uses whichever identifier is given; if both are set, nothing is filled in
    constructor(invoiceId: String = "", paymentId: String = "") : this() {
        // isNullOrEmpty treats an empty string as absent, matching the defaults.
        if (invoiceId.isNullOrEmpty()) {
            Key = paymentId
            KeyType = "PaymentId"
        } else if (paymentId.isNullOrEmpty()) {
            Key = invoiceId
            KeyType = "InvoiceId"
        }
    }

}
