/*
 * Drives the payment plugin through its jobs in one Robolectric test, sending each call as Dart
 * would through ExampleHost and printing the input with the decoded reply. The jobs run in a fixed
 * order because later ones use values from earlier replies: the invoice id from sendPayment, the
 * token and recurring id from the first direct payment, and the session id from initSession. Jobs
 * that open a payment page are sent without waiting; the started page is then built and browsed,
 * and only after that is the reply awaited. The card view is created before any job that reads or
 * drives its page.
 */
package host;

import static host.ExampleHost.await;
import static host.ExampleHost.typed;

import androidx.appcompat.widget.Toolbar;

import com.cybefen.sdk.views.MFPaymentActivity;
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.JsonHelper;

/**
 * The start: a Flutter app's run of every job, the example playing the engine, the Dart side, the
 * browser, the card page and the NFC card. One line a job: the call, its input, its decoded reply.
 * Run with: mvn -q test -Dtest=PaymentExample
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentExample {

    /**
     * Prints the job label, two spaces, the input, then the reply on an indented "->" line.
     */
    private static void print(String job, Object input, Object reply) {
        System.out.println(job + "  " + input + "\n    -> " + reply);
    }

    /**
     * Expects the reply list to hold a custom-typed value at index 0 and returns its JSON; any
     * other reply shape throws ClassCastException.
     */
    private static String json(Object reply) {
        return ((DartCodec.Typed) ((List<?>) reply).get(0)).json;
    }

    @Test
    public void runsEveryJob() throws Exception {
        // The host is attached to an Activity so the payment pages can start and the NFC intent
        // listeners get registered.
        ExampleHost host = new ExampleHost(true);
        try {
            run(host);
        } finally {
            // The gateway is stopped even when a job throws.
            host.stop();
        }
    }

    private void run(ExampleHost host) throws Exception {
        Object[] in;

        in = new Object[]{ExampleHost.TOKEN, "en", "KWT"};
        // Comes first because the host constructor leaves no countries loaded.
        print("1 loadConfig", List.of(in), host.call("loadConfig", in));

        in = new Object[]{"Checkout", 0xFFFFFFFF, 0xFF1565C0, true};
        print("2 setUpActionBar", List.of(in), host.call("setUpActionBar", in));

        in = new Object[]{typed(136, "{\"InvoiceAmount\":100,\"CurrencyIso\":\"KWD\"}"), "en"};
        print("3 initiatePayment", List.of(in), host.call("initiatePayment", in));

        in = new Object[]{typed(144, "{\"InvoiceValue\":25.5,\"CustomerName\":\"Sara\",\"NotificationOption\":\"LNK\","
                + "\"CustomerReference\":\"ref-7\"}"), "en"};
        List<?> sent = host.call("sendPayment", in);
        print("4 sendPayment", List.of(in), sent);
        // The invoice reply is parsed into a map so the next job can read its InvoiceId; an id
        // printed as a decimal such as 12345.0 loses its ".0" below.
        Map<?, ?> invoice = JsonHelper.fromJson(json(sent), Map.class);

        in = new Object[]{typed(134, "{\"Key\":\"" + invoice.get("InvoiceId").toString().replace(".0", "")
                + "\",\"KeyType\":\"InvoiceId\"}"), "en"};
        print("5 getPaymentStatus", List.of(in), host.call("getPaymentStatus", in));

        in = new Object[]{typed(133, "{\"PaymentMethodId\":2,\"InvoiceValue\":50,\"CustomerName\":\"Ali\","
                + "\"CustomerReference\":\"cust-1\"}"), "en"};
        // send returns before the reply arrives, so the payment page the SDK starts can be picked
        // up and browsed; the reply is awaited only after the redirect reaches the page.
        Object[] reply = host.send("executePayment", in);
        MFPaymentActivity page = host.paymentPage();
        String redirect = host.browse(page, false);
        // The page toolbar's title and visibility are printed so they can be compared with the
        // settings given in job 2.
        Toolbar toolbar = page.findViewById(com.cybefen.sdk.R.id.toolbar);
        print("6 executePayment", List.of(in) + "\n    page toolbar: \"" + toolbar.getTitle() + "\" shown="
                + toolbar.isShown() + "; redirect=" + redirect, await(reply));

        in = new Object[]{typed(131, "{\"request\":{\"PaymentMethodId\":20,\"InvoiceValue\":30,\"CustomerReference\":\"cust-1\","
                + "\"RecurringModel\":{\"RecurringType\":\"Monthly\",\"Iteration\":3}},"
                + "\"card\":{\"Number\":\"4111111111111111\",\"ExpiryMonth\":\"05\",\"ExpiryYear\":\"39\","
                + "\"SecurityCode\":\"123\",\"CardHolderName\":\"Ali\"},\"saveToken\":true}"), "en"};
        // Saves the card and sets a recurring model, so the reply's cardInfoResponse carries the
        // Token and RecurringId used by jobs 7, 8, 9 and 10.
        List<?> direct = host.call("executeDirectPayment", in);
        print("8 executeDirectPayment (saved token, no 3-D Secure)", List.of(in), direct);
        Map<?, ?> cardInfoResponse = (Map<?, ?>) JsonHelper.fromJson(json(direct), Map.class).get("cardInfoResponse");

        in = new Object[]{typed(131, "{\"request\":{\"PaymentMethodId\":20,\"InvoiceValue\":12},"
                + "\"token\":\"" + cardInfoResponse.get("Token") + "\"}"), "en"};
        // Paying with the saved token opens a page, so this follows the same send, browse, await
        // order as job 6.
        reply = host.send("executeDirectPayment", in);
        redirect = host.browse(host.paymentPage(), false);
        print("8 executeDirectPayment (token, 3-D Secure page)", List.of(in) + "\n    redirect=" + redirect, await(reply));

        in = new Object[]{typed(138, "{\"CustomerIdentifier\":\"cust-1\"}"), "en"};
        List<?> session = host.call("initSession", in);
        print("12 initSession", List.of(in), session);
        // This session id is reused by the saved-token payment, load, validate and pay.
        String sessionId = (String) JsonHelper.fromJson(json(session), Map.class).get("SessionId");

        in = new Object[]{typed(130, "{\"request\":{\"InvoiceValue\":20,\"SessionId\":\"" + sessionId + "\"},"
                + "\"token\":\"" + cardInfoResponse.get("Token") + "\",\"securityCode\":\"123\"}"), "en"};
        reply = host.send("executePaymentWithSavedToken", in);
        redirect = host.browse(host.paymentPage(), false);
        print("7 executePaymentWithSavedToken", List.of(in) + "\n    redirect=" + redirect, await(reply));

        in = new Object[]{cardInfoResponse.get("Token"), "en"};
        print("9 cancelToken", List.of(in), host.call("cancelToken", in));
        // The second cancel prints the reply for a token that was already cancelled.
        print("9 cancelToken (again)", List.of(in), host.call("cancelToken", in));

        in = new Object[]{cardInfoResponse.get("RecurringId"), "en"};
        print("10 cancelRecurringPayment", List.of(in), host.call("cancelRecurringPayment", in));

        String style = "{\"Direction\":\"rtl\",\"CardHeight\":200,\"Input\":{\"Color\":-16777216,\"FontSize\":15,"
                + "\"BorderColor\":168895027}}";
        // The style is decoded through the factory's own creation-args codec, as the engine would
        // pass it.
        MFPaymentCardView cardView = host.createCardView(style);
        print("11 card view", "{cardViewStyle=" + style + "}", "cardStyle: direction=" + cardView.getCardStyle().getDirection()
                + " cardHeight=" + cardView.getCardStyle().getCardHeight() + " tokenHeight=" + cardView.getCardStyle().getTokenHeight());

        in = new Object[]{typed(138, "{\"CustomerIdentifier\":\"cust-2\"}")};
        List<?> embedded = host.call("initiateSession", in);
        String html = ExampleHost.pageHtml(cardView);
        // The page HTML must contain "style: {" and, after it, "placeHolder"; otherwise the
        // substring call throws.
        print("14 initiateSession", List.of(in), embedded + "\n    page sessionId: "
                + html.contains((String) JsonHelper.fromJson(json(embedded), Map.class).get("SessionId"))
                + "; page style: " + html.substring(html.indexOf("style: {"), html.indexOf("placeHolder")).replaceAll("\\s+", " "));

        in = new Object[]{typed(139, "{\"SessionId\":\"" + sessionId + "\",\"CountryCode\":\"KWT\"}")};
        // The reply is not awaited; only the page HTML is checked for the session id from job 12.
        host.send("load", in);
        print("13 load", List.of(in), "page sessionId: " + ExampleHost.pageHtml(cardView).contains(sessionId));

        reply = host.send("validate");
        // With a condition that is already true, idleUntil runs the main looper exactly once,
        // enough for the plugin's call to reach the page before the script's answer is played.
        ExampleHost.idleUntil(() -> true);
        // Plays the page script rejecting the card, so the awaited reply shows the refusal path.
        ExampleHost.page(cardView).returnValidateFailed("Card number is incomplete");
        print("15 validate (page refuses)", "[]", await(reply));
        reply = host.send("validate");
        ExampleHost.idleUntil(() -> true);
        ExampleHost.page(cardView).callValidate("Visa", sessionId);
        print("15 validate", "[]", await(reply));

        in = new Object[]{typed(133, "{\"InvoiceValue\":15,\"CustomerName\":\"Mona\"}"), "en"};
        reply = host.send("pay", in);
        redirect = host.browse(host.paymentPage(), false);
        print("16 pay", List.of(in) + "\n    redirect=" + redirect, await(reply));

        in = new Object[]{typed(133, "{\"InvoiceValue\":15}"), "en"};
        reply = host.send("pay", in);
        ExampleHost.idleUntil(() -> true);
        // Plays the page script submitting the card; browsing with decline true appends
        // "?cancel=true" to the page URL.
        ExampleHost.page(cardView).callExecutePayment(sessionId);
        redirect = host.browse(host.paymentPage(), true);
        print("16 pay (customer declines)", List.of(in) + "\n    redirect=" + redirect, await(reply));

        in = new Object[]{typed(133, "{\"PaymentMethodId\":2,\"InvoiceValue\":15}"), "en"};
        // Uses call, so if this reply needed a browsed page, idleUntil would fail with an
        // AssertionError after 30 seconds.
        print("16 pay (with a paymentMethodId)", List.of(in), host.call("pay", in));

        // The tag intent goes to every listener registered through the Activity binding.
        host.tapCard("4111111111111111", "05/29");
        print("17 NFC card", "4111111111111111 05/29", "page: " + org.robolectric.Shadows.shadowOf(ExampleHost.webView(cardView)).getLastLoadedUrl());

        in = new Object[]{typed(136, "{\"InvoiceAmount\":0,\"CurrencyIso\":\"KWD\"}"), "ar"};
        print("3 initiatePayment (amount 0, ar)", List.of(in), host.call("initiatePayment", in));

        // The reply is not printed; the next initiatePayment runs with a token the gateway was not
        // started with.
        host.call("loadConfig", "wrong-token", "en", "KWT");
        in = new Object[]{typed(136, "{\"InvoiceAmount\":100,\"CurrencyIso\":\"KWD\"}"), "en"};
        print("3 initiatePayment (wrong token)", List.of(in), host.call("initiatePayment", in));
    }
}
