/*
 * Updates a session by forwarding the update request to the payment gateway and returning the
 * gateway's response without changes.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.entity.updatesession.SDKUpdateSessionResponse

class UpdateSession (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        updateSessionRequest: MFUpdateSessionRequest
    ): SDKUpdateSessionResponse
    = mfSDKPaymentGateWay.updateSession(updateSessionRequest)
}
