/*
 * Bundles one instance of each of the ten domain use cases, all built over one gateway by
 * MFSDKMain.interactors. It serves as the receiver of the blocks that MFSDKMain.call runs, so a
 * block reaches any use case by its property name.
 */
package com.cybefen.sdk.views

import com.cybefen.sdk.domain.CancelRecurringPayment
import com.cybefen.sdk.domain.CancelToken
import com.cybefen.sdk.domain.DirectPayment
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.domain.InitiatePayment
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.domain.LoadConfig
import com.cybefen.sdk.domain.SendPayment
import com.cybefen.sdk.domain.UpdateSession

internal data class Interactors(
    val loadConfig: LoadConfig,
    val sendPayment: SendPayment,
    val initiatePayment: InitiatePayment,
    val getPaymentStatus: GetPaymentStatus,
    val cancelRecurringPayment: CancelRecurringPayment,
    val cancelToken: CancelToken,
    val executePayment: ExecutePayment,
    val directPayment: DirectPayment,
    val initiateSession : InitiateSession,
    val updateSession : UpdateSession
)
