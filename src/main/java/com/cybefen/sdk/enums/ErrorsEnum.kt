package com.cybefen.sdk.enums

/**
 * The SDK's own error codes and messages, for failures that the API does not describe itself.
 */
enum class ErrorsEnum(val statusCode: String, val errorMessage: String) {
    /**
     * Each entry has its own MF- code, numbered from MF-1000 in declaration order; GENERAL_ERROR
     * is the catch-all.
     */
    GENERAL_ERROR("MF-1000", "Something went wrong, please try again"),
    API_ERROR("MF-1001", "The request was not successful"),
    EMBEDDED_PAYMENT_ERROR("MF-1002", "The card view could not submit the card"),
    EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR("MF-1003", "Embedded payment takes no payment method id"),
    NOT_DIRECT_PAYMENT_ERROR("MF-1004", "The payment method is not a direct payment method"),
    UNKNOWN_COUNTRY_ERROR("MF-1005", "Unknown country code"),
    NO_ACTIVITY_ERROR("MF-1006", "No activity is attached"),
    NO_CARD_VIEW_ERROR("MF-1007", "The card view is not created yet")
}
