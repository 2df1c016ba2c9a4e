/*
 * Holds a session id, a country code and a list of CustomerTokens, which Gson reads from the
 * SessionId, CountryCode and CustomerTokens keys.
 */
package com.cybefen.sdk.entity.initiatesession

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class MFInitiateSessionResponse(
    @SerializedName("SessionId")
    val sessionId: String,

    @SerializedName("CountryCode")
    val countryCode: String,

    @SerializedName("CustomerTokens")
    val customerTokens: ArrayList<CustomerTokens> = arrayListOf()
)
