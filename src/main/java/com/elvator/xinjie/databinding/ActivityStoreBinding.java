/*
 * Inflates the activity_store layout and binds eight of its views, plus a LinearLayoutCompat root,
 * to public final fields. Either inflate overload inflates the layout and hands the root to bind.
 * bind checks the views in field order and either builds a binding with all eight set or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.elvator.xinjie.R;

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivNotId1;

  @NonNull
  public final ImageView ivStoreBack;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final LinearLayoutCompat rlStoreTop;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TagFlowLayout tagFlowTips;

  @NonNull
  public final TextView tvStoreMore;

  @NonNull
  public final TextView tvStoreName;

  private ActivityStoreBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivNotId1,
      @NonNull ImageView ivStoreBack, @NonNull ImageView ivStoreLogo,
      @NonNull LinearLayoutCompat rlStoreTop, @NonNull RecyclerView rvStoreList,
      @NonNull TagFlowLayout tagFlowTips, @NonNull TextView tvStoreMore,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivNotId1 = ivNotId1;
    this.ivStoreBack = ivStoreBack;
    this.ivStoreLogo = ivStoreLogo;
    this.rlStoreTop = rlStoreTop;
    this.rvStoreList = rvStoreList;
    this.tagFlowTips = tagFlowTips;
    this.tvStoreMore = tvStoreMore;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would otherwise return
    // the parent instead of the layout root that bind has to cast. The parent is still used to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    // parent must be non-null here, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the
    // exception below, with id holding the id of the lookup that failed.
    missingId: {
      id = R.id.ivNotId1;
      ImageView ivNotId1 = rootView.findViewById(id);
      if (ivNotId1 == null) {
        break missingId;
      }

      id = R.id.ivStoreBack;
      ImageView ivStoreBack = rootView.findViewById(id);
      if (ivStoreBack == null) {
        break missingId;
      }

      id = R.id.ivStoreLogo;
      ImageView ivStoreLogo = rootView.findViewById(id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.rlStoreTop;
      LinearLayoutCompat rlStoreTop = rootView.findViewById(id);
      if (rlStoreTop == null) {
        break missingId;
      }

      id = R.id.rvStoreList;
      RecyclerView rvStoreList = rootView.findViewById(id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tagFlowTips;
      TagFlowLayout tagFlowTips = rootView.findViewById(id);
      if (tagFlowTips == null) {
        break missingId;
      }

      id = R.id.tvStoreMore;
      TextView tvStoreMore = rootView.findViewById(id);
      if (tvStoreMore == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // All eight lookups returned views, so every argument passed in is non-null.
      return new ActivityStoreBinding((LinearLayoutCompat) rootView, ivNotId1, ivStoreBack,
          ivStoreLogo, rlStoreTop, rvStoreList, tagFlowTips, tvStoreMore, tvStoreName);
    }
    // Example: a layout lacking tagFlowTips passes the first five checks and breaks at the sixth,
    // so the message reads "Missing required view with ID: " followed by a name of the form
    // package:id/tagFlowTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
