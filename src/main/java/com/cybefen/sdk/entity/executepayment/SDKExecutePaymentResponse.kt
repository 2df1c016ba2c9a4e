package com.cybefen.sdk.entity.executepayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import v6.JsonName
import v6.JsonOptional

/**
 * response is null whenever the Data key is absent from the payload.
 */
data class SDKExecutePaymentResponse(
    @JsonOptional
    @JsonName("Data")
    var response: MFExecutePaymentResponse?
) : BaseResponseModel()
