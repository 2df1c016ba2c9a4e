package com.cybefen.sdk.views

import com.cybefen.sdk.entity.MFError

/**
 * Outcome of an SDK call: the response, or the error that stopped it.
 */
sealed class MFResult<out T> {
    data class Success<out T>(val response: T) : MFResult<T>()

    data class Fail(val error: MFError) : MFResult<Nothing>()
}
