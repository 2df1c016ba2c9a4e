package com.cybefen.sdk.entity.cancelrecurring

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as JsonOptional

/**
 * Data is optional, so response is null when the payload omits it.
 */
data class SDKCancelRecurringPaymentResponse(@JsonOptional @JsonName("Data") var response: Boolean?) :
    BaseResponseModel()
