package com.cybefen.sdk.enums

/**
 * Which of a country's URL sets the SDK talks to; anything but LIVE uses the test URLs.
 */
enum class MFEnvironment {
    TEST,
    /**
     * Only this value selects a country's live URLs.
     */
    LIVE
}
