/*
 * Cancels a token by forwarding it to the payment gateway and returning the gateway's response.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse

class CancelToken (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        token: String
    ): SDKCancelTokenResponse
    = mfSDKPaymentGateWay.cancelToken(token)
}
