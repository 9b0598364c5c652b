package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Replacement of SmartRefreshLayout 1.x's ClassicsFooter (1.x is not served by the registries): the
 * text footer below the content, which says when all data has been loaded.
 */
public class ClassicsFooter extends InternalClassics {

    public static String REFRESH_FOOTER_PULLING = "Pull up to load more";
    public static String REFRESH_FOOTER_FINISH = "Load completed";
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    public ClassicsFooter(Context context) {
        super(context);
    }

    @Override
    protected String textFor(RefreshState state) {
        switch (state) {
            case None:
                return REFRESH_FOOTER_PULLING;
            case LoadFinish:
                return REFRESH_FOOTER_FINISH;
            case NoMoreData:
                return REFRESH_FOOTER_NOTHING;
            default:
                return null;
        }
    }
}
