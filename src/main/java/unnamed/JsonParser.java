package unnamed;

/**
 * JsonUtils under the other names the callers use: parse, fromJson and parseObject all read
 * server JSON into a bean.
 */
public abstract class JsonParser extends JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return parse(json, clazz);
    }
}
