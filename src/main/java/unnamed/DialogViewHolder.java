package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of a dialog's content, looked up by id once and kept for the next call.
 */
public class DialogViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
