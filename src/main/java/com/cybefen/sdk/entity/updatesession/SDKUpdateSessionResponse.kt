package com.cybefen.sdk.entity.updatesession

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Wraps the updated session under "Data"; it may be null.
 */
data class SDKUpdateSessionResponse(
    @SerializedName("Data")
    var response: MFUpdateSessionResponse?
) : BaseResponseModel()
