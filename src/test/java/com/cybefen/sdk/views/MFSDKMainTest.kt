package com.cybefen.sdk.views

import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.enums.MFCountry
import host.ExampleHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The branches the SDK's flows rest on, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MFSDKMainTest {

    private lateinit var host: ExampleHost

    @Before
    fun start() {
        host = ExampleHost(false)
        MFSDKMain.init(ExampleHost.TOKEN, MFCountry.KUWAIT)
    }

    @After
    fun stop() = host.stop()

    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        val result = arrayOfNulls<Any>(1)
        call { result[0] = it }
        ExampleHost.idleUntil { result[0] != null }
        @Suppress("UNCHECKED_CAST")
        return result[0] as T
    }

    @Test
    fun anApiRefusalFailsWithItsValidationErrorsInTheCallsLanguage() {
        val result = await { MFSDKMain.initiatePayment(MFInitiatePaymentRequest(0.0, "KWD"), "ar", it) }
        assertEquals(MFResult.Fail(MFError(ErrorsEnum.API_ERROR.statusCode, "InvoiceAmount: يجب أن يكون المبلغ أكبر من صفر.")), result)
    }

    @Test
    fun anHttpErrorFailsWithItsStatusAndTheApisMessage() {
        MFSDKMain.init("wrong-token", MFCountry.KUWAIT)
        val result = await { MFSDKMain.getPaymentStatus(MFGetPaymentStatusRequest("1"), "en", it) }
        assertEquals(MFResult.Fail(MFError("401", "Authorization has been denied for this request.")), result)
    }

    @Test
    fun anUnreachableGatewayFailsWithTheGeneralError() {
        host.stop()
        val result = await { MFSDKMain.loadConfig("en", it) }
        assertEquals(ErrorsEnum.GENERAL_ERROR.statusCode, (result as MFResult.Fail).error.code)
    }

    @Test
    fun theErrorUrlStillAnswersTheStatusOfTheDeclinedPayment() {
        val result = await<MFResult<MFGetPaymentStatusResponse>> { done ->
            MFSDKMain.executePayment(host.activity, MFExecutePaymentRequest(2, 8.0), "en") { _, r -> done(r) }
            assertEquals(true, host.browse(host.paymentPage(), true).startsWith(com.cybefen.sdk.utils.Const.ERROR_URL))
        }
        assertEquals("Failed", (result as MFResult.Success).response.invoiceStatus)
    }

    @Test
    fun aDirectPaymentGoesThroughThe3DSecurePageTheGatewayAsksFor() {
        val card = MFCardInfo("4111111111111111", "05", "39", "123", "Ali")
        val result = await<MFResult<MFDirectPaymentResponse>> { done ->
            MFSDKMain.executeDirectPayment(host.activity, MFExecutePaymentRequest(20, 8.0), card, "en") { _, r -> done(r) }
            host.browse(host.paymentPage(), false)
        }
        val response = (result as MFResult.Success).response
        assertEquals("PENDING", response.cardInfoResponse.status)
        assertEquals("Paid", response.mfPaymentStatusResponse.invoiceStatus)
    }

    @Test
    fun aDirectPaymentRefusesAMethodThatIsNotDirect() {
        val card = MFCardInfo("4111111111111111", "05", "39", "123", "Ali")
        val result = await { done: (MFResult<MFDirectPaymentResponse>) -> Unit ->
            MFSDKMain.executeDirectPayment(host.activity, MFExecutePaymentRequest(2, 8.0), card, "en") { _, r -> done(r) }
        }
        val ee = ErrorsEnum.NOT_DIRECT_PAYMENT_ERROR
        assertEquals(MFResult.Fail(MFError(ee.statusCode, ee.errorMessage)), result)
    }
}
