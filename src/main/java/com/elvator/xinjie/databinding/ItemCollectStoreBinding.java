/*
 * Binds the item_collect_store layout, a RoundRelativeLayout root, to an ImageView, a
 * RoundTextView and two TextViews in final fields. inflate inflates the layout unattached, adds it
 * to the parent only when attachToParent is true and passes the root to bind. bind checks the four
 * children in order and throws on the first missing one.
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

import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ItemCollectStoreBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivShopDImg;

  /**
   * Typed as RoundTextView, so the tvShopCollect view in the layout must be that subclass and not
   * a plain TextView.
   */
  @NonNull
  public final RoundTextView tvShopCollect;

  @NonNull
  public final TextView tvShopDCityInfo;

  @NonNull
  public final TextView tvShopDName;

  private ItemCollectStoreBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivShopDImg, @NonNull RoundTextView tvShopCollect,
      @NonNull TextView tvShopDCityInfo, @NonNull TextView tvShopDName) {
    this.rootView = rootView;
    this.ivShopDImg = ivShopDImg;
    this.tvShopCollect = tvShopCollect;
    this.tvShopDCityInfo = tvShopDCityInfo;
    this.tvShopDName = tvShopDName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectStoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Checked in the order ivShopDImg, tvShopCollect, tvShopDCityInfo, tvShopDName; if the last
    // two were absent, the message would name tvShopDCityInfo.
    missingId: {
      id = R.id.ivShopDImg;
      ImageView ivShopDImg = rootView.findViewById(id);
      if (ivShopDImg == null) {
        break missingId;
      }

      id = R.id.tvShopCollect;
      // If the view exists but is not a RoundTextView, the implicit cast throws ClassCastException
      // before the null check is reached.
      RoundTextView tvShopCollect = rootView.findViewById(id);
      if (tvShopCollect == null) {
        break missingId;
      }

      id = R.id.tvShopDCityInfo;
      TextView tvShopDCityInfo = rootView.findViewById(id);
      if (tvShopDCityInfo == null) {
        break missingId;
      }

      id = R.id.tvShopDName;
      TextView tvShopDName = rootView.findViewById(id);
      if (tvShopDName == null) {
        break missingId;
      }

      // The root must itself be a RoundRelativeLayout for this cast to succeed.
      return new ItemCollectStoreBinding((RoundRelativeLayout) rootView, ivShopDImg, tvShopCollect,
          tvShopDCityInfo, tvShopDName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
