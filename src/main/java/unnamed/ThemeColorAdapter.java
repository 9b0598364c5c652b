/*
 * Turns a list of ThemeColorBean into grid cells. The grid asks getCount for the size, then calls
 * getView for each position, which reuses a recycled cell when one is passed in and sets its image
 * from the bean's getImgId.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.mine.ThemeColorBean;

import java.util.List;

/**
 * Grid adapter of the theme colour swatches: each cell is layoutId, whose ivThemeColor image shows
 * the swatch.
 */
public class ThemeColorAdapter extends BaseAdapter {

    private final List<ThemeColorBean> list;
    private final int layoutId;
    private final LayoutInflater inflater;

    public ThemeColorAdapter(List<ThemeColorBean> list, int layoutId, Context context) {
        this.list = list;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so the grid never reaches getItem or getView with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public ThemeColorBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when the grid has none to recycle; attachToRoot false leaves it
        // to the grid to add the cell.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.ivThemeColor);
        // The image is set on every call, so a reused cell never keeps the swatch of its old
        // position.
        imageView.setImageResource(getItem(position).getImgId());
        return convertView;
    }
}
