package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse

/**
 * Reads a payment's status by invoice id or payment id through the gateway.
 */
class GetPaymentStatus (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    /**
     * Passes the request straight to the gateway; any failure there propagates unchanged to the
     * caller.
     */
    suspend operator fun invoke(
        getPaymentStatusRequest: MFGetPaymentStatusRequest
    ): SDKGetPaymentStatusResponse
    = mfSDKPaymentGateWay.getPaymentStatus(getPaymentStatusRequest)
}
