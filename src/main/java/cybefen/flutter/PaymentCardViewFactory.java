/*
 * Builds Flutter platform views that host the SDK's embedded payment card view. Creation arguments
 * arrive through the standard codec as a map; an optional JSON string under cardViewStyle is
 * parsed into an MFCardViewStyle, and a default style is applied when it is absent or empty. Each
 * created view is also stored on the factory's public field, so other code can reach the most
 * recently created card view.
 */
package cybefen.flutter;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybefen.sdk.entity.MFCardViewStyle;
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

import util.JsonHelper;

public class PaymentCardViewFactory extends PlatformViewFactory {
    /**
     * The standard codec decodes the creation arguments Flutter passes to create.
     */
    PaymentCardViewFactory() {
        super(StandardMessageCodec.INSTANCE);
    }

    /**
     * Overwritten by every CardView constructor, so it refers to the latest card view, or is null
     * before any is created.
     */
    public MFPaymentCardView mPaymentCardView;

    @NonNull
    @Override
    public PlatformView create(Context context, int viewId, @Nullable Object args) {
        // Cast without checks; a non-map argument throws ClassCastException, while null is passed
        // on and handled in CardView.
        final Map<String, Object> creationParams = (Map<String, Object>) args;
        return new CardView(context, viewId, creationParams);
    }

    class CardView implements PlatformView {
        private final MFPaymentCardView paymentCardView;

        CardView(Context context, int id, Map<String, Object> creationParams) {
            // The chained assignment sets both this view's final field and the shared factory
            // field to the same new instance.
            mPaymentCardView = paymentCardView = new MFPaymentCardView(context);
            // Both the web view and its parent are stretched to fill the platform view.
            WebView webView = mPaymentCardView.findViewById(MFResourceIds.webViewId);
            ((View) webView.getParent()).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            webView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


            // Stays null when no arguments were given or the key is missing.
            String cardViewStyleJson = null;
            if (creationParams != null)
                cardViewStyleJson = (String) creationParams.get("cardViewStyle");


            // Null and empty both fall back to a freshly constructed default style, so
            // setCardStyle is called exactly once either way.
            if (cardViewStyleJson != null && !cardViewStyleJson.isEmpty()) {
                MFCardViewStyle cardViewStyle = JsonHelper.fromJson(cardViewStyleJson, MFCardViewStyle.class);
                mPaymentCardView.setCardStyle(cardViewStyle);
            } else {
                mPaymentCardView.setCardStyle(new MFCardViewStyle());
            }
        }

        @NonNull
        @Override
        public View getView() {
            // Returns the instance this CardView created, even after the factory field has moved
            // on to a newer view.
            return paymentCardView;
        }

        @Override
        public void dispose() {
        }
    }

}
