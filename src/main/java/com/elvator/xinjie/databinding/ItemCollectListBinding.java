/*
 * Binds the item_collect_list layout, a RoundRelativeLayout root, to two ImageViews, a
 * RoundFrameLayout and two TextViews in final fields. The inflate overloads differ only in parent
 * and attachment, and both finish in bind. bind looks up the five children in order and throws,
 * naming the first one that is absent. Every field is a lookup result, and none of them aliases
 * the root.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundFrameLayout;
import net.csdn.roundview.RoundRelativeLayout;
import com.elvator.xinjie.R;

public final class ItemCollectListBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  /**
   * Declared as RoundFrameLayout, so the view with ID rlImg must be that type. findViewById's
   * generic result is cast implicitly and throws ClassCastException otherwise.
   */
  @NonNull
  public final RoundFrameLayout rlImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemCollectListBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImg, @NonNull RoundFrameLayout rlImg, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.rlImg = rlImg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The order is ivDelete, ivImg, rlImg, tvName, tvPrice, so with ivImg and tvName both absent,
    // ivImg is reported.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RoundFrameLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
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

      // The root must be a RoundRelativeLayout for this cast to succeed.
      return new ItemCollectListBinding((RoundRelativeLayout) rootView, ivDelete, ivImg, rlImg,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so a partly bound item cannot reach callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
