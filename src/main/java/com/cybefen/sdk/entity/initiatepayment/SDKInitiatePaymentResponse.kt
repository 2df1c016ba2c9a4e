/*
 * Extends BaseResponseModel with a nullable Data field that Gson maps from JSON into an
 * MFInitiatePaymentResponse.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SDKInitiatePaymentResponse(
    @SerializedName("Data")
    @Expose
    var response: MFInitiatePaymentResponse?
) : BaseResponseModel()
