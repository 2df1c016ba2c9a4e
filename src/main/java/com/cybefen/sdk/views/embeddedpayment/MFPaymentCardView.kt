/*
 * Hosts a card form in a WebView and connects it to payment, validation and NFC card reading. load
 * builds HTML from the session and cardStyle, then creates the JavascriptInterface named
 * "Android", which keeps the callbacks and request data that pay and validate later put on it. pay
 * and validate call submit() or validate() in the page; an NFC read calls fill() with the card
 * number and expiry. load must run before pay or validate, and enableCardNFC before the page-ready
 * callback, for the NFC pulse to show. Touches on the WebView go through a GestureDetector, which
 * consumes double taps.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.NfcF
import android.os.Build
import android.util.AttributeSet
import android.util.Base64
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.cybefen.sdk.databinding.ViewPaymentCardBinding
import com.cybefen.sdk.entity.MFCardViewStyle
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.views.MFResult

import nfcreader.NfcCardReader
import nfcutils.NfcHelper

/**
 * Acts as its own gesture listener, as the WebView's touch listener and as the NFC reader's
 * listener, so all these callbacks share the fields below.
 */
class MFPaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener, View.OnTouchListener,
    GestureDetector.OnDoubleTapListener, NfcCardReader.CardReadListener {


    /**
     * Null until enableCardNFC finds an adapter. It stays null on devices without NFC, which turns
     * off the pulse animation and readCard.
     */
    private var mNfcAdapter: NfcAdapter? = null
    private lateinit var binding: ViewPaymentCardBinding
    /**
     * Created only in showPaymentCardWebView. Before load, the safe calls in pay and validate do
     * nothing.
     */
    private var webAppInterface: JavascriptInterface? = null

    var cardStyle = MFCardViewStyle()
    /**
     * Each load call overwrites this value, and showNFCIcon reads it.
     */
    var showNFCReadCardIcon = false

    init {
        binding = ViewPaymentCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the icon only when showNFCReadCardIcon is true. Both scales grow to 1.5 together after
     * a 300 ms delay. A repeatCount of 2 gives three runs of 500 ms, about 1.8 s in total.
     */
    private fun animateNFCFlag() {
        showNFCIcon()

        val pulseAnimatorX = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleX", 1.5f)
        val pulseAnimatorY = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleY", 1.5f)

        pulseAnimatorX.duration = 500
        pulseAnimatorY.duration = 500
        pulseAnimatorX.repeatCount =
            2 // Number of times the animation should be repeated (2 times for 3 cycles)
        pulseAnimatorY.repeatCount =
            2 // Number of times the animation should be repeated (2 times for 3 cycles)

        val animatorSet = AnimatorSet()
        animatorSet.play(pulseAnimatorX).with(pulseAnimatorY).after(300)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Hides both views at the end, even when showNFCIcon left them hidden.
            override fun onAnimationEnd(animation: Animator) {
                binding.viewNFCTransparentBack.visibility = View.GONE
                binding.icNFCFlag.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    private fun hideNFCIcon() {
        binding.viewNFCTransparentBack.visibility = View.GONE
        binding.icNFCFlag.visibility = View.GONE
    }

    private fun showNFCIcon() {
        if (showNFCReadCardIcon) {
            binding.viewNFCTransparentBack.visibility = View.VISIBLE
            binding.icNFCFlag.visibility = View.VISIBLE
        }
    }

    private fun showPaymentCardWebView(
        context: Context,
        htmlString: String,
        onCardBinChanged: (((String) -> Unit))?,
        onCardHeightChanged: (((Float) -> Unit))?
    ) {

        // JavaScript must stay on, because the interface and the fill, submit and validate URLs
        // all need it.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.clearCache(true)

        // Returning true consumes long presses, so the WebView's own long-press handling never
        // runs.
        binding.webView.setOnLongClickListener {
            true
        }
        binding.webView.isLongClickable = false

        // Sends WebView touches to onTouch, which consumes them only while doubleTab is true.
        binding.webView.setOnTouchListener(this)

        webAppInterface = JavascriptInterface(context)
        webAppInterface!!.onCardBinChanged = onCardBinChanged
        webAppInterface!!.onCardHeightChanged = onCardHeightChanged


        binding.webView.addJavascriptInterface(webAppInterface!!, "Android")

        // The pulse plays only if enableCardNFC has already set mNfcAdapter when this callback
        // fires.
        binding.webView.setWebViewClient(WebViewCallback {
            binding.webView.visibility = View.VISIBLE

            if (mNfcAdapter != null) {
                animateNFCFlag()
            }
        })
        // With the base64 encoding, loadData decodes the markup, so characters such as '#' or '%'
        // in it are not treated as URL syntax.
        binding.webView.loadData(
            Base64.encodeToString(
                htmlString.toByteArray(),
                Base64.NO_PADDING
            ), "text/html", "base64"
        )
    }


    /**
     * Loads the card form for the given session into the web view.
     *
     * onCardBinChanged: Called when the card BIN changes
     *
     * onCardHeightChanged: Called when the height of the card form changes
     *
     * showNFCReadCardIcon: Shows the NFC icon and its transparent background in this element
     */
    fun load(
        mMFInitiateSessionResponse: MFInitiateSessionResponse,
        onCardBinChanged: ((String) -> Unit)? = null,
        onCardHeightChanged: ((Float) -> Unit)? = null,
        showNFCReadCardIcon: Boolean = false
    ) {
        // Set before the HTML is built and before the page-ready callback, so showNFCIcon reads
        // the new value.
        this.showNFCReadCardIcon = showNFCReadCardIcon

        // cardStyle is read here, so changes made after load do not reach the form already shown.
        val config = PaymentCardViewConfig(
            sessionId = mMFInitiateSessionResponse.sessionId,
            countryCode = mMFInitiateSessionResponse.countryCode,
            cardViewStyle = cardStyle,
            showNFCReadCardIcon = showNFCReadCardIcon
        )
        val html = HtmlPage(context).generateHTML(config)

        //load HTML page
        showPaymentCardWebView(context, html, onCardBinChanged, onCardHeightChanged)
    }


    private var mCardNfcUtils: NfcHelper? = null
    private var mCardNfcAsyncTask: NfcCardReader? = null

    /** Enable NFC adapter foreground dispatch  */
    fun enableCardNFC(activity: Activity) {

        // Returns null on devices without NFC hardware. In that case the icon is hidden and
        // nothing else is set up.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity)

        if (mNfcAdapter == null) {
            hideNFCIcon()
        } else {

            val nfcIntentFilter = arrayOf(
                IntentFilter(
                    NfcAdapter.ACTION_TAG_DISCOVERED
                )
            )
            // FLAG_ACTIVITY_SINGLE_TOP sends tag intents to the running activity as a new intent
            // instead of starting a second copy; from Android 12 the intent must be FLAG_MUTABLE,
            // so that the dispatch can add the tag extras to it.
            val pendingIntent = PendingIntent.getActivity(
                activity, 0,
                Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            val filter = arrayOf(
                arrayOf<String>(NfcF::class.java.name)
            )
            // Android only allows foreground dispatch while the activity is in the foreground.
            // Pair this call with disableCardNFC before the activity pauses.
            mNfcAdapter!!.enableForegroundDispatch(activity, pendingIntent, nfcIntentFilter, filter)
            mCardNfcUtils = NfcHelper(activity)
        }
    }

    /** Disable NFC adapter foreground dispatch  */
    fun disableCardNFC(activity: Activity) {
        // Does nothing when enableCardNFC found no adapter or was never called.
        mNfcAdapter?.disableForegroundDispatch(activity)
    }

    /** Reading NFC Intent  */
    fun readCard(intent: Intent) {

        // Intents are ignored when NFC is missing or turned off. The reader is kept so that
        // cardIsReadyToRead can query it.
        if (mNfcAdapter != null && mNfcAdapter!!.isEnabled) {
            mCardNfcAsyncTask = NfcCardReader.Builder(this, intent, true).build()
        }
    }

    override fun startNfcReadCard() {
        binding.icNFCScanningProgress.visibility = View.VISIBLE
    }

    override fun finishNfcReadCard() {
        binding.icNFCScanningProgress.visibility = View.GONE
    }

    override fun cardIsReadyToRead() {

        // Both values are null if readCard never built a reader.
        val cardNumber = mCardNfcAsyncTask?.cardNumber()
        val cardExpiryDate = mCardNfcAsyncTask?.expiryDate()

        // For example, "08/27" gives mm "08" and yy "27". "0827", "08/2027/x" or null leaves both
        // empty, so the check below stops the fill.
        val cardExpiryDateList = cardExpiryDate?.split("/")
        var mm = ""
        var yy = ""
        if (cardExpiryDateList?.size == 2) {
            mm = cardExpiryDateList[0]
            yy = cardExpiryDateList[1]
        }
        // Returns silently without any message, so the form stays as it was.
        if (!isNumericField(cardNumber) || !isNumericField(mm) || !isNumericField(yy)) {
            return
        }
        // Only all-digit values reach this URL; they are quoted, so the page gets them as text and
        // a leading zero or a long number stays as read.
        binding.webView.loadUrl("javascript:fill('$cardNumber', '$mm', '$yy')")
    }

    private fun isNumericField(value: String?): Boolean {
        // Only ASCII digits pass, so "4111 1111" (it has a space), "" and null are all rejected.
        return !value.isNullOrEmpty() && value.all { it in '0'..'9' }
    }

    override fun doNotMoveCardSoFast() {
        Toast.makeText(context, "Don't move the card so fast", Toast.LENGTH_SHORT).show()
    }

    override fun unknownEmvCard() {
        Toast.makeText(context, "Can't detect your card", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the same message as unknownEmvCard.
     */
    override fun cardWithLockedNfc() {
        Toast.makeText(context, "Can't detect your card", Toast.LENGTH_SHORT).show()
    }

    /**
     * Built when the view is constructed, with this view as the listener for both plain gestures
     * and double taps.
     */
    private val gd = GestureDetector(context, this)
    /**
     * Set by the two double-tap callbacks and cleared by every other gesture callback, so it
     * reflects the most recent callback.
     */
    private var doubleTab = false

    /**
     * Returns false, so the detector does not report the event as handled. onTouch uses the flag
     * instead.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        doubleTab = true
        return false
    }

    /**
     * Called for each event inside a double-tap gesture, which keeps the flag true through the
     * move and up events.
     */
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        doubleTab = true
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDown(e: MotionEvent): Boolean {
        doubleTab = false
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        doubleTab = false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        doubleTab = false
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        doubleTab = false
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        doubleTab = false
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        doubleTab = false
        return false
    }

    /**
     * Passes the event to the detector, then returns the flag. Returning true stops the WebView
     * from handling the event itself.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        onTouchEvent(event)
        return doubleTab
    }

    /**
     * The result is the detector's result, which is false unless a detector callback returns true.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gd.onTouchEvent(event)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        doubleTab = false
        return false
    }


    /**
     * Execute payment.
     *
     * request: Execute payment request details
     *
     * onInvoiceCreated: Callback function that receives the invoice id
     *
     * apiLang: Language of the API responses.
     *
     * callBack : Returning the Invoice ID and the result of the payment status
     */
    fun pay(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((invoiceId: String) -> Unit)? = null,
        callBack: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {

        // A request with paymentMethodId set fails at once with an empty invoice id, and nothing
        // is stored on the interface.
        if (request.paymentMethodId != null) {
            val error = ErrorsEnum.EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR
            return callBack(
                "",
                MFResult.Fail(MFError(error.statusCode, error.errorMessage)),
            )
        } else {
            // Stored before submit runs, so the interface has the activity, request, language and
            // callbacks when the page replies.
            webAppInterface?.activity = activity
            webAppInterface?.request = request
            webAppInterface?.onInvoiceCreated = onInvoiceCreated
            webAppInterface?.apiLang = apiLang
            webAppInterface?.callBack = callBack

            // With no earlier submit response, stored data is cleared and the page is asked to
            // submit. post queues the call on the WebView's message queue.
            if (webAppInterface?.submitCardViewResponse == null) {
                webAppInterface?.deleteSessionData()
                binding.webView.post {
                    binding.webView.loadUrl("javascript:submit()")
                }
            } else { // a submitted card session already exists
                // Reuses the stored session id and executes payment without submitting again. The
                // !! throws if that response has no sessionId.
                webAppInterface?.callExecutePayment(webAppInterface?.submitCardViewResponse?.sessionId!!)
            }
        }
    }

    /**
     * Validate card inputs.
     *
     * onSessionValidated: Receives the validation result
     */
    fun validate(onSessionValidated: ((MFResult<String>) -> Unit)?) {

        // Clears stored data before validating, as pay does before a fresh submit.
        webAppInterface?.deleteSessionData()
        webAppInterface?.onSessionValidated = onSessionValidated
        // Posted even when load was never called. In that case no callback was stored, so none is
        // called.
        binding.webView.post {
            binding.webView.loadUrl("javascript:validate()")
        }
    }
}
