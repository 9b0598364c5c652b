/*
 * Feeds an expandable list of body measurement records, with one group per BodyFat in dataList and
 * one child per body composition item of that record. getGroupView draws the timeline row: a date
 * header when the day changes, the time, the weight or the standing time with its score, and an
 * arrow and rounded card that depend on expansion. getChildView rebuilds the record's body items
 * through BodyItemUtil, skips the first and shows the item at the child index, rounding the bottom
 * of the last row. Taps on a group's delete icon go out through OnItemClickListener with the group
 * position.
 */
package com.dornenex.healthu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.theme.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BodyItemUtil;
import unnamed.BodyMetricsEvaluator;
import unnamed.FatScoreCalculator;
import unnamed.ThemeManager;
import unnamed.TimeUtils;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

public class HistoryAdapter extends BaseExpandableListAdapter {
    public Context context;
    /**
     * Elements are cast to BodyFat wherever they are read, so the list must hold only BodyFat
     * records; the caller's list is kept by reference and read on each adapter call.
     */
    public List dataList;
    /**
     * Receives delete-icon taps from group rows; while it is null those taps are ignored.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Holds the user's unit preferences, passed to AppUtils when weights are formatted in group
     * rows.
     */
    public UserPrefs settingManager;
    //是否开启删除模式
    public boolean deleteMode;

    /**
     * Also fetches the UserPrefs instance used for weight formatting.
     */
    public HistoryAdapter(List dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        settingManager = UserPrefs.getInstance(context);
    }

    public boolean isDeleteMode() {
        return this.deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    /**
     * Called with the tapped delete icon and the group position of its row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 公用方法  设置Item点击建监听
     *
     * @param listener 监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Every child of a group returns that group's timestamp, not a per-item value; with a null or
     * empty list the boxed Integer 0 comes back instead.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (dataList != null && !dataList.isEmpty())
            return ((BodyFat) dataList.get(groupPosition)).getTimeStamp();
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Rows are recycled: a new row is inflated only when convertView is null, and its holder rides
     * in the view tag so later binds skip the id lookups.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderSon holderSon;
        View view;
        if (convertView == null) {
            view = View.inflate(context, com.dornenex.healthu.R.layout.item_child_history, null);
            holderSon = new ViewHolderSon(view);
            view.setTag(holderSon);
        } else {
            view = convertView;
            holderSon = (ViewHolderSon) view.getTag();
        }
        BodyFat bodyFat = (BodyFat) dataList.get(groupPosition);
        // Binding only happens when the record has children and a positive fat value.
        if (getChildrenCount(groupPosition) > 0 && bodyFat != null) {
            if (bodyFat.getFat() > 0) {
                bindChildView(childPosition, holderSon, bodyFat);
                // The last child gets a bottom-rounded background and no divider so the group card
                // closes; e.g. with 11 children, index 10 is last and indexes 0 to 9 get the
                // middle background with the divider shown.
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    holderSon.layout_item.setBackground(context.getResources().getDrawable(com.dornenex.healthu.R.drawable.selector_bg_radius_15_white_bottom));
                    holderSon.vItemBottom.setVisibility(View.GONE);
                } else {
                    holderSon.vItemBottom.setVisibility(View.VISIBLE);
                    holderSon.layout_item.setBackground(context.getResources().getDrawable(com.dornenex.healthu.R.drawable.selector_bg_radius_15_white_mid));
                }
            }
        }
        return view;
    }

    /**
     * Counts the body items BodyItemUtil builds for the record, minus the first, which the
     * children never show. A record with fat 0, or one that yields one item or none, has no
     * children; e.g. 12 built items give 11 children. The items are rebuilt on every call.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (dataList != null && !dataList.isEmpty() && ((BodyFat) dataList.get(groupPosition)).getFat() != 0) {
            BodyFat bodyFat = (BodyFat) dataList.get(groupPosition);
            ArrayList<BodyItem> uploadBodyItems = BodyItemUtil.buildBodyItems(context, bodyFat, false, false);
            if (uploadBodyItems != null && uploadBodyItems.size() > 1) {
                count = uploadBodyItems.size() - 1;//去掉第一个体成分
            }
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (dataList != null && !dataList.isEmpty())
            return dataList.get(groupPosition);
        return 0;
    }

    @Override
    public int getGroupCount() {
        if (dataList != null && !dataList.isEmpty())
            return dataList.size();
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            view = View.inflate(context, com.dornenex.healthu.R.layout.item_group_history_soofacye, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The first group has no timeline segment above it, so the upper connector line is hidden
        // only there.
        if (groupPosition == 0) {
            holder.vFirstLine.setVisibility(View.GONE);
        } else {
            holder.vFirstLine.setVisibility(View.VISIBLE);
        }
        final BodyFat bodyFat = (BodyFat) dataList.get(groupPosition);
        // Data type 1 records take the standing-time title and icon, have the arrow hidden and
        // always use the fully rounded card.
        if (bodyFat.getDataType() == 1) {
            holder.tvItemTitle.setText(R.string.soofacye_data_type);
            Drawable drawable = context.getResources().getDrawable(com.dornenex.healthu.R.mipmap.history_ic_bmdj);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvItemTitle.setCompoundDrawables(drawable, null, null, null);
            holder.ivDown.setVisibility(View.INVISIBLE);
            holder.lyItemRound.setBackground(context.getResources().getDrawable(com.dornenex.healthu.R.drawable.selector_bg_radius_15_white_all));
        } else {
            holder.tvItemTitle.setText(R.string.soofacye_normal_data_type);
            Drawable drawable = context.getResources().getDrawable(com.dornenex.healthu.R.mipmap.history_ic_scale);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvItemTitle.setCompoundDrawables(drawable, null, null, null);
            // All other records take the scale title and icon, then get their arrow and card shape
            // from bindGroupBackground according to isExpanded.
            bindGroupBackground(isExpanded, holder, bodyFat);
        }
        //比较日期(判断年月日)
        if (isDateChanged(groupPosition)) {
            // isDateChanged decides whether this row opens a new day; only then are the date dot
            // and dashed date label visible, e.g. of two neighbouring records from the same day
            // only the first shows the label.
            holder.vPointDate.setVisibility(View.VISIBLE);
            holder.tvHistoryData.setVisibility(View.VISIBLE);
            holder.tvHistoryData.setText(TimeUtils.formatDateDashed(bodyFat.getTimeStamp(), context));
        } else {
            holder.vPointDate.setVisibility(View.GONE);
            holder.tvHistoryData.setVisibility(View.GONE);
        }

        //删除操作
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind, so a recycled row reports the position it
                // shows now rather than the one it was created for.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, groupPosition);
                }
            }
        });
        holder.tvTime.setText(TimeUtils.formatTimeWithSeconds(bodyFat.getTimeStamp(), context));

        if (bodyFat.getDataType() == 1) {
            // Standing time is stored in tenths of a second: 123 becomes 12.3 and prints as 12.3s,
            // while a value of 100 or more, such as 1234 giving 123.4, goes through
            // UnitConverter.round and prints as its integer part with no decimals.
            double standTime = bodyFat.getStandTime() / 10.0f;
            String standTimeStr = "";
            if (standTime < 100) {
                standTimeStr = String.format(Locale.US, "%.1f", standTime);
            } else {
                standTime = UnitConverter.round(standTime);
                standTimeStr = String.format(Locale.US, "%d", (int) standTime);
            }
            standTimeStr = standTimeStr + "s";
            // The score uses only sex, age and the standing time, possibly rounded above; the
            // other six inputs are passed as null.
            final int score = FatScoreCalculator.calculateScore(null, null, null,
                    null, null, null, bodyFat.getSex(), bodyFat.getAge(), (float) standTime);
            String scoreStr = context.getString(R.string.soofacye_fen) + ": " + String.valueOf(score);
            holder.tvHistoryWeight.setText(standTimeStr);
            holder.tvHistoryTitle.setText(scoreStr);
        } else {
            // Scale records show the weight in the unit from settingManager, formatted with the
            // record's accuracy type, under a plain weight title.
            holder.tvHistoryWeight.setText(AppUtils
                    .getWeightText(settingManager, bodyFat.getWeightKg(), bodyFat.getAccuracyType()));
            holder.tvHistoryTitle.setText(R.string.weight);
        }
        return view;
    }

    /**
     * 页面绑定体成分值
     *
     * @param groupPosition
     * @param holderSon
     * @param bodyFat
     */
    public final void bindChildView(int groupPosition, ViewHolderSon holderSon, BodyFat bodyFat) {
        // Gravity, text size, line count and both layout params are reset to the default
        // name-left, value-right layout on every call, because a recycled row may still carry the
        // id 14 layout set below.
        holderSon.tvCount.setGravity(Gravity.RIGHT);
        holderSon.tvCount.setTextSize(16);
        holderSon.tvCount.setMaxLines(1);

        //名称的Layout
        LinearLayout.LayoutParams tvBMIParams = (LinearLayout.LayoutParams) holderSon.tvBMI.getLayoutParams();
        tvBMIParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tvBMIParams.weight = 1;
        holderSon.tvBMI.setLayoutParams(tvBMIParams);

        //设置值的Layout
        LinearLayout.LayoutParams tvCountParams = (LinearLayout.LayoutParams) holderSon.tvCount.getLayoutParams();
        tvCountParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvCountParams.weight = 0;
        holderSon.tvCount.setLayoutParams(tvCountParams);


        ArrayList<BodyItem> uploadBodyItems = BodyItemUtil.buildBodyItems(context, bodyFat, false, false);
        if (uploadBodyItems == null || uploadBodyItems.isEmpty()) {
            return;
        }

        //移除第一项
        uploadBodyItems.remove(0);
        // After dropping the first item, which getChildrenCount also leaves out, list index i
        // matches child index i; e.g. child 0 shows the item built second.
        if (uploadBodyItems.isEmpty()) {
            return;
        }

        for (int i = 0; i < uploadBodyItems.size(); i++) {
            // The loop binds only the item whose index equals the child index passed in as
            // groupPosition.
            if (i == groupPosition) {
                BodyItem bodyItem = uploadBodyItems.get(i);
                holderSon.iv_Icon.setImageResource(bodyItem.getImgId());
                holderSon.tvBMI.setText(bodyItem.getName());
                holderSon.tvCount.setText(bodyItem.getValue());

                String bodyIndexLevel = bodyItem.getBodyIndex();
                // A non-empty level string shows the status badge with its level-specific
                // drawable; an empty or null one hides the badge.
                if (!TextUtils.isEmpty(bodyIndexLevel)) {
                    holderSon.tvMeasure.setText(bodyItem.getBodyIndex());
                    holderSon.tvMeasure.setVisibility(View.VISIBLE);
                    holderSon.tvMeasure.setBackgroundResource(BodyMetricsEvaluator.statusRoundDrawable(bodyIndexLevel, context));
                    if (bodyItem.getId() == 17) {//心脏指标
                        if (bodyIndexLevel.equals(context.getString(R.string.heart_leve1_name))) {
                            String info = context.getString(R.string.overOverHeight);
                        } else if (bodyIndexLevel.equals(context.getString(R.string.heart_leve5_name))) {
                            String info = context.getString(R.string.overOverHeight);
                        }
                    } else if (bodyItem.getId() == 14) {
                        // Item id 14 swaps the layout: the name wraps its text while the value
                        // fills the remaining width, centered in smaller text over up to two
                        // lines.
                        holderSon.tvCount.setGravity(Gravity.CENTER);
                        holderSon.tvCount.setTextSize(12);
                        holderSon.tvCount.setMaxLines(2);

                        //名称的Layout
                        tvBMIParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tvBMIParams.weight = 0;
                        holderSon.tvBMI.setLayoutParams(tvBMIParams);

                        //设置值的Layout
                        tvCountParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        tvCountParams.weight = 1;
                        holderSon.tvCount.setLayoutParams(tvCountParams);
                    }
                } else {
                    holderSon.tvMeasure.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 页面绑定背景
     *
     * @param isExpanded
     * @param holder
     * @param bodyFat
     */
    public final void bindGroupBackground(boolean isExpanded, ViewHolder holder, BodyFat bodyFat) {
        // The arrow is hidden when the record has no positive fat value, and otherwise shows the
        // theme's expanded or collapsed icon.
        if (bodyFat.getFat() <= 0) {
            holder.ivDown.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDown.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.ivDown.setImageResource(ThemeManager.getInstance(context).getExpandedArrowIcon());
            } else {
                holder.ivDown.setImageResource(ThemeManager.getInstance(context).getCollapsedArrowIcon());
            }
        }
        // An expanded group with body data gets a top-only rounded card so its children, whose
        // last row rounds the bottom, join it into one card; every other case uses the fully
        // rounded card.
        if (isExpanded && bodyFat.getFat() > 0 && bodyFat.getDataType() != 1) {
            holder.lyItemRound.setBackground(context.getResources().getDrawable(com.dornenex.healthu.R.drawable.selector_bg_radius_15_white_top));
        } else {
            holder.lyItemRound.setBackground(context.getResources().getDrawable(com.dornenex.healthu.R.drawable.selector_bg_radius_15_white_all));
        }
    }

    /**
     * 比较日期是否不同(不同时才显示)
     *
     * @param index 比较指定条目的前一条目
     * @return true 不同
     */
    public final boolean isDateChanged(int index) {
        // The first row always starts a new day.
        if (index == 0) {
            return true;
        }
        //指定位置无效
        if (index < 0) {
            return false;
        }
        // Records are compared by their dashed date strings from TimeUtils, so two timestamps on
        // the same formatted day count as equal; a null record or date string counts as unchanged.
        // Only neighbouring entries are compared, so the list order decides where headers appear.
        BodyFat currBodyFat = (BodyFat) dataList.get(index);
        BodyFat lastBodyFat = (BodyFat) dataList.get(index - 1);
        if (currBodyFat == null || lastBodyFat == null) {
            return false;
        }
        String currentTime = TimeUtils.formatDateDashed(currBodyFat.getTimeStamp(), context);
        String lastTime = TimeUtils.formatDateDashed(lastBodyFat.getTimeStamp(), context);
        if (lastTime == null || currentTime == null) {
            return false;
        }
        return !currentTime.equals(lastTime);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the views of one child row; ButterKnife.bind fills the fields by id through the
     * generated binding, and the holder is kept in the row's tag.
     */
    public static class ViewHolderSon {
        @BindView(com.dornenex.healthu.R.id.view_item_child)
        View viewItemChild;
        @BindView(com.dornenex.healthu.R.id.iv_Icon)
        ImageView iv_Icon;
        @BindView(com.dornenex.healthu.R.id.tv_BMI)
        TextView tvBMI;
        @BindView(com.dornenex.healthu.R.id.tv_Count)
        TextView tvCount;
        @BindView(com.dornenex.healthu.R.id.tv_Measure)
        TextView tvMeasure;
        @BindView(com.dornenex.healthu.R.id.layout_item)
        LinearLayout layout_item;
        @BindView(com.dornenex.healthu.R.id.vItemBottom)
        View vItemBottom;

        public ViewHolderSon(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one group row, filled by ButterKnife.bind in the constructor and stored
     * in the row's tag for reuse.
     */
    public static class ViewHolder {
        @BindView(com.dornenex.healthu.R.id.ll_item_group)
        LinearLayout ll_item_group;
        @BindView(com.dornenex.healthu.R.id.rlItemGroupHistory)
        RelativeLayout rlItemGroupHistory;
        @BindView(com.dornenex.healthu.R.id.tv_history_data)
        TextView tvHistoryData;
        @BindView(com.dornenex.healthu.R.id.tv_time)
        TextView tvTime;
        @BindView(com.dornenex.healthu.R.id.tv_history_Weight)
        TextView tvHistoryWeight;
        @BindView(com.dornenex.healthu.R.id.tv_historyTitle)
        TextView tvHistoryTitle;
        @BindView(com.dornenex.healthu.R.id.ivDown)
        ImageView ivDown;
        @BindView(com.dornenex.healthu.R.id.item_group_id_delete)
        ImageView ivDelete;
        @BindView(com.dornenex.healthu.R.id.vFirstLine)
        View vFirstLine;
        @BindView(com.dornenex.healthu.R.id.vPointDate)
        View vPointDate;
        @BindView(com.dornenex.healthu.R.id.vSecondLine)
        View vSecondLine;
        @BindView(com.dornenex.healthu.R.id.lyItemRound)
        LinearLayout lyItemRound;
        @BindView(com.dornenex.healthu.R.id.tvItemTitle)
        TextView tvItemTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
