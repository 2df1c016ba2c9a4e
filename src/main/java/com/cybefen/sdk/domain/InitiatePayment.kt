/*
 * Starts a payment by passing the initiate request to the gateway and returning its response,
 * invoked like a function from a coroutine.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse

class InitiatePayment (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        initiatePaymentRequest: MFInitiatePaymentRequest
    ): SDKInitiatePaymentResponse
    = mfSDKPaymentGateWay.initiatePayment(initiatePaymentRequest)
}
