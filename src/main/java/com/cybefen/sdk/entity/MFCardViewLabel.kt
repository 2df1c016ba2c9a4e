/*
 * Holds the styling for the card field labels as a Gson-mapped data class, where the
 * SerializedName strings are the JSON keys and colors are packed ARGB ints.
 */
package com.cybefen.sdk.entity

import android.graphics.Color
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight
import com.google.gson.annotations.SerializedName

/**
 * Display defaults to false, and the label wording comes from the nested MFCardViewText.
 */
data class MFCardViewLabel(
    @SerializedName("Display")
    var display: Boolean = false,

    @SerializedName("Color")
    var color: Int = Color.BLACK,

    @SerializedName("FontSize")
    var fontSize: Float = 13F,

    @SerializedName("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    @SerializedName("FontWeight")
    var fontWeight: MFFontWeight = MFFontWeight.Normal,

    @SerializedName("Text")
    var text: MFCardViewText = MFCardViewText(),
)
