/*
 * Public SDK facade: each request goes through call, which builds fresh Interactors from the
 * stored key and the given language, runs one use case, and turns its response into an MFResult.
 * Non-success responses become Fail through result and exceptions through error. init must run
 * first, since it sets the key for every gateway and the country and environment ConfigManager
 * needs. Payment flows chain requests through execute: ExecutePayment reports the invoice id, then
 * hands off to either the payment page or a direct card post. While the page is open,
 * onPaymentPageResult and paymentPageLang hold the pending callback until paymentPageFinished
 * fetches the payment status.
 */
package com.cybefen.sdk.views

import android.app.Activity
import android.content.Intent
import com.cybefen.sdk.domain.CancelRecurringPayment
import com.cybefen.sdk.domain.CancelToken
import com.cybefen.sdk.domain.DirectPayment
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.domain.InitiatePayment
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.domain.LoadConfig
import com.cybefen.sdk.domain.SendPayment
import com.cybefen.sdk.domain.UpdateSession
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.base.BaseResponseModel
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.DirectPaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentResponse
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.network.MFSDKPaymentGateWayImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import util.JsonHelper

/**
 * Because T is reified, the cast is checked at runtime and throws ClassCastException when the
 * receiver is not a T.
 */
internal inline fun <reified T> Any.cast() = this as T

/**
 * The SDK's entry point. Every call runs off the main thread and calls back on the main thread;
 * the countries' URLs are loaded before the first call that needs them.
 */
object MFSDKMain {

    /**
     * Read when each call builds its gateway, so calling init again affects only later calls.
     */
    private var apiKey = ""

    internal var toolBarTitle: String? = null
    internal var toolBarTitleColor: Int? = null
    internal var toolBarBackgroundColor: Int? = null
    /**
     * Defaults to showing the toolbar; setUpActionBar resets it to true when given null.
     */
    internal var isShowToolBar = true

    /**
     * Only one payment page result is pending at a time: a second openPaymentPage replaces the
     * language and callback before the first page finishes.
     */
    private var paymentPageLang = ""
    private var onPaymentPageResult: ((MFResult<MFGetPaymentStatusResponse>) -> Unit)? = null

    /**
     * Environment defaults to TEST, which makes ConfigManager hand out the test URLs.
     */
    fun init(token: String, country: MFCountry, environment: MFEnvironment = MFEnvironment.TEST) {
        apiKey = token
        ConfigManager.setUserConfig(UserConfig(environment, country))
    }

    /** Loads the countries' URLs now, if not loaded yet; the result tells whether they are. */
    fun loadConfig(apiLang: String, callback: (MFResult<Boolean>) -> Unit) =
        call(apiLang, callback) { MFResult.Success(ConfigManager.isConfigLoaded()) }

    /** How the payment page's toolbar looks; a null colour keeps the theme's. */
    fun setUpActionBar(title: String?, titleColor: Int?, backgroundColor: Int?, isShowToolBar: Boolean?) {
        toolBarTitle = title
        toolBarTitleColor = titleColor
        toolBarBackgroundColor = backgroundColor
        // A null flag means the toolbar is shown.
        this.isShowToolBar = isShowToolBar ?: true
    }

    /**
     * Like the wrappers below, result picks the response field: Success only when the API flags
     * success and that field is non-null; otherwise Fail with the API's messages.
     */
    fun initiatePayment(
        request: MFInitiatePaymentRequest, apiLang: String, callback: (MFResult<MFInitiatePaymentResponse>) -> Unit
    ) = call(apiLang, callback) { result(initiatePayment(request)) { response } }

    fun sendPayment(request: MFSendPaymentRequest, apiLang: String, callback: (MFResult<MFSendPaymentResponse>) -> Unit) =
        call(apiLang, callback) { result(sendPayment(request)) { response } }

    fun getPaymentStatus(
        request: MFGetPaymentStatusRequest, apiLang: String, callback: (MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) = call(apiLang, callback) { result(getPaymentStatus(request)) { response } }

    fun initiateSession(
        request: MFInitiateSessionRequest, apiLang: String, callback: (MFResult<MFInitiateSessionResponse>) -> Unit
    ) = call(apiLang, callback) { result(initiateSession(request)) { response } }

    fun updateSession(
        request: MFUpdateSessionRequest, apiLang: String, callback: (MFResult<MFUpdateSessionResponse>) -> Unit
    ) = call(apiLang, callback) { result(updateSession(request)) { response } }

    /**
     * R is Boolean here, so response must be a non-null Boolean for a Success.
     */
    fun cancelToken(token: String, apiLang: String, callback: (MFResult<Boolean>) -> Unit) =
        call(apiLang, callback) { result(cancelToken(token)) { response } }

    fun cancelRecurringPayment(recurringId: String, apiLang: String, callback: (MFResult<Boolean>) -> Unit) =
        call(apiLang, callback) { result(cancelRecurringPayment(recurringId)) { response } }

    /**
     * ExecutePayment, then the payment page at its PaymentURL; callBack gets the invoice id and the
     * payment status read when the page comes back.
     */
    fun executePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((invoiceId: String) -> Unit)? = null,
        callBack: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) = callExecutePayment(activity, request, apiLang, false, onInvoiceCreated, callBack)

    /**
     * isEmbeddedPayment is true when the card view submitted the card into request's session; the
     * flow is the same.
     */
    fun callExecutePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        isEmbeddedPayment: Boolean,
        onInvoiceCreated: ((invoiceId: String) -> Unit)?,
        callBack: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) = execute(request, apiLang, onInvoiceCreated, callBack) { executed, done ->
        openPaymentPage(activity, executed.paymentURL.orEmpty(), apiLang, done)
    }

    /**
     * ExecutePayment with a direct-payment method, then the card posted to its PaymentURL; a 3-D
     * Secure PaymentURL in the answer goes through the payment page.
     */
    fun executeDirectPayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        mfCardInfo: MFCardInfo,
        apiLang: String,
        onInvoiceCreated: ((invoiceId: String) -> Unit)? = null,
        callBack: (invoiceId: String, result: MFResult<MFDirectPaymentResponse>) -> Unit
    ) = execute(request, apiLang, onInvoiceCreated, callBack) { executed, done ->
        if (executed.isDirectPayment != true) {
            // false and null both count as not direct. The error goes through done, so callBack
            // still gets the invoice id.
            val ee = ErrorsEnum.NOT_DIRECT_PAYMENT_ERROR
            return@execute done(MFResult.Fail(MFError(ee.statusCode, ee.errorMessage)))
        }
        // A second request on its own coroutine posts the card to the PaymentURL from
        // ExecutePayment; its answer arrives on the main thread.
        call(apiLang, { paid: MFResult<DirectPaymentResponse> ->
            when (paid) {
                is MFResult.Fail -> done(paid)
                is MFResult.Success -> {
                    // Pairs the final status with the direct-payment answer in one
                    // MFDirectPaymentResponse. A failed status passes through as Fail, without the
                    // direct-payment answer.
                    val withStatus = { status: MFResult<MFGetPaymentStatusResponse> ->
                        done(status.map { MFDirectPaymentResponse(it, paid.response) })
                    }
                    val secureURL = paid.response.paymentURL
                    // No PaymentURL in the answer means no 3-D Secure step, so the status is asked
                    // for at once by paymentId. A missing id is sent as an empty string.
                    if (secureURL.isNullOrEmpty()) {
                        getPaymentStatus(MFGetPaymentStatusRequest(paymentId = paid.response.paymentId.orEmpty()), apiLang, withStatus)
                    } else {
                        // The status then comes through paymentPageFinished, like a regular
                        // executePayment.
                        openPaymentPage(activity, secureURL, apiLang, withStatus)
                    }
                }
            }
        }) { result(directPayment(executed.paymentURL.orEmpty(), mfCardInfo)) { response } }
    }

    /** Called by the payment page when it reaches the callback or error URL. */
    internal fun paymentPageFinished(paymentId: String) {
        // The callback is taken and cleared before the status request. A second finish for the
        // same page, or one with no page open, returns without a request.
        val onResult = onPaymentPageResult ?: return
        onPaymentPageResult = null
        // Uses the language stored when the page opened, not any later one.
        getPaymentStatus(MFGetPaymentStatusRequest(paymentId = paymentId), paymentPageLang, onResult)
    }

    /**
     * paymentURL may be empty when ExecutePayment returned none. The page still opens with it.
     */
    private fun openPaymentPage(
        activity: Activity, paymentURL: String, apiLang: String, onResult: (MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        // Both fields are set before the activity starts, so a finish reported by the page finds
        // its callback.
        paymentPageLang = apiLang
        onPaymentPageResult = onResult
        activity.startActivity(
            Intent(activity, MFPaymentActivity::class.java).putExtra(MFPaymentActivity.PAYMENT_URL, paymentURL)
        )
    }

    /**
     * Runs ExecutePayment and then the next step that the payment method needs. A failure reaches
     * callBack with an empty invoice id. On success, an invoiceId of 12345 gives
     * onInvoiceCreated("12345") on the main thread, and later callBack("12345", result) once next
     * calls done.
     */
    private fun <T> execute(
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((invoiceId: String) -> Unit)?,
        callBack: (invoiceId: String, result: MFResult<T>) -> Unit,
        next: (MFExecutePaymentResponse, (MFResult<T>) -> Unit) -> Unit
    ) = call(apiLang, { executed: MFResult<MFExecutePaymentResponse> ->
        when (executed) {
            is MFResult.Fail -> callBack("", executed)
            is MFResult.Success -> {
                val invoiceId = executed.response.invoiceId.toString()
                onInvoiceCreated?.invoke(invoiceId)
                next(executed.response) { callBack(invoiceId, it) }
            }
        }
    }) { result(executePayment(request)) { response } }

    private fun <T> call(apiLang: String, callback: (MFResult<T>) -> Unit, block: suspend Interactors.() -> MFResult<T>) {
        // A new scope per call, not tied to any activity, so the callback runs even after the
        // caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // Any Exception from building the interactors, loading the config or the request
            // itself ends up as Fail through error, never thrown to the caller.
            val result = try {
                interactors(apiLang).block()
            } catch (e: Exception) {
                MFResult.Fail(error(e))
            }
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    /**
     * A new gateway per call carries the current apiKey and this call's language into every use
     * case.
     */
    private suspend fun interactors(apiLang: String): Interactors {
        val gateWay = MFSDKPaymentGateWayImpl(apiKey, apiLang)
        val interactors = Interactors(
            LoadConfig(gateWay), SendPayment(gateWay), InitiatePayment(gateWay), GetPaymentStatus(gateWay),
            CancelRecurringPayment(gateWay), CancelToken(gateWay), ExecutePayment(gateWay), DirectPayment(gateWay),
            InitiateSession(gateWay), UpdateSession(gateWay)
        )
        // The config is loaded before the interactors are returned, so the block's request runs
        // only after ConfigManager has the URLs. A failed load fails the whole call.
        if (!ConfigManager.isConfigLoaded()) ConfigManager.setCountries(interactors.loadConfig())
        return interactors
    }

    /**
     * isSuccess must be exactly true; null counts as failure. For example, isSuccess true with a
     * null field still gives Fail with API_ERROR's code and the response's message, or API_ERROR's
     * default message when it has none.
     */
    private fun <T : BaseResponseModel, R> result(response: T, data: T.() -> R?): MFResult<R> {
        val value = response.data()
        if (response.isSuccess == true && value != null) return MFResult.Success(value)
        return MFResult.Fail(MFError(ErrorsEnum.API_ERROR.statusCode, message(response) ?: ErrorsEnum.API_ERROR.errorMessage))
    }

    /** An HTTP error keeps its status code and the API's message from the body, when it has one. */
    private fun error(e: Exception): MFError {
        if (e !is HttpException) {
            // Non-HTTP errors keep the exception's own message, or GENERAL_ERROR's message when it
            // has none.
            return MFError(ErrorsEnum.GENERAL_ERROR.statusCode, e.message ?: ErrorsEnum.GENERAL_ERROR.errorMessage)
        }
        // An absent or unparsable error body gives null rather than a second exception, so the
        // HTTP details below still apply.
        val body = try {
            JsonHelper.fromJson(e.response()?.errorBody()?.string(), BaseResponseModel::class.java)
        } catch (_: Exception) {
            null
        }
        // A 400 gives status code "400", with the body's messages when present, otherwise the HTTP
        // status message.
        return MFError(e.code().toString(), body?.let { message(it) } ?: e.message())
    }

    /**
     * Validation errors take precedence over message: two of them give "Amount: required\nEmail:
     * invalid". An empty list falls back to message.
     */
    private fun message(response: BaseResponseModel): String? =
        response.validationErrors?.takeIf { it.isNotEmpty() }?.joinToString("\n") { "${it.name}: ${it.error}" }
            ?: response.message

    /**
     * Fail passes through unchanged, so only a Success runs transform.
     */
    private fun <A, B> MFResult<A>.map(transform: (A) -> B): MFResult<B> = when (this) {
        is MFResult.Success -> MFResult.Success(transform(response))
        is MFResult.Fail -> this
    }
}
