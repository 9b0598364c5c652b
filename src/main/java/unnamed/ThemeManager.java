/*
 * Maps the stored theme colour type to the colour, drawable and mipmap ids drawn in that theme.
 * Each table holds one id per theme, indexed by the type that theme() reads from UserPrefs on
 * every call, so a new setting takes effect at the next lookup without a reset. The singleton
 * keeps the application context for the settings, resource lookups and colour resolution. The
 * one-line methods at the end forward to the core getters and to applyTheme.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dornenex.healthu.R;

/**
 * The app's theme colour (UserPrefs' theme colour type: 0 gray, 1 pink, 2 green, 3 dark green,
 * 4 the normal blue) and the resources drawn in it. Layouts are drawn in the normal theme; the
 * apply methods recolour a view for the others.
 */
public class ThemeManager {

    /**
     * NORMAL is the blue entry's index in every table; theme() falls back to it, and applyTheme
     * leaves views alone in it.
     */
    private static final int NORMAL = 4;

    /**
     * All tables must keep five entries in the same theme order, because theme() checks the range
     * against COLOR.length only; a shorter table would throw ArrayIndexOutOfBoundsException for a
     * valid type.
     */
    private static final int[] COLOR = {R.color.ThemeGray, R.color.ThemePink, R.color.ThemeGreen,
            R.color.ThemeDarkGreen, R.color.ThemeBlue};
    private static final int[] TEXT_COLOR = {R.color.cuv_text_color_gray, R.color.cuv_text_color_pink,
            R.color.cuv_text_color_green, R.color.cuv_text_color_dark_green, R.color.cuv_text_color};
    private static final int[] CHART_FILL = {R.drawable.fade_bg_gray, R.drawable.fade_bg_pink,
            R.drawable.fade_bg_green, R.drawable.fade_bg_dark_green, R.drawable.fade_bg};
    private static final int[] ARROW_UP = {R.mipmap.cure_history_btn_arrowup_gray,
            R.mipmap.cure_history_btn_arrowup_pink, R.mipmap.cure_history_btn_arrowup_green,
            R.mipmap.cure_history_btn_arrowup_dark_green, R.mipmap.cure_history_btn_arrowup};
    private static final int[] ARROW_DOWN = {R.mipmap.cure_history_btn_arrow_down_gray,
            R.mipmap.cure_history_btn_arrow_down_pink, R.mipmap.cure_history_btn_arrow_down_green,
            R.mipmap.cure_history_btn_arrow_down_dark_green, R.mipmap.cure_history_btn_arrow_down};
    private static final int[] SELECTED = {R.mipmap.app_select_gray, R.mipmap.app_select_pink,
            R.mipmap.app_select_green, R.mipmap.app_select_greeny, R.mipmap.app_select_normal};
    private static final int[] CHECK_BOX = {R.drawable.selector_claim_gray, R.drawable.selector_claim_pink,
            R.drawable.selector_claim_green, R.drawable.selector_claim_dark_green, R.drawable.selector_claim};
    private static final int[] DATE = {R.mipmap.historicdata_date_gray, R.mipmap.historicdata_date_pink,
            R.mipmap.historicdata_date_green, R.mipmap.historicdata_date_dark_green, R.mipmap.historicdata_date};
    private static final int[] BUTTON_BACKGROUND = {R.drawable.bg_radius_25_claim_gray,
            R.drawable.bg_radius_25_claim_pink, R.drawable.bg_radius_25_claim_green,
            R.drawable.bg_radius_25_claim_dark_green, R.drawable.bg_radius_25_claim_blue};
    private static final int[] COMPARE = {R.mipmap.history_pk_gray, R.mipmap.history_pk_pink,
            R.mipmap.history_pk_green, R.mipmap.history_pk_dark_green, R.mipmap.history_pk};

    /** The ending of the resources named by theme, e.g. background_radius_10_pink. */
    private static final String[] SUFFIX = {"gray", "pink", "green", "dark_green", "blue"};

    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static ThemeManager instance;

    private final Context context;

    private ThemeManager(Context context) {
        this.context = context;
    }

    public static ThemeManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is stored, so the caller's own context, such as a
            // screen, is not kept for the life of the process.
            instance = new ThemeManager(context.getApplicationContext());
        }
        return instance;
    }

    public static ThemeManager get(Context context) {
        return getInstance(context);
    }

    /**
     * The stored theme; an unknown value counts as the normal theme.
     */
    private int theme() {
        // The type is read on each call, so a theme picked on the settings screen applies to the
        // next lookup.
        int type = UserPrefs.getInstance(context).getThemeColorType();
        // For example, a stored 2 gives green, while 7 or -1 gives NORMAL (4), blue.
        return type >= 0 && type < COLOR.length ? type : NORMAL;
    }

    public int getThemeColor() {
        // Returns a colour resource id, not a colour value; applyTheme resolves it with
        // ContextCompat.getColor.
        return COLOR[theme()];
    }

    public int getTextColor() {
        return TEXT_COLOR[theme()];
    }

    public int getThemeDrawable() {
        return CHART_FILL[theme()];
    }

    public int getExpandedArrowIcon() {
        return ARROW_UP[theme()];
    }

    public int getCollapsedArrowIcon() {
        return ARROW_DOWN[theme()];
    }

    public int getSelectedIconRes() {
        return SELECTED[theme()];
    }

    public int getCheckedBackgroundRes() {
        return CHECK_BOX[theme()];
    }

    public int getDateIconRes() {
        return DATE[theme()];
    }

    public int getThemeBackgroundRes() {
        return BUTTON_BACKGROUND[theme()];
    }

    public int getCompareIcon() {
        return COMPARE[theme()];
    }

    /** The rounded background of a picked row in the theme colour (background_radius_10_<suffix>). */
    public int getSelectBackground() {
        // The name is looked up at runtime; for example, the pink theme gives
        // background_radius_10_pink. getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier("background_radius_10_" + getSuffix(), "drawable",
                context.getPackageName());
    }

    public String getSuffix() {
        // SUFFIX is indexed like the other tables, so the normal theme gives "blue".
        return SUFFIX[theme()];
    }

    /**
     * Recolours the view in the theme colour: an image's picture, any other view's background.
     * In the normal theme the view keeps the colours of its layout.
     */
    public void applyTheme(View view) {
        // A null view, or the normal theme, keeps the colours of the layout.
        if (view == null || theme() == NORMAL) {
            return;
        }
        // valueOf gives one colour for every state, so the tint stays the same when pressed or
        // disabled.
        ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(context, getThemeColor()));
        // An image keeps its background and only its picture is tinted; any other view shows the
        // tint only if it has a background drawable.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(color);
        } else {
            view.setBackgroundTintList(color);
        }
    }

    public void applyButtonTheme(View... views) {
        // Each view goes through applyTheme, so null entries are skipped, but a null array throws.
        for (View view : views) {
            applyTheme(view);
        }
    }

    /*
     * The other names the screens call for the methods above.
     */

    public int getMainColor() {
        // Like the other aliases below, this returns a colour resource id, not a resolved colour.
        return getThemeColor();
    }

    public int getMainColorRes() {
        return getThemeColor();
    }

    public int getColorRes() {
        return getThemeColor();
    }

    public int getTextColorRes() {
        return getTextColor();
    }

    public int getFillDrawable() {
        return getThemeDrawable();
    }

    public int getChartFillDrawableRes() {
        return getThemeDrawable();
    }

    public int getCheckedIcon() {
        return getSelectedIconRes();
    }

    public int getThemeResId() {
        // Despite the name, this returns the selected-state icon, not a theme resource.
        return getSelectedIconRes();
    }

    public int getCalendarIcon() {
        return getDateIconRes();
    }

    public void apply(View view) {
        applyTheme(view);
    }

    public void applyTo(View view) {
        applyTheme(view);
    }

    public void applyActionButtonStyle(View view) {
        applyTheme(view);
    }

    public void applyBackground(View view) {
        applyTheme(view);
    }

    public void applyConfirmStyle(View view) {
        applyTheme(view);
    }

    public void applySendStyle(View view) {
        applyTheme(view);
    }

    public void applyViewTheme(View view) {
        applyTheme(view);
    }

    public void applyAccentTheme(View... views) {
        // Forwards the whole varargs array, so every view gets the same single-view treatment.
        applyButtonTheme(views);
    }

    public void applyImageTheme(View... views) {
        applyButtonTheme(views);
    }

    public int getIconResId() {
        // Gives the date icon, the same id as getCalendarIcon.
        return getDateIconRes();
    }

    public int getLineColorRes() {
        return getThemeColor();
    }

    public int getDrawableRes() {
        // Gives the chart fill drawable, the same id as getFillDrawable and
        // getChartFillDrawableRes.
        return getThemeDrawable();
    }
}
