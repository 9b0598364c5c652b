/*
 * Stand-in for Google Fit's clients (Fitness.getRecordingClient and the history client; Play
 * services fitness is not served): subscribeTo starts recording a data type, insertData writes one
 * value. Without Play services and a signed-in account, which this host never has, every task
 * fails with the reason, reported to its failure listeners on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.a_2;
import com.google.android.gms.fitness.data.DataType;

public class RecordingHelper {

    private final Context context;
    private final GoogleSignInAccount account;

    private RecordingHelper(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public static RecordingHelper getClient(Context context, GoogleSignInAccount account) {
        return new RecordingHelper(context, account);
    }

    public Task subscribeTo(DataType dataType) {
        return new Task(unavailable("subscribe to " + dataType));
    }

    public Task insertData(DataType dataType, float value, long timeMillis) {
        return new Task(unavailable("write " + value + " to " + dataType));
    }

    private Exception unavailable(String what) {
        if (a_2.e(context) != a_2.SUCCESS) {
            return new IllegalStateException("Google Play services are not available: cannot " + what);
        }
        if (account == null) {
            return new IllegalStateException("No Google account is signed in: cannot " + what);
        }
        return new IllegalStateException("Google Fit cannot be reached from here: cannot " + what);
    }

    /**
     * A finished Google Fit task: listeners added to it are called at once, on the main thread.
     */
    public static class Task {

        private final Handler main = new Handler(Looper.getMainLooper());
        private final Exception failure;

        Task(Exception failure) {
            this.failure = failure;
        }

        public Task addOnSuccessListener(SubscribeSuccessListener listener) {
            if (failure == null) {
                main.post(() -> listener.onSuccess(null));
            }
            return this;
        }

        public Task addOnFailureListener(SubscribeFailureListener listener) {
            if (failure != null) {
                main.post(() -> listener.onFailure(failure));
            }
            return this;
        }
    }
}
