/*
 * Plain data holder with public mutable fields: a name, three lists and references to two nested
 * value types. The nested classes are also bare groups of fields; only ScreenConfig runs code,
 * setting its static MAX_BYTES when that class initializes. The lists are raw, so the code fixes
 * no element type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasureRecord {

    public String name;
    public final List entries = new ArrayList();
    public final List groups = new ArrayList();
    public Sequence sequence;
    public Toggled detail;
    public final List notes = new ArrayList();

    public static final class NameValue {
        public String label;
        public String hint;
    }

    public static final class Flagged {
        public String key;
        public boolean enabled;
    }

    public static final class Toggled {
        public String value;
        public boolean selected;
    }

    public static final class ScreenConfig {
        public static int MAX_BYTES;

        static {
            if (FeatureFlags.isEnabled()) {
                MAX_BYTES = 65536;
            } else {
                MAX_BYTES = 65536;
            }
        }

        public String text;
        public int width;
        public int height;
    }

    public static final class Sequence {
        public int index;
    }
}
