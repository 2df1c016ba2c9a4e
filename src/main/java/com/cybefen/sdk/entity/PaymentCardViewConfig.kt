package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each property maps to the PascalCase JSON key named in its annotation; all four are required.
 */
data class PaymentCardViewConfig(
    @JsonName("SessionId")
    var sessionId: String,
    @JsonName("CountryCode")
    var countryCode: String,
    @JsonName("CardViewStyle")
    var cardViewStyle: MFCardViewStyle,
    @JsonName("ShowNFCReadCardIcon")
    var showNFCReadCardIcon: Boolean
)
