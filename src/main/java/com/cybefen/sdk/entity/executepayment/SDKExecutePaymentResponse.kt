/*
 * Wraps an execute-payment reply, taking its nested MFExecutePaymentResponse from the Data key,
 * null when missing.
 */
package com.cybefen.sdk.entity.executepayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class SDKExecutePaymentResponse(
    @Expose
    @SerializedName("Data")
    var response: MFExecutePaymentResponse?
) : BaseResponseModel()
