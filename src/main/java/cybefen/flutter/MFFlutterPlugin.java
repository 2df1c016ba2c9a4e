package cybefen.flutter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.cybefen.sdk.entity.MFError;
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo;
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse;
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest;
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse;
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest;
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentResponse;
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest;
import com.cybefen.sdk.enums.ErrorsEnum;
import com.cybefen.sdk.enums.MFCountry;
import com.cybefen.sdk.enums.MFEnvironment;
import com.cybefen.sdk.views.MFResult;
import com.cybefen.sdk.views.MFSDKMain;
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listener.MFResultCallback;

import model.MFDirectPaymentRequest;
import model.MFSavedTokenRequest;

/**
 * The plugin Flutter instantiates: it answers the Dart calls of MFChannelHandler through MFSDKMain
 * and the card view that the registered PaymentCardViewFactory created last.
 */
public class MFFlutterPlugin implements FlutterPlugin, ActivityAware, MFMessageCodec.MFApi {

    public static final String CARD_VIEW_TYPE = "MFPaymentCardView";

    private final PaymentCardViewFactory cardViewFactory = new PaymentCardViewFactory();
    private ActivityPluginBinding activityBinding;
    private Activity activity;
    // The language of loadConfig, for calls that carry none.
    private String lang = "en";

    // An NFC tag delivered to the Activity fills the card view's form.
    private final PluginRegistry.NewIntentListener nfcListener = intent -> {
        if (cardViewFactory.mPaymentCardView == null) {
            return false;
        }
        cardViewFactory.mPaymentCardView.readCard(intent);
        return true;
    };

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        MFChannelHandler.setUpHandlers(binding.getBinaryMessenger(), this);
        binding.getPlatformViewRegistry().registerViewFactory(CARD_VIEW_TYPE, cardViewFactory);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        MFChannelHandler.setUpHandlers(binding.getBinaryMessenger(), null);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
        activity = binding.getActivity();
        binding.addOnNewIntentListener(nfcListener);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        if (cardViewFactory.mPaymentCardView != null) {
            cardViewFactory.mPaymentCardView.disableCardNFC(activity);
        }
        activityBinding.removeOnNewIntentListener(nfcListener);
        activityBinding = null;
        activity = null;
    }

    @Override
    public void loadConfig(String token, String lang, String countryISO, MFResultCallback<Boolean> result) {
        for (MFCountry country : MFCountry.values()) {
            if (country.getCode().equals(countryISO)) {
                this.lang = lang;
                MFSDKMain.INSTANCE.init(token, country, MFEnvironment.TEST);
                MFSDKMain.INSTANCE.loadConfig(lang, reply(result));
                return;
            }
        }
        result.error(error(ErrorsEnum.UNKNOWN_COUNTRY_ERROR));
    }

    @Override
    public void setUpActionBar(String toolBarTitle, Integer toolBarTitleColor, Integer toolBarBackground, Boolean isShowToolBar, MFResultCallback<Void> result) {
        MFSDKMain.INSTANCE.setUpActionBar(toolBarTitle, toolBarTitleColor, toolBarBackground, isShowToolBar);
        result.success(null);
    }

    @Override
    public void initiatePayment(MFInitiatePaymentRequest request, String lang, MFResultCallback<MFInitiatePaymentResponse> result) {
        MFSDKMain.INSTANCE.initiatePayment(request, lang, reply(result));
    }

    @Override
    public void sendPayment(MFSendPaymentRequest request, String lang, MFResultCallback<MFSendPaymentResponse> result) {
        MFSDKMain.INSTANCE.sendPayment(request, lang, reply(result));
    }

    @Override
    public void getPaymentStatus(MFGetPaymentStatusRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result) {
        MFSDKMain.INSTANCE.getPaymentStatus(request, lang, reply(result));
    }

    @Override
    public void executePayment(MFExecutePaymentRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result) {
        if (activity == null) {
            result.error(error(ErrorsEnum.NO_ACTIVITY_ERROR));
            return;
        }
        MFSDKMain.INSTANCE.executePayment(activity, request, lang, null, (invoiceId, status) -> reply(result).invoke(status));
    }

    /** UpdateSession binds the saved token to the request's session, then that session is paid. */
    @Override
    public void executePaymentWithSavedToken(MFSavedTokenRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result) {
        MFExecutePaymentRequest executeRequest = request.getRequest();
        MFUpdateSessionRequest updateRequest = new MFUpdateSessionRequest(
                executeRequest.getSessionId(), request.getToken(), "mftoken", request.getSecurityCode());
        MFSDKMain.INSTANCE.updateSession(updateRequest, lang, updated -> {
            if (updated instanceof MFResult.Fail) {
                result.error(((MFResult.Fail) updated).getError());
            } else {
                executePayment(executeRequest, lang, result);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void executeDirectPayment(MFDirectPaymentRequest request, String lang, MFResultCallback<MFDirectPaymentResponse> result) {
        if (activity == null) {
            result.error(error(ErrorsEnum.NO_ACTIVITY_ERROR));
            return;
        }
        MFCardInfo cardInfo;
        if (request.getToken() != null) {
            cardInfo = new MFCardInfo(request.getToken());
        } else {
            MFCardInfo.CardInfo card = request.getCard();
            cardInfo = new MFCardInfo(card.getNumber(), card.getExpiryMonth(), card.getExpiryYear(),
                    card.getSecurityCode(), card.getCardHolderName(), request.isBypass3DS(), request.isSaveToken());
        }
        MFSDKMain.INSTANCE.executeDirectPayment(activity, request.getRequest(), cardInfo, lang, null,
                (invoiceId, paid) -> reply(result).invoke(paid));
    }

    @Override
    public void cancelToken(String token, String lang, MFResultCallback<Boolean> result) {
        MFSDKMain.INSTANCE.cancelToken(token, lang, reply(result));
    }

    @Override
    public void cancelRecurringPayment(String recurringId, String lang, MFResultCallback<Boolean> result) {
        MFSDKMain.INSTANCE.cancelRecurringPayment(recurringId, lang, reply(result));
    }

    @Override
    public void initSession(MFInitiateSessionRequest request, String lang, MFResultCallback<MFInitiateSessionResponse> result) {
        MFSDKMain.INSTANCE.initiateSession(request, lang, reply(result));
    }

    /** Loads the session into the card view, and enables its NFC reading when an Activity is attached. */
    @Override
    public void load(MFInitiateSessionResponse session) {
        MFPaymentCardView cardView = cardViewFactory.mPaymentCardView;
        if (cardView == null) {
            return;
        }
        cardView.load(session, null, null, false);
        if (activity != null) {
            cardView.enableCardNFC(activity);
        }
    }

    @Override
    public void initiateSession(MFInitiateSessionRequest request, MFResultCallback<MFInitiateSessionResponse> result) {
        if (cardViewFactory.mPaymentCardView == null) {
            result.error(error(ErrorsEnum.NO_CARD_VIEW_ERROR));
            return;
        }
        MFSDKMain.INSTANCE.initiateSession(request, lang, session -> {
            if (session instanceof MFResult.Success) {
                load(((MFResult.Success<MFInitiateSessionResponse>) session).getResponse());
            }
            return reply(result).invoke(session);
        });
    }

    @Override
    public void validate(MFResultCallback<String> result) {
        if (cardViewFactory.mPaymentCardView == null) {
            result.error(error(ErrorsEnum.NO_CARD_VIEW_ERROR));
            return;
        }
        cardViewFactory.mPaymentCardView.validate(reply(result));
    }

    @Override
    public void pay(MFExecutePaymentRequest request, String lang, MFResultCallback<MFGetPaymentStatusResponse> result) {
        if (cardViewFactory.mPaymentCardView == null || activity == null) {
            result.error(error(activity == null ? ErrorsEnum.NO_ACTIVITY_ERROR : ErrorsEnum.NO_CARD_VIEW_ERROR));
            return;
        }
        cardViewFactory.mPaymentCardView.pay(activity, request, lang, null, (invoiceId, status) -> reply(result).invoke(status));
    }

    private static MFError error(ErrorsEnum error) {
        return new MFError(error.getStatusCode(), error.getErrorMessage());
    }

    /** Hands an SDK result to the channel's callback. */
    @SuppressWarnings("unchecked")
    private static <T> Function1<MFResult<? extends T>, Unit> reply(MFResultCallback<T> callback) {
        return result -> {
            if (result instanceof MFResult.Success) {
                callback.success(((MFResult.Success<T>) result).getResponse());
            } else {
                callback.error(((MFResult.Fail) result).getError());
            }
            return Unit.INSTANCE;
        };
    }
}
