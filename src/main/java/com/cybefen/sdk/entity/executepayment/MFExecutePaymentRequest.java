/*
 * Collects the data of a payment request in Gson-mapped fields, each bound to its JSON key by
 * @SerializedName. Every constructor fills the two URL fields from Const.INSTANCE. Those fields
 * are final and have no setters, so a request built by a constructor carries Const's URLs and no
 * setter can change them. The three public constructors differ in how many customer and invoice
 * fields they take. The rest, such as sessionId, sourceInfo, recurringModel and processingDetails,
 * stay null until their setters run.
 */
package com.cybefen.sdk.entity.executepayment;

import com.cybefen.sdk.utils.Const;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MFExecutePaymentRequest {

    @Expose
    @SerializedName("PaymentMethodId")
    private Integer paymentMethodId;
    @Expose
    @SerializedName("CustomerName")
    private String customerName;
    @Expose
    @SerializedName("DisplayCurrencyIso")
    private String displayCurrencyIso;
    @Expose
    @SerializedName("MobileCountryCode")
    private String mobileCountryCode;
    @Expose
    @SerializedName("CustomerMobile")
    private String customerMobile;
    @Expose
    @SerializedName("CustomerEmail")
    private String customerEmail;
    @Expose
    @SerializedName("Language")
    private String language;
    /**
     * Final and set only in the constructors, so callers cannot point one request at other URLs.
     */
    @Expose
    @SerializedName("CallBackUrl")
    private final String callBackUrl;
    @Expose
    @SerializedName("ErrorUrl")
    private final String errorUrl;
    /**
     * Boxed, so it can be null, as the private constructor leaves it.
     */
    @Expose
    @SerializedName("InvoiceValue")
    private Double invoiceValue;
    @Expose
    @SerializedName("CustomerReference")
    private String customerReference;
    @Expose
    @SerializedName("CustomerCivilId")
    private String customerCivilId;
    @Expose
    @SerializedName("UserDefinedField")
    private String userDefinedField;
    /**
     * Nested object written under the CustomerAddress key; null unless given to the long
     * constructor or to setCustomerAddress.
     */
    @Expose
    @SerializedName("CustomerAddress")
    private CustomerAddress customerAddress;
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("SourceInfo")
    private String sourceInfo;
    /**
     * Null by default. A setter or the long constructor stores the caller's list itself, not a
     * copy, so later changes to that list show up in the request.
     */
    @Expose
    @SerializedName("InvoiceItems")
    private List<InvoiceItem> invoiceItems = null;
    /**
     * Holds Supplier entries, each with its own code and shares; null unless set.
     */
    @Expose
    @SerializedName("Suppliers")
    private List<Supplier> suppliers = null;
    /**
     * Set only through setRecurringModel; every constructor leaves it null.
     */
    @Expose
    @SerializedName("RecurringModel")
    private RecurringModel recurringModel;
    @Expose
    @SerializedName("ProcessingDetails")
    private ProcessingDetails processingDetails;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    /**
     * A single supplier code kept beside the suppliers list, set only through its own setter.
     */
    @Deprecated
    @Expose
    @SerializedName("SupplierCode")
    private Integer supplierCode;

    /**
     * Companion to supplierCode, also set only through its setter.
     */
    @Deprecated
    @Expose
    @SerializedName("SupplierValue")
    private Double supplierValue;


    /**
     * Used by Gson when it reads a request, so a request decoded from JSON carries Const's URLs too.
     */
    private MFExecutePaymentRequest() {
        // Delegates with a null invoice value, so the URL fields are set the same way as in public
        // construction.
        this(null);
    }

    /**
     * Builds a request with only an amount; paymentMethodId and all customer fields stay null
     * until their setters run.
     */
    public MFExecutePaymentRequest(Double invoiceValue) {
        callBackUrl = Const.INSTANCE.getCALL_BACK_URL();
        errorUrl = Const.INSTANCE.getERROR_URL();
        invoiceItems = null;
        suppliers = null;
        recurringModel = null;
        processingDetails = null;
        this.invoiceValue = invoiceValue;
    }

    /**
     * Like the amount-only constructor, but also names the payment method.
     */
    public MFExecutePaymentRequest(Integer paymentMethodId, Double invoiceValue) {
        callBackUrl = Const.INSTANCE.getCALL_BACK_URL();
        errorUrl = Const.INSTANCE.getERROR_URL();
        invoiceItems = null;
        suppliers = null;
        recurringModel = null;
        processingDetails = null;
        this.paymentMethodId = paymentMethodId;
        this.invoiceValue = invoiceValue;
    }

    /**
     * Sets every customer, invoice and supplier field in one call, in the order of its fifteen
     * parameters. invoiceValue comes seventh, between customerEmail and language. recurringModel,
     * processingDetails, sessionId, sourceInfo and the deprecated supplier fields are left null.
     * Many parameters share the String type, so swapped arguments compile without error.
     */
    public MFExecutePaymentRequest(Integer paymentMethodId, String customerName, String displayCurrencyIso, String mobileCountryCode, String customerMobile, String customerEmail, Double invoiceValue, String language, String customerReference, String customerCivilId, String userDefinedField, CustomerAddress customerAddress, String expiryDate, List<InvoiceItem> invoiceItems, List<Supplier> suppliers) {
        callBackUrl = Const.INSTANCE.getCALL_BACK_URL();
        errorUrl = Const.INSTANCE.getERROR_URL();
        recurringModel = null;
        processingDetails = null;
        this.paymentMethodId = paymentMethodId;
        this.customerName = customerName;
        this.displayCurrencyIso = displayCurrencyIso;
        this.mobileCountryCode = mobileCountryCode;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
        this.invoiceValue = invoiceValue;
        this.language = language;
        this.customerReference = customerReference;
        this.customerCivilId = customerCivilId;
        this.userDefinedField = userDefinedField;
        this.customerAddress = customerAddress;
        this.expiryDate = expiryDate;
        this.invoiceItems = invoiceItems;
        this.suppliers = suppliers;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerCivilId() {
        return customerCivilId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getDisplayCurrencyIso() {
        return displayCurrencyIso;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the stored list itself, so edits through it change this request.
     */
    public List<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public Double getInvoiceValue() {
        return invoiceValue;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    /**
     * Null unless setProcessingDetails was called; no constructor sets it.
     */
    public ProcessingDetails getProcessingDetails() {
        return processingDetails;
    }

    public RecurringModel getRecurringModel() {
        return recurringModel;
    }

    /**
     * No constructor sets sessionId; it is null until setSessionId runs.
     */
    public String getSessionId() {
        return sessionId;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    @Deprecated
    public Integer getSupplierCode() {
        return supplierCode;
    }

    @Deprecated
    public Double getSupplierValue() {
        return supplierValue;
    }

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public String getUserDefinedField() {
        return userDefinedField;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerCivilId(String customerCivilId) {
        this.customerCivilId = customerCivilId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public void setDisplayCurrencyIso(String displayCurrencyIso) {
        this.displayCurrencyIso = displayCurrencyIso;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Stores the given list without copying; passing null clears it.
     */
    public void setInvoiceItems(List<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    /**
     * Accepts null too; no range check is made here, so a zero or negative amount passes through
     * unchanged.
     */
    public void setInvoiceValue(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setProcessingDetails(ProcessingDetails processingDetails) {
        this.processingDetails = processingDetails;
    }

    public void setRecurringModel(RecurringModel recurringModel) {
        this.recurringModel = recurringModel;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    @Deprecated
    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Deprecated
    public void setSupplierValue(Double supplierValue) {
        this.supplierValue = supplierValue;
    }

    /**
     * Stores the list reference as given; null removes the suppliers.
     */
    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public void setUserDefinedField(String userDefinedField) {
        this.userDefinedField = userDefinedField;
    }
}
