/*
 * Carries payment card view settings; Gson reads and writes each field under its SerializedName
 * key, such as SessionId.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class PaymentCardViewConfig(
    @SerializedName("SessionId")
    var sessionId: String,
    @SerializedName("CountryCode")
    var countryCode: String,
    @SerializedName("CardViewStyle")
    var cardViewStyle: MFCardViewStyle,
    @SerializedName("ShowNFCReadCardIcon")
    var showNFCReadCardIcon: Boolean
)
