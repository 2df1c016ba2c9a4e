/*
 * Wraps an MFSendPaymentResponse under the JSON key "Data" and extends BaseResponseModel.
 */
package com.cybefen.sdk.entity.sendpayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SDKSendPaymentResponse(
    @Expose
    @SerializedName("Data")
    var response: MFSendPaymentResponse?
) : BaseResponseModel()
