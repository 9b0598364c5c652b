/*
 * Gives typed access to the views of the fragment_home layout so callers avoid repeated id
 * lookups. Both inflate overloads create the layout and hand its root view to bind, which can also
 * be called directly on a root that was inflated elsewhere. bind looks up 34 required ids below
 * the root in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException naming it; otherwise it passes every view to the private constructor. All
 * fields are final, so each keeps pointing at the same view for the binding's lifetime.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.TextViewCustomNum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeHeaderIdLayout;

  @NonNull
  public final LinearLayout homeHeaderIdLayout2;

  @NonNull
  public final ImageView ivEditWeight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CircleImageView ivIcon2;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivTitleScanCode;

  @NonNull
  public final ImageView ivTitleScanCode2;

  @NonNull
  public final ImageView ivTitleShare;

  @NonNull
  public final ImageView ivTitleShare2;

  @NonNull
  public final LinearLayout llHintNewData;

  @NonNull
  public final LinearLayout lyTopUserInfo;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final RecyclerView rcvHome;

  @NonNull
  public final CircleImageView rlWeight;

  @NonNull
  public final RelativeLayout rlWeightKg;

  @NonNull
  public final FrameLayout rlWeightLayout;

  @NonNull
  public final LinearLayout rlWeightLayoutFatview;

  @NonNull
  public final LinearLayout rlWeightLayoutGroup;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * tvBMI, tvBaiFengBi, tvRecord and tvWeightKg share the app's TextViewCustomNum type, so the
   * matching layout entries must use that class or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextViewCustomNum tvBMI;

  @NonNull
  public final TextViewCustomNum tvBaiFengBi;

  @NonNull
  public final TextView tvBobyWeight;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewData;

  @NonNull
  public final TextViewCustomNum tvRecord;

  @NonNull
  public final AppCompatTextView tvTargetWeight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvWUnit;

  @NonNull
  public final TextViewCustomNum tvWeightKg;

  @NonNull
  public final AppCompatTextView tvWifiUpdateTime;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeHeaderIdLayout, @NonNull LinearLayout homeHeaderIdLayout2,
      @NonNull ImageView ivEditWeight, @NonNull ImageView ivIcon, @NonNull CircleImageView ivIcon2,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2, @NonNull ImageView ivTitleScanCode,
      @NonNull ImageView ivTitleScanCode2, @NonNull ImageView ivTitleShare,
      @NonNull ImageView ivTitleShare2, @NonNull LinearLayout llHintNewData,
      @NonNull LinearLayout lyTopUserInfo, @NonNull NestedScrollView nestedscroll,
      @NonNull RecyclerView rcvHome, @NonNull CircleImageView rlWeight,
      @NonNull RelativeLayout rlWeightKg, @NonNull FrameLayout rlWeightLayout,
      @NonNull LinearLayout rlWeightLayoutFatview, @NonNull LinearLayout rlWeightLayoutGroup,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextViewCustomNum tvBMI,
      @NonNull TextViewCustomNum tvBaiFengBi, @NonNull TextView tvBobyWeight,
      @NonNull TextView tvHello, @NonNull TextView tvName, @NonNull TextView tvNewData,
      @NonNull TextViewCustomNum tvRecord, @NonNull AppCompatTextView tvTargetWeight,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvWUnit,
      @NonNull TextViewCustomNum tvWeightKg, @NonNull AppCompatTextView tvWifiUpdateTime) {
    // The root is not looked up by id; it is the view handed to bind, cast to LinearLayout there.
    this.rootView = rootView;
    this.homeHeaderIdLayout = homeHeaderIdLayout;
    this.homeHeaderIdLayout2 = homeHeaderIdLayout2;
    this.ivEditWeight = ivEditWeight;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivLeft = ivLeft;
    this.ivLeft2 = ivLeft2;
    this.ivTitleScanCode = ivTitleScanCode;
    this.ivTitleScanCode2 = ivTitleScanCode2;
    this.ivTitleShare = ivTitleShare;
    this.ivTitleShare2 = ivTitleShare2;
    this.llHintNewData = llHintNewData;
    this.lyTopUserInfo = lyTopUserInfo;
    this.nestedscroll = nestedscroll;
    this.rcvHome = rcvHome;
    this.rlWeight = rlWeight;
    this.rlWeightKg = rlWeightKg;
    this.rlWeightLayout = rlWeightLayout;
    this.rlWeightLayoutFatview = rlWeightLayoutFatview;
    this.rlWeightLayoutGroup = rlWeightLayoutGroup;
    this.smartRefresh = smartRefresh;
    this.tvBMI = tvBMI;
    this.tvBaiFengBi = tvBaiFengBi;
    this.tvBobyWeight = tvBobyWeight;
    this.tvHello = tvHello;
    this.tvName = tvName;
    this.tvNewData = tvNewData;
    this.tvRecord = tvRecord;
    this.tvTargetWeight = tvTargetWeight;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvWUnit = tvWUnit;
    this.tvWeightKg = tvWeightKg;
    this.tvWifiUpdateTime = tvWifiUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, so callers that need the top-level view of
    // this layout use this rather than any field.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so LayoutInflater has no container to build layout
    // params from, and the root's layout_width and layout_height are not applied until the caller
    // adds the view with its own params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView; a
   * null parent with false is allowed.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout's root, and bind would then search the wrong view. The parent is still passed
    // so the root gets layout params generated by that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view while
      // still placing it in the parent.
      parent.addView(root);
    }
    // The missing-view checks run here too, so a layout that lacks any required id fails during
    // inflate rather than later.
    return bind(root);
  }

  /**
   * rootView must be the top view of a fragment_home layout. Its children are searched for each
   * id, and it is cast to LinearLayout when the binding is built, which throws ClassCastException
   * if it is some other type.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block has two exits: return when every view is found, or break to the error path
    // below. Ids are checked in the listed order, so if both tv_BMI and tv_Name were absent, the
    // message would name tv_BMI only, because the break happens at the first miss.
    missingId: {
      id = R.id.home_header_id_layout;
      // findChildViewById is generic, so its result is cast to the variable's declared type on
      // assignment. If the layout put this id on a different widget class, a ClassCastException is
      // thrown here instead of the missing-view message.
      LinearLayout homeHeaderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderIdLayout == null) {
        break missingId;
      }

      id = R.id.home_header_id_layout2;
      LinearLayout homeHeaderIdLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderIdLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_EditWeight;
      ImageView ivEditWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWeight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      CircleImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_Left2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_title_scan_code;
      ImageView ivTitleScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleScanCode == null) {
        break missingId;
      }

      id = R.id.iv_title_scan_code2;
      ImageView ivTitleScanCode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleScanCode2 == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.iv_title_share2;
      ImageView ivTitleShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare2 == null) {
        break missingId;
      }

      id = R.id.ll_hint_new_data;
      LinearLayout llHintNewData = ViewBindings.findChildViewById(rootView, id);
      if (llHintNewData == null) {
        break missingId;
      }

      id = R.id.lyTopUserInfo;
      LinearLayout lyTopUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyTopUserInfo == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.rcv_home;
      RecyclerView rcvHome = ViewBindings.findChildViewById(rootView, id);
      if (rcvHome == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      CircleImageView rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rl_weight_kg;
      RelativeLayout rlWeightKg = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightKg == null) {
        break missingId;
      }

      id = R.id.rl_weight_layout;
      FrameLayout rlWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightLayout == null) {
        break missingId;
      }

      id = R.id.rl_weight_layout_fatview;
      LinearLayout rlWeightLayoutFatview = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightLayoutFatview == null) {
        break missingId;
      }

      id = R.id.rl_weight_layout_group;
      LinearLayout rlWeightLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightLayoutGroup == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_BMI;
      TextViewCustomNum tvBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvBMI == null) {
        break missingId;
      }

      id = R.id.tv_BaiFengBi;
      TextViewCustomNum tvBaiFengBi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiFengBi == null) {
        break missingId;
      }

      id = R.id.tv_bobyWeight;
      TextView tvBobyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBobyWeight == null) {
        break missingId;
      }

      id = R.id.tv_Hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_data;
      TextView tvNewData = ViewBindings.findChildViewById(rootView, id);
      if (tvNewData == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextViewCustomNum tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_targetWeight;
      AppCompatTextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvWUnit;
      TextView tvWUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_kg;
      TextViewCustomNum tvWeightKg = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightKg == null) {
        break missingId;
      }

      id = R.id.tvWifiUpdateTime;
      // Last of the 34 lookups; adding a required view means adding a check of the same shape
      // here, plus a matching constructor argument and field.
      AppCompatTextView tvWifiUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiUpdateTime == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The argument order must match the
      // constructor's parameter order exactly, since many neighbours share a type and a swap would
      // still compile.
      return new FragmentHomeBinding((LinearLayout) rootView, homeHeaderIdLayout,
          homeHeaderIdLayout2, ivEditWeight, ivIcon, ivIcon2, ivLeft, ivLeft2, ivTitleScanCode,
          ivTitleScanCode2, ivTitleShare, ivTitleShare2, llHintNewData, lyTopUserInfo, nestedscroll,
          rcvHome, rlWeight, rlWeightKg, rlWeightLayout, rlWeightLayoutFatview, rlWeightLayoutGroup,
          smartRefresh, tvBMI, tvBaiFengBi, tvBobyWeight, tvHello, tvName, tvNewData, tvRecord,
          tvTargetWeight, tvTitle, tvTitle2, tvWUnit, tvWeightKg, tvWifiUpdateTime);
    }
    // Gives the full "package:type/entry" form, e.g. "com.dornenex.healthu:id/tv_title", so the
    // message names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the break path gets here, with id holding the first missing view's id. Throwing instead
    // of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
