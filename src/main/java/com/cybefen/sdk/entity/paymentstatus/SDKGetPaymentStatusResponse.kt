package com.cybefen.sdk.entity.paymentstatus

import com.cybefen.sdk.entity.base.BaseResponseModel

import v6.Expose
import v6.SerializedName

/**
 * Wraps the payment status payload under "Data"; it may be null.
 */
internal data class SDKGetPaymentStatusResponse(
    @SerializedName("Data")
    @Expose
    var response: MFGetPaymentStatusResponse?
) : BaseResponseModel()
