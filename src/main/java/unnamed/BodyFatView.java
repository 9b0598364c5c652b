package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The swipeable body-index detail screen.
 */
public interface BodyFatView {
    /**
     * One page per index, starting at index.
     */
    void showBodyFat(List<Fragment> fragments, int index);
}
