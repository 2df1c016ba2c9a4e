package com.cybefen.sdk.entity.executepayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as JsonOptional

/**
 * response is null whenever the Data key is absent from the payload.
 */
data class SDKExecutePaymentResponse(
    @JsonOptional
    @JsonName("Data")
    var response: MFExecutePaymentResponse?
) : BaseResponseModel()
