/*
 * Holds the common fields of a JSON response, each mapped from its capitalised key by
 * @SerializedName, with a getter and setter for each.
 */
package com.cybefen.sdk.entity.base;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponseModel {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("IsSuccess")
    private Boolean isSuccess;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("ValidationErrors")
    private List<ValidationErrors> validationErrors = null;

    public Integer getId() {
        return id;
    }

    /**
     * Boxed, so it is null when the key is absent; unboxing that in a condition throws
     * NullPointerException.
     */
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, which is null until set or read from JSON.
     */
    public List<ValidationErrors> getValidationErrors() {
        return validationErrors;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setValidationErrors(List<ValidationErrors> validationErrors) {
        this.validationErrors = validationErrors;
    }
}
