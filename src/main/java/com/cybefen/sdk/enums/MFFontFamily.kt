package com.cybefen.sdk.enums

/**
 * @property SansSerif "sans-serif"
 * @property Arial Arial
 * @property TimesNewRoman "Times New Roman"
 * @property Helvetica Helvetica
 * @property Tahoma Tahoma
 * @property Verdana Verdana
 * @property Monaco Monaco
 * @property Georgia Georgia
 * @property CourierNew "Courier New"
 * @property Garamond Garamond
 * @property TrebuchetMS "Trebuchet MS"
 */
enum class MFFontFamily(val value: String) {
    /**
     * This is the value used both as the default and as the fallback in getValue.
     */
    SansSerif("sans-serif"),
    Arial("Arial"),
    TimesNewRoman("Times New Roman"),
    Helvetica("Helvetica"),
    Tahoma("Tahoma"),
    Verdana("Verdana"),
    Monaco("Monaco"),
    Georgia("Georgia"),
    CourierNew("Courier New"),
    Garamond("Garamond"),
    TrebuchetMS("Trebuchet MS");

    companion object {

        /**
         * Converts app main [fontFamily] value to enum value.
         */
        fun getValue(fontFamily: String): MFFontFamily {
            // Matches on the constant names, not on the values, so "Times New Roman" or "Courier
            // New" falls through to SansSerif; any unknown or empty name also maps to SansSerif.
            return when (fontFamily) {
                "Monaco" -> Monaco
                "Tahoma" -> Tahoma
                "Garamond" -> Garamond
                "TrebuchetMS" -> TrebuchetMS
                "Helvetica" -> Helvetica
                "Arial" -> Arial
                "TimesNewRoman" -> TimesNewRoman
                "Georgia" -> Georgia
                "Verdana" -> Verdana
                "CourierNew" -> CourierNew
                else -> SansSerif
            }
        }
    }
}
