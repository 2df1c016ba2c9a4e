/*
 * Describes one supplier entry of a payment request: a code plus two shares, each bound to its
 * JSON key.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supplier {

    @Expose
    @SerializedName("SupplierCode")
    private Integer supplierCode;
    @Expose
    @SerializedName("ProposedShare")
    private Double proposedShare;
    @Expose
    @SerializedName("InvoiceShare")
    private Double invoiceShare;

    /**
     * The only constructor takes all three values. Each is boxed and may be passed as null, and no
     * check ties the two shares to each other or to the invoice value.
     */
    public Supplier(Integer supplierCode, Double proposedShare, Double invoiceShare) {
        this.supplierCode = supplierCode;
        this.proposedShare = proposedShare;
        this.invoiceShare = invoiceShare;
    }

    public Double getInvoiceShare() {
        return invoiceShare;
    }

    public Double getProposedShare() {
        return proposedShare;
    }

    public Integer getSupplierCode() {
        return supplierCode;
    }

    /**
     * Replaces the share without validation.
     */
    public void setInvoiceShare(Double invoiceShare) {
        this.invoiceShare = invoiceShare;
    }

    public void setProposedShare(Double proposedShare) {
        this.proposedShare = proposedShare;
    }

    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }
}
