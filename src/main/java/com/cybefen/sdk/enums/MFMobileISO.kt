package com.cybefen.sdk.enums

/**
 * "Mobile Country Code"
 *
 * @property KUWAIT Kuwait: "+965"
 * @property SAUDI_ARABIA SaudiArabia: "+966"
 * @property BAHRAIN Bahrain: "+973"
 * @property UAE UnitedArabEmirates: "+971"
 * @property QATAR Qatar: "+974"
 * @property OMAN Oman: "+968"
 * @property JORDAN Jordan: "+962"
 */
enum class MFMobileISO(var code: String) {
    KUWAIT("+965"),
    SAUDI_ARABIA("+966"),
    BAHRAIN("+973"),
    UAE("+971"),
    QATAR("+974"),
    OMAN("+968"),
    JORDAN("+962")
}
