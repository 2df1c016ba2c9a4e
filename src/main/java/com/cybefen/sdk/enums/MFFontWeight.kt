/*
 * Maps the numeric font weights from 100 to 900, in steps of 100, to named enum values, with a
 * lookup by number.
 */
package com.cybefen.sdk.enums

enum class MFFontWeight(val value: Int) {
    Thin(100),
    ExtraLight(200),
    Light(300),
    Normal(400),
    Medium(500),
    SemiBold(600),
    Bold(700),
    ExtraBold(800),
    Heavy(900);

    companion object {

        /**
         * Converts app main [value] value to enum value.
         */
        fun getValue(value: Int): MFFontWeight {
            // Only exact multiples of 100 from 100 to 900 match; any other number, such as 450 or
            // 0, falls back to Thin.
            return when (value) {
                100 -> Thin
                200 -> ExtraLight
                300 -> Light
                400 -> Normal
                500 -> Medium
                600 -> SemiBold
                700 -> Bold
                800 -> ExtraBold
                900 -> Heavy
                else -> Thin
            }
        }
    }
}
