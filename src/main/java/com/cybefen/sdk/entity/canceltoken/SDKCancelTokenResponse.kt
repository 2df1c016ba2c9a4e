package com.cybefen.sdk.entity.canceltoken

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as JsonOptional

/**
 * Data is optional; a missing payload leaves response null rather than failing.
 */
data class SDKCancelTokenResponse(
    @JsonOptional
    @JsonName("Data")
    var response: Boolean?
) : BaseResponseModel()
