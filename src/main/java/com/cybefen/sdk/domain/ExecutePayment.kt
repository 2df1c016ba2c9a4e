/*
 * Executes a payment by forwarding the request unchanged to the gateway; as a suspend operator,
 * callers invoke an instance like a function from a coroutine.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse

class ExecutePayment (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        mfExecutePaymentRequestRequest: MFExecutePaymentRequest
    ): SDKExecutePaymentResponse
    = mfSDKPaymentGateWay.executePayment(mfExecutePaymentRequestRequest)
}
