package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.ui.fragment.BodyFatDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the detail pages of the body-index screen: one BodyFatDetailFragment per index.
 */
public class BodyFatPresenter extends BasePresenter<BodyFatView> {
    /**
     * The pages need no context of the screen's: they take their own when attached.
     */
    public BodyFatPresenter(Context context) {
    }

    /**
     * Starts at the page whose index has the name curIndex, or at the first page when none has.
     * Nothing is shown for a missing or empty list.
     */
    public void initBodyFat(List<BodyItem> bodyItems, String curIndex) {
        if (bodyItems == null || bodyItems.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < bodyItems.size(); i++) {
            BodyItem bodyItem = bodyItems.get(i);
            fragments.add(BodyFatDetailFragment.newInstance(bodyItem));
            if (curIndex != null && curIndex.equals(bodyItem.getName())) {
                index = i;
            }
        }
        BodyFatView view = getView();
        if (view != null) {
            view.showBodyFat(fragments, index);
        }
    }
}
