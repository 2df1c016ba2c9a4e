package com.cybefen.sdk.views.embeddedpayment

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Runs onPageFinished each time the web view finishes loading a page.
 */
class WebViewCallback(private val onPageFinished: () -> Unit) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        onPageFinished()
    }
}
