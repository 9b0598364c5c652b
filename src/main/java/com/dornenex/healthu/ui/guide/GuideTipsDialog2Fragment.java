/*
 * Second guide page: it supplies its layout and the root id that the pager's transformer looks up.
 */
package com.dornenex.healthu.ui.guide;

import com.dornenex.healthu.R;

/**
 * Page 2 of the weighing guide.
 */
public class GuideTipsDialog2Fragment extends GuideTipsDialogChildFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.guide_layout_tips_2;
    }

    @Override
    public int getRootViewId() {
        return R.id.splash_guide_id_02;
    }
}
