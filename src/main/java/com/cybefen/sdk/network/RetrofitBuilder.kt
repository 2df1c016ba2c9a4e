/*
 * Keeps the versioned endpoint paths and builds the Retrofit PaymentAPIs service, whose base URL
 * is taken from ConfigManager. Each paymentAPIs() call builds a new OkHttpClient and Retrofit, so
 * the URL in effect is whatever ConfigManager yields at that moment. Until a URL is loaded,
 * requests go to a placeholder host.
 */
package com.cybefen.sdk.network

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    private const val versionPrefix = "v"
    /**
     * Joined with versionPrefix into each relative path: "v" + "2" + "/InitiatePayment" gives
     * "v2/InitiatePayment", which is resolved against baseURL.
     */
    const val mAPIVersion = "2"

    /**
     * A full URL rather than a versioned path, so Retrofit does not resolve it against baseURL.
     */
    const val API_LOAD_CONFIG = "https://portal.sdk-vendor.example/Files/API/mf-config.json"
    const val API_INITIATE_PAYMENT = "${versionPrefix}${mAPIVersion}/InitiatePayment"

    const val API_GET_PAYMENT_STATUS = "${versionPrefix}${mAPIVersion}/GetPaymentStatus"

    const val API_EXECUTE_PAYMENT = "${versionPrefix}${mAPIVersion}/ExecutePayment"

    const val API_SEND_PAYMENT = "${versionPrefix}${mAPIVersion}/SendPayment"

    const val API_INIT_SESSION = "${versionPrefix}${mAPIVersion}/InitiateSession"

    const val API_UPDATE_SESSION = "${versionPrefix}${mAPIVersion}/UpdateSession"

    const val API_CANCEL_RECURRING_PAYMENT = "${versionPrefix}${mAPIVersion}/CancelRecurringPayment"
    const val API_CANCEL_TOKEN = "${versionPrefix}${mAPIVersion}/CancelToken"


    /**
     * Overwritten on every getRetrofit call, so it holds the base URL of the latest client built.
     */
    var baseURL: String = ""

    private fun getRetrofit(): Retrofit {


        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only request and response lines. Authorization is masked should the level be
        // raised to include headers.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        httpLoggingInterceptor.redactHeader("Authorization")


        // Each of connect, read and write may take up to three minutes before the call fails.
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .build()


        val gson = GsonBuilder().create()

        baseURL = ConfigManager.getBaseURL()
        // Retrofit rejects an empty base URL, so fall back to a placeholder
        if (ConfigManager.getBaseURL().isNullOrEmpty())
            baseURL = "https://emptyurl"
        return Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttp)
            .build()
    }

    fun paymentAPIs(): PaymentAPIs = getRetrofit().create(PaymentAPIs::class.java)
}
