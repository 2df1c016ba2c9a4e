package com.cybefen.sdk.views.embeddedpayment

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.MotionEvent
import com.cybefen.sdk.entity.MFCardViewInput
import com.cybefen.sdk.entity.MFCardViewStyle
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.views.MFResult
import host.ExampleHost
import nfcreader.NfcCardReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MFPaymentCardViewTest {

    private lateinit var host: ExampleHost
    private lateinit var view: MFPaymentCardView

    @Before
    fun start() {
        host = ExampleHost(false)
        view = MFPaymentCardView(host.activity)
    }

    @After
    fun stop() {
        host.stop()
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun theCardLayoutIsInflatedOnceAndTakesTouchesBeforeLoad() {
        assertEquals(1, view.childCount)
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }

    private fun page(direction: String, color: Int = 0) = HtmlPage(host.activity).generateHTML(
        PaymentCardViewConfig("s", "KWT", MFCardViewStyle(direction = direction, input = MFCardViewInput(color = color)), false)
    )

    @Test
    fun anInheritedDirectionFollowsTheLanguageAndAGivenOneStays() {
        assertTrue(page("initial").contains("direction: \"ltr\""))
        assertTrue(page("rtl").contains("direction: \"rtl\""))
        Locale.setDefault(Locale("ar"))
        assertTrue(page("").contains("direction: \"rtl\""))
        assertTrue(page("LTR").contains("direction: \"LTR\""))
    }

    @Test
    fun coloursKeepAllSixDigitsWhateverTheirAlpha() {
        assertTrue(page("ltr", 0x0A112233).contains("color: \"#112233\""))
        assertTrue(page("ltr", 0xFF0000FF.toInt()).contains("color: \"#0000ff\""))
    }

    @Test
    fun anNfcReadWithAMalformedExpiryOrAnUnknownCardFillsNothing() {
        view.load(MFInitiateSessionResponse("s", "KWT"))
        view.enableCardNFC(host.activity)
        view.readCard(Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
            .putExtra(NfcCardReader.EXTRA_CARD_NUMBER, "4111111111111111").putExtra(NfcCardReader.EXTRA_EXPIRY_DATE, "0529"))
        shadowOf(Looper.getMainLooper()).idle()
        view.readCard(Intent(NfcAdapter.ACTION_TAG_DISCOVERED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(ExampleHost.webView(view)).lastLoadedUrl)
        assertEquals("Can't detect your card", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun payRefusesARequestWithAPaymentMethodId() {
        var result: MFResult<*>? = null
        view.pay(host.activity, MFExecutePaymentRequest(2, 1.0), "en") { _, r -> result = r }
        val ee = ErrorsEnum.EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR
        assertEquals(MFResult.Fail(MFError(ee.statusCode, ee.errorMessage)), result)
    }
}
