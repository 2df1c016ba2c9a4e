package com.cybefen.sdk.entity.executepayment;

import v6.a_2;
import v6.c_2;

/**
 * Address parts sent with a payment request; each field maps to the capitalised JSON key on its
 * annotation, and any may be left null.
 */
public class CustomerAddress {

    @a_2
    @c_2("Address")
    private String address;
    @a_2
    @c_2("AddressInstructions")
    private String addressInstructions;
    @a_2
    @c_2("Block")
    private String block;
    @a_2
    @c_2("HouseBuildingNo")
    private String houseBuildingNo;
    @a_2
    @c_2("Street")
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
