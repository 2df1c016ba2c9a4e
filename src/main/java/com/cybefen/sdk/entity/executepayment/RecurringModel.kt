package com.cybefen.sdk.entity.executepayment

import com.cybefen.sdk.enums.MFRecurringType
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as JsonOptional

class RecurringModel {
    @JsonOptional
    @JsonName("Iteration")
    var iteration: Int? = null

    @JsonOptional
    @JsonName("RecurringType")
    var recurringType: String? = null

    @JsonOptional
    @JsonName("IntervalDays")
    var intervalDays: Int? = null

    /**
     * Only the CUSTOM recurring type sets intervalDays; for every other type it stays null and is
     * omitted as an optional field.
     */
    constructor(mFRecurringType: MFRecurringType, iteration: Int? = null) {
        this.iteration = iteration
        if (mFRecurringType is MFRecurringType.CUSTOM) {
            this.recurringType = mFRecurringType.type
            this.intervalDays = mFRecurringType.days
        } else {
            this.recurringType = mFRecurringType.type
        }
    }
}
