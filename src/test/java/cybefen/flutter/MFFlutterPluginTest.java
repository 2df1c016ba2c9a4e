/*
 * Each test starts a fresh ExampleHost with false and stops it afterwards. It sends method calls
 * by name and compares each reply with the list that error() builds from an ErrorsEnum entry, so
 * the tests pin both which error the plugin picks and the order of the reply's three items.
 */
package cybefen.flutter;

import static host.ExampleHost.typed;
import static org.junit.Assert.assertEquals;

import com.cybefen.sdk.enums.ErrorsEnum;

import host.ExampleHost;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the plugin itself decides: error replies, and calls that come before what they need. */
@RunWith(RobolectricTestRunner.class)
public class MFFlutterPluginTest {

    private ExampleHost host;

    @Before
    public void start() throws Exception {
        host = new ExampleHost(false);
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Builds the expected reply in the plugin's order: the enum's status code, then its message,
     * then the fixed tag.
     */
    private static List<String> error(ErrorsEnum error) {
        return List.of(error.getStatusCode(), error.getErrorMessage(), "MF ERROR");
    }

    /** Also the error reply's shape: [code, message, "MF ERROR"]. */
    @Test
    public void anUnknownCountryIsRefused() {
        // "XXX" stands for any code outside the plugin's country list, so loadConfig is expected
        // to refuse it even with the host's valid token.
        assertEquals(error(ErrorsEnum.UNKNOWN_COUNTRY_ERROR), host.call("loadConfig", ExampleHost.TOKEN, "en", "XXX"));
    }

    @Test
    public void cardViewCallsBeforeTheViewExistAreRefused() {
        assertEquals(error(ErrorsEnum.NO_CARD_VIEW_ERROR), host.call("validate"));
        assertEquals(error(ErrorsEnum.NO_CARD_VIEW_ERROR), host.call("initiateSession", typed(138, "{}")));
    }

    @Test
    public void paymentsBeforeAnActivityAreRefused() {
        // The card view is created first, so these calls get past the missing-view refusal above
        // and the expected error is about the Activity instead.
        host.createCardView(null);
        assertEquals(error(ErrorsEnum.NO_ACTIVITY_ERROR), host.call("executePayment", typed(133, "{\"PaymentMethodId\":1,\"InvoiceValue\":1}"), "en"));
        assertEquals(error(ErrorsEnum.NO_ACTIVITY_ERROR), host.call("pay", typed(133, "{\"InvoiceValue\":1}"), "en"));
    }
}
