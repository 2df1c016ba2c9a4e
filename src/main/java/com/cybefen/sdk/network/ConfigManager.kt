/*
 * Holds the loaded per-country URL table and the user's country and environment, and combines them
 * into the base URLs that requests use. Both setters must have run before either getter returns
 * anything but an empty string.
 */
package com.cybefen.sdk.network

import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.enums.MFEnvironment

object ConfigManager {

    private var countries: Map<String, Country> = emptyMap()

    private var userConfig: UserConfig? = null
    /**
     * An empty table counts as not loaded, so an answer with no countries gets fetched again on
     * the next call.
     */
    fun isConfigLoaded(): Boolean {
        return countries.isNotEmpty()
    }

    /**
     * LIVE picks v2; any other environment, or no user config at all, picks testv2. A missing
     * country or a missing URL gives an empty string.
     */
    fun getBaseURL(): String {
        val mfCountry = countries[userConfig?.country?.code]
        if (userConfig?.environment == MFEnvironment.LIVE) {
            mfCountry ?: return ""
            return mfCountry.v2 ?: return ""
        } else {
            mfCountry ?: return ""
            return mfCountry.testv2 ?: return ""
        }
    }

    fun getEmbeddedPaymentBaseURL(): String {
        if (userConfig?.environment == MFEnvironment.LIVE) {
            val mfCountry = countries[userConfig?.country?.code]
            mfCountry ?: return ""
            return mfCountry.portal ?: return ""
        } else {
            val mfCountry = countries[userConfig?.country?.code]
            mfCountry ?: return ""
            return mfCountry.testPortal ?: return ""
        }
    }

    fun setCountries(countries: Map<String, Country>) {
        this.countries = countries
    }

    fun setUserConfig(userConfig: UserConfig) {
        this.userConfig = userConfig
    }

}
