/*
 * Sends a payment request through the gateway and returns its response; this use case adds no
 * logic of its own.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse

class SendPayment (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        sendPaymentRequest: MFSendPaymentRequest
    ): SDKSendPaymentResponse
    = mfSDKPaymentGateWay.sendPayment(sendPaymentRequest)
}
