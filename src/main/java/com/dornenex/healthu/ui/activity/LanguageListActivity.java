/*
 * Language picker: a RecyclerView lists the fixed LANGUAGES labels and ticks the one equal to the
 * language saved in settingManager. Tapping a row saves that label, applies it through
 * AppUtils.setAppLanguage, and restarts the app on MainActivity in a cleared task.
 */
package com.dornenex.healthu.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;

/**
 * Choose the app language. The list holds the languages AppUtils.setAppLanguage knows, the current
 * one ticked. A choice is saved as the user's language and the app starts again on the main screen
 * in that language.
 */
public class LanguageListActivity extends BaseActivity {

    /**
     * Position in this list is the row position. The labels themselves are what gets saved and
     * compared, so editing one stops a previously saved value from matching it.
     */
    private static final List<String> LANGUAGES = Arrays.asList(
            "中文(简体)", "中文(繁體)", "English", "Deutsch", "Français", "日本語", "한국어", "Italiano",
            "Português", "Русский", "Español", "Magyar", "عربى", "Polskie", "Vietnamese", "čeština");

    private RecyclerView rcvBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lauguagelist;
    }

    @Override
    public void initView() {
        ImageView ivLeft = findViewById(R.id.iv_Left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(com.dornenex.theme.R.string.Language);
        rcvBinding = findViewById(R.id.rcv_binding);
        rcvBinding.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The current language is read once here; the tick does not move after a tap, because the
        // page is replaced right away.
        rcvBinding.setAdapter(new LanguageAdapter(settingManager.getLanguage()));
    }

    @Override
    public void initEvent() {
    }

    private void selectLanguage(String language) {
        settingManager.setLanguage(language);
        AppUtils.setAppLanguage(getApplicationContext(), language);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so no screen built
        // in the old language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {

        private final String current;

        LanguageAdapter(String current) {
            this.current = current;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lauguage_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String language = LANGUAGES.get(position);
            holder.name.setText(language);
            // This is an exact string comparison, so a saved value that is not in the list, or
            // null, ticks no row. INVISIBLE rather than GONE keeps every row's layout the same.
            holder.check.setVisibility(language.equals(current) ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> selectLanguage(language));
        }

        @Override
        public int getItemCount() {
            return LANGUAGES.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final ImageView check;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_Name);
                check = itemView.findViewById(R.id.tv_unAndbiding);
            }
        }
    }
}
