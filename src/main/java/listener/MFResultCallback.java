package listener;

import androidx.annotation.NonNull;

import com.cybefen.sdk.entity.MFError;

/**
 * Receives the outcome of one call: its result or its error.
 */
public interface MFResultCallback<T> {

    void success(T result);

    void error(@NonNull MFError error);
}
