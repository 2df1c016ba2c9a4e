package com.cybefen.sdk.entity.initiatepayment

import com.cybefen.sdk.entity.base.BaseResponseModel

import v6.Expose
import v6.SerializedName

/**
 * Wraps the payload found under the "Data" key, which may be null.
 */
internal data class SDKInitiatePaymentResponse(
    @SerializedName("Data")
    @Expose
    var response: MFInitiatePaymentResponse?
) : BaseResponseModel()
