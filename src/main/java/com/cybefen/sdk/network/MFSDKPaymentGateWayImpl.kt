/*
 * Implements the gateway by passing each call to PaymentAPIs with a fixed Authorization value and
 * language. The Retrofit API object is fetched anew on every call, and the config URL is read from
 * a system property on each loadConfig, so changes made between calls take effect on the next one.
 */
package com.cybefen.sdk.network

import com.cybefen.sdk.domain.MFSDKPaymentGateWay
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest

/**
 * The gateway over Retrofit, for one API token and one response language. The config location
 * is the system property CONFIG_URL_PROPERTY when set, else RetrofitBuilder.API_LOAD_CONFIG.
 */
internal class MFSDKPaymentGateWayImpl(apiKey: String, private val lang: String) : MFSDKPaymentGateWay {

    /**
     * For apiKey "abc" this is "Bearer abc", sent in the Authorization header of every call except
     * loadConfig.
     */
    private val auth = "Bearer $apiKey"

    // A getter, so each call builds Retrofit with the base URL of the config loaded by then.
    private val api get() = RetrofitBuilder.paymentAPIs()

    /**
     * The property is read at call time, so a host that sets it before loading config sends the
     * request to its own URL instead of the default.
     */
    override suspend fun loadConfig() =
        api.loadConfig(System.getProperty(CONFIG_URL_PROPERTY, RetrofitBuilder.API_LOAD_CONFIG))

    override suspend fun initiateSession(request: MFInitiateSessionRequest) = api.initiateSession(auth, lang, request)

    override suspend fun executePayment(request: MFExecutePaymentRequest) = api.executePayment(auth, lang, request)

    override suspend fun updateSession(request: MFUpdateSessionRequest) = api.updateSession(auth, lang, request)

    override suspend fun initiatePayment(request: MFInitiatePaymentRequest) = api.initiatePayment(auth, lang, request)

    override suspend fun directPayment(sessionId: String, mfCardInfo: MFCardInfo) =
        api.directPayment(auth, lang, sessionId, mfCardInfo)

    override suspend fun sendPayment(request: MFSendPaymentRequest) = api.sendPayment(auth, lang, request)

    override suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest) = api.getPaymentStatus(auth, lang, request)

    /**
     * The callback URL is fetched with the same token and language headers, and the raw JSON is
     * returned unparsed.
     */
    override suspend fun callCallBackURL(url: String) = api.callCallBackURL(auth, lang, url)

    override suspend fun cancelRecurringPayment(recurringId: String) = api.cancelRecurringPayment(auth, lang, recurringId)

    override suspend fun cancelToken(cardToken: String) = api.cancelToken(auth, lang, cardToken)

    companion object {
        // The property name a host sets to override where loadConfig fetches its config.
        const val CONFIG_URL_PROPERTY = "cybefen.sdk.configUrl"
    }
}
