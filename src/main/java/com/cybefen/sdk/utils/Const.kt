package com.cybefen.sdk.utils

/**
 * Fixed values of the SDK. The payment page stops at a URL starting with CALL_BACK_URL or
 * ERROR_URL; no server behind them is ever reached.
 */
object Const {
    val CALL_BACK_URL = "https://sdk.callback.invalid/success"
    val ERROR_URL = "https://sdk.callback.invalid/error"

    const val KEY_CARD = "card"
    const val KEY_TOKEN = "token"
}
