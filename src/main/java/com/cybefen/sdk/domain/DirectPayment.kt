/*
 * Makes a direct payment: the token and card info pass unchanged to the gateway, and its response
 * is returned as is.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse

class DirectPayment (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(
        token: String, cardInfo: MFCardInfo
    ): SDKDirectPaymentResponse
    = mfSDKPaymentGateWay.directPayment(token,cardInfo)
}
