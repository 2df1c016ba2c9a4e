package com.cybefen.sdk.entity.base

import com.google.gson.annotations.SerializedName

/**
 * One rejected request field and the reason given for it.
 */
data class ValidationErrors(
    @SerializedName("Name")
    var name: String?,
    @SerializedName("Error")
    var error: String?
)
