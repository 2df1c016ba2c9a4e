/*
 * Loads configuration from the gateway as a map from string keys to Country values.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.config.Country

class LoadConfig(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(): Map<String, Country> =
        mfSDKPaymentGateWay.loadConfig()
}
