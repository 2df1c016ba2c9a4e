/*
 * Holds the recurring-payment cancellation result from the Data key, left null when the key is
 * absent.
 */
package com.cybefen.sdk.entity.cancelrecurring

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class SDKCancelRecurringPaymentResponse(@Expose @SerializedName("Data") var response: Boolean?) :
    BaseResponseModel()
