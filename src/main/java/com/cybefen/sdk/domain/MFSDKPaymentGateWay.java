package com.cybefen.sdk.domain;

import com.google.gson.l_2;
import com.cybefen.sdk.entity.config.Country;
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest;
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest;
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest;

import ea.d_2;

import java.util.Map;

/**
 * Calls take a continuation as their last argument and return Object, so each may complete later
 * through the continuation instead of returning its result at once.
 */
public interface MFSDKPaymentGateWay {

    /**
     * Yields the configured countries keyed by string.
     */
    Object loadConfig(d_2<? super Map<String, Country>> continuation);

    Object initiateSession(MFInitiateSessionRequest request, d_2<Object> c);

    Object executePayment(MFExecutePaymentRequest request, d_2<Object> c);

    Object updateSession(MFUpdateSessionRequest request, d_2<Object> c);

    Object initiatePayment(MFInitiatePaymentRequest request, d_2<Object> c);

    Object directPayment(String sessionId, MFCardInfo mfCardInfo, d_2<Object> c);

    Object sendPayment(MFSendPaymentRequest request, d_2<Object> c);

    Object getPaymentStatus(MFGetPaymentStatusRequest request, d_2<Object> c);

    /**
     * Unlike the other calls, this continuation receives an l_2 value rather than a plain Object.
     */
    Object callCallBackURL(String url, d_2<? super l_2> c);

    Object cancelRecurringPayment(String recurringId, d_2<Object> c);

    Object cancelToken(String cardToken, d_2<Object> c);
}
