/*
 * Sign-in callback base whose four status, sign-in and account callbacks are final and empty.
 * Anything delivered through them is ignored, and subclasses cannot override these methods.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zab;

public abstract class NoOpResultCallback extends SignInCallbackBase {
    @Override
    public final void onStatusReceived(Status status) {
    }

    @Override
    public final void onResultStatus(Status status) {
    }

    @Override
    public final void onSignInComplete(ConnectionResult connectionResult, zab zabVar) {
    }

    @Override
    public final void onAccountResult(Status status, GoogleSignInAccount googleSignInAccount) {
    }
}
