package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * Server JSON into the app's beans. Parsed with fastjson, so the beans' @JSONField names apply
 * (UserLoginBean reads "timeStamp" into createTimeStampMs).
 */
public abstract class JsonUtils {

    /** The bean for json; null for null or empty text. */
    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
