/*
 * Builds recurring settings from an MFRecurringType; only a CUSTOM type also supplies interval
 * days, otherwise intervalDays stays null.
 */
package com.cybefen.sdk.entity.executepayment

import com.cybefen.sdk.enums.MFRecurringType
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class RecurringModel {
    @Expose
    @SerializedName("Iteration")
    var iteration: Int? = null

    @Expose
    @SerializedName("RecurringType")
    var recurringType: String? = null

    @Expose
    @SerializedName("IntervalDays")
    var intervalDays: Int? = null

    /**
     * Iteration defaults to null, leaving the count unset when callers omit it.
     */
    constructor(mfRecurringType: MFRecurringType, iteration: Int? = null) {
        this.iteration = iteration
        if (mfRecurringType is MFRecurringType.CUSTOM) {
            this.recurringType = mfRecurringType.type
            this.intervalDays = mfRecurringType.days
        } else {
            this.recurringType = mfRecurringType.type
        }
    }
}
