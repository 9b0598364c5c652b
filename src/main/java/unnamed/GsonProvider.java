package unnamed;

import com.google.gson.Gson;

/**
 * The one Gson the app's stored JSON goes through.
 */
public abstract class GsonProvider {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
