package com.cybefen.sdk.entity.updatesession

import v6.SerializedName

/**
 * Reply to a session update, giving the session id and country code.
 */
internal data class MFUpdateSessionResponse(
    @SerializedName("SessionId")
    var sessionId: String,
    @SerializedName("CountryCode")
    var countryCode: String
)
