/*
 * Declares the gateway operations as suspend functions that return parsed response models.
 * MFSDKPaymentGateWayImpl implements each one by forwarding to the matching PaymentAPIs call with
 * the bearer token and language it was built with, and use cases such as GetPaymentStatus hold a
 * gateway and call one method of it.
 */
package com.cybefen.sdk.domain

import com.google.gson.JsonElement
import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse
import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.entity.updatesession.SDKUpdateSessionResponse

/**
 * Calls are suspend functions, so each may complete later instead of returning its result at once.
 */
interface MFSDKPaymentGateWay {

    /**
     * The only call here that takes no request model; the implementation sends no token or
     * language with it.
     */
    suspend fun loadConfig(): Map<String, Country>

    suspend fun initiateSession(request: MFInitiateSessionRequest): SDKInitiateSessionResponse

    suspend fun executePayment(request: MFExecutePaymentRequest): SDKExecutePaymentResponse

    suspend fun updateSession(request: MFUpdateSessionRequest): SDKUpdateSessionResponse

    suspend fun initiatePayment(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse

    /**
     * In the Retrofit implementation, the sessionId argument is used as the URL the card is posted
     * to.
     */
    suspend fun directPayment(sessionId: String, mfCardInfo: MFCardInfo): SDKDirectPaymentResponse

    suspend fun sendPayment(request: MFSendPaymentRequest): SDKSendPaymentResponse

    /**
     * Takes a key and key type, such as an invoice id, in the request model.
     */
    suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse

    /**
     * Unlike the other calls, this one yields a raw JsonElement rather than a response model.
     */
    suspend fun callCallBackURL(url: String): JsonElement

    /**
     * The recurring id is sent as a query parameter rather than in a request body.
     */
    suspend fun cancelRecurringPayment(recurringId: String): SDKCancelRecurringPaymentResponse

    /**
     * Like cancelRecurringPayment, this sends a single string and no body.
     */
    suspend fun cancelToken(cardToken: String): SDKCancelTokenResponse
}
