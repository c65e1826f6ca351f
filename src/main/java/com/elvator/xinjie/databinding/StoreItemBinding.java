/*
 * Binds the store_item layout, whose RoundRelativeLayout root holds an icon, a RecyclerView and a
 * title TextView. The inflate overloads inflate the layout and call bind. bind looks up those
 * three views by id and takes rlStoreItemBg from the root itself, so rlStoreItemBg and getRoot()
 * are one object. A missing view makes bind throw a NullPointerException that names its resource.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundRelativeLayout;
import com.elvator.xinjie.R;

public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivImgIcon;

  /**
   * This field holds the root view under a second name, not a separate child.
   */
  @NonNull
  public final RoundRelativeLayout rlStoreItemBg;

  @NonNull
  public final RecyclerView rvStoreItemList;

  @NonNull
  public final TextView tvStoreItemTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes the root both as
   * rootView and as rlStoreItemBg.
   */
  private StoreItemBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivImgIcon,
      @NonNull RoundRelativeLayout rlStoreItemBg, @NonNull RecyclerView rvStoreItemList,
      @NonNull TextView tvStoreItemTitle) {
    this.rootView = rootView;
    this.ivImgIcon = ivImgIcon;
    this.rlStoreItemBg = rlStoreItemBg;
    this.rvStoreItemList = rvStoreItemList;
    this.tvStoreItemTitle = tvStoreItemTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the view is added to it only when
    // attachToParent is true, which with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivImgIcon;
      ImageView ivImgIcon = rootView.findViewById(id);
      if (ivImgIcon == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step cannot fail as a missing view and
      // leaves id unchanged; it can throw a ClassCastException if the root is not a
      // RoundRelativeLayout.
      RoundRelativeLayout rlStoreItemBg = (RoundRelativeLayout) rootView;

      id = R.id.rvStoreItemList;
      // The RecyclerView is returned as it is; this class sets no adapter or layout manager on it.
      RecyclerView rvStoreItemList = rootView.findViewById(id);
      if (rvStoreItemList == null) {
        break missingId;
      }

      id = R.id.tvStoreItemTitle;
      TextView tvStoreItemTitle = rootView.findViewById(id);
      if (tvStoreItemTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as rlStoreItemBg, so both fields and getRoot()
      // return the same view.
      return new StoreItemBinding((RoundRelativeLayout) rootView, ivImgIcon, rlStoreItemBg,
          rvStoreItemList, tvStoreItemTitle);
    }
    // This line is reached only by a break, so id names ivImgIcon, rvStoreItemList or
    // tvStoreItemTitle, whichever failed first; it never names rlStoreItemBg, which is not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
