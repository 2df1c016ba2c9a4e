package com.cybefen.sdk.entity.canceltoken

import com.cybefen.sdk.entity.base.BaseResponseModel
import v6.JsonName
import v6.JsonOptional

/**
 * Data is optional; a missing payload leaves response null rather than failing.
 */
data class SDKCancelTokenResponse(
    @JsonOptional
    @JsonName("Data")
    var response: Boolean?
) : BaseResponseModel()
