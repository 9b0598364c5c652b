package unnamed;

import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.mine.ThemeColorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the theme colour swatches. A swatch's position is the theme index kept in the settings
 * (UserPrefs.getThemeColorName): 0 gray, 1 pink, 2 green, 3 dark green, 4 blue, the default.
 */
public class ThemeColorPresenter extends BasePresenter<ThemeColorView> {

    private static final int[][] SWATCHES = {
            {R.mipmap.theme_color_gray_n, R.mipmap.theme_color_gray_h},
            {R.mipmap.theme_color_pink_n, R.mipmap.theme_color_pink_h},
            {R.mipmap.theme_color_green_n, R.mipmap.theme_color_green_h},
            {R.mipmap.theme_color_dart_green_n, R.mipmap.theme_color_dart_green_h},
            {R.mipmap.theme_color_blue_n, R.mipmap.theme_color_blue_h},
    };

    public void loadThemeColors(int selectedIndex) {
        List<ThemeColorBean> list = new ArrayList<>();
        for (int i = 0; i < SWATCHES.length; i++) {
            list.add(new ThemeColorBean(SWATCHES[i][0], SWATCHES[i][1], i == selectedIndex));
        }
        ThemeColorView view = getView();
        if (view != null) {
            view.onGetDataSuccess(list);
        }
    }
}
