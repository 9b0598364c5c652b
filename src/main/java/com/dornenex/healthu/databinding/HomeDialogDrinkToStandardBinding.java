/*
 * Binds home_dialog_drink_to_standard, whose root is a ConstraintLayout. The binding exposes a
 * GifImageView from pl.droidsonroids.gif, a confirm text view and a top LinearLayout. inflate
 * builds the tree and delegates to bind. bind finds the three children and returns the holder, or
 * throws naming the first missing ID. getRoot is typed to ConstraintLayout, unlike the
 * LinearLayout roots of the other bindings.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

import pl.droidsonroids.gif.GifImageView;

public final class HomeDialogDrinkToStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as GifImageView, so a plain ImageView under this ID throws ClassCastException during
   * bind rather than being accepted.
   */
  @NonNull
  public final GifImageView homeDialogDrinkIdTostandardIcon;

  @NonNull
  public final TextView homeDialogDrinkTostandardIdConfirm;

  @NonNull
  public final LinearLayout homeDialogDrinkTostandardIdTop;

  private HomeDialogDrinkToStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView homeDialogDrinkIdTostandardIcon,
      @NonNull TextView homeDialogDrinkTostandardIdConfirm,
      @NonNull LinearLayout homeDialogDrinkTostandardIdTop) {
    this.rootView = rootView;
    this.homeDialogDrinkIdTostandardIcon = homeDialogDrinkIdTostandardIcon;
    this.homeDialogDrinkTostandardIdConfirm = homeDialogDrinkTostandardIdConfirm;
    this.homeDialogDrinkTostandardIdTop = homeDialogDrinkTostandardIdTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogDrinkToStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogDrinkToStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. Attaching through addView afterwards keeps the value
    // handed to bind equal to the dialog layout's root.
    View root = inflater.inflate(R.layout.home_dialog_drink_to_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogDrinkToStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is icon, then confirm, then top container. If the icon is missing, the other two
    // are never looked up.
    missingId: {
      id = R.id.home_dialog_drink_id_tostandard_icon;
      GifImageView homeDialogDrinkIdTostandardIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogDrinkIdTostandardIcon == null) {
        break missingId;
      }

      id = R.id.home_dialog_drink_tostandard_id_confirm;
      TextView homeDialogDrinkTostandardIdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogDrinkTostandardIdConfirm == null) {
        break missingId;
      }

      id = R.id.home_dialog_drink_tostandard_id_top;
      LinearLayout homeDialogDrinkTostandardIdTop = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogDrinkTostandardIdTop == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root of another type throws
      // ClassCastException instead of the missing-ID NullPointerException.
      return new HomeDialogDrinkToStandardBinding((ConstraintLayout) rootView,
          homeDialogDrinkIdTostandardIcon, homeDialogDrinkTostandardIdConfirm,
          homeDialogDrinkTostandardIdTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
