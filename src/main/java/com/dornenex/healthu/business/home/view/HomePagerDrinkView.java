/*
 * Runs the home screen's daily water card: a grid of cup cells whose fill states live in cupList,
 * a text showing the amount drunk against a fixed total, and a help icon that opens the drink
 * suggestion screen. setDrinkCount rebuilds the grid from a count. A cell click recomputes the
 * states from the previous ones and the last clicked index, notifies the listener, saves today's
 * count locally and uploads pending records when the user is logged in. initView must run
 * initAdapter before setDrinkCount so that the first grid has an adapter to show it.
 */
package com.dornenex.healthu.business.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornenex.android.db.bean.DrinkEntity;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.home.HomeDrinkSuggestActivity;
import com.dornenex.healthu.network.BaseVo;
import com.dornenex.healthu.ui.activity.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.DrinkService;
import unnamed.HttpResponse;
import unnamed.JsonParser;
import unnamed.StringHttpCallback;
import unnamed.UserPrefs;

public class HomePagerDrinkView extends LinearLayout {

    public TextView titleView;
    public TextView contentView;
    public TextView drankValueView;
    public RecyclerView drinkRecyclerView;
    public DrinkAdapter drinkAdapter;
    /**
     * Number of cells in the grid, 8 or 16; only setDrinkCount and a cell click change it.
     */
    public int cupCount = 8;
    public List<Integer> cupList;
    /**
     * Copy of the states from before the current click, read while cupList is rebuilt.
     */
    public List<Integer> selectedList;
    /**
     * Index of the last clicked cell, or drinkCount - 1 after setDrinkCount, so it is -1 when
     * nothing has been drunk.
     */
    public int currentCup;

    public HomePagerDrinkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnDrinkNumChangeListener changeListener;

    public interface OnDrinkNumChangeListener {
        /**
         * Receives the number of filled cups after a click, not the grid size.
         */
        void onCupCountChanged(int cupCount);

        void onGoalReached();
    }

    public void setOnDrinkNumChangeListener(OnDrinkNumChangeListener listener) {
        this.changeListener = listener;
    }

    public HomePagerDrinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initAdapter() {
        drinkAdapter = new DrinkAdapter(getContext(), new ArrayList<>());
        // Eight columns, so a 16-cell grid shows as two rows.
        drinkRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 8, RecyclerView.VERTICAL, false));
        drinkRecyclerView.setAdapter(drinkAdapter);
        selectedList = new ArrayList<>();
        drinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回的数据集合
                List<Integer> list = adapter.getData();
                selectedList.clear();
                selectedList.addAll(list);
                // The previous states are copied into selectedList first because this clears the
                // adapter's list before the new states are appended to cupList.
                list.clear();
                // Clicking the eighth cell toggles the grid size: 16 cells if it was empty, 8 if
                // it was filled. Clicks on cells 9 to 16 keep 16 cells, and clicks on lower cells
                // keep 8.
                if(position == 7){
                    cupCount = selectedList.get(7)==0? 16:8;
                }else {
                    cupCount = position + 1 < 8 ? 8 : 16;
                }

                int drankCups = 0;
                for (int i = 0; i < cupCount; i++) {
                    int add;
                    // When the old grid is at least as big as the new one, the previous states
                    // decide how the clicked cell changes; otherwise the grid has just grown, and
                    // every cell up to the clicked one is filled.
                    if (selectedList.size() >= cupCount) {
                        if (i < position) {
                            add = 1;
                        } else if (i == position) {
                            drankCups = position + 1;
                            // Clicking below the last clicked cell while the next cell is filled
                            // keeps this cell filled and cuts the count to position + 1. For
                            // example, with currentCup 3 and cells 0 to 3 filled, clicking cell 1
                            // leaves two cups.
                            if(drankCups<cupCount&&currentCup>position&&selectedList.size()>drankCups){
                                if(selectedList.get(drankCups)==1){
                                    add = 1;
                                }else {
                                    add = 0;
                                    drankCups = position;
                                }
                            }else {
                                // Clicking the same cell as last time toggles it: an empty cell
                                // fills, and a filled one empties so the count drops to position.
                                // For example, clicking cell 3 again with four cups filled leaves
                                // three, shown as 750ml.
                                if (currentCup != position) {
                                    add = 1;
                                } else {
                                    int cup = selectedList.get(i);
                                    if (cup == 0) {
                                        add = 1;
                                    } else {
                                        add = 0;
                                        drankCups = position;
                                    }
                                }
                            }
                        } else {
                            add = 0;
                        }
                    } else {
                        if (i < position) {
                            add = 1;
                        } else if (i == position) {
                            drankCups = position + 1;
                            add = 1;
                        } else {
                            add = 0;
                        }

                    }
                    cupList.add(add);
                }
                drinkAdapter.setNewData(cupList);
                if (changeListener != null) {
                    changeListener.onCupCountChanged(drankCups);
                }
                // For example, with currentCup 6, a click on cell 7 gives eight cups and fires the
                // goal callback; if the previous click was on cell 7 or beyond, it does not fire.
                if (currentCup < 7 && drankCups >= 8) {
                    if (changeListener != null)
                        changeListener.onGoalReached();
                }
                saveDrink(drankCups);

                // Each cup counts as 250 in the text against a fixed 2000, so eight cups give
                // "2000ml/2000ml".
                int changeValue = drankCups * 250;
                int drankValue = 2000;
                drankValueView.setText(String.format(Locale.US, "%dml/%dml", changeValue, drankValue));

                // Updated after the save so the next click compares against this one, even when
                // this click emptied the cell.
                currentCup = position;
            }
        });
    }

    public void setDrinkCount(int drinkCount) {
        cupList = new ArrayList<>();
        // A count above 7 switches to 16 cells; for example, 10 gives 16 cells with the first ten
        // filled, currentCup 9 and the text "2500ml/2000ml".
        if (drinkCount > 7) {
            cupCount = 16;
        } else {
            cupCount = 8;
        }
        for (int i = 0; i < cupCount; i++) {
            if (i < drinkCount) {
                cupList.add(1);
            } else {
                cupList.add(0);
            }
        }
        currentCup = drinkCount - 1;
        if (drankValueView != null) {
            drankValueView.setText(String.format(Locale.US, "%dml/%dml", drinkCount * 250, 2000));
        }
        if (drinkAdapter != null) {
            drinkAdapter.setNewData(cupList);
        }
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_rcv_item_drink, this);
        titleView = view.findViewById(R.id.home_item_drink_id_title);
        contentView = view.findViewById(R.id.home_item_drink_id_content);
        drankValueView = view.findViewById(R.id.home_item_drink_id_drank_value);
        ImageView helperImage = view.findViewById(R.id.home_item_drink_id_helper);
        LinearLayout drinkLayout = view.findViewById(R.id.item_home_id_drink);
        drinkRecyclerView = view.findViewById(R.id.home_item_drink_id_drinkRecycleView);

        initAdapter();
        // Creates cupList, which the click handler appends to, so it has to run before any click;
        // the grid starts with eight empty cells.
        setDrinkCount(0);

        helperImage.setOnClickListener(this::onHelperClick);
        // Clicks on the drink layout also reach onHelperClick, but only the helper icon's id opens
        // the suggestion screen.
        drinkLayout.setOnClickListener(this::onHelperClick);
    }

    public void onHelperClick(View viewId) {
        if (viewId.getId() == R.id.home_item_drink_id_helper) {
            ActivityNavigator.startActivity(getContext(), HomeDrinkSuggestActivity.class, false);
        }
    }

    public final void saveDrink(int cupNum) {
        DrinkEntity entity = new DrinkEntity();
        entity.setCupNum(cupNum);
        // Each save writes one record stamped with today's date as yyyy-MM-dd and the current
        // time, with flag 0; saveDrinkEntities sets the flag to 1 after a successful upload.
        entity.setDrinkTime(DateUtils.formatNow("yyyy-MM-dd"));
        entity.setUpdateTime(System.currentTimeMillis());
        entity.setUserId(UserPrefs.getInstance().getUid());
        entity.setFlag(0);
        DrinkService.getInstance().saveDrink(entity);

        if (UserPrefs.getInstance().getLoginStatus()) {
            uploadDrinks();
        }
    }

    public void setTitleAndContent(String title, String content) {
        // Empty or null text leaves the current title or content unchanged. In either case the
        // grid is reloaded from today's stored record, or reset to zero when none exists.
        if (!TextUtils.isEmpty(title)) {
            if (titleView != null)
                titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            if (contentView != null) {
                contentView.setText(content);
            }
        }
        DrinkEntity drinkEntity = DrinkService.getInstance().queryDrink(UserPrefs.getInstance().getUid(), DateUtils.formatNow("yyyy-MM-dd"));
        setDrinkCount(drinkEntity != null ? drinkEntity.getCupNum() : 0);

    }

    public final void uploadDrinks() {
        List entities = DrinkService.getInstance().queryNotUploaded();
        if (entities != null && !entities.isEmpty()) {
            // All pending records go out in one JSON array request. Only a reply whose code is 200
            // marks them; any other reply leaves their flags unchanged.
            String json = JSON.toJSONString(entities);
            ApiClient.getInstance().uploadDrinks(json, new StringHttpCallback() {
                @Override
                public void onResponse(HttpResponse httpResponse) {
                    BaseVo vo = (BaseVo) JsonParser.parseObject((String) httpResponse.getBody(), BaseVo.class);
                    if (vo.getCode() == 200) {
                        saveDrinkEntities(entities);
                    }
                }
            });
        }
    }

    // marks the given records as uploaded
    public final synchronized void saveDrinkEntities(List<DrinkEntity> entities) {
        // The flags are changed on the same objects that were sent and then written back together.
        for (DrinkEntity entity : entities) {
            entity.setFlag(1);
        }
        DrinkService.getInstance().updateDrinks(entities);
    }
}
