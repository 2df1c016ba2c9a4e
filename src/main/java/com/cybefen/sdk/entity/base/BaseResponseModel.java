package com.cybefen.sdk.entity.base;

import java.util.List;

import v6.a_2;
import v6.c_2;

/**
 * Common fields of a response; every field is boxed, so any of them may be null when absent from
 * the payload.
 */
public class BaseResponseModel {

    @a_2
    @c_2("Id")
    private Integer id;
    @a_2
    @c_2("IsSuccess")
    private Boolean isSuccess;
    @a_2
    @c_2("Message")
    private String message;
    /**
     * Stays null, not empty, when the response carries no validation errors.
     */
    @a_2
    @c_2("ValidationErrors")
    private List<ValidationErrors> validationErrors = null;

    public Integer getId() {
        return id;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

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
