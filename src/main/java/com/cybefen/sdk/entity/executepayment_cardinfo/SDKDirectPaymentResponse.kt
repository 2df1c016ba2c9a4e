package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.base.BaseResponseModel

import v6.a_2
import v6.c_2

/**
 * Wraps the direct payment payload under the "Data" key of a base response.
 */
data class SDKDirectPaymentResponse(
    @a_2
    @c_2("Data")
    var response: DirectPaymentResponse?,

    ) : BaseResponseModel()
