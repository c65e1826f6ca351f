/*
 * Binds the header_main_top layout under a LinearLayout root: a BGABanner, two image views, two
 * RecyclerViews and two text views. Both inflate overloads end in bind. bind resolves the seven
 * ids in order and builds the binding only when all are present; otherwise it throws, naming the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvator.xinjie.R;

/**
 * Like FragmentSortBinding, its root is a LinearLayout, so getRoot returns that type.
 */
public final class HeaderMainTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView ivNotId1;

  @NonNull
  public final ImageView ivNotId2;

  @NonNull
  public final RecyclerView rvFragMidList;

  @NonNull
  public final RecyclerView rvFragTopList;

  @NonNull
  public final TextView tvFragZJBtn;

  @NonNull
  public final TextView tvFragZJGL;

  private HeaderMainTopBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull ImageView ivNotId1, @NonNull ImageView ivNotId2,
      @NonNull RecyclerView rvFragMidList, @NonNull RecyclerView rvFragTopList,
      @NonNull TextView tvFragZJBtn, @NonNull TextView tvFragZJGL) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivNotId1 = ivNotId1;
    this.ivNotId2 = ivNotId2;
    this.rvFragMidList = rvFragMidList;
    this.rvFragTopList = rvFragTopList;
    this.tvFragZJBtn = tvFragZJBtn;
    this.tvFragZJGL = tvFragZJGL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for the root's layout parameters. Adding the root to it is
    // left to the attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // Assigning to a BGABanner casts the found view, so a view with this id of another class
      // throws ClassCastException instead of the missing-view message.
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // ivNotId1 and ivNotId2 are checked one after the other; if both are missing, only ivNotId1
      // is reported.
      id = R.id.ivNotId1;
      ImageView ivNotId1 = rootView.findViewById(id);
      if (ivNotId1 == null) {
        break missingId;
      }

      id = R.id.ivNotId2;
      ImageView ivNotId2 = rootView.findViewById(id);
      if (ivNotId2 == null) {
        break missingId;
      }

      id = R.id.rvFragMidList;
      RecyclerView rvFragMidList = rootView.findViewById(id);
      if (rvFragMidList == null) {
        break missingId;
      }

      id = R.id.rvFragTopList;
      RecyclerView rvFragTopList = rootView.findViewById(id);
      if (rvFragTopList == null) {
        break missingId;
      }

      id = R.id.tvFragZJBtn;
      TextView tvFragZJBtn = rootView.findViewById(id);
      if (tvFragZJBtn == null) {
        break missingId;
      }

      id = R.id.tvFragZJGL;
      TextView tvFragZJGL = rootView.findViewById(id);
      if (tvFragZJGL == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root of another type fails only here.
      return new HeaderMainTopBinding((LinearLayout) rootView, banner, ivNotId1, ivNotId2,
          rvFragMidList, rvFragTopList, tvFragZJBtn, tvFragZJGL);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
