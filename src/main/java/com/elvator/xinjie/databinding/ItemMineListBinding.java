/*
 * Inflates the item_mine_list layout, or wraps a view already inflated from it, and keeps typed
 * references to its image, its name text and its LinearLayout root. Calls to inflate end in bind.
 * bind looks up the two child ids and uses the root view itself for llItemMine, then builds the
 * binding or throws NullPointerException naming the missing id.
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

public final class ItemMineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemMeImg;

  @NonNull
  public final LinearLayout llItemMine;

  @NonNull
  public final TextView tvItemMeName;

  private ItemMineListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemMeImg,
      @NonNull LinearLayout llItemMine, @NonNull TextView tvItemMeName) {
    this.rootView = rootView;
    this.ivItemMeImg = ivItemMeImg;
    this.llItemMine = llItemMine;
    this.tvItemMeName = tvItemMeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until it is added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_list, parent, false);
    // attachToParent true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_me_img;
      ImageView ivItemMeImg = rootView.findViewById(id);
      if (ivItemMeImg == null) {
        break missingId;
      }

      // llItemMine is not looked up: it is the root view itself, cast to LinearLayout. A
      // non-LinearLayout root therefore throws ClassCastException here, before tv_item_me_name is
      // checked.
      LinearLayout llItemMine = (LinearLayout) rootView;

      id = R.id.tv_item_me_name;
      TextView tvItemMeName = rootView.findViewById(id);
      if (tvItemMeName == null) {
        break missingId;
      }

      // rootView and llItemMine end up as the same object, so getRoot() and llItemMine can be used
      // interchangeably.
      return new ItemMineListBinding((LinearLayout) rootView, ivItemMeImg, llItemMine,
          tvItemMeName);
    }
    // id is either iv_item_me_img or tv_item_me_name, whichever was the first to be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
