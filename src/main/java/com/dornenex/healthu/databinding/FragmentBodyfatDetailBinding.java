/*
 * Holds typed references to the views of the fragment_bodyfat_detail layout, including a CardView
 * and a SlideLineBarView. inflate builds the tree from that layout and passes its root to bind.
 * bind resolves thirteen child views by id in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. Every field is final and set only there, so a binding
 * always refers to the one tree it was made from.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.SlideLineBarView;

public final class FragmentBodyfatDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBodyIcon;

  @NonNull
  public final LinearLayout llBodyType;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SlideLineBarView slideLineBarView;

  @NonNull
  public final TextView tvBestWays;

  @NonNull
  public final TextView tvBodyName;

  @NonNull
  public final TextView tvBodyValue;

  @NonNull
  public final TextView tvCoups;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMeasureDescribe;

  @NonNull
  public final TextView tvMeasureStatus;

  /**
   * Typed only as View, so any view class under id view0 satisfies the lookup.
   */
  @NonNull
  public final View view0;

  private FragmentBodyfatDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivBodyIcon, @NonNull LinearLayout llBodyType,
      @NonNull LinearLayout llTitle, @NonNull SlideLineBarView slideLineBarView,
      @NonNull TextView tvBestWays, @NonNull TextView tvBodyName, @NonNull TextView tvBodyValue,
      @NonNull TextView tvCoups, @NonNull TextView tvDescribe, @NonNull TextView tvMeasureDescribe,
      @NonNull TextView tvMeasureStatus, @NonNull View view0) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBodyIcon = ivBodyIcon;
    this.llBodyType = llBodyType;
    this.llTitle = llTitle;
    this.slideLineBarView = slideLineBarView;
    this.tvBestWays = tvBestWays;
    this.tvBodyName = tvBodyName;
    this.tvBodyValue = tvBodyValue;
    this.tvCoups = tvCoups;
    this.tvDescribe = tvDescribe;
    this.tvMeasureDescribe = tvMeasureDescribe;
    this.tvMeasureStatus = tvMeasureStatus;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyfatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyfatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout root; when attachToParent is true,
    // addView does the attaching, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bodyfat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyfatDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order and stop at the first miss; for example, if tv_describe
    // is absent, the nine lookups before it succeed, the tenth breaks out with id equal to
    // R.id.tv_describe, and the remaining three never run.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBodyIcon;
      ImageView ivBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyIcon == null) {
        break missingId;
      }

      id = R.id.ll_BodyType;
      LinearLayout llBodyType = ViewBindings.findChildViewById(rootView, id);
      if (llBodyType == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.slideLineBarView;
      SlideLineBarView slideLineBarView = ViewBindings.findChildViewById(rootView, id);
      if (slideLineBarView == null) {
        break missingId;
      }

      id = R.id.tv_bestWays;
      TextView tvBestWays = ViewBindings.findChildViewById(rootView, id);
      if (tvBestWays == null) {
        break missingId;
      }

      id = R.id.tvBodyName;
      TextView tvBodyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyName == null) {
        break missingId;
      }

      id = R.id.tvBodyValue;
      TextView tvBodyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyValue == null) {
        break missingId;
      }

      id = R.id.tv_coups;
      TextView tvCoups = ViewBindings.findChildViewById(rootView, id);
      if (tvCoups == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_measure_describe;
      TextView tvMeasureDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDescribe == null) {
        break missingId;
      }

      id = R.id.tv_measure_status;
      TextView tvMeasureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStatus == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view, so every field of the new binding
      // is non-null.
      return new FragmentBodyfatDetailBinding((LinearLayout) rootView, cardView, ivBodyIcon,
          llBodyType, llTitle, slideLineBarView, tvBestWays, tvBodyName, tvBodyValue, tvCoups,
          tvDescribe, tvMeasureDescribe, tvMeasureStatus, view0);
    }
    // id holds the id that failed; for example, R.id.tv_coups yields
    // "com.dornenex.healthu:id/tv_coups" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
