package listener;

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse;
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest;
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse;
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest;
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentResponse;

import model.MFDirectPaymentRequest;
import model.MFSavedTokenRequest;

/**
 * The calls that arrive from Dart, one per channel of MFChannelHandler.
 */
public interface MFApiListener {

    void initiatePayment(MFInitiatePaymentRequest request, String lang, MFResultCallback<MFInitiatePaymentResponse> result);

    void loadConfig(String token, String lang, String countryISO, MFResultCallback<Boolean> result);

    void setUpActionBar(String toolBarTitle, Integer toolBarTitleColor, Integer toolBarBackground, Boolean isShowToolBar, MFResultCallback<Void> result);

    void sendPayment(MFSendPaymentRequest request, String lang, MFResultCallback<MFSendPaymentResponse> result);

    void getPaymentStatus(MFGetPaymentStatusRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result);

    void executePayment(MFExecutePaymentRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result);

    void executePaymentWithSavedToken(MFSavedTokenRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result);

    void executeDirectPayment(MFDirectPaymentRequest request, String lang, MFResultCallback<MFDirectPaymentResponse> result);

    void cancelToken(String token, String lang, MFResultCallback<Boolean> result);

    void cancelRecurringPayment(String recurringId, String lang, MFResultCallback<Boolean> result);

    void initSession(MFInitiateSessionRequest request, String lang, MFResultCallback<MFInitiateSessionResponse> result);

    void load(MFInitiateSessionResponse session);

    void initiateSession(MFInitiateSessionRequest request, MFResultCallback<MFInitiateSessionResponse> result);

    void validate(MFResultCallback<String> result);

    void pay(MFExecutePaymentRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result);
}
