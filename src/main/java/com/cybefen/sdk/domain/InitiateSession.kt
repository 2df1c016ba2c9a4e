/*
 * Initiates a session: the request goes unchanged to the gateway, and the suspending call returns
 * the gateway's session response to the caller.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse

class InitiateSession (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        mfInitiateSessionRequestRequest: MFInitiateSessionRequest
    ): SDKInitiateSessionResponse
    = mfSDKPaymentGateWay.initiateSession(mfInitiateSessionRequestRequest)
}
