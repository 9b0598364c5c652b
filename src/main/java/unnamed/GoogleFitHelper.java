package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.fitness.data.DataType;

/**
 * Writes new weights to Google Fit for a user who linked it on GoogleFitActivity: the screen's
 * "isChecked" switch is on and a Google account is signed in.
 */
public class GoogleFitHelper {

    public static boolean isGoogleFitEnabled(Context context) {
        boolean checked = (boolean) PrefsUtils.get(context, "isChecked", false);
        return checked && a_2.d(a_2.b(context));
    }

    public static boolean isEnabled(Context context) {
        return isGoogleFitEnabled(context);
    }

    /**
     * Writes the weight as measured now. A failure is only logged; the weight stays in the app.
     */
    public static void addWeightRecord(Context context, float weightKg) {
        GoogleSignInAccount account = a_2.b(context);
        if (account == null) {
            Logger2.log("Google Fit: no signed-in account, " + weightKg + " kg not written");
            return;
        }
        RecordingHelper.getClient(context, account)
                .insertData(DataType.TYPE_WEIGHT, weightKg, System.currentTimeMillis())
                .addOnFailureListener(e -> Logger2.log("Google Fit: " + e.getMessage()));
    }

    public static void updateWeight(Context context, float weightKg) {
        addWeightRecord(context, weightKg);
    }
}
