/*
 * Binds the sort_right_item layout, whose LinearLayoutCompat root holds two image views, a
 * TagFlowLayout and three text views. The inflate overloads inflate the layout and call bind. bind
 * looks up the six views in a fixed order, stops at the first one missing, and throws a
 * NullPointerException that names it. Otherwise it casts the root and returns an instance holding
 * all seven references.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.elvator.xinjie.R;

public final class SortRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShopImg;

  @NonNull
  public final TagFlowLayout tagFlowTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all six
   * lookups have succeeded.
   */
  private SortRightItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivShopImg, @NonNull TagFlowLayout tagFlowTips, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivShopImg = ivShopImg;
    this.tagFlowTips = tagFlowTips;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SortRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root; if parent is given, it only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.sort_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortRightItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order ivImg, ivShopImg, tagFlowTips, tvName, tvPrice, tvShopName. For
    // example, if tvName and tvShopName are both absent, the loop breaks at tvName, and the
    // message names tvName only.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivShopImg;
      ImageView ivShopImg = rootView.findViewById(id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.tagFlowTips;
      // The found view is assigned to a TagFlowLayout; a view with this id but of another type
      // throws a ClassCastException rather than the missing-view error.
      TagFlowLayout tagFlowTips = rootView.findViewById(id);
      if (tagFlowTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // All six views are present at this point; a root that is not a LinearLayoutCompat throws a
      // ClassCastException here.
      return new SortRightItemBinding((LinearLayoutCompat) rootView, ivImg, ivShopImg, tagFlowTips,
          tvName, tvPrice, tvShopName);
    }
    // This line runs only after a break; id is the last value assigned before it, which is the
    // first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
