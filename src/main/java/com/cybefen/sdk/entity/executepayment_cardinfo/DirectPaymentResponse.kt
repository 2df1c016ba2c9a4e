/*
 * Holds the result of a direct card payment as Gson reads it, mapping each capitalized JSON key,
 * such as PaymentId, onto a nullable property.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo.CardInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key absent from the JSON leaves null, except errorMessage,
 * which starts as an empty string.
 */
data class DirectPaymentResponse(
    @Expose
    @SerializedName("Status")
    var status: String? = null,
    @Expose
    @SerializedName("ErrorMessage")
    var errorMessage: String? = "",
    @Expose
    @SerializedName("PaymentId")
    var paymentId: String? = null,
    @Expose
    @SerializedName("Token")
    var token: String? = null,
    @Expose
    @SerializedName("RecurringId")
    var recurringId: String? = null,
    @Expose
    @SerializedName("CardInfo")
    var cardInfo: CardInfo? = null,
    @Expose
    @SerializedName("PaymentURL")
    var paymentURL: String? = null
)
