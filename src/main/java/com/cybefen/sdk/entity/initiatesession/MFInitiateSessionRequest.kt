package com.cybefen.sdk.entity.initiatesession

import v6.SerializedName

/**
 * Both fields default to null, so either may be omitted.
 */
internal data class MFInitiateSessionRequest(

    @SerializedName("CustomerIdentifier")
    val customerIdentifier: String? = null,

    @SerializedName("SaveToken")
    val saveToken: Boolean?=null
)
