/*
 * Cancels a recurring payment by passing its recurring id to the payment gateway and returning the
 * gateway's response.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse

class CancelRecurringPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        recurringId: String
    ): SDKCancelRecurringPaymentResponse = mfSDKPaymentGateWay.cancelRecurringPayment(recurringId)
}
