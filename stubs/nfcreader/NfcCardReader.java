// Stand-in for the NFC card-reading library: the card is a device that is not here. The tag intent
// carries what the card would give (EXTRA_CARD_NUMBER, EXTRA_EXPIRY_DATE as "MM/YY"); an intent
// without them is an unknown card. The listener hears start, ready or unknown, and finish, later on
// the main thread, as from the library's background read.
package nfcreader;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class NfcCardReader {

    public static final String EXTRA_CARD_NUMBER = "nfcreader.CARD_NUMBER";
    public static final String EXTRA_EXPIRY_DATE = "nfcreader.EXPIRY_DATE";

    public interface CardReadListener {
        void startNfcReadCard();

        void cardIsReadyToRead();

        void doNotMoveCardSoFast();

        void unknownEmvCard();

        void cardWithLockedNfc();

        void finishNfcReadCard();
    }

    private final String cardNumber;
    private final String expiryDate;

    private NfcCardReader(Intent intent) {
        cardNumber = intent.getStringExtra(EXTRA_CARD_NUMBER);
        expiryDate = intent.getStringExtra(EXTRA_EXPIRY_DATE);
    }

    public String cardNumber() {
        return cardNumber;
    }

    public String expiryDate() {
        return expiryDate;
    }

    public static final class Builder {
        private final CardReadListener listener;
        private final Intent intent;

        public Builder(CardReadListener listener, Intent intent, boolean intentFromCreate) {
            this.listener = listener;
            this.intent = intent;
        }

        public NfcCardReader build() {
            NfcCardReader reader = new NfcCardReader(intent);
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.startNfcReadCard();
                if (reader.cardNumber == null || reader.expiryDate == null) {
                    listener.unknownEmvCard();
                } else {
                    listener.cardIsReadyToRead();
                }
                listener.finishNfcReadCard();
            });
            return reader;
        }
    }
}
