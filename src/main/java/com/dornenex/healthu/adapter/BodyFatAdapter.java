/*
 * Renders home-screen body metric cards from a list of `BodyItem`. Each card takes one of three
 * forms: a health card shown in `otherView`, a water-intake card found by its localized name, or a
 * default card. The default card shows the value, unit, level images and a change indicator.
 * Change values are pulled from `CompareDataUtils` by `invalidateWithCompare` into a map keyed by
 * item id. Items whose ids are in `ids` have those values converted with the user's weight
 * settings before display.
 */
package com.dornenex.healthu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dornenex.healthu.R;
import com.dornenex.healthu.business.home.view.HomePagerDrinkView;
import com.dornenex.healthu.business.home.view.HomePagerOtherView;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.ui.fragment.HomeBodyItemHealth;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseViewHolder2;
import unnamed.AppUtils;
import unnamed.CompareDataUtils;
import unnamed.ThemeManager;
import unnamed.UserPrefs;

public class BodyFatAdapter extends AutoRVAdapter {

    /**
     * These item ids have their compare value passed through `AppUtils.getWeightFloat`. When the
     * unit label is "st", they also get two decimals instead of one.
     */
    private List<Integer> ids = new ArrayList<>();
  /**
   * This listener is handed to the drink view on every bind, so it must be set before rows are
   * bound to take effect.
   */
  HomePagerDrinkView.OnDrinkNumChangeListener onDrinkNumChangeListener;
    /**
     * The map starts empty, so no change values show until `invalidateWithCompare` is first
     * called.
     */
    private Map<Integer, Double> compare = new HashMap<>();


    public BodyFatAdapter(Context context, List<BodyItem> list) {
        super(context, list);
        ids.add(0);
        ids.add(3);
        ids.add(6);
        ids.add(13);
        ids.add(15);
    }

    /**
     * The returned map is copied into this adapter's own map instead of being held. Every row is
     * then rebound so its change indicator updates.
     */
    public void invalidateWithCompare() {
        Map<Integer, Double> newCompare = CompareDataUtils.getCompareMap();
        compare.clear();
        compare.putAll(newCompare);
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        BodyItem bodyItem = (BodyItem) list.get(position);
        View view = holder.getItemView();
        HomePagerOtherView otherView = view.findViewById(R.id.otherView);
        HomePagerDrinkView drinkView = view.findViewById(R.id.drinkView);
        LinearLayout ll_default = view.findViewById(R.id.ll_default);
        TextView tv_compare = view.findViewById(R.id.tv_compare);
        ImageView tv_compare_cover = view.findViewById(R.id.tv_compare_cover);

        // Each branch sets the visibility of all three containers, because one recycled holder can
        // switch between card forms.
        if (bodyItem instanceof HomeBodyItemHealth) {
            otherView.setVisibility(View.VISIBLE);
            ll_default.setVisibility(View.GONE);
            drinkView.setVisibility(View.GONE);
            otherView.setData(((HomeBodyItemHealth) bodyItem).getHealthData());
        } else {
            // The water card is identified only by an exact match between the item name and the
            // localized string in the current locale.
            if (bodyItem.getName().equals(mContext.getString(com.dornenex.theme.R.string.home_string_drink_water_daily))) {
                otherView.setVisibility(View.GONE);
                ll_default.setVisibility(View.GONE);
                drinkView.setVisibility(View.VISIBLE);
                drinkView.setOnDrinkNumChangeListener(onDrinkNumChangeListener);
                drinkView.setTitleAndContent(bodyItem.getName(), mContext.getString(com.dornenex.theme.R.string.home_string_drink_water_daily_hiint));

            } else {
                otherView.setVisibility(View.GONE);
                ll_default.setVisibility(View.VISIBLE);
                drinkView.setVisibility(View.GONE);
                ThemeManager.getInstance(mContext).applyTheme(ll_default);

                //Deal with compare.
                if (compare.containsKey(bodyItem.getId())) {
                    double d = compare.get(bodyItem.getId());

                    if (ids.contains(bodyItem.getId())) {
                        d = AppUtils.getWeightFloat(UserPrefs.getInstance(), d);
                    }
                    // One decimal place is the default. Two are used only for items in `ids` when
                    // the unit label is "st".
                    int scale = 1;
                    if (AppUtils.getWeightUnitLabel(UserPrefs.getInstance()).equalsIgnoreCase("st")) {
                        if (ids.contains(bodyItem.getId()))
                            scale = 2;
                    }
                    // The absolute value is formatted because the arrow carries the sign. Rounding
                    // is half up, so 1.25 becomes "1.3". Trailing zeros are then stripped, so 2.0
                    // shows as "2".
                    String str = BigDecimal.valueOf(Math.abs(d)).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();

                    tv_compare.setText(str);
                    tv_compare.append(bodyItem.getUnit());

                    // A value that is zero, or that rounds to zero, replaces the number and unit
                    // with "--" and clears the arrow.
                    if (str.equals("0") || str.equals("0.0") || str.equals("0.00") || d == 0) {
                        tv_compare.setText("--");
                        tv_compare_cover.setImageDrawable(null);
                    } else {
                        if (d > 0) {
                            tv_compare_cover.setImageResource(com.dornenex.theme.R.mipmap.home_ic_compare_up);
                        } else {
                            tv_compare_cover.setImageResource(com.dornenex.theme.R.mipmap.home_ic_compare_down);
                        }
                    }
                } else {
                    // With no compare entry, the text and arrow are cleared so a recycled row does
                    // not keep the last item's value.
                    tv_compare.setText("");
                    tv_compare_cover.setImageDrawable(null);
                }


                holder.getImageView(R.id.iv_level_type).setImageResource(bodyItem.getImgId());
                TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.getTextView(R.id.tv_fat_name), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                holder.getTextView(R.id.tv_fat_name).setText(bodyItem.getName());
                String valueStr = bodyItem.getValue();
                holder.getTextView(R.id.tv_fat_key).setText(valueStr);
                holder.getTextView(R.id.tv_fat_unit).setText(bodyItem.getUnit());
                // A `bodyId` of 0 means there is no level image. `INVISIBLE` keeps the image's
                // space so the row layout does not shift.
                if (bodyItem.getBodyId() != 0) {
                    holder.getImageView(R.id.iv_level).setBackgroundResource(bodyItem.getBodyId());
                    holder.getImageView(R.id.iv_level).setVisibility(View.VISIBLE);
                } else {
                    holder.getImageView(R.id.iv_level).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        // All three card forms live in this one layout, and binding switches between them by
        // visibility.
        return R.layout.item_home_rcv;
    }

    public void setOnDrinkNumChangeListener (HomePagerDrinkView.OnDrinkNumChangeListener onDrinkNumChangeListener){
        this.onDrinkNumChangeListener = onDrinkNumChangeListener;
    }
}
