/*
 * Carries a customer's address as five optional strings, each bound to its JSON key by
 * @SerializedName. It is filled through setters and attached to a payment request through
 * MFExecutePaymentRequest's constructor or setCustomerAddress.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no declared constructor, so every field stays null until its setter runs; with Gson's
 * default settings, null fields are left out of the JSON it writes.
 */
public class CustomerAddress {

    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("AddressInstructions")
    private String addressInstructions;
    @Expose
    @SerializedName("Block")
    private String block;
    @Expose
    @SerializedName("HouseBuildingNo")
    private String houseBuildingNo;
    @Expose
    @SerializedName("Street")
    private String street;

    public String getAddress() {
        return address;
    }

    public String getAddressInstructions() {
        return addressInstructions;
    }

    public String getBlock() {
        return block;
    }

    public String getHouseBuildingNo() {
        return houseBuildingNo;
    }

    public String getStreet() {
        return street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressInstructions(String addressInstructions) {
        this.addressInstructions = addressInstructions;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setHouseBuildingNo(String houseBuildingNo) {
        this.houseBuildingNo = houseBuildingNo;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
