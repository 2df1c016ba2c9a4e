/*
 * Holds a box shadow's offsets, blur, spread and color, with JSON names set for Gson, and renders
 * them as CSS box-shadow text.
 */
package com.cybefen.sdk.entity

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class MFBoxShadow (
    @SerializedName("HOffset")
    var hOffset: Int = 0,
    @SerializedName("VOffset")
    var vOffset: Int = 0,
    @SerializedName("Blur")
    var blur: Int = 0,
    @SerializedName("Spread")
    var spread: Int = 0,
    @SerializedName("Color")
    var color: Int = Color.WHITE,
) {

    // CSS hex color without the alpha channel
    @Suppress("SameParameterValue")
    private fun formatColor(color: Int): String {
        // Masking drops alpha and padding keeps leading zeros: Color.BLUE (0xFF0000FF) masks to
        // 0xFF and is written as #0000ff.
        return "#" + Integer.toHexString(color and 0xFFFFFF).padStart(6, '0')
    }

    /**
     * With the defaults this gives 0px 0px 0px 0px #ffffff.
     */
    override fun toString(): String {
        return "$hOffset" + "px " + "$vOffset" + "px " + "$blur" + "px " + "$spread" + "px " + formatColor(
            color
        )
    }

}
