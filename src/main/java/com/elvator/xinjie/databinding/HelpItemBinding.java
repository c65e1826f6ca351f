/*
 * Binds the help_item layout, whose root is a RelativeLayout, to an ImageView, a LinearLayout and
 * three TextViews held in final fields. inflate inflates the layout without attaching it, attaches
 * it only on request and passes the root to bind. bind checks the five children in field order and
 * returns only when all are found, so every public field is non-null after it returns.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class HelpItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHelpItemTip;

  @NonNull
  public final LinearLayout llHelpItemRight;

  @NonNull
  public final TextView tvHelpItemLineNotId;

  @NonNull
  public final TextView tvHelpItemTitle;

  @NonNull
  public final TextView tvHelpItemTitleSecond;

  private HelpItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHelpItemTip,
      @NonNull LinearLayout llHelpItemRight, @NonNull TextView tvHelpItemLineNotId,
      @NonNull TextView tvHelpItemTitle, @NonNull TextView tvHelpItemTitleSecond) {
    this.rootView = rootView;
    this.ivHelpItemTip = ivHelpItemTip;
    this.llHelpItemRight = llHelpItemRight;
    this.tvHelpItemLineNotId = tvHelpItemLineNotId;
    this.tvHelpItemTitle = tvHelpItemTitle;
    this.tvHelpItemTitleSecond = tvHelpItemTitleSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the caller
    // decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because addView below does the
    // attaching; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order ivHelpItemTip, llHelpItemRight, tvHelpItemLineNotId,
    // tvHelpItemTitle, tvHelpItemTitleSecond, so when two views are absent only the earlier one is
    // named.
    missingId: {
      id = R.id.ivHelpItemTip;
      ImageView ivHelpItemTip = rootView.findViewById(id);
      if (ivHelpItemTip == null) {
        break missingId;
      }

      id = R.id.llHelpItemRight;
      LinearLayout llHelpItemRight = rootView.findViewById(id);
      if (llHelpItemRight == null) {
        break missingId;
      }

      id = R.id.tvHelpItemLineNotId;
      TextView tvHelpItemLineNotId = rootView.findViewById(id);
      if (tvHelpItemLineNotId == null) {
        break missingId;
      }

      id = R.id.tvHelpItemTitle;
      TextView tvHelpItemTitle = rootView.findViewById(id);
      if (tvHelpItemTitle == null) {
        break missingId;
      }

      id = R.id.tvHelpItemTitleSecond;
      TextView tvHelpItemTitleSecond = rootView.findViewById(id);
      if (tvHelpItemTitleSecond == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose root has that type, and any
      // other root throws ClassCastException.
      return new HelpItemBinding((RelativeLayout) rootView, ivHelpItemTip, llHelpItemRight,
          tvHelpItemLineNotId, tvHelpItemTitle, tvHelpItemTitleSecond);
    }
    // id holds the value from the last assignment before the break, for example
    // R.id.tvHelpItemTitle when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
