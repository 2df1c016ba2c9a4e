/*
 * Request body carrying a session id, a token and its type, and an optional security code, each
 * under its Gson key.
 */
package com.cybefen.sdk.entity.updatesession

import com.google.gson.annotations.SerializedName

data class MFUpdateSessionRequest(
    @SerializedName("SessionId")
    var sessionId: String,
    @SerializedName("Token")
    var token: String,
    @SerializedName("TokenType")
    val tokenType: String,
    @SerializedName("SecurityCode")
    val securityCode: String? = null
)
