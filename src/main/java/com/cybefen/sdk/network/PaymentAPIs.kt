/*
 * Declares the gateway REST endpoints as Retrofit suspend functions, and each response body is
 * converted into the declared return type. Every call except loadConfig sends the Authorization
 * and Accept-Language headers. Fixed-path calls POST to RetrofitBuilder paths relative to the base
 * URL, while loadConfig, directPayment and callCallBackURL take their whole URL at call time
 * through @Url. Because the functions return body types, Retrofit throws HttpException on a
 * non-2xx response instead of returning a model.
 */
package com.cybefen.sdk.network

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The gateway's REST API. auth is "Bearer <token>"; lang is the language of the API responses.
 */
interface PaymentAPIs {

    @GET
    suspend fun loadConfig(@Url url: String): Map<String, Country>

    /**
     * The request model is sent as the JSON body.
     */
    @POST(RetrofitBuilder.API_INITIATE_PAYMENT)
    suspend fun initiatePayment(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Body request: MFInitiatePaymentRequest
    ): SDKInitiatePaymentResponse

    @POST(RetrofitBuilder.API_GET_PAYMENT_STATUS)
    suspend fun getPaymentStatus(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Body request: MFGetPaymentStatusRequest
    ): SDKGetPaymentStatusResponse

    @POST(RetrofitBuilder.API_EXECUTE_PAYMENT)
    suspend fun executePayment(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Body request: MFExecutePaymentRequest
    ): SDKExecutePaymentResponse

    @POST(RetrofitBuilder.API_SEND_PAYMENT)
    suspend fun sendPayment(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Body request: MFSendPaymentRequest
    ): SDKSendPaymentResponse

    @POST(RetrofitBuilder.API_INIT_SESSION)
    suspend fun initiateSession(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Body request: MFInitiateSessionRequest
    ): SDKInitiateSessionResponse

    @POST(RetrofitBuilder.API_UPDATE_SESSION)
    suspend fun updateSession(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Body request: MFUpdateSessionRequest
    ): SDKUpdateSessionResponse

    /**
     * Sends no body; for recurringId "R1" the request goes to the path with "?recurringId=R1"
     * appended, URL-encoded by Retrofit.
     */
    @POST(RetrofitBuilder.API_CANCEL_RECURRING_PAYMENT)
    suspend fun cancelRecurringPayment(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Query("recurringId") recurringId: String
    ): SDKCancelRecurringPaymentResponse

    /**
     * The card token is sent as the "token" query parameter, with no body.
     */
    @POST(RetrofitBuilder.API_CANCEL_TOKEN)
    suspend fun cancelToken(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Query("token") token: String
    ): SDKCancelTokenResponse

    /** Posts the card to the PaymentURL that ExecutePayment gave for a direct-payment method. */
    @POST
    suspend fun directPayment(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Url paymentURL: String, @Body cardInfo: MFCardInfo
    ): SDKDirectPaymentResponse

    /**
     * Returns the body as a raw JsonElement, so callers must read its fields themselves.
     */
    @GET
    suspend fun callCallBackURL(
        @Header(AUTH) auth: String, @Header(LANG) lang: String, @Url url: String
    ): JsonElement

    /**
     * Header names shared by every annotated call above, so the header spellings are kept in one
     * place.
     */
    companion object {
        const val AUTH = "Authorization"
        const val LANG = "Accept-Language"
    }
}
