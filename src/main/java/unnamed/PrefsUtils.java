package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Loose settings by key (the Fitbit and Google Fit flags and tokens, the measure-popup flag, the
 * login mode), kept in the same SharedPreferences file as UserPrefs. A value is read back in the
 * type of the default passed in; Fitbit's screens and the settings screen share the keys.
 */
public abstract class PrefsUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("set", Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long; anything else is stored as its text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /**
     * Reads the key as the type of defaultValue, e.g. get(context, "expires_in", 0L) gives a Long.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
