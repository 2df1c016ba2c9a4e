package com.cybefen.sdk.entity.sendpayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import v6.Expose
import v6.SerializedName

/**
 * The "Data" member of the reply; status fields come from BaseResponseModel.
 */
data class SDKSendPaymentResponse(
    @Expose
    @SerializedName("Data")
    var response: MFSendPaymentResponse?
) : BaseResponseModel()
