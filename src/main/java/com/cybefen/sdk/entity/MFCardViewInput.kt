package com.cybefen.sdk.entity

import android.graphics.Color
import com.cybefen.sdk.enums.MFFontFamily
import com.google.gson.annotations.SerializedName as c_2

/**
 * Styling for the card entry fields. Every property has a default, so callers set only what they
 * change; the c_2 strings are the keys each value is stored under. Colors are packed ARGB ints.
 */
data class MFCardViewInput(
    @c_2("Color")
    var color: Int = Color.BLACK,

    @c_2("FontSize")
    var fontSize: Float = 13F,

    @c_2("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    @c_2("InputHeight")
    var inputHeight: Float = 32f,

    @c_2("InputMargin")
    var inputMargin: Float = 0F,

    @c_2("BorderColor")
    var borderColor: Int = Color.parseColor("#c7c7c7"),

    @c_2("BorderWidth")
    var borderWidth: Float = 1F,

    @c_2("BorderRadius")
    var borderRadius: Float = 8F,

    @c_2("BoxShadow")
    var boxShadow: MFBoxShadow = MFBoxShadow(),

    @c_2("PlaceHolder")
    var placeHolder: MFCardViewPlaceHolder = MFCardViewPlaceHolder(),
)
