package com.cybefen.sdk.views

/**
 * Unchecked cast; a wrong T throws ClassCastException at the call site.
 */
internal inline fun <reified T> Any.cast() = this as T
