// Stand-in for the Flutter engine's messenger type (the engine is the host, not here): the calls the
// plugin's channels make. The engine's part, host.HostMessenger, implements it in memory.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
