package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo.CardInfo
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response payload for a direct card payment; each field maps to the named JSON key, and
 * errorMessage starts empty rather than null.
 */
data class DirectPaymentResponse(
    @a_2
    @c_2("Status")
    var status: String? = null,
    @a_2
    @c_2("ErrorMessage")
    var errorMessage: String? = "",
    @a_2
    @c_2("PaymentId")
    var paymentId: String? = null,
    @a_2
    @c_2("Token")
    var token: String? = null,
    @a_2
    @c_2("RecurringId")
    var recurringId: String? = null,
    @a_2
    @c_2("CardInfo")
    var cardInfo: CardInfo? = null,
    @a_2
    @c_2("PaymentURL")
    var paymentURL: String? = null
)
