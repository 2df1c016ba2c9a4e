package host;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The Dart side's codec: an entity travels as its type byte and its JSON, as the Dart plugin
 * writes it; replies of custom types come back as the same pair.
 */
public final class DartCodec extends StandardMessageCodec {

    /**
     * One shared instance, so every call in the example encodes and decodes with the same
     * custom-type rules.
     */
    public static final DartCodec INSTANCE = new DartCodec();

    /** A custom-typed value: the type byte and the JSON after it. */
    public static final class Typed {
        public final int type;
        public final String json;

        public Typed(int type, String json) {
            this.type = type;
            this.json = json;
        }

        @Override
        public String toString() {
            return "(" + type + ")" + json;
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof Typed) {
            // Only the low 8 bits of type are written, so the type must be 0 to 255 to read back
            // unchanged.
            stream.write(((Typed) value).type);
            super.writeValue(stream, ((Typed) value).json);
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // Java bytes are signed, so the mask is needed: the byte -120 reads as 136, which is 128
        // or above and so counts as custom.
        if ((type & 0xff) >= 128) {
            // The JSON that follows is a standard string value.
            return new Typed(type & 0xff, (String) readValue(buffer));
        }
        return super.readValueOfType(type, buffer);
    }
}
