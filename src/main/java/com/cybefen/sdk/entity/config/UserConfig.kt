/*
 * Bundles the chosen environment and country as immutable values.
 */
package com.cybefen.sdk.entity.config

import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment

class UserConfig(
    val environment: MFEnvironment,
    val country: MFCountry
)
