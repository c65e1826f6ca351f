/*
 * Binds the item_spc_goods layout. The inflate overloads inflate the layout and call bind. bind
 * looks up the RecyclerView and the title TextView under the root, casts the root to
 * RelativeLayout and returns an instance that holds all three. The RecyclerView is exposed as it
 * is; this class sets no adapter or layout manager on it.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class ItemSpcGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvTitle;

  private ItemSpcGoodsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvChild,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpcGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpcGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout params
    // while leaving the attach decision to the check below. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_spc_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpcGoodsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id set to the failed lookup, so the lines after the block run
    // only on failure. For example, a layout without tvTitle passes the rvChild check, sets id to
    // tvTitle's id, and breaks there.
    missingId: {
      id = R.id.rvChild;
      RecyclerView rvChild = rootView.findViewById(id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups have succeeded; a root that is not a RelativeLayout makes this cast throw a
      // ClassCastException.
      return new ItemSpcGoodsBinding((RelativeLayout) rootView, rvChild, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
