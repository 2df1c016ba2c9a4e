// Stand-in for Flutter's PluginRegistry: only the listener an Activity's new intents reach.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {

    interface NewIntentListener {
        /** True when the intent was handled. */
        boolean onNewIntent(Intent intent);
    }
}
