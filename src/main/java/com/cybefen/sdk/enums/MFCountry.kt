package com.cybefen.sdk.enums

/**
 * @property KUWAIT Kuwait = "KWT"
 * @property SAUDI_ARABIA SaudiArabia = "SAU"
 * @property BAHRAIN Bahrain = "BHR"
 * @property UNITED_ARAB_EMIRATES_UAE UnitedArabEmirates = "ARE"
 * @property QATAR Qatar = "QAT"
 * @property OMAN Oman = "OMN"
 * @property JORDAN Jordan = "JOD"
 * @property EGYPT Egypt = "EGY"
 */
enum class MFCountry(var code: String) {
    KUWAIT("KWT"),
    SAUDI_ARABIA("SAU"),
    BAHRAIN("BHR"),
    UNITED_ARAB_EMIRATES_UAE("ARE"),
    QATAR("QAT"),
    OMAN("OMN"),
    JORDAN("JOD"),
    EGYPT("EGY")
}
