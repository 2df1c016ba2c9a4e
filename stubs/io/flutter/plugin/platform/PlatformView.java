// Stand-in for Flutter's PlatformView: an Android view that Flutter shows inside its own UI.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {

    View getView();

    void dispose();
}
