package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * The rules of the account forms: an e-mail address as Android's e-mail pattern takes it, and a
 * password of 6 to 20 characters. The password checks tell the user what is wrong.
 */
public abstract class ValidationUtils {

    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int PASSWORD_MAX_LENGTH = 20;

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True for a password of the allowed length; otherwise a toast says why and false comes back.
     */
    public static boolean validatePassword(String password, Context context) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, com.dornenex.theme.R.string.pwdNotEmpty);
            return false;
        }
        if (password.length() < PASSWORD_MIN_LENGTH || password.length() > PASSWORD_MAX_LENGTH) {
            ToastUtil.show(context, com.dornenex.theme.R.string.pwdLength);
            return false;
        }
        return true;
    }

    /**
     * The repeated password must be given; whether it equals the first one the form checks.
     */
    public static boolean checkConfirmPassword(String confirmPassword, Context context) {
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.show(context, com.dornenex.theme.R.string.confirmPwdNotEmpty);
            return false;
        }
        return true;
    }

    /*
     * The other names the forms call for the checks above.
     */

    public static boolean isEmail(String email) {
        return isValidEmail(email);
    }

    public static boolean checkPassword(String password, Context context) {
        return validatePassword(password, context);
    }
}
