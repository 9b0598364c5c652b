package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Score of the Soofacye stand test (standing on one leg with the eyes closed), 0 to 100, from the
 * time held and the age. The reference times are the approximate means of the eyes-closed
 * one-leg stance by age group (Springer et al., 2007), which do not differ by sex: holding the
 * reference time gives 60, twice that or more gives 100, and shorter times fall linearly to 0.
 */
public abstract class FatScoreCalculator {
    public static final int REFERENCE_SCORE = 60;

    /**
     * With the rank views given, the four points show the times that earn 20, 40, 60 and 80, and
     * the indicator is moved along the rank bar to the score. Any of them may be null.
     */
    public static int calculateScore(LinearLayout rankLayout, ImageView indicator,
                                     TextView point1, TextView point2, TextView point3, TextView point4,
                                     int sex, int age, float seconds) {
        float reference = referenceSeconds(age);
        float score;
        if (seconds <= reference) {
            score = REFERENCE_SCORE * Math.max(seconds, 0f) / reference;
        } else {
            score = REFERENCE_SCORE + (100 - REFERENCE_SCORE) * Math.min(1f, (seconds - reference) / reference);
        }
        final int result = Math.round(score);

        TextView[] points = {point1, point2, point3, point4};
        for (int i = 0; i < points.length; i++) {
            if (points[i] != null) {
                points[i].setText(String.format(Locale.US, "%.1fs", secondsForScore((i + 1) * 20, reference)));
            }
        }
        if (rankLayout != null && indicator != null) {
            rankLayout.post(() -> indicator.setTranslationX(rankLayout.getWidth() * result / 100f - indicator.getWidth() / 2f));
        }
        return result;
    }

    /**
     * The rank of a score, by the bands the rank bar's four points divide: under 20, 40, 60, 80,
     * and from 80 on.
     */
    public static String getRankText(Context context, int score) {
        int[] ranks = {com.dornenex.theme.R.string.notGood, com.dornenex.theme.R.string.general,
                com.dornenex.theme.R.string.ordinary, com.dornenex.theme.R.string.well,
                com.dornenex.theme.R.string.superior};
        return context.getString(ranks[Math.min(Math.max(score, 0) / 20, 4)]);
    }

    static float referenceSeconds(int age) {
        if (age < 40) {
            return 9.4f;
        } else if (age < 50) {
            return 7.3f;
        } else if (age < 60) {
            return 4.8f;
        } else if (age < 70) {
            return 3.1f;
        } else if (age < 80) {
            return 2.0f;
        }
        return 1.4f;
    }

    private static float secondsForScore(int score, float reference) {
        if (score <= REFERENCE_SCORE) {
            return reference * score / REFERENCE_SCORE;
        }
        return reference + reference * (score - REFERENCE_SCORE) / (100 - REFERENCE_SCORE);
    }
}
