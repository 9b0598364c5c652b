package com.dornenex.healthu;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hand-kept R classes give fixed ids; the table linked by aapt2 must give each of those ids the
 * same name. Resources come in area by area, so a constant whose id is not in the table yet is
 * skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /**
     * Every expected name is built with this package, whichever R class the constant comes from,
     * so a constant in another listed R passes only if its resource is named under
     * com.dornenex.healthu.
     */
    private static final String PACKAGE = "com.dornenex.healthu";

    /**
     * Class.forName loads each of these by name, so a listed class that does not exist fails the
     * test with ClassNotFoundException instead of being skipped.
     */
    private static final String[] HAND_KEPT_R = {
            "com.dornenex.healthu.R",
            "com.dornenex.protocol.R",
            "com.dornenex.device.R",
            "com.telvonex.dialoglib.R",
            "com.health.update.R",
            "com.dornenex.bluetooth.library.R",
            "com.dornenex.android.db.R",
            "com.dornenex.gson.R",
    };

    @Test
    public void handKeptRMatchesResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;

        for (String rClass : HAND_KEPT_R) {
            // Nested classes such as string or id; each simple name becomes the type part of the
            // expected resource name.
            for (Class<?> typeClass : Class.forName(rClass).getDeclaredClasses()) {
                String type = typeClass.getSimpleName();
                if (type.equals("styleable")) {
                    continue;
                }
                for (Field field : typeClass.getDeclaredFields()) {
                    // Only static final ints are read; getInt(null) below needs a static field of
                    // type int.
                    if (!isConstant(field) || field.getType() != int.class) {
                        continue;
                    }
                    int id = field.getInt(null);
                    String actual = nameOrNull(res, id);
                    // An id the table does not hold yet is skipped and does not count toward
                    // checked.
                    if (actual == null) {
                        continue;
                    }
                    checked++;
                    String expected = PACKAGE + ":" + type + "/" + field.getName();
                    // R turns the dots of style names into underscores.
                    int slash = actual.indexOf('/') + 1;
                    // Only the entry after the slash is rewritten, so the package's own dots
                    // survive. For example, "com.dornenex.healthu:style/Theme.App" becomes
                    // "com.dornenex.healthu:style/Theme_App", which matches the field Theme_App.
                    String entry = actual.substring(slash).replace('.', '_');
                    if (!(actual.substring(0, slash) + entry).equals(expected)) {
                        wrong.add(rClass + "." + type + "." + field.getName() + " = 0x"
                                + Integer.toHexString(id) + " is " + actual);
                    }
                }
            }
        }

        // Styleable checks add to the same count and fault list.
        checked += checkStyleables(res, wrong);

        // Without this check, a table holding none of the ids would leave wrong empty and pass
        // without testing anything.
        assertTrue("no hand-kept constant is defined in the resource table", checked > 0);
        assertTrue(wrong.size() + " wrong ids:\n" + String.join("\n", wrong), wrong.isEmpty());
    }

    /**
     * Each array of com.dornenex.healthu.R.styleable must be sorted, and each index constant
     * Foo_bar must point, in array Foo, at attr bar (android_bar: the framework's attr bar).
     */
    private static int checkStyleables(Resources res, List<String> wrong) throws Exception {
        // The binary name with '$' is needed to load a nested class; only the app's own R is
        // checked here.
        Class<?> styleable = Class.forName("com.dornenex.healthu.R$styleable");
        List<Field> arrays = new ArrayList<>();
        List<Field> indices = new ArrayList<>();
        for (Field field : styleable.getDeclaredFields()) {
            if (!isConstant(field)) {
                continue;
            }
            if (field.getType() == int[].class) {
                arrays.add(field);
            } else if (field.getType() == int.class) {
                indices.add(field);
            }
        }

        int checked = 0;
        for (Field array : arrays) {
            int[] attrs = (int[]) array.get(null);
            // Compares each attr id with the one before it, so equal neighbours also count as out
            // of order. Each bad pair adds its own entry.
            for (int i = 1; i < attrs.length; i++) {
                if (attrs[i - 1] >= attrs[i]) {
                    wrong.add("styleable." + array.getName() + " is not in ascending order at " + i);
                }
            }
        }
        for (Field index : indices) {
            // The owning array is found by name prefix; see arrayOf for how one array name that is
            // a prefix of another is resolved.
            Field array = arrayOf(index.getName(), arrays);
            if (array == null) {
                wrong.add("styleable." + index.getName() + " belongs to no array");
                continue;
            }
            int[] attrs = (int[]) array.get(null);
            int i = index.getInt(null);
            // A bad index is recorded and skipped, so it is never used to read attrs and cannot
            // throw ArrayIndexOutOfBoundsException.
            if (i < 0 || i >= attrs.length) {
                wrong.add("styleable." + index.getName() + " = " + i + " is outside "
                        + array.getName() + " (" + attrs.length + " attrs)");
                continue;
            }
            String actual = nameOrNull(res, attrs[i]);
            // An attr id the table does not know is skipped without being counted, like the ids in
            // the main loop.
            if (actual == null) {
                continue;
            }
            checked++;
            // Strips the array name and its underscore. With array Foo, Foo_android_text gives
            // android_text and expects "android:attr/text", while Foo_bar expects
            // "com.dornenex.healthu:attr/bar". Unlike the main loop, no dots are turned into
            // underscores here.
            String attr = index.getName().substring(array.getName().length() + 1);
            String expected = attr.startsWith("android_")
                    ? "android:attr/" + attr.substring("android_".length())
                    : PACKAGE + ":attr/" + attr;
            if (!actual.equals(expected)) {
                wrong.add("styleable." + index.getName() + " points at " + actual);
            }
        }
        return checked;
    }

    /** The array an index constant belongs to: the longest array name followed by '_'. */
    private static Field arrayOf(String indexName, List<Field> arrays) {
        // The longest match wins because one array name can prefix another. For the index
        // Foo_Bar_baz, both Foo and Foo_Bar match, and Foo_Bar is chosen. The result stays null
        // when no array matches.
        Field best = null;
        for (Field array : arrays) {
            if (indexName.startsWith(array.getName() + "_")
                    && (best == null || array.getName().length() > best.getName().length())) {
                best = array;
            }
        }
        return best;
    }

    private static String nameOrNull(Resources res, int id) {
        try {
            // An unknown id throws NotFoundException; it is turned into null so callers skip that
            // id.
            return res.getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static boolean isConstant(Field field) {
        int mod = field.getModifiers();
        // Both modifiers are required because values are read with a null receiver.
        return Modifier.isStatic(mod) && Modifier.isFinal(mod);
    }
}
