/*
 * Inflates the item_preformance layout, or wraps a view already inflated from it, and holds typed
 * references to its RoundLinearLayout root and five children: two images and three text fields.
 * The inflate overloads hand the root to bind. bind resolves the ids in the order ivShopImg,
 * tvRemark, tvShopName, tvStatus, tvStatusImg and then constructs the binding. If any lookup
 * returns null, bind throws NullPointerException naming that first missing id. getRoot returns the
 * root as cast by bind.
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

import net.csdn.roundview.RoundLinearLayout;
import com.elvator.xinjie.R;

public final class ItemPreformanceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivShopImg;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as an ImageView, not a TextView, so callers must set an image on it rather than text.
   */
  @NonNull
  public final ImageView tvStatusImg;

  private ItemPreformanceBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivShopImg,
      @NonNull TextView tvRemark, @NonNull TextView tvShopName, @NonNull TextView tvStatus,
      @NonNull ImageView tvStatusImg) {
    this.rootView = rootView;
    this.ivShopImg = ivShopImg;
    this.tvRemark = tvRemark;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvStatusImg = tvStatusImg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied until it is added somewhere
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout params type here. Attaching is done separately below so
    // bind runs on the inflated root in both cases.
    View root = inflater.inflate(R.layout.item_preformance, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreformanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivShopImg;
      ImageView ivShopImg = rootView.findViewById(id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The assignment types this result as an ImageView. A TextView under tvStatusImg would throw
      // ClassCastException rather than being reported as missing.
      id = R.id.tvStatusImg;
      ImageView tvStatusImg = rootView.findViewById(id);
      if (tvStatusImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundLinearLayout.
      return new ItemPreformanceBinding((RoundLinearLayout) rootView, ivShopImg, tvRemark,
          tvShopName, tvStatus, tvStatusImg);
    }
    // id is the first id in lookup order whose view was absent, converted by getResourceName into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
