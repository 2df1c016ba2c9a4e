package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse

/**
 * Pairs the direct payment result with a payment status, which defaults to an empty status object
 * when not supplied.
 */
data class MFDirectPaymentResponse(
    /**
     * Print this object to see model structure
     */
    var mfPaymentStatusResponse: MFGetPaymentStatusResponse = MFGetPaymentStatusResponse(),

    /**
     * Print this object to see model structure
     */
    var cardInfoResponse: DirectPaymentResponse,
)
