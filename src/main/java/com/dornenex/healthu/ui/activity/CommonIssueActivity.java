/*
 * Lists sixteen common-issue entries and opens CommonDetailsActivity for the one tapped. initView
 * sets the title, shows the back arrow, hides entries 4 and 13 when the language code is ja, and
 * gives entry 16 its number prefix. onViewClicked records the chosen number through
 * settingManager.setCommonDetails and then starts the details screen. That screen reads the number
 * back with getCommonDetails rather than from the intent, so the value must be written before
 * startActivity.
 */
package com.dornenex.healthu.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;

/**
 * 常见问题的界面
 */

public class CommonIssueActivity extends BaseActivity {


    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue_1)
    TextView tvIssue1;
    @BindView(R.id.tv_issue_2)
    TextView tvIssue2;
    @BindView(R.id.tv_issue_3)
    TextView tvIssue3;
    @BindView(R.id.tv_issue_4)
    TextView tvIssue4;
    @BindView(R.id.tv_issue_5)
    TextView tvIssue5;
    @BindView(R.id.tv_issue_6)
    TextView tvIssue6;
    @BindView(R.id.tv_issue_7)
    TextView tvIssue7;
    @BindView(R.id.tv_issue_8)
    TextView tvIssue8;
    @BindView(R.id.tv_issue_9)
    TextView tvIssue9;
    @BindView(R.id.tv_issue_10)
    TextView tvIssue10;
    @BindView(R.id.tv_issue_11)
    TextView tvIssue11;
    @BindView(R.id.tv_issue_12)
    TextView tvIssue12;
    @BindView(R.id.tv_issue_13)
    TextView tvIssue13;
    @BindView(R.id.tv_issue_14)
    TextView tvIssue14;
    @BindView(R.id.tv_issue_15)
    TextView tvIssue15;

    /**
     * This is the only entry whose text is set in code, in initView.
     */
    @BindView(R.id.tv_issue_16)
    TextView tv_issue_16;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commonissue;
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initView() {
        tvTitle.setText(getString(com.dornenex.theme.R.string.commonIssue));
        iv_Left.setVisibility(View.VISIBLE);

        // Entries 4 and 13 are removed from the layout with GONE, not INVISIBLE, when the language
        // code is ja; every other language code shows them.
        tvIssue13.setVisibility(AppUtils.getLanguageCode(this).equals("ja")? View.GONE : View.VISIBLE);
        tvIssue4.setVisibility(AppUtils.getLanguageCode(this).equals("ja")? View.GONE : View.VISIBLE);


        // If the Whichwatch string is X, the entry reads 16.X.
        tv_issue_16.setText("16."+getString(com.dornenex.theme.R.string.Whichwatch));
    }

    @Override
    public void initEvent() {

    }


    /**
     * One handler covers the back arrow and all sixteen entries. The id list here and the switch
     * cases below must stay in step, because an id listed without a case does nothing.
     */
    @OnClick({R.id.iv_Left, R.id.tv_issue_1, R.id.tv_issue_2, R.id.tv_issue_3, R.id.tv_issue_4, R.id.tv_issue_5, R.id.tv_issue_6,
            R.id.tv_issue_7, R.id.tv_issue_8, R.id.tv_issue_9, R.id.tv_issue_10, R.id.tv_issue_11, R.id.tv_issue_12, R.id.tv_issue_13,
            R.id.tv_issue_14, R.id.tv_issue_15,R.id.tv_issue_16
    })

    public void onViewClicked(View view) {
        // Stays null for the back arrow, so only the entries start a new screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_Left:
                // Goes back without the slide animation that the entry path applies.
                ActivityNavigator.goBack(this);
                break;
            case R.id.tv_issue_1:
                intent = new Intent(this, CommonDetailsActivity.class);
                // The values 1 to 16 match the tag switches in CommonDetailsActivity. Each value
                // is stored before startActivity so that the new screen reads the right topic.
                settingManager.setCommonDetails(1);
                break;
            case R.id.tv_issue_2:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(2);
                break;
            case R.id.tv_issue_3:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(3);
                break;
            case R.id.tv_issue_4:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(4);
                break;
            // Case order does not matter here: entry 6 is listed before 5, but each id still
            // selects its own number.
            case R.id.tv_issue_6:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(6);
                break;
            case R.id.tv_issue_5:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(5);
                break;
            case R.id.tv_issue_7:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(7);
                break;
            case R.id.tv_issue_8:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(8);
                break;
            case R.id.tv_issue_9:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(9);
                break;
            case R.id.tv_issue_10:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(10);
                break;
            case R.id.tv_issue_11:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(11);
                break;
            case R.id.tv_issue_12:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(12);
                break;
            case R.id.tv_issue_13:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(13);
                break;
            case R.id.tv_issue_14:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(14);
                break;
            case R.id.tv_issue_15:
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(15);
                break;
            case R.id.tv_issue_16://16
                intent = new Intent(this, CommonDetailsActivity.class);
                settingManager.setCommonDetails(16);
                break;
        }
        // overridePendingTransition must come right after startActivity to affect this transition,
        // so the slide-in is applied only when an entry was tapped.
        if(intent!=null){
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

}
