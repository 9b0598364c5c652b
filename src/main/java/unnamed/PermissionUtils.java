/*
 * request checks each permission first and answers synchronously when all are granted. Otherwise
 * it adds a UI-less RequestFragment carrying the permissions and the callback; the fragment asks
 * in onCreate and removes itself once the result arrives. The callback gets a Boolean typed as
 * Object.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions. request asks for every permission not yet granted, through a headless
 * fragment, and hands the callback true only when all of them are granted.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void apply(Object granted);
    }

    public static void request(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        boolean all = true;
        for (String p : permissions) {
            // The &= evaluates every entry without stopping early. An empty array leaves all true,
            // so the callback gets true without any request.
            all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            callback.apply(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitNow adds the fragment synchronously, and allowing state loss lets the add go ahead
        // even after the activity saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private static final int CODE = 0x5e;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are not kept in a Bundle, so a fragment recreated by the system arrives
            // with them null and only removes itself; no callback fires.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as from an interrupted request, counts as denied; otherwise a
            // single denial makes the result false.
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before the callback runs, whatever the answer.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.apply(all);
        }
    }
}
