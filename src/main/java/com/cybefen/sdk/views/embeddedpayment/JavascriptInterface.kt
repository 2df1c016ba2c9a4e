/*
 * Receives calls from the card view page, whose Android.* wrappers match these method names, and
 * forwards them to Kotlin callbacks. On payment, the session id is written into request and
 * MFSDKMain.callExecutePayment runs with the stored activity, language and callbacks; script
 * errors go to callBack instead. Validation stores the card brand and session id and reports
 * through onSessionValidated. activity, request, apiLang and callBack must be assigned before the
 * page calls the payment methods.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.app.Activity
import android.content.Context

import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.MFSubmitCardViewResponse
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDKMain

    class JavascriptInterface(val context: Context) {
    lateinit var activity : Activity
    lateinit var request : MFExecutePaymentRequest
    lateinit var apiLang : String
    lateinit var callBack : ((invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>)-> Unit)
    var onInvoiceCreated : ((invoiceId: String)-> Unit)? = null

    var onCardHeightChanged : ((height: Float)-> Unit)? = null
    var onCardBinChanged : ((bin: String)-> Unit)? = null

    var onSessionValidated : ((response: MFResult<String>)-> Unit)? = null
    var submitCardViewResponse: MFSubmitCardViewResponse? = null

    @android.webkit.JavascriptInterface
    fun callExecutePayment(sessionId: String) {
        // Mutates the shared request, so it carries the latest session id into any later use.
        request.sessionId = sessionId
        MFSDKMain.callExecutePayment(
            activity,
            request,
            apiLang,
            true,
            onInvoiceCreated,
            callBack
        )
    }

    @android.webkit.JavascriptInterface
    fun returnPaymentFailed(error: String) {
        val mfError = MFError(
            ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode,
            error
        )
        // No invoice exists on this path, so an empty invoice id is passed.
        callBack.invoke("", MFResult.Fail(mfError))
    }

    @android.webkit.JavascriptInterface
    fun callValidate(cardBrand: String, sessionId: String) {
        submitCardViewResponse = MFSubmitCardViewResponse(cardBrand, sessionId)
        // Only the brand is reported; the session id stays in submitCardViewResponse until
        // deleteSessionData.
        onSessionValidated!!.invoke(MFResult.Success(submitCardViewResponse!!.cardBrand))
    }

    @android.webkit.JavascriptInterface
    fun returnValidateFailed(error: String) {
        val mfError = MFError(
            ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode,
            error
        )
        onSessionValidated!!.invoke(MFResult.Fail(mfError))
    }

    @android.webkit.JavascriptInterface
    fun onCardBinChanged(bin: String) {
        onCardBinChanged?.invoke(bin)
    }

    @android.webkit.JavascriptInterface
    fun onCardHeightChanged(height: Float) {
        onCardHeightChanged?.invoke(height)
    }

    fun deleteSessionData() {
        submitCardViewResponse = null
        onSessionValidated = null
    }

}
