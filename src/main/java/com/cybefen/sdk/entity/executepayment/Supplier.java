package com.cybefen.sdk.entity.executepayment;

import v6.a_2;
import v6.c_2;

/**
 * One supplier's part of an invoice; proposed and invoice shares are kept as separate values, and
 * any field may be null.
 */
public class Supplier {

    @a_2
    @c_2("SupplierCode")
    private Integer supplierCode;
    @a_2
    @c_2("ProposedShare")
    private Double proposedShare;
    @a_2
    @c_2("InvoiceShare")
    private Double invoiceShare;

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
