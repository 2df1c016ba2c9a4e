package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the direct payment payload under the "Data" key of a base response.
 */
data class SDKDirectPaymentResponse(
    @a_2
    @c_2("Data")
    var response: DirectPaymentResponse?,

    ) : BaseResponseModel()
