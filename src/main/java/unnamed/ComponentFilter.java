/*
 * Base for intercept filters: subclasses decide interception and supply a package whitelist, while
 * the base checks membership and reads component lists from the registry.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

public abstract class ComponentFilter {

    public ClassListProvider registry;
    public Context context;
    public Handler handler;

    public ComponentFilter(ClassListProvider r) {
        registry = r;
        context = ServiceInitializer.getContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public abstract boolean shouldIntercept(Context context, Intent intent);

    public abstract List getWhitelist();

    public boolean isListed(String pkg) {
        List white = getWhitelist();
        // False when the whitelist is null or empty, or when pkg is null or empty; otherwise plain
        // list membership.
        return (CollectionUtils.isEmpty(white))
                ? false
                : !TextUtils.isEmpty(pkg) && white.contains(pkg);
    }


    public List getComponents(Class clazz) {
        List list = registry.getList(clazz);
        // A null registry result becomes the shared immutable empty list, so callers must not add
        // to what is returned.
        return list == null ? Collections.EMPTY_LIST : list;
    }
}
