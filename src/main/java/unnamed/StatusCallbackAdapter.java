/*
 * Adapts BaseStatusCallback to a StatusCallback by handing each Status from onResult to the
 * wrapped callback's accept.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackAdapter extends BaseStatusCallback {
    public final StatusCallback callback;

    public StatusCallbackAdapter(StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        this.callback.accept(status);
    }
}
