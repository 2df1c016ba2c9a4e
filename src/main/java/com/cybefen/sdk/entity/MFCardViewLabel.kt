package com.cybefen.sdk.entity

import android.graphics.Color
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight
import com.google.gson.annotations.SerializedName as c_2

/**
 * Styling for the text labels of the card fields. Display defaults to false, so no other property
 * here has an effect until it is turned on.
 */
data class MFCardViewLabel(
    @c_2("Display")
    var display: Boolean = false,

    @c_2("Color")
    var color: Int = Color.BLACK,

    @c_2("FontSize")
    var fontSize: Float = 13F,

    @c_2("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    @c_2("FontWeight")
    var fontWeight: MFFontWeight = MFFontWeight.Normal,

    @c_2("Text")
    var text: MFCardViewText = MFCardViewText(),
)
