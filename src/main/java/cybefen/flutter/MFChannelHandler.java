/*
 * Registers one Flutter BasicMessageChannel per payment operation and routes each incoming message
 * to the matching method of an MFApi implementation. Every channel uses the shared
 * MFStandardCodec, so arguments arrive as an ArrayList whose positions are fixed per channel and
 * whose custom objects are already decoded from JSON. Handlers unpack the list by index and cast
 * each entry, then pass a callback from wrapResult, which turns the asynchronous success or error
 * into a list sent back through the channel's reply. Passing a null MFApi to setUpHandlers clears
 * the handler on every channel instead of installing one.
 */
package cybefen.flutter;

import androidx.annotation.NonNull;

import com.cybefen.sdk.entity.MFError;
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest;
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse;
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest;

import java.util.ArrayList;

import listener.MFResultCallback;

import model.MFDirectPaymentRequest;
import model.MFSavedTokenRequest;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * Has only static members and keeps no state of its own; each channel's handler lives inside the
 * messenger it was registered on.
 */
public final class MFChannelHandler {

    /**
     * Returns the single codec instance, so every channel here reads and writes the same custom
     * type bytes.
     */
    public static MessageCodec<Object> getCodec() {
        return MFMessageCodec.MFStandardCodec.INSTANCE;
    }

    /**
     * Adapts a Flutter reply into an MFResultCallback for any result type. A success reply is a
     * one-element list holding the result, while an error reply is the three-element list from
     * encodeError, so the two differ in shape.
     */
    public static <T> MFResultCallback<T> wrapResult(final BasicMessageChannel.Reply<Object> reply) {
        return new MFResultCallback<T>() {
            @Override
            public void success(T result) {
                ArrayList<Object> wrapped = new ArrayList<>();
                // Index 0 on an empty list appends, giving [result]; a null result still yields
                // the one-element list [null].
                wrapped.add(0, result);
                // The list passes through the codec, so a response object in it, such as an
                // MFSendPaymentResponse, is written as its type byte followed by its JSON.
                reply.reply(wrapped);
            }

            @Override
            public void error(@NonNull MFError error) {
                // Yields [code, message, "MF ERROR"], sent as an ordinary reply rather than
                // through a separate error path.
                ArrayList<Object> wrappedError = MFMessageCodec.encodeError(error);
                reply.reply(wrappedError);
            }
        };
    }

    /**
     * Installs or clears handlers for all fifteen channels on the given messenger. Each block sits
     * in its own braces so every one can reuse the name _channel. Calling this again on the same
     * messenger replaces the earlier handlers, since a channel name holds one handler at a time.
     */
    public static void setUpHandlers(BinaryMessenger binaryMessenger, MFMessageCodec.MFApi flutterMfApi) {
        {
            // The channel name must match exactly on the sending side, or messages sent there find
            // no handler here.
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.initiatePayment",
                            getCodec());
            if (flutterMfApi != null) {
                // Index 0 is the request and index 1 the language string; a message with fewer
                // entries throws IndexOutOfBoundsException, and a wrong type throws
                // ClassCastException before the API is reached.
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // The codec has already parsed the JSON behind type byte 136 into this request
                    // object.
                    MFInitiatePaymentRequest requestArg = (MFInitiatePaymentRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.initiatePayment(requestArg, langArg, wrapResult(reply));
                });
            } else {
                // With no API, the handler is removed rather than left pointing at an earlier one.
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.loadConfig",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Unlike the request channels, loadConfig takes three plain strings: token,
                    // language and country code, in that order.
                    String tokenArg = (String) args.get(0);
                    String langArg = (String) args.get(1);
                    String countryISOArg = (String) args.get(2);
                    flutterMfApi.loadConfig(tokenArg, langArg, countryISOArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(binaryMessenger, "MF.MFSDKHelper.setUpActionBar",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    String toolTitleArg = (String) args.get(0);
                    // Dart integers may decode as Integer or Long, so they are read as Number and
                    // narrowed with intValue; a Long such as 4278190080 keeps its low 32 bits and
                    // becomes -16777216.
                    Number toolTitleColorArg = (Number) args.get(1);
                    Number toolBarBackgroundArg = (Number) args.get(2);
                    Boolean isShowToolBarArg = (Boolean) args.get(3);
                    // Null numbers stay null instead of being unboxed, so the API receives boxed
                    // values that may be null; the Boolean is passed on as is, null included.
                    flutterMfApi.setUpActionBar(toolTitleArg, toolTitleColorArg == null ? null : toolTitleColorArg.intValue(), toolBarBackgroundArg == null ? null : toolBarBackgroundArg.intValue(), isShowToolBarArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.sendPayment",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Parsed by the codec from type byte 144.
                    MFSendPaymentRequest requestArg = (MFSendPaymentRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.sendPayment(requestArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.getPaymentStatus",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Parsed by the codec from type byte 134.
                    MFGetPaymentStatusRequest requestArg = (MFGetPaymentStatusRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.getPaymentStatus(requestArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.executePayment",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Parsed from type byte 133; the pay channel below reads the same request type
                    // from the same byte.
                    MFExecutePaymentRequest requestArg = (MFExecutePaymentRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.executePayment(requestArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.executePaymentWithSavedToken",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Parsed from type byte 130.
                    MFSavedTokenRequest requestArg = (MFSavedTokenRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.executePaymentWithSavedToken(requestArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.executeDirectPayment",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Parsed from type byte 131.
                    MFDirectPaymentRequest requestArg = (MFDirectPaymentRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.executeDirectPayment(requestArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.cancelToken",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Both arguments are plain strings, so no custom codec type is involved.
                    String tokenArg = (String) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.cancelToken(tokenArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.cancelRecurringPayment",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    String recurringIdArg = (String) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.cancelRecurringPayment(recurringIdArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.initSession",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Parsed from type byte 138; initiateSession below reads the same type but
                    // takes no language argument.
                    MFInitiateSessionRequest requestArg = (MFInitiateSessionRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.initSession(requestArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.load",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    MFInitiateSessionResponse sessionArg = (MFInitiateSessionResponse) args.get(0);
                    // The session response was parsed from type byte 139, the same byte the codec
                    // writes for this type, so a response sent out can be passed back unchanged.
                    // load takes no callback, and this handler sends nothing through reply.
                    flutterMfApi.load(sessionArg);
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(binaryMessenger, "MF.MFSDKHelper.initiateSession",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    MFInitiateSessionRequest requestArg = (MFInitiateSessionRequest) args.get(0);
                    // Only index 0 is read; any further entries in the list are ignored.
                    flutterMfApi.initiateSession(requestArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(binaryMessenger, "MF.MFSDKHelper.validate",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    // The input is never read, so any message, even an empty one, triggers
                    // validate.
                    flutterMfApi.validate(wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> _channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "MF.MFSDKHelper.pay",
                            getCodec());
            if (flutterMfApi != null) {
                _channel.setMessageHandler((input, reply) -> {
                    ArrayList<Object> args = (ArrayList<Object>) input;
                    // Same argument layout as executePayment, handed to pay instead.
                    MFExecutePaymentRequest requestArg = (MFExecutePaymentRequest) args.get(0);
                    String langArg = (String) args.get(1);
                    flutterMfApi.pay(requestArg, langArg, wrapResult(reply));
                });
            } else {
                _channel.setMessageHandler(null);
            }
        }
    }
}
