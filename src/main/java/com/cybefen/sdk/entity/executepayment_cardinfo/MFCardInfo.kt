/*
 * Builds the card request for a direct payment, either from raw card details tagged with
 * Const.KEY_CARD or from a saved card token tagged with Const.KEY_TOKEN. The module-internal
 * recurring setters later mark the same object as recurring and force SaveToken to false,
 * overriding the constructor's saveToken.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.utils.Const

class MFCardInfo {

    private var Token: String? = null

    private var SaveToken: Boolean? = null

    private var PaymentType: String

    var card: CardInfo? = null

    var Bypass3DS: Boolean? = false

    private var IsRecurring: Boolean? = false

    private var RecurringType: String? = null

    private var IntervalDays: Int? = null

    var Iteration: Int = 0

    @JvmOverloads
    constructor(
        number: String,
        expiryMonth: String,
        expiryYear: String,
        securityCode: String,
        cardHolderName: String,
        bypass3DS: Boolean = false,
        saveToken: Boolean = false
    ) {
        PaymentType = Const.KEY_CARD

        card = CardInfo(
            Number = number,
            ExpiryMonth = expiryMonth,
            ExpiryYear = expiryYear,
            SecurityCode = securityCode,
            CardHolderName = cardHolderName
        )

        // Saving the token always bypasses 3DS
        this.SaveToken = saveToken
        // Example: saveToken true with bypass3DS false still gives Bypass3DS true; the caller's
        // bypass3DS passes through only when saveToken is false.
        this.Bypass3DS = if (saveToken) true else bypass3DS
    }

    /**
     * This path leaves card and SaveToken null, while Bypass3DS and IsRecurring keep their false
     * defaults.
     */
    constructor(cardToken: String) {
        PaymentType = Const.KEY_TOKEN
        Token = cardToken
    }

    internal fun setRecurringIntervalDays(days: Int) {
        IsRecurring = true
        IntervalDays = days
        SaveToken = false
    }

    internal fun setRecurringPeriod(mfRecurringType: MFRecurringType) {
        IsRecurring = true
        SaveToken = false
        // CUSTOM also carries its own day count; DAILY, WEEKLY and MONTHLY set only the type and
        // leave IntervalDays as it was; any other subtype sets neither.
        if (mfRecurringType is MFRecurringType.CUSTOM) {
            RecurringType = mfRecurringType.type
            IntervalDays = mfRecurringType.days
        } else if (mfRecurringType is MFRecurringType.DAILY ||
            mfRecurringType is MFRecurringType.WEEKLY ||
            mfRecurringType is MFRecurringType.MONTHLY
        ) {
            RecurringType = mfRecurringType.type
        }
    }

    data class CardInfo(
        /**
         * Card number.
         */
        var Number: String,

        /**
         * Card expiry month.
         */
        var ExpiryMonth: String,

        /**
         * Card expiry year.
         */
        var ExpiryYear: String,

        /**
         * Card security code.
         */
        var SecurityCode: String,

        /**
         * Card holder name.
         */
        var CardHolderName: String
    )
}
