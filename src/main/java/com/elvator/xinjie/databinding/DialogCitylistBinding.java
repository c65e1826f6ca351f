/*
 * Binds the dialog_citylist layout. inflate builds its tree under a ConstraintLayout root, bind
 * finds seven required children by id, and the private constructor stores them as public final
 * fields. Only bind constructs an instance, and only after every lookup succeeds, so no field of a
 * returned binding is null. A missing child instead produces a NullPointerException naming the
 * first absent id.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class DialogCitylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCityBtnNotId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCityCit;

  @NonNull
  public final TextView tvCityPrv;

  @NonNull
  public final TextView tvCityTri;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every argument passed its null check.
   */
  private DialogCitylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llCityBtnNotId,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCityCit, @NonNull TextView tvCityPrv,
      @NonNull TextView tvCityTri, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCityBtnNotId = llCityBtnNotId;
    this.recyclerView = recyclerView;
    this.tvCityCit = tvCityCit;
    this.tvCityPrv = tvCityPrv;
    this.tvCityTri = tvCityTri;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static DialogCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind needs for its lookups
    // and cast; attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_citylist, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitylistBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // Lookups run in declaration order from iv_close to tv_title; if tvCityPrv is absent, id holds
    // R.id.tvCityPrv, tvCityTri and tv_title are not searched, and the message names tvCityPrv.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCityBtnNotId;
      LinearLayout llCityBtnNotId = rootView.findViewById(id);
      if (llCityBtnNotId == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCityCit;
      TextView tvCityCit = rootView.findViewById(id);
      if (tvCityCit == null) {
        break missingId;
      }

      id = R.id.tvCityPrv;
      TextView tvCityPrv = rootView.findViewById(id);
      if (tvCityPrv == null) {
        break missingId;
      }

      id = R.id.tvCityTri;
      TextView tvCityTri = rootView.findViewById(id);
      if (tvCityTri == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all seven
      // children were found.
      return new DialogCitylistBinding((ConstraintLayout) rootView, ivClose, llCityBtnNotId,
          recyclerView, tvCityCit, tvCityPrv, tvCityTri, tvTitle);
    }
    // Reached only via break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
