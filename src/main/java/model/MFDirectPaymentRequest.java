package model;

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo;

/**
 * executeDirectPayment's argument from Dart: the execute request and either a saved card token or
 * a card, with the card's 3-D Secure bypass and save-token choices.
 */
public class MFDirectPaymentRequest {

    private MFExecutePaymentRequest request;
    private String token;
    private MFCardInfo.CardInfo card;
    private boolean bypass3DS;
    private boolean saveToken;

    public MFExecutePaymentRequest getRequest() {
        return request;
    }

    public String getToken() {
        return token;
    }

    public MFCardInfo.CardInfo getCard() {
        return card;
    }

    public boolean isBypass3DS() {
        return bypass3DS;
    }

    public boolean isSaveToken() {
        return saveToken;
    }
}
