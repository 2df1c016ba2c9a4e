/*
 * Exposes the SDK's web view resource id as a constant for this package.
 */
package cybefen.flutter;

public final class MFResourceIds {

    public final static int webViewId = com.cybefen.sdk.R.id.webView;
}
