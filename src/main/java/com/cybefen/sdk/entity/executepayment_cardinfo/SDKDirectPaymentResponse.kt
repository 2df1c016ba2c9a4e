/*
 * Wraps a direct payment result under the JSON key Data, alongside the fields inherited from
 * BaseResponseModel.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SDKDirectPaymentResponse(
    @Expose
    @SerializedName("Data")
    var response: DirectPaymentResponse?,

    ) : BaseResponseModel()
