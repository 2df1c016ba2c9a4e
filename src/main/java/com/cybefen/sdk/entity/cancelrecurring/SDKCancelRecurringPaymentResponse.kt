package com.cybefen.sdk.entity.cancelrecurring

import com.cybefen.sdk.entity.base.BaseResponseModel
import v6.JsonName
import v6.JsonOptional

/**
 * Data is optional, so response is null when the payload omits it.
 */
data class SDKCancelRecurringPaymentResponse(@JsonOptional @JsonName("Data") var response: Boolean?) :
    BaseResponseModel()
