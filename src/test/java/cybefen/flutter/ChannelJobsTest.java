package cybefen.flutter;

import static host.ExampleHost.typed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.cybefen.sdk.R;
import com.cybefen.sdk.network.ConfigManager;
import com.cybefen.sdk.views.MFPaymentActivity;
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView;

import host.DartCodec;
import host.ExampleHost;

import io.flutter.plugin.platform.PlatformView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.JsonHelper;

/** One test a job, as a Flutter app makes the call: encoded messages in, decoded replies out. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    private static final String CARD = "{\"Number\":\"4111111111111111\",\"ExpiryMonth\":\"05\",\"ExpiryYear\":\"39\","
            + "\"SecurityCode\":\"123\",\"CardHolderName\":\"Ali\"}";

    private ExampleHost host;

    @Before
    public void start() throws Exception {
        host = new ExampleHost(true);
    }

    @After
    public void stop() {
        host.stop();
    }

    private void loadConfig() {
        assertEquals(List.of(true), host.call("loadConfig", ExampleHost.TOKEN, "en", "KWT"));
    }

    /** The JSON of a custom-typed reply. */
    private static Map<?, ?> data(List<?> reply) {
        return JsonHelper.fromJson(((DartCodec.Typed) reply.get(0)).json, Map.class);
    }

    private Map<?, ?> directPayment(String extra) {
        return data(host.call("executeDirectPayment", typed(131, "{\"request\":{\"PaymentMethodId\":20,\"InvoiceValue\":30,"
                + "\"CustomerReference\":\"cust-1\",\"RecurringModel\":{\"RecurringType\":\"Monthly\"}},\"card\":" + CARD + extra + "}"), "en"));
    }

    private String status(Object[] reply) throws Exception {
        host.browse(host.paymentPage(), false);
        return (String) data(ExampleHost.await(reply)).get("InvoiceStatus");
    }

    @Test
    public void loadConfigPointsTheSdkAtTheCountrysUrls() {
        loadConfig();
        assertEquals(host.gateway.configUrl().replace("mf-config.json", ""), ConfigManager.INSTANCE.getBaseURL());
    }

    @Test
    public void setUpActionBarStylesThePaymentPage() throws Exception {
        loadConfig();
        assertEquals(java.util.Collections.singletonList(null), host.call("setUpActionBar", "Pay", Color.RED, Color.BLUE, false));
        host.send("executePayment", typed(133, "{\"PaymentMethodId\":1,\"InvoiceValue\":5}"), "en");
        MFPaymentActivity page = host.paymentPage();
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals("Pay", toolbar.getTitle());
        assertEquals(View.GONE, page.findViewById(R.id.appBar).getVisibility());
        host.call("setUpActionBar", "", null, null, true);
    }

    @Test
    public void initiatePaymentAddsEachMethodsCharge() {
        loadConfig();
        Map<?, ?> response = data(host.call("initiatePayment", typed(136, "{\"InvoiceAmount\":100,\"CurrencyIso\":\"KWD\"}"), "en"));
        Map<?, ?> visa = (Map<?, ?>) ((List<?>) response.get("PaymentMethods")).get(1);
        assertEquals(102.5, visa.get("TotalAmount"));
    }

    @Test
    public void sendPaymentCreatesAnInvoiceLink() {
        loadConfig();
        Map<?, ?> invoice = data(host.call("sendPayment", typed(144, "{\"InvoiceValue\":9,\"CustomerName\":\"Sara\"}"), "en"));
        assertEquals(host.gateway.configUrl().replace("mf-config.json", "pay/") + Math.round((Double) invoice.get("InvoiceId")),
                invoice.get("InvoiceURL"));
    }

    @Test
    public void getPaymentStatusReadsAnInvoice() {
        loadConfig();
        Object id = Math.round((Double) data(host.call("sendPayment", typed(144, "{\"InvoiceValue\":9,\"CustomerName\":\"Sara\"}"), "en")).get("InvoiceId"));
        Map<?, ?> status = data(host.call("getPaymentStatus", typed(134, "{\"Key\":\"" + id + "\",\"KeyType\":\"InvoiceId\"}"), "en"));
        assertEquals("Pending", status.get("InvoiceStatus"));
        assertEquals("Sara", status.get("CustomerName"));
    }

    @Test
    public void executePaymentPaysOnThePaymentPage() throws Exception {
        loadConfig();
        assertEquals("Paid", status(host.send("executePayment", typed(133, "{\"PaymentMethodId\":2,\"InvoiceValue\":50}"), "en")));
    }

    @Test
    public void executePaymentWithSavedTokenPaysTheSessionWithIt() throws Exception {
        loadConfig();
        String token = (String) ((Map<?, ?>) directPayment(",\"saveToken\":true").get("cardInfoResponse")).get("Token");
        Map<?, ?> session = data(host.call("initSession", typed(138, "{\"CustomerIdentifier\":\"cust-1\"}"), "en"));
        assertEquals("Paid", status(host.send("executePaymentWithSavedToken", typed(130, "{\"request\":{\"InvoiceValue\":20,"
                + "\"SessionId\":\"" + session.get("SessionId") + "\"},\"token\":\"" + token + "\"}"), "en")));
    }

    @Test
    public void executeDirectPaymentPaysWithTheCard() {
        loadConfig();
        Map<?, ?> response = directPayment(",\"bypass3DS\":true");
        assertEquals("Paid", ((Map<?, ?>) response.get("mfPaymentStatusResponse")).get("InvoiceStatus"));
        assertEquals("411111******1111", ((Map<?, ?>) ((Map<?, ?>) response.get("cardInfoResponse")).get("CardInfo")).get("Number"));
    }

    @Test
    public void cancelTokenRemovesASavedCard() {
        loadConfig();
        String token = (String) ((Map<?, ?>) directPayment(",\"saveToken\":true").get("cardInfoResponse")).get("Token");
        assertEquals(List.of(true), host.call("cancelToken", token, "en"));
        assertEquals(List.of(false), host.call("cancelToken", token, "en"));
    }

    @Test
    public void cancelRecurringPaymentStopsIt() {
        loadConfig();
        Object recurringId = ((Map<?, ?>) directPayment(",\"bypass3DS\":true").get("cardInfoResponse")).get("RecurringId");
        assertEquals(List.of(true), host.call("cancelRecurringPayment", recurringId, "en"));
    }

    @Test
    public void cardViewTakesItsStyleIntoTheLoadedPage() {
        loadConfig();
        PlatformView first = host.viewFactories.get(MFFlutterPlugin.CARD_VIEW_TYPE).create(host.activity, 1, null);
        assertEquals("ltr", ((MFPaymentCardView) first.getView()).getCardStyle().getDirection());
        MFPaymentCardView cardView = host.createCardView("{\"Direction\":\"rtl\",\"Input\":{\"Color\":-16776961}}");
        assertNotSame(cardView, first.getView());
        host.send("load", typed(139, "{\"SessionId\":\"s-1\",\"CountryCode\":\"KWT\"}"));
        String page = ExampleHost.pageHtml(cardView);
        assertTrue(page.contains("sessionId: \"s-1\""));
        assertTrue(page.contains("direction: \"rtl\""));
        assertTrue(page.contains("color: \"#0000ff\""));
    }

    @Test
    public void initSessionOpensASession() {
        loadConfig();
        Map<?, ?> session = data(host.call("initSession", typed(138, "{\"CustomerIdentifier\":\"new\"}"), "en"));
        assertEquals("KWT", session.get("CountryCode"));
        assertEquals(List.of(), session.get("CustomerTokens"));
    }

    @Test
    public void initiateSessionLoadsTheCardViewAndItsNfc() {
        loadConfig();
        MFPaymentCardView cardView = host.createCardView(null);
        Map<?, ?> session = data(host.call("initiateSession", typed(138, "{}")));
        assertTrue(ExampleHost.pageHtml(cardView).contains((String) session.get("SessionId")));
        assertEquals(host.activity, shadowOf(NfcAdapter.getDefaultAdapter(host.activity)).getEnabledActivity());
        // Foreground dispatch adds the tag to this intent, which it can only do to a mutable one.
        PendingIntent dispatch = shadowOf(NfcAdapter.getDefaultAdapter(host.activity)).getIntent();
        assertTrue((shadowOf(dispatch).getFlags() & PendingIntent.FLAG_MUTABLE) != 0);
    }

    @Test
    public void validateAnswersThePagesCardBrand() {
        loadConfig();
        MFPaymentCardView cardView = host.createCardView(null);
        host.call("initiateSession", typed(138, "{}"));
        Object[] reply = host.send("validate");
        ExampleHost.page(cardView).callValidate("Visa", "s-1");
        assertEquals(List.of("Visa"), ExampleHost.await(reply));
    }

    @Test
    public void payExecutesTheSubmittedSession() throws Exception {
        loadConfig();
        MFPaymentCardView cardView = host.createCardView(null);
        String sessionId = (String) data(host.call("initiateSession", typed(138, "{}"))).get("SessionId");
        Object[] reply = host.send("pay", typed(133, "{\"InvoiceValue\":15}"), "en");
        ExampleHost.idleUntil(() -> true);
        ExampleHost.page(cardView).callExecutePayment(sessionId);
        assertEquals("Paid", status(reply));
    }

    @Test
    public void nfcCardFillsTheCardForm() {
        loadConfig();
        MFPaymentCardView cardView = host.createCardView(null);
        host.call("initiateSession", typed(138, "{}"));
        host.tapCard("0123456789012345", "05/29");
        assertEquals("javascript:fill('0123456789012345', '05', '29')", shadowOf(ExampleHost.webView(cardView)).getLastLoadedUrl());
    }
}
