/*
 * Binds the store_child_item layout. The inflate overloads inflate it and call bind. bind looks up
 * an image view, an inner LinearLayout and a title TextView by id, casts the root to LinearLayout,
 * and returns an instance holding all four. Unlike the root-aliased fields elsewhere, llHireItemBg
 * is found by id, so its lookup can fail and be reported.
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

public final class StoreChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llHireItemBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private StoreChildItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llHireItemBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llHireItemBg = llHireItemBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root itself; parent only supplies layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.store_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreChildItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // llHireItemBg is looked up by id, not taken from the root; findViewById also matches the
      // root itself if the root carries this id.
      id = R.id.llHireItemBg;
      LinearLayout llHireItemBg = rootView.findViewById(id);
      if (llHireItemBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a LinearLayout throws a ClassCastException
      // here.
      return new StoreChildItemBinding((LinearLayout) rootView, ivImg, llHireItemBg, tvTitle);
    }
    // This line runs only after a break, with id naming the first view that was not found, for
    // example llHireItemBg if ivImg was found but llHireItemBg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
