/*
 * Holds typed references to the eight child views of the item_historicdata layout, so callers
 * reach them without repeated id lookups. Either inflate overload inflates the layout and hands
 * the root to bind, or a caller can call bind directly on a view that is already inflated. bind
 * looks up every child id in a fixed order and either builds the binding or throws on the first id
 * it cannot find. All fields are final and set once in the private constructor, so a binding stays
 * tied to the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

@SuppressWarnings("unused")
public final class ItemHistoricdataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; bind casts the given view
   * to LinearLayout, so the layout's root must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView historicdataIdDelete;

  @NonNull
  public final TextView historyIdBmiValu;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llLayoutShowArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  private ItemHistoricdataBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView historicdataIdDelete, @NonNull TextView historyIdBmiValu,
      @NonNull ImageView ivDate, @NonNull ImageView ivSelect, @NonNull LinearLayout llLayoutShowArea,
      @NonNull TextView title, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.content = content;
    this.historicdataIdDelete = historicdataIdDelete;
    this.historyIdBmiValu = historyIdBmiValu;
    this.ivDate = ivDate;
    this.ivSelect = ivSelect;
    this.llLayoutShowArea = llLayoutShowArea;
    this.title = title;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricdataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoricdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand, so parent must be
    // non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_historicdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id; only a run
    // in which all eight lookups succeed reaches the return.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.historicdata_id_delete;
      ImageView historicdataIdDelete = ViewBindings.findChildViewById(rootView, id);
      if (historicdataIdDelete == null) {
        break missingId;
      }

      id = R.id.history_id_bmi_valu;
      TextView historyIdBmiValu = ViewBindings.findChildViewById(rootView, id);
      if (historyIdBmiValu == null) {
        break missingId;
      }

      id = R.id.iv_Date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_layout_showArea;
      LinearLayout llLayoutShowArea = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutShowArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemHistoricdataBinding((LinearLayout) rootView, content, historicdataIdDelete,
          historyIdBmiValu, ivDate, ivSelect, llLayoutShowArea, title, tvDate);
    }
    // getResourceName turns the numeric id into its package-qualified name, so if the first seven
    // views are found but tv_date is not, the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
