package unnamed;

import com.dornenex.healthu.entity.mine.ThemeColorBean;

import java.util.List;

/**
 * The theme colour screen as its presenter sees it.
 */
public interface ThemeColorView {

    /**
     * The swatches in theme-index order, the chosen one marked.
     */
    void onGetDataSuccess(List<ThemeColorBean> list);
}
