package model;

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;

/**
 * executePaymentWithSavedToken's argument from Dart: the execute request (with the session id)
 * and the saved card token, with its security code when given.
 */
public class MFSavedTokenRequest {

    private MFExecutePaymentRequest request;
    private String token;
    private String securityCode;

    public MFExecutePaymentRequest getRequest() {
        return request;
    }

    public String getToken() {
        return token;
    }

    public String getSecurityCode() {
        return securityCode;
    }
}
