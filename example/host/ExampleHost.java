package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cybefen.sdk.network.ConfigManager;
import com.cybefen.sdk.network.MFSDKPaymentGateWayImpl;
import com.cybefen.sdk.views.MFPaymentActivity;
import com.cybefen.sdk.views.embeddedpayment.JavascriptInterface;
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView;

import cybefen.flutter.MFFlutterPlugin;
import cybefen.flutter.MFResourceIds;
import gateway.GatewayServer;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformViewFactory;
import nfcreader.NfcCardReader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Plays everything around the plugin, under Robolectric: the gateway (its stand-in server), the
 * Flutter engine (messenger, view registry, host Activity), the Dart side (encoded calls), the
 * browser on the payment page, the card page's script, and the NFC card.
 */
public final class ExampleHost {

    public static final String TOKEN = "example-token";
    // The SDK's HTTP log lines would interleave with the example's output.
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3");

    public final GatewayServer gateway;
    public final HostMessenger messenger = new HostMessenger();
    public final Map<String, PlatformViewFactory> viewFactories = new HashMap<>();
    public final List<PluginRegistry.NewIntentListener> intentListeners = new ArrayList<>();
    public final AppCompatActivity activity;
    public final MFFlutterPlugin plugin = new MFFlutterPlugin();

    /** Starts the gateway and attaches the plugin to the engine, and to the host Activity when withActivity. */
    public ExampleHost(boolean withActivity) throws IOException {
        // Set through the held field: java.util.logging keeps loggers only weakly, so a logger
        // nobody holds could be dropped and lose this level.
        HTTP_LOG.setLevel(Level.WARNING);
        gateway = GatewayServer.start(TOKEN);
        // MFSDKPaymentGateWayImpl reads this property on every loadConfig, so it must be set
        // before the first loadConfig call.
        System.setProperty(MFSDKPaymentGateWayImpl.CONFIG_URL_PROPERTY, gateway.configUrl());
        // A new app process: no countries loaded yet.
        ConfigManager.INSTANCE.setCountries(Collections.emptyMap());
        // Without this, NfcAdapter.getDefaultAdapter returns null below and the enable step fails.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on before setup(), which runs onCreate; AppCompat views need an AppCompat
        // theme by then.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity = controller.setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true);

        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger,
                (type, factory) -> viewFactories.put(type, factory) == null));
        // Without an Activity, no intent listener is added, so tapCard reaches no one.
        if (withActivity) {
            plugin.onAttachedToActivity(new ActivityPluginBinding() {
                @Override
                public Activity getActivity() {
                    return activity;
                }

                @Override
                public void addOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
                    intentListeners.add(listener);
                }

                @Override
                public void removeOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
                    intentListeners.remove(listener);
                }
            });
        }
    }

    public static DartCodec.Typed typed(int type, String json) {
        return new DartCodec.Typed(type, json);
    }

    /** A Dart call on its channel; the reply, decoded, once it comes. */
    public List<?> call(String method, Object... args) {
        return await(send(method, args));
    }

    /** Sends a Dart call; the holder fills with the decoded reply. */
    public Object[] send(String method, Object... args) {
        // A one-slot holder the reply lambda can fill. await treats null as "no reply yet", so a
        // reply that decodes to null ends in the timeout.
        Object[] reply = new Object[1];
        // Channel names are "MF.MFSDKHelper." plus the method; the arguments go as one encoded
        // list.
        messenger.send("MF.MFSDKHelper." + method, DartCodec.INSTANCE.encodeMessage(Arrays.asList(args)),
                bytes -> reply[0] = DartCodec.INSTANCE.decodeMessage(bytes));
        return reply;
    }

    public static List<?> await(Object[] reply) {
        // Blocks the caller; use send when a page must be driven before the reply can come.
        idleUntil(() -> reply[0] != null);
        return (List<?>) reply[0];
    }

    /** Runs the main looper until done, waiting for the gateway in between. */
    public static void idleUntil(BooleanSupplier done) {
        // The 30-second budget covers the whole wait, not each loop pass.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs only the main-looper tasks posted so far. The gateway answers on other threads,
            // hence the sleep and re-check.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so idleUntil(() -> true) drains the looper exactly once.
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The engine creating the card view through the registered factory, with the creation params Dart gives. */
    public MFPaymentCardView createCardView(String styleJson) {
        PlatformViewFactory factory = viewFactories.get(MFFlutterPlugin.CARD_VIEW_TYPE);
        // A null style sends null creation params, not an empty map.
        Map<String, Object> params = styleJson == null ? null : Collections.singletonMap("cardViewStyle", styleJson);
        // Encoded and decoded again, as the engine does, so the factory gets what its own codec
        // yields.
        Object args = factory.getCreateArgsCodec().decodeMessage(StandardMessageCodec.INSTANCE.encodeMessage(params));
        return (MFPaymentCardView) factory.create(activity, 1, args).getView();
    }

    public static WebView webView(MFPaymentCardView cardView) {
        return cardView.findViewById(MFResourceIds.webViewId);
    }

    /** The card page's HTML as the web view got it. */
    public static String pageHtml(MFPaymentCardView cardView) {
        // The page was loaded as Base64, so the data is decoded back into UTF-8 HTML.
        return new String(Base64.decode(shadowOf(webView(cardView)).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** What the card page's script calls back into. */
    public static JavascriptInterface page(MFPaymentCardView cardView) {
        // "Android" is the name under which the page's script reaches the interface.
        return (JavascriptInterface) shadowOf(webView(cardView)).getJavascriptInterface("Android");
    }

    /** The payment page the SDK started from the host Activity. */
    public MFPaymentActivity paymentPage() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so each call gets the next page started.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MFPaymentActivity.class, started[0]).setup().get();
    }

    /**
     * The browser on the payment page: GETs the page's URL from the gateway (the customer pays, or
     * declines when decline) and hands the redirect to the page's WebViewClient. Gives the redirect.
     */
    public String browse(MFPaymentActivity page, boolean decline) throws IOException {
        WebView webView = page.findViewById(com.cybefen.sdk.R.id.webView);
        // Appending "?cancel=true" makes the gateway decline the payment.
        String url = shadowOf(webView).getLastLoadedUrl() + (decline ? "?cancel=true" : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The redirect is not followed, so its target is read from the Location header.
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        // Hands the redirect to the page's WebViewClient, as a real web view would.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, location);
        return location;
    }

    /** An NFC card held to the device: its tag intent delivered to the host Activity; null number for an unknown card. */
    public void tapCard(String number, String expiry) {
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        if (number != null) {
            tag.putExtra(NfcCardReader.EXTRA_CARD_NUMBER, number).putExtra(NfcCardReader.EXTRA_EXPIRY_DATE, expiry);
        }
        // Iterates over a copy, so a listener that removes itself in onNewIntent cannot break the
        // loop.
        for (PluginRegistry.NewIntentListener listener : new ArrayList<>(intentListeners)) {
            listener.onNewIntent(tag);
        }
        // Runs the work the listeners posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        gateway.stop();
    }
}
