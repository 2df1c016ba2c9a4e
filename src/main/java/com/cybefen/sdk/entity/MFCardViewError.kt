/*
 * Holds border color, border radius and box shadow with Gson JSON names, defaulting to red, 8 and
 * a default MFBoxShadow.
 */
package com.cybefen.sdk.entity

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class MFCardViewError (
    @SerializedName("BorderColor")
    var borderColor: Int = Color.RED,
    @SerializedName("BorderRadius")
    var borderRadius: Float = 8f,
    @SerializedName("BoxShadow")
    var boxShadow: MFBoxShadow = MFBoxShadow()
)
