// The Flutter engine's part (the engine is the host, not here): an in-memory messenger that hands a
// message from the Dart side to the handler registered for its channel, and the reply back.
package host;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class HostMessenger implements BinaryMessenger {

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a Dart message; with no handler on the channel the reply is null, as in Flutter. */
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // Runs the handler at once, on the caller's thread, unlike the engine.
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.reply(null);
        } else {
            handler.onMessage(message, callback);
        }
    }
}
