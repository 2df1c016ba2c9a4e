package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.SerializedName

/**
 * One line of an invoice.
 */
data class InvoiceItem(
    @SerializedName("ItemName")
    var itemName: String,
    @SerializedName("Quantity")
    var quantity: Int,
    @SerializedName("UnitPrice")
    var unitPrice: Double
)
