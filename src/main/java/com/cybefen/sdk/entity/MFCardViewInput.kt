package com.cybefen.sdk.entity

import android.graphics.Color
import com.cybefen.sdk.enums.MFFontFamily
import com.google.gson.annotations.SerializedName

/**
 * Styling for the card entry fields. Every property has a default, so callers set only what they
 * change; the SerializedName strings are the JSON keys. Colors are packed ARGB ints.
 */
data class MFCardViewInput(
    @SerializedName("Color")
    var color: Int = Color.BLACK,

    @SerializedName("FontSize")
    var fontSize: Float = 13F,

    @SerializedName("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    @SerializedName("InputHeight")
    var inputHeight: Float = 32f,

    @SerializedName("InputMargin")
    var inputMargin: Float = 0F,

    @SerializedName("BorderColor")
    var borderColor: Int = Color.parseColor("#c7c7c7"),

    @SerializedName("BorderWidth")
    var borderWidth: Float = 1F,

    @SerializedName("BorderRadius")
    var borderRadius: Float = 8F,

    @SerializedName("BoxShadow")
    var boxShadow: MFBoxShadow = MFBoxShadow(),

    @SerializedName("PlaceHolder")
    var placeHolder: MFCardViewPlaceHolder = MFCardViewPlaceHolder(),
)
