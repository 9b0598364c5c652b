/*
 * Shows a list of nine Wi-Fi questions. Tapping one opens WifiFaqDetailActivity with the string
 * resource id of its answer, which that screen resolves and displays. The back control closes the
 * list through ActivityNavigator. All wiring happens in initView; initData and initEvent are
 * empty.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import unnamed.ActivityNavigator;

public class WifiFaqActivity extends BaseActivity {

    private Context context;


    /**
     * Passes the resource id itself, not the text, under KEY_WIFI_FAQ_ANSWER_ID; the detail screen
     * treats 0 as no answer. The slide animations are set right after startActivity so they apply
     * to this transition.
     */
    private void startWifiFaqDetailActivity(int answerId) {
        Intent intent = new Intent(this.context, WifiFaqDetailActivity.class);
        intent.putExtra("KEY_WIFI_FAQ_ANSWER_ID", answerId);
        startActivity(intent);
        WifiFaqActivity.this.overridePendingTransition(R.anim.push_left_in , R.anim.push_left_out );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_faq;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Stored for the detail intent that startWifiFaqDetailActivity builds.
        context = this;
        // Back control from the layout: made visible, cleared of text and wired to close this
        // screen.
        TextView textView = (TextView) findViewById(R.id.tv_loginBack);
        if (textView != null) {
            textView.setVisibility(0);
            textView.setText("");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.finishActivity(WifiFaqActivity.this);

                }
            });
        }

        TextView textView2 = (TextView) findViewById(R.id.tv_title);
        if (textView2 != null) {
            textView2.setVisibility(0);
            // The title comes from the theme module's string resources, like the answer ids below,
            // while layout ids come from this app's R.
            textView2.setText(WifiFaqActivity.this.getString(com.dornenex.theme.R.string.commonIssue));
        }

        // Row tv_issue_n opens answer wifi_faq_an, so row 1 maps to wifi_faq_a1, and so on. A row
        // missing from the layout is skipped by its null check, and its answer cannot be opened
        // from here.
        TextView textView3 = (TextView) findViewById(R.id.tv_issue_1);
        if (textView3 != null) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a1);
                }
            });
        }

        TextView textView4 = (TextView) findViewById(R.id.tv_issue_2);
        if (textView4 != null) {
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a2);
                }
            });
        }

        TextView textView5 = (TextView) findViewById(R.id.tv_issue_3);
        if (textView5 != null) {
            textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a3);
                }
            });
        }


        TextView textView6 = (TextView) findViewById(R.id.tv_issue_4);
        if (textView6 != null) {
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a4);
                }
            });
        }

        TextView textView7 = (TextView) findViewById(R.id.tv_issue_5);
        if (textView7 != null) {
            textView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a5);
                }
            });
        }

        TextView textView8 = (TextView) findViewById(R.id.tv_issue_6);
        if (textView8 != null) {
            textView8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a6);
                }
            });
        }

        TextView textView9 = (TextView) findViewById(R.id.tv_issue_7);
        if (textView9 != null) {
            textView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a7);
                }
            });
        }

        TextView textView10 = (TextView) findViewById(R.id.tv_issue_8);
        if (textView10 != null) {
            textView10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a8);
                }
            });
        }

        TextView textView11 = (TextView) findViewById(R.id.tv_issue_9);
        if (textView11 != null) {
            textView11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqDetailActivity(com.dornenex.theme.R.string.wifi_faq_a9);
                }
            });
        }

    }
}
