/*
 * Request body with an optional customer identifier and save-token flag, serialized by Gson.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

data class MFInitiateSessionRequest(

    @SerializedName("CustomerIdentifier")
    val customerIdentifier: String? = null,

    @SerializedName("SaveToken")
    val saveToken: Boolean?=null
)
