package com.cybefen.sdk.entity.initiatesession

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Wraps the session payload under "Data"; it may be null.
 */
data class SDKInitiateSessionResponse(
    @SerializedName("Data")
    var response: MFInitiateSessionResponse?
) : BaseResponseModel()
