/*
 * Binds the fifteen views of R.layout.activity_new_main. They fall into five groups by name suffix
 * (FL, Home, KF, My, YX), and each group has one LinearLayout, one ImageView and one TextView.
 * inflate creates the layout, and bind resolves every view by id and throws if any is absent, so
 * each public field of a returned binding is a real view. Adding a group means adding a field, a
 * constructor parameter and a lookup in bind, all together.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

/**
 * Views of activity_new_main; bind() either finds all fifteen tab views or throws.
 */
public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainFL;

  @NonNull
  public final ImageView ivMainHome;

  @NonNull
  public final ImageView ivMainKF;

  @NonNull
  public final ImageView ivMainMy;

  @NonNull
  public final ImageView ivMainYX;

  @NonNull
  public final LinearLayout llMainFL;

  @NonNull
  public final LinearLayout llMainHome;

  @NonNull
  public final LinearLayout llMainKF;

  @NonNull
  public final LinearLayout llMainMy;

  @NonNull
  public final LinearLayout llMainYX;

  @NonNull
  public final TextView tvMainFL;

  @NonNull
  public final TextView tvMainHome;

  @NonNull
  public final TextView tvMainKF;

  @NonNull
  public final TextView tvMainMy;

  @NonNull
  public final TextView tvMainYX;

  private ActivityNewMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainFL,
      @NonNull ImageView ivMainHome, @NonNull ImageView ivMainKF, @NonNull ImageView ivMainMy,
      @NonNull ImageView ivMainYX, @NonNull LinearLayout llMainFL, @NonNull LinearLayout llMainHome,
      @NonNull LinearLayout llMainKF, @NonNull LinearLayout llMainMy,
      @NonNull LinearLayout llMainYX, @NonNull TextView tvMainFL, @NonNull TextView tvMainHome,
      @NonNull TextView tvMainKF, @NonNull TextView tvMainMy, @NonNull TextView tvMainYX) {
    this.rootView = rootView;
    this.ivMainFL = ivMainFL;
    this.ivMainHome = ivMainHome;
    this.ivMainKF = ivMainKF;
    this.ivMainMy = ivMainMy;
    this.ivMainYX = ivMainYX;
    this.llMainFL = llMainFL;
    this.llMainHome = llMainHome;
    this.llMainKF = llMainKF;
    this.llMainMy = llMainMy;
    this.llMainYX = llMainYX;
    this.tvMainFL = tvMainFL;
    this.tvMainHome = tvMainHome;
    this.tvMainKF = tvMainKF;
    this.tvMainMy = tvMainMy;
    this.tvMainYX = tvMainYX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater because attaching is a separate step; addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in field order: five ImageViews, then five LinearLayouts, then five
    // TextViews. The first one missing breaks out with its id left in id.
    missingId: {
      id = R.id.ivMainFL;
      ImageView ivMainFL = rootView.findViewById(id);
      if (ivMainFL == null) {
        break missingId;
      }

      id = R.id.ivMainHome;
      ImageView ivMainHome = rootView.findViewById(id);
      if (ivMainHome == null) {
        break missingId;
      }

      id = R.id.ivMainKF;
      ImageView ivMainKF = rootView.findViewById(id);
      if (ivMainKF == null) {
        break missingId;
      }

      id = R.id.ivMainMy;
      ImageView ivMainMy = rootView.findViewById(id);
      if (ivMainMy == null) {
        break missingId;
      }

      id = R.id.ivMainYX;
      ImageView ivMainYX = rootView.findViewById(id);
      if (ivMainYX == null) {
        break missingId;
      }

      id = R.id.llMainFL;
      LinearLayout llMainFL = rootView.findViewById(id);
      if (llMainFL == null) {
        break missingId;
      }

      id = R.id.llMainHome;
      LinearLayout llMainHome = rootView.findViewById(id);
      if (llMainHome == null) {
        break missingId;
      }

      id = R.id.llMainKF;
      LinearLayout llMainKF = rootView.findViewById(id);
      if (llMainKF == null) {
        break missingId;
      }

      id = R.id.llMainMy;
      LinearLayout llMainMy = rootView.findViewById(id);
      if (llMainMy == null) {
        break missingId;
      }

      id = R.id.llMainYX;
      LinearLayout llMainYX = rootView.findViewById(id);
      if (llMainYX == null) {
        break missingId;
      }

      id = R.id.tvMainFL;
      TextView tvMainFL = rootView.findViewById(id);
      if (tvMainFL == null) {
        break missingId;
      }

      id = R.id.tvMainHome;
      TextView tvMainHome = rootView.findViewById(id);
      if (tvMainHome == null) {
        break missingId;
      }

      id = R.id.tvMainKF;
      TextView tvMainKF = rootView.findViewById(id);
      if (tvMainKF == null) {
        break missingId;
      }

      id = R.id.tvMainMy;
      TextView tvMainMy = rootView.findViewById(id);
      if (tvMainMy == null) {
        break missingId;
      }

      id = R.id.tvMainYX;
      TextView tvMainYX = rootView.findViewById(id);
      if (tvMainYX == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // arguments share a type, so a swap would still compile yet store the wrong view in a field.
      return new ActivityNewMainBinding((LinearLayout) rootView, ivMainFL, ivMainHome, ivMainKF,
          ivMainMy, ivMainYX, llMainFL, llMainHome, llMainKF, llMainMy, llMainYX, tvMainFL,
          tvMainHome, tvMainKF, tvMainMy, tvMainYX);
    }
    // Reached only through a break. getResourceName gives the readable resource name, so a missing
    // llMainKF, for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
