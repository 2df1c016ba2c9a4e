/*
 * Wraps one flag in a nested JSON object; as a primitive boolean, autoCapture is false unless set
 * and never null.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessingDetails {

    @Expose
    @SerializedName("AutoCapture")
    private boolean autoCapture;

    public boolean isAutoCapture() {
        return autoCapture;
    }

    public void setAutoCapture(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }
}
