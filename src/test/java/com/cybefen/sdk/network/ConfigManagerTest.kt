package com.cybefen.sdk.network

import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigManagerTest {

    @Test
    fun liveTakesTheLiveUrlsTestTheTestUrlsAndAnUnknownCountryNone() {
        ConfigManager.setCountries(mapOf("KWT" to Country("portal", "v1", "v2", "testPortal", "testv1", "testv2")))
        ConfigManager.setUserConfig(UserConfig(MFEnvironment.LIVE, MFCountry.KUWAIT))
        assertEquals(listOf("v2", "portal"), listOf(ConfigManager.getBaseURL(), ConfigManager.getEmbeddedPaymentBaseURL()))
        ConfigManager.setUserConfig(UserConfig(MFEnvironment.TEST, MFCountry.KUWAIT))
        assertEquals(listOf("testv2", "testPortal"), listOf(ConfigManager.getBaseURL(), ConfigManager.getEmbeddedPaymentBaseURL()))
        ConfigManager.setUserConfig(UserConfig(MFEnvironment.LIVE, MFCountry.OMAN))
        assertEquals(listOf("", ""), listOf(ConfigManager.getBaseURL(), ConfigManager.getEmbeddedPaymentBaseURL()))
    }
}
