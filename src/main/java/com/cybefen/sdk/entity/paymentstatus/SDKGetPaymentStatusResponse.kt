/*
 * Adds to BaseResponseModel the nullable payment status object that Gson reads from the Data JSON
 * key.
 */
package com.cybefen.sdk.entity.paymentstatus

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SDKGetPaymentStatusResponse(
    @SerializedName("Data")
    @Expose
    var response: MFGetPaymentStatusResponse?
) : BaseResponseModel()
