/*
 * Defines how values cross the Flutter message channels and how errors are shaped for replies. The
 * codec extends StandardMessageCodec: on write, SDK response objects become JSON strings tagged
 * with a custom type byte; on read, a tagged string is parsed back into an SDK or model request
 * object, and every other value falls through to the standard encoding. MFApi ties the channel
 * handlers to the SDK listener's method set.
 */
package cybefen.flutter;

import androidx.annotation.NonNull;

import com.cybefen.sdk.entity.MFError;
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

import listener.MFApiListener;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import model.MFDirectPaymentRequest;
import model.MFSavedTokenRequest;

import util.JsonHelper;
import io.flutter.plugin.common.StandardMessageCodec;

public class MFMessageCodec {

    /**
     * Builds the three-element list of code, message and a fixed marker string that wrapResult
     * sends as a normal reply.
     */
    protected static ArrayList<Object> encodeError(@NonNull MFError error) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(error.getCode());
        errorList.add(error.getMessage());
        errorList.add("MF ERROR");
        return errorList;
    }

    /**
     * Declares nothing of its own, so its methods are exactly those of MFApiListener.
     */
    public interface MFApi extends MFApiListener {

    }

    // Custom types travel as JSON strings prefixed with their own type byte
    static class MFStandardCodec extends StandardMessageCodec {
        /**
         * Single shared instance; the private constructor keeps any other from being made.
         */
        public static final MFStandardCodec INSTANCE = new MFStandardCodec();

        private MFStandardCodec() {
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {

            // Java bytes are signed, so cases above 127 are cast: (byte) 139 equals -117, matching
            // the byte read from the buffer. Each case reads the next value, which the base codec
            // decodes as a string, and parses that JSON into the class for the byte.
            switch (type) {
                case (byte) 139:
                    return JsonHelper.fromJson((String) readValue(buffer), MFInitiateSessionResponse.class);
                case (byte) 130:
                    return JsonHelper.fromJson((String) readValue(buffer), MFSavedTokenRequest.class);
                case (byte) 131:
                    return JsonHelper.fromJson((String) readValue(buffer), MFDirectPaymentRequest.class);
                case (byte) 133:
                    return JsonHelper.fromJson((String) readValue(buffer), MFExecutePaymentRequest.class);
                case (byte) 134:
                    return JsonHelper.fromJson((String) readValue(buffer), MFGetPaymentStatusRequest.class);
                case (byte) 136:
                    return JsonHelper.fromJson((String) readValue(buffer), MFInitiatePaymentRequest.class);
                case (byte) 138:
                    return JsonHelper.fromJson((String) readValue(buffer), MFInitiateSessionRequest.class);
                case (byte) 144:
                    return JsonHelper.fromJson((String) readValue(buffer), MFSendPaymentRequest.class);
                // Bytes not listed here, including the standard types, go to the base codec, which
                // throws for a byte it does not know.
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        /**
         * Checks run in order by instanceof, so a value is written as the first listed type it
         * matches; anything else takes the standard encoding.
         */
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof MFDirectPaymentResponse) {
                String json = JsonHelper.toJson(value);
                // write(int) keeps only the low 8 bits, so 132 lands as one byte that reads back
                // as (byte) 132.
                stream.write(132);
                // The recursive call receives a String and falls to the base codec, so the stream
                // holds the custom byte, then the standard string tag, length and UTF-8 text.
                writeValue(stream, json);

            } else if (value instanceof MFGetPaymentStatusResponse) {
                String json = JsonHelper.toJson(value);
                stream.write(135);
                writeValue(stream, json);

            } else if (value instanceof MFInitiatePaymentResponse) {
                String json = JsonHelper.toJson(value);
                stream.write(137);
                writeValue(stream, json);

            } else if (value instanceof MFInitiateSessionResponse) {
                String json = JsonHelper.toJson(value);
                // 139 is also a read case, so an MFInitiateSessionResponse can round-trip through
                // this codec.
                stream.write(139);
                writeValue(stream, json);

            } else if (value instanceof MFSendPaymentResponse) {
                String json = JsonHelper.toJson(value);
                stream.write(145);
                writeValue(stream, json);

            } else if (value instanceof MFError) {
                String json = JsonHelper.toJson(value);
                stream.write(999);
                writeValue(stream, json);

            } else {
                super.writeValue(stream, value);
            }
        }
    }
}
