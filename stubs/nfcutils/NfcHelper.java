// Stand-in for the NFC card-reading library's helper (the card is a device that is not here): it is
// only created for the Activity that reads cards.
package nfcutils;

import android.app.Activity;

public final class NfcHelper {

    private final Activity activity;

    public NfcHelper(Activity activity) {
        this.activity = activity;
    }
}
