package com.dornenex.healthu.adapter.personal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.FamilyActivity;

import unnamed.ImageLoader;
import unnamed.ThemeManager;
import unnamed.UserPrefs;

/**
 * The users of the family screen, one cell each (family_tcv_item): avatar (iv_family_icon), name
 * and, in edit mode, the delete mark (iv_rcv_family_item) on every user but the main one. Taps on
 * the avatar and on the delete mark reach the adapter's child-click listener. With the colour tag
 * FamilyActivity.COLOR_TAG the current user's name is shown in the theme colour.
 */
public class FamilyAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    private final Context context;
    private int colorTag;
    /** 0 normal, 1 edit mode. */
    private int status;
    private boolean baby;

    public FamilyAdapter(Context context) {
        super(R.layout.family_tcv_item);
        this.context = context;
    }

    /** With baby true the chosen baby's name (UserPrefs' baby uid) shows in the theme colour. */
    public FamilyAdapter(Context context, boolean baby) {
        this(context);
        this.baby = baby;
    }

    public void setColorTag(int colorTag) {
        this.colorTag = colorTag;
        notifyDataSetChanged();
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo user) {
        UserPrefs prefs = UserPrefs.getInstance(context);
        helper.setText(R.id.tv_family_Name, user.getUserName());
        int avatar = user.getSex() == 0 ? com.dornenex.theme.R.mipmap.family_img_avatar_female
                : com.dornenex.theme.R.mipmap.family_img_avatar_male;
        ImageLoader.loadImage(context, user.getUserHeadImage(), avatar, (ImageView) helper.getView(R.id.iv_family_icon));
        TextView name = helper.getView(R.id.tv_family_Name);
        if (baby ? user.getUid().equals(prefs.getUidBaby())
                : colorTag == FamilyActivity.COLOR_TAG && user.getUid().equals(prefs.getUid())) {
            name.setTextColor(ContextCompat.getColor(context, ThemeManager.getInstance(context).getThemeColor()));
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.back_font));
        }
        helper.setGone(R.id.iv_rcv_family_item, status == 1 && !user.getUid().equals(prefs.getMainUserId()));
        helper.addOnClickListener(R.id.iv_family_icon);
        helper.addOnClickListener(R.id.iv_rcv_family_item);
    }
}
