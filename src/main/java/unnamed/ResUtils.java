package unnamed;

import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;

import java.lang.reflect.Field;

/**
 * Image resources of the app looked up by name, e.g. "device_member_head_3".
 */
public abstract class ResUtils {

    /**
     * The mipmap or, failing that, the drawable of that name; 0 when the app has neither.
     */
    public static int getResId(String name) {
        for (Class<?> type : new Class<?>[]{R.mipmap.class, R.drawable.class}) {
            try {
                Field field = type.getField(name);
                return field.getInt(null);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }
        return 0;
    }

    /**
     * The drawable of the current theme whose name starts with prefix, e.g.
     * "background_radius_10_" gives background_radius_10_pink in the pink theme.
     */
    public static int getDrawableResId(String prefix) {
        return getResId(prefix + ThemeManager.getInstance(MyApplication.getContext()).getSuffix());
    }
}
