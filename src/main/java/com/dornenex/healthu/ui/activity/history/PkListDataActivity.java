/*
 * Shows one user's body-fat records for the day picked on a calendar, lets rows be opened or
 * deleted, and runs a compare mode where records are picked into a horizontal strip. Days that
 * have records are marked on the calendar, using a map from SchemeCache or built by scanning every
 * stored record. Selections arrive as PkItemEvent events on the main thread and are kept in the
 * static pkItemEventList, which the compare button, isSelectedPkItem and the strip views all read.
 * Two selections open PkActivity and three to nine open WeightMoreDataCompareActivity. A weakly
 * held ScrollHandler scrolls the strip to its right end after each change.
 */
package com.dornenex.healthu.ui.activity.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.business.curve.weight.pk.WeightMoreDataCompareActivity;
import com.dornenex.healthu.business.curve.weight.view.WeightHistoryTitleMenu;
import com.dornenex.healthu.entity.ComMsgCode;
import com.google.gson.JsonParseException;
import com.dornenex.healthu.entity.PkItemEvent;
import com.dornenex.healthu.ui.activity.PkActivity;
import com.dornenex.healthu.ui.bodydatadetails.BodyDataDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BodyFatDao2;
import unnamed.RefreshListener;
import unnamed.DensityUtils;
import unnamed.SchemeCache;
import unnamed.ThemeManager;
import unnamed.DateUtils;
import unnamed.HistoryPresenter;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.Logger2;
import unnamed.BaseView;
import unnamed.UserPrefs;
import unnamed.NetworkUtils;
import unnamed.EventBusManager;
import unnamed.ApiClient;
import unnamed.HttpResponse;
import unnamed.BaseStringFormatter;
import unnamed.TimeUtils;
import unnamed.LoadMoreListener;
import unnamed.RefreshLayoutControl;
import unnamed.ToastUtil;
import unnamed.UnitConverter;

/**
 * Acts as its own BaseView for HistoryPresenter and as the refresh and load-more listener; the
 * paging fields below feed onRefresh and onLoadMore.
 */
public class PkListDataActivity extends BaseMvpActivity<BaseView, HistoryPresenter> implements RefreshListener, LoadMoreListener, BaseView {

    @BindView(R.id.history_id_title_date)
    TextView title_date;
    @BindView(R.id.history_id_up_down_icon)
    ImageView up_down_icon;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshHistoricData)
    SmartRefreshLayout refreshHistoricData;
    @BindView(R.id.tvNotData)
    LinearLayout tvNotData;
    @BindView(R.id.weight_history_id_title_menu)
    WeightHistoryTitleMenu mTitleMenu;
    @BindView(R.id.iv_title_share_left)
    ImageView iv_title_share_left;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.iv_title_share)
    ImageView iv_title_share;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvStartCompare)
    TextView tvStartCompare;
    @BindView(R.id.weight_history_compare_item_scroll)
    HorizontalScrollView mHScollView;
    @BindView(R.id.weight_history_compare_item_id_select_num)
    TextView mSelectNum;
    @BindView(R.id.lyCompareData)
    LinearLayout lyCompareData;
    @BindView(R.id.lyBottom)
    RelativeLayout lyBottom;

    private CalendarView calendarView;
    /**
     * Zero-based page index. The query offset is pageNow * offSet, so page 2 starts at record 20;
     * onRefresh resets it to 0 and onLoadMore increments it before querying.
     */
    private int pageNow = 0;
    /**
     * Page size, used only as the multiplier for the query offset.
     */
    private final int offSet = 10;
    /**
     * Rows behind the adapter; positions from adapter callbacks index into it. Every removal or
     * append on it is followed by notifyDataSetChanged, and each day selection replaces it.
     */
    private List<BodyFat> bodyFats;
    private HistoricDataAdapter2 customAdapter;

    /**
     * Use static variables to realize the data sharing among the current activities
     */
    public static ArrayList<PkItemEvent> pkItemEventList = new ArrayList<>();

    /**
     * Choose the maximum number of compare changed data
     */
    public static final int MAX_SELECT_NUM = 9;

    /**
     * Created in initView and set to null in onDestroy; the null checks in onLoadMore and
     * moveScrollVIewToRight depend on that to stop posting after destruction.
     */
    ScrollHandler handler;


    /**
     * Left empty; listeners are attached in initView and initData instead.
     */
    @Override
    public void initEvent() {

    }

    @Override
    public HistoryPresenter creatPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_data;
    }

    /**
     * Fills the list with today's records for the current uid, so customAdapter must already exist
     * from initView. With no records it shows the empty view and hides the list.
     */
    @Override
    public void initData() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String curDate = DateUtils.formatDay(calendar.getTimeInMillis());


        bodyFats = BodyFatDao2.queryByDay(UserPrefs.getInstance().getUid(), curDate);
        if (bodyFats != null && bodyFats.size() > 0) {

            customAdapter.setNewData(bodyFats);
        } else {
            // Returning here also skips wiring the compare button below.
            if (tvNotData == null) {
                return;
            }
            tvNotData.setVisibility(View.VISIBLE);
            refreshHistoricData.setVisibility(View.GONE);
        }

        // Exactly two selections open PkActivity, three to nine open
        // WeightMoreDataCompareActivity, and zero or one start nothing; the ST27 click event is
        // reported in every case.
        tvStartCompare.setOnClickListener(v -> {

            if (pkItemEventList.size() == 2) {
                Intent intent = new Intent(PkListDataActivity.this, PkActivity.class);
                startActivity(intent);
            } else if (pkItemEventList.size() > 2 && pkItemEventList.size() <= MAX_SELECT_NUM) {
                Intent intent = new Intent(PkListDataActivity.this, WeightMoreDataCompareActivity.class);
                startActivity(intent);
            }
            clickEventCallBack("ST27");
        });
    }

    @Override
    public void initView() {

        // The guard keeps a second register call from happening; registration lets onEvent receive
        // selections and is undone in onDestroy.
        if(!EventBusManager.getInstance().isRegistered(this)){
            EventBusManager.getInstance().register(this);
        }
        mTitleMenu.hideMenu();
        iv_title_share.setVisibility(View.VISIBLE);
        iv_title_share.setImageResource(R.mipmap.history_btn_share);
        int leftIcon = ThemeManager.getInstance(context).getCompareIcon();
        iv_title_share_left.setImageResource(leftIcon);
        iv_title_share_left.setVisibility(View.VISIBLE);

        // Must exist before any selection arrives, because updateCompareBtn posts its scroll
        // through it.
        handler = new ScrollHandler(this);

        //For Pk title
        iv_Left.setVisibility(View.VISIBLE);
        DensityUtils.applyStatusBar(context);

        //设置 Header 和 Footer 为经典样式
        refreshHistoricData.setRefreshHeader(new ClassicsHeader(this));
        refreshHistoricData.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures are disabled on the layout; the list is filled by day selection rather
        // than by paging.
        refreshHistoricData.setEnableRefresh(false);
        refreshHistoricData.setEnableLoadMore(false);

        ThemeManager.getInstance(context).applyTheme(tvStartCompare);

        initCalendarView();
        initRecycleView();

        // A missing extra reads as 0 and shows the history title; any other value shows the
        // comparison title and enters compare mode at once through updatePkState.
        int fromTag = getIntent().getIntExtra("historyTag", 0);
        if (fromTag == 0) {
            tvTitle.setText(getString(com.dornenex.theme.R.string.history_title));
        } else {
            tvTitle.setText(getString(com.dornenex.theme.R.string.Data_comparison));
            updatePkState();
        }

        // All-data calls the presenter's selectUnit and current-data calls clearData, both with
        // the current uid; the month entry shares a report only when a latest record exists and
        // otherwise shows the no-data toast.
        mTitleMenu.setOnViewClickListener(new WeightHistoryTitleMenu.OnViewClickListener() {
            @Override
            public void onAllDataClick() {
                mPresenter.selectUnit(PkListDataActivity.this, UserPrefs.getInstance().getUid());
            }

            @Override
            public void onCurrentDataClick() {
                mPresenter.clearData(PkListDataActivity.this, UserPrefs.getInstance().getUid());
            }

            @Override
            public void onCurrentMonthDataClick() {
                if (BodyFatDao2.queryLatest(PkListDataActivity.this, settingManager.getUid()) != null) {
                    AppUtils.shareBodyFatReport(PkListDataActivity.this,
                            PkListDataActivity.this.settingManager);
                } else {
                    noDataToShare();
                }
            }
        });


    }


    /**
     * The left arrow goes through handleBackPressed, so in compare mode it leaves compare mode
     * instead of finishing. The left title icon calls updatePkState and the right one toggles the
     * title menu. The up-down icon calls one of two parent-layout methods, picked by p().
     */
    @OnClick({R.id.iv_Left, R.id.iv_title_share, R.id.history_id_up_down_icon, R.id.iv_title_share_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                onBackPressed();
                break;
            case R.id.iv_title_share_left:
                updatePkState();
                break;
            case R.id.iv_title_share:
                //右侧按钮 如果展开 关闭
                if (mTitleMenu.isMenuVisible()) {
                    mTitleMenu.hideMenu();
                } else {
                    //反之
                    mTitleMenu.showMenu();
                }
                break;
            case R.id.history_id_up_down_icon:
                if (calendarView.getParentLayout().p()) {
                    calendarView.getParentLayout().v();
                } else {
                    calendarView.getParentLayout().j();
                }
                break;
            default:
                break;
        }
    }

    private void initRecycleView() {
        //设置RecycleView适配器
        listView.setLayoutManager(new LinearLayoutManager(this));
        customAdapter = new HistoricDataAdapter2();
        listView.setAdapter(customAdapter);
        customAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click whose view is the delete control asks to delete the row, and any other
                // click opens the detail screen for that record; both bounds-check the position
                // against the adapter count first.
                if (view.getId() == R.id.historicdata_id_delete) {
                    if (position >= 0 && position < adapter.getItemCount()) {
                        showDeleteDialog(position);
                    }
                } else {
                    if (position >= 0 && position < adapter.getItemCount()) {
                        BodyFat bodyFat = (BodyFat) adapter.getItem(position);
                        Context context = PkListDataActivity.this;
                        context.startActivity(BodyDataDetailsActivity.Companion.createIntent(context, bodyFat));
                    }
                }
            }
        });
        // Long press also asks to delete the row and returns true to mark the press as handled.
        customAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0 && position < adapter.getItemCount()) {
                    showDeleteDialog(position);
                }
                return true;
            }
        });
    }

    @Override
    public void noDataToShare() {
        ToastUtil.showText(this, getString(com.dornenex.theme.R.string.no_data_no_share));
    }

    /**
     * Drops the calendar's marks and shows today again, whose list is now empty.
     */
    @Override
    public void dataCleared() {
        calendarView.setSchemeDate(new HashMap<>());
        calendarView.i();
    }

    /**
     * In compare mode, back first calls updatePkState and drops every selection from the strip and
     * the static list; only outside compare mode does it finish.
     */
    @Override
    public void handleBackPressed() {
        if (customAdapter.isPk) {
            updatePkState();
            clearSelect();
        } else {
            finish();
        }

    }

    /**
     * super is not called, so the system back key finishes the activity only through finish() in
     * handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }


    /**
     * The history_id_calendarView to display the scheme class
     *
     * @param year  year
     * @param month month
     * @param day   day
     * @return Scheme calendar
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        // Only year, month and day are set, and month is 1-based; callers converting from
        // java.util.Calendar add 1 to its 0-based month.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        return calendar;
    }

    private void initCalendarView() {
        CalendarLayout mCalendarLayout = (CalendarLayout) findViewById(R.id.history_id_calendarLayout);
        calendarView = (CalendarView) findViewById(R.id.history_id_calendarView);
        // For current year Y and month M the header reads Y, the year string, M and the month
        // string joined with no separators; onMonthChange rebuilds it the same way.
        String date = calendarView.getCurYear()+getString(top.defaults.view.R.string.year) + calendarView.getCurMonth()+getString(top.defaults.view.R.string.month);
        title_date.setText(date);

        //初始化日期 限制2018-1-1到当前时间
        calendarView.setRange(2018, 1, 1,
                calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

        // The call to i() is posted, so it runs on the main thread after the view has been
        // attached and laid out.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.i();
            }


        });
        //监听月份切换
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                String date = year +getString(top.defaults.view.R.string.year)+ month+getString(top.defaults.view.R.string.month);
                title_date.setText(date);

            }
        });
        //监听日期点击
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            // Each selected day re-queries that day's records and replaces bodyFats, so pages
            // added by onLoadMore are dropped. The adapter gets the new list even when it is
            // empty, while the empty view and the list swap visibility.
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                String curDate = DateUtils.formatDay(calendar.getTimeInMillis());

                bodyFats = BodyFatDao2.queryByDay(UserPrefs.getInstance().getUid(), curDate);

                if (bodyFats != null && !bodyFats.isEmpty()) {
                    tvNotData.setVisibility(View.GONE);
                    refreshHistoricData.setVisibility(View.VISIBLE);
                } else {//如果没有记录，则显示opps背景
                    tvNotData.setVisibility(View.VISIBLE);
                    refreshHistoricData.setVisibility(View.GONE);
                }

                customAdapter.setNewData(bodyFats);
            }
        });
        //监听切换展开收缩
        calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                // The icon follows the calendar's current mode: up while the month view shows,
                // down otherwise.
                if (isMonthView) {
                    up_down_icon.setImageResource(R.mipmap.history_data_ic_time_title_up);
                } else {
                    up_down_icon.setImageResource(R.mipmap.history_data_ic_time_title_down);
                }

            }
        });

        //构造标记日期的 Map
        ArrayList<String> dateString = new ArrayList<String>();
        Map<String, Calendar> stringCalendarMap = new HashMap<>();
        if (SchemeCache.getSchemeMap() != null && !SchemeCache.getSchemeMap().isEmpty()) {
            stringCalendarMap = SchemeCache.getSchemeMap();
        } else {
            List<BodyFat> bodyFatList = BodyFatDao2.queryAll(UserPrefs.getInstance().getUid());
            if (bodyFatList != null && !bodyFatList.isEmpty()) {
                // A ParseException on any record ends the loop and skips saving to the cache, but
                // the entries gathered so far are still applied to the calendar below.
                try {
                    for (BodyFat bodyFat : bodyFatList) {
                        // Timestamps are parsed with the pattern yyyy-MM-dd. A day with several
                        // records yields one mark, because each later put with the same key
                        // overwrites the earlier one.
                        Date d1 = SchemeCache.parseDate(bodyFat.getTimeStamp(), "yyyy-MM-dd");
                        java.util.Calendar cal = java.util.Calendar.getInstance();
                        cal.setTime(d1);
                        Calendar c = getSchemeCalendar(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1, cal.get(java.util.Calendar.DAY_OF_MONTH));
                        stringCalendarMap.put(c.toString(), c);
                    }
                    SchemeCache.saveSchemeMap(stringCalendarMap);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            SchemeCache.saveDateList(dateString);
        }


        //设置自定义日期
        calendarView.setSchemeDate(stringCalendarMap);
    }

    //刷新界面
    @Override
    public void onRefresh(@NonNull RefreshLayoutControl refreshLayout) {
        refreshLayout.setNoMoreData(false);
        pageNow = 0;
        bodyFats = BodyFatDao2.queryPage(settingManager.getUid(), pageNow * offSet);
        if (bodyFats == null || bodyFats.isEmpty()) {
            tvNotData.setVisibility(View.VISIBLE);
            refreshHistoricData.setVisibility(View.GONE);
        } else {
            tvNotData.setVisibility(View.GONE);
            refreshHistoricData.setVisibility(View.VISIBLE);
            customAdapter.setNewData(bodyFats);
        }
        refreshLayout.finishRefresh();
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayoutControl refreshLayout) {

        // pageNow is incremented before the query, so the first load-more asks for offset 10.
        // Non-empty results are appended 200 ms later on the handler; an empty page sets the
        // no-more-data flag instead.
        pageNow++;
        final List<BodyFat> moreList = BodyFatDao2.queryPage(settingManager.getUid(), pageNow * offSet);
        if (moreList != null && !moreList.isEmpty()) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bodyFats.addAll(moreList);
                        customAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                }, 200);
            }
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();

        }
    }

    /**
     * show delete dialog
     *
     * @param position
     */
    private void showDeleteDialog(final int position) {
        String content;
        // Records with dataType 1 are labeled by standTime divided by 10 with an s suffix, so a
        // standTime of 125 is formatted from 12.5. Other records use weight text with the record's
        // own accuracy type.
        if (bodyFats.get(position).getDataType() == 1) {
            content = UnitConverter.formatDecimal(bodyFats.get(position).getStandTime() / 10f) + "s";
        } else {
            content = AppUtils.getWeightText(settingManager, bodyFats.get(position).getWeightKg(),
                    bodyFats.get(position).getAccuracyType());
        }

        showDialog(getString(com.dornenex.theme.R.string.deleteTheData) + "(" + content + ")", new DialogUtils.ConfirmCallback() {
            @Override
            public void onResult(Dialog dialog, boolean isPositive) {

                // Logged in with network: a confirmed delete goes to the server through
                // deleteBodyFat. Not logged in: a confirmed delete removes the row from bodyFats
                // and the database at once. Logged in without network: only a network error toast
                // appears. The dialog is dismissed in every case.
                if (settingManager.getLoginStatus() && NetworkUtils.isAvailable(getApplication())) {
                    //如果有网络
                    if (isPositive) {

                        if (!settingManager.getLoginStatus()) {//如果是未登录，则直接删除数据
                            if (bodyFats.size() > 0) {
                                // remove(position) returns the removed record, and that record is
                                // then deleted from the database.
                                BodyFatDao2.delete(bodyFats.remove(position));
                                customAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (bodyFats.size() > 0) {
                                BodyFat bodyFat = bodyFats.get(position);
                                deleteBodyFat(bodyFat, position);
                            }
                        }
                    }
                } else {//未登录或没有网络
                    if (!settingManager.getLoginStatus()) {//如果是未登录，则直接删除数据
                        if (isPositive) {

                            if (!settingManager.getLoginStatus()) {//如果是未登录，则直接删除数据
                                if (bodyFats.size() > 0) {
                                    BodyFatDao2.delete(bodyFats.remove(position));
                                    customAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (bodyFats.size() > 0) {
                                    BodyFat bodyFat = bodyFats.get(position);
                                    deleteBodyFat(bodyFat, position);
                                }
                            }
                        }
                    } else {
                        ToastUtil.showText(PkListDataActivity.this.getApplication(),
                                getString(com.dornenex.theme.R.string.netError));
                    }
                }
                dialog.dismiss();
            }
        });

    }

    private void deleteBodyFat(final BodyFat bodyFat, final int position) {
        showLoadingDialog(getString(com.dornenex.theme.R.string.dataDeleting));
        // Builds a one-element JSON array of ids, so an infoId of abc is sent as ["abc"].
        final String infoIds = "[\"" + bodyFat.getInfoId() + "\"]";
        ApiClient.getInstance().deleteData(infoIds, PkListDataActivity.this, new BaseStringFormatter() {
            @Override
            public void onFailure(HttpResponse response) {
                // On failure the row stays in the list and the database, and the loading dialog is
                // closed after the error toast.
                super.onFailure(response);
                ToastUtil.showRes(PkListDataActivity.this, com.dornenex.theme.R.string.netError);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(HttpResponse response) {
                closeLoadingDialog();
                ComMsgCode comMsgCode;
                try {
                    comMsgCode = MyApplication.getGson().fromJson((String) response.getBody(), ComMsgCode.class);
                } catch (JsonParseException e) {
                    // A body that fails to parse is handled like a reply with a non-200 code.
                    comMsgCode = null;
                }
                if (comMsgCode != null && comMsgCode.getCode() == 200) {
                    BodyFatDao2.delete(bodyFat);
                    ToastUtil.showRes(PkListDataActivity.this, com.dornenex.theme.R.string.deleteSuccess);
                    bodyFats.remove(bodyFat);
                    customAdapter.notifyDataSetChanged();
                    Logger2.log("=======response=======" + (String) response.getBody());
                    Logger2.log("=======infoIds=======" + infoIds);
                } else {
                    ToastUtil.showRes(PkListDataActivity.this, com.dornenex.theme.R.string.deleteFail);
                }
            }
        });
    }

    /**
     * Add a new item of Pk data compare.This item can be deleted when you change some data changed
     *
     * @param pkItemEvent
     */
    private void addSelectedItem(final PkItemEvent pkItemEvent) {
        // Inflates a strip item showing the record's date and time and wires its delete icon to
        // deleteContentByView. The view is stored in the event so it can be matched later. The
        // event joins pkItemEventList only when the view and lyCompareData both exist.
        if (pkItemEvent == null) {
            Logger2.log("###addSelectedItem(): pkItemEvent == null");
            return;
        }

        final View view = View.inflate(context, R.layout.item_pk_selected, null);
        if (view != null && lyCompareData != null) {
            TextView date = (TextView) view.findViewById(R.id.weight_compare_item_id_date);
            TextView time = (TextView) view.findViewById(R.id.weight_compare_item_id_time);

            String tempDate = TimeUtils.formatDateDashed(pkItemEvent.getBodyFat().getTimeStamp(), context);
            String tempTime = TimeUtils.formatTimeWithSeconds(pkItemEvent.getBodyFat().getTimeStamp(), context);

            // The time text is set only when the date view exists and the formatted date is
            // non-empty.
            if (date != null && !TextUtils.isEmpty(tempDate)) {
                date.setText(tempDate);
                time.setText(tempTime);
            }

            ImageView delete = (ImageView) view.findViewById(R.id.weight_compare_item_id_delete);
            if (delete != null) {
                delete.setOnClickListener(view1 -> {
                    Logger2.log("###addSelectedItem()->onClick():");
                    deleteContentByView(view);
                });
            }

            lyCompareData.addView(view);
            pkItemEvent.setView(view);
            pkItemEvent.setBodyFat(pkItemEvent.getBodyFat());
            pkItemEventList.add(pkItemEvent);
        }

        // Resizes every strip item for the new count and schedules a scroll to the newest one at
        // the right end.
        updateCompareBtn();
        mHScollView.setVisibility(View.VISIBLE);
    }

    /**
     * Delete a item and update corresponding data
     *
     * @param date
     */
    private void deleteContentByDate(final String date) {
        // Compares the formatted date-time of each selected record with date and removes only the
        // first match, together with its strip view.
        if (date != null) {
            for (int i = 0; i < pkItemEventList.size(); i++) {
                String temp = TimeUtils.formatDateTime(pkItemEventList.get(i).getBodyFat().getTimeStamp(), context);
                if (date.equals(temp)) {
                    lyCompareData.removeView(pkItemEventList.get(i).getView());
                    pkItemEventList.remove(i);
                    break;
                }
            }
        }

        if (pkItemEventList == null || pkItemEventList.isEmpty()) {
            mHScollView.setVisibility(View.GONE);
        }
        updateCompareBtn();
    }

    /**
     * Delete selected item,also delete its corresponding data
     *
     * @param view
     */
    private void deleteContentByView(final View view) {
        // Matches by view identity, the view stored by addSelectedItem. updateCompareBtn then
        // hides the strip once no items remain.
        if (view != null) {
            for (int i = 0; i < pkItemEventList.size(); i++) {
                if (view == pkItemEventList.get(i).getView()) {
                    lyCompareData.removeView(view);
                    pkItemEventList.remove(i);
                    customAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        updateCompareBtn();
    }

    /**
     * Static, so it can be called without an activity reference. It returns true when any selected
     * event's record has this infoId; an empty or null infoId returns false.
     */
    public static boolean isSelectedPkItem(final String infoId) {

        if (!TextUtils.isEmpty(infoId)) {
            if (pkItemEventList != null && !pkItemEventList.isEmpty()) {
                for (int i = 0; i < pkItemEventList.size(); i++) {
                    String tempInfoId = pkItemEventList.get(i).getBodyFat().getInfoId();
                    if (tempInfoId.equals(infoId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void clearSelect() {
        // Empties the strip and the static list together so they stay in step. Refreshing the
        // adapter and the compare button afterward keeps the views matching the empty selection.
        if (pkItemEventList != null && lyCompareData != null) {
            lyCompareData.removeAllViews();
            pkItemEventList.clear();
            customAdapter.notifyDataSetChanged();
            updateCompareBtn();
        }
    }

    /**
     * When delete a data ,should call this method to update "数据对比" to a propriate size
     */
    private void updateCompareBtn() {
        View view = lyBottom;
        if (view != null) {
            // The bottom bar with the compare button shows only from two strip items up, while the
            // strip itself shows from one.
            view.setVisibility(lyCompareData.getChildCount() > 1 ? View.VISIBLE : View.GONE);

            mHScollView.setVisibility(lyCompareData.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            mSelectNum.setText(String.valueOf(lyCompareData.getChildCount()));

            int margin10 = DensityUtils.dp2px(this, 10.0F);
            // Each item gets half the strip width for up to two items, or width / 2.5 for more,
            // minus 10dp on each side. For a 1000px strip with three items and margin10 of 30px,
            // items are 400 - 60 = 340px wide.
            int w = lyCompareData.getChildCount() <= 2 ?
                    mHScollView.getWidth() / 2
                    : (int) (mHScollView.getWidth() / 2.5);

            for (int i = 0; i < lyCompareData.getChildCount(); i++) {
                view = lyCompareData.getChildAt(i);
                // Skips a missing child so the remaining items are still resized.
                if (view == null) {
                    continue;
                }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w - margin10 * 2,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMarginStart(margin10);
                lp.setMarginEnd(margin10);
                view.setLayoutParams(lp);
                view.requestLayout();
            }
        }

        //Moving the scrollview to right at 300 ms delay time
        moveScrollVIewToRight();
    }

    private void updatePkState() {
        // After the adapter's setIsPk, both title icons hide while isPk is true and reappear
        // otherwise; handleBackPressed reads the same flag.
        customAdapter.setIsPk();
        if (customAdapter.isPk) {
            iv_title_share_left.setVisibility(View.GONE);
            iv_title_share.setVisibility(View.GONE);
        } else {
            iv_title_share_left.setVisibility(View.VISIBLE);
            iv_title_share.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        // Clears the static selection so a later instance starts empty. Pending scroll messages
        // are removed, and setting handler to null makes a still-queued runnable from
        // moveScrollVIewToRight send nothing.
        EventBusManager.getInstance().unregister(this);
        pkItemEventList.clear();
        if (handler != null) {
            handler.removeMessages(WHAT_SCOLL_VIEW_MOVE_RIGHT);
            handler = null;
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PkItemEvent pkItemEvent) {
        if (pkItemEvent == null) {
            return;
        }

        Logger2.log("###onEvent() pkItemEvent=" + pkItemEvent.toString());
        String eventType = pkItemEvent.getEventType();
        if (TextUtils.isEmpty(eventType)) {
            return;
        }

        final String infoId = pkItemEvent.getBodyFat().getInfoId();

        if (eventType.equals("EVENT_STRING_OF_PK_ITEM_SELECTED")) {
            if (infoId == null) {
                return;
            }
            // Adds only while fewer than MAX_SELECT_NUM are selected and the infoId is not already
            // selected, so duplicates and a tenth pick are ignored.
            if (pkItemEventList.size() < MAX_SELECT_NUM && !isSelectedPkItem(infoId)) {
                addSelectedItem(pkItemEvent);
            }
        } else if (eventType.equals("EVENT_STRING_OF_PK_ITEM_DESELECTED")) {
            // Deselection is matched by the same formatted date-time string that
            // deleteContentByDate computes for each selected record.
            final String date = TimeUtils.formatDateTime(pkItemEvent.getBodyFat().getTimeStamp(), context);
            deleteContentByDate(date);
        }
    }

    /**
     * Message code for the scroll-right request, shared by moveScrollVIewToRight, handleMessage
     * and the removal in onDestroy.
     */
    public static final int WHAT_SCOLL_VIEW_MOVE_RIGHT = 1;

    /**
     * Holds the activity through a WeakReference and ignores messages once the activity is gone,
     * destroyed or finishing.
     */
    public class ScrollHandler extends Handler {
        public WeakReference activityRef;

        public ScrollHandler(PkListDataActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            PkListDataActivity activity = (PkListDataActivity) this.activityRef.get();
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case WHAT_SCOLL_VIEW_MOVE_RIGHT: {
                    if (activity.mHScollView != null) {
                        // FOCUS_RIGHT scrolls to the end of the strip, where addSelectedItem
                        // appends the newest item.
                        activity.mHScollView.fullScroll(View.FOCUS_RIGHT);
                    }
                    break;
                }
            }
        }
    }

    private void moveScrollVIewToRight() {
        // The delayed runnable sends a message instead of scrolling directly, so the scroll passes
        // the destroyed and finishing checks in handleMessage.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (handler != null) {
                        handler.sendEmptyMessage(WHAT_SCOLL_VIEW_MOVE_RIGHT);
                    }
                }
            }, 300);
        }
    }
}
