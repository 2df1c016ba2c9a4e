/*
 * Models recurrence intervals: the fixed ones are singletons, while each CUSTOM instance carries
 * its own day count.
 */
package com.cybefen.sdk.enums

sealed class MFRecurringType(val type: String) {
    object DAILY : MFRecurringType("Daily")

    object WEEKLY : MFRecurringType("Weekly")

    object MONTHLY : MFRecurringType("Monthly")

    class CUSTOM(val days: Int) : MFRecurringType("Custom")

}
