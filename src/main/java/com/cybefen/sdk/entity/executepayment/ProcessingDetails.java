package com.cybefen.sdk.entity.executepayment;

import v6.a_2;
import v6.c_2;

/**
 * Carries the single AutoCapture flag; as a primitive it is false unless set.
 */
public class ProcessingDetails {

    @a_2
    @c_2("AutoCapture")
    private boolean autoCapture;

    public boolean isAutoCapture() {
        return autoCapture;
    }

    public void setAutoCapture(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }
}
