/*
 * Binds the sort_left_item layout. The inflate overloads inflate it and call bind. bind looks up
 * the image view and the title TextView by id and takes llBg from the root itself, so llBg and
 * getRoot() are the same LinearLayoutCompat. Missing views are reported by resource name through a
 * NullPointerException.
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

import com.elvator.xinjie.R;

public final class SortLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTipImg;

  /**
   * This is the root view under a second name, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final TextView tvTitle;

  private SortLeftItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivTipImg,
      @NonNull LinearLayoutCompat llBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTipImg = ivTipImg;
    this.llBg = llBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SortLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; addView runs only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.sort_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortLeftItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivTipImg;
      ImageView ivTipImg = rootView.findViewById(id);
      if (ivTipImg == null) {
        break missingId;
      }

      // llBg needs no lookup and cannot be missing, so id is not updated here; it keeps ivTipImg's
      // id until the tvTitle step reassigns it. If the root is not a LinearLayoutCompat, this cast
      // throws a ClassCastException even though ivTipImg was found.
      LinearLayoutCompat llBg = (LinearLayoutCompat) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llBg, so both fields point to the same view.
      return new SortLeftItemBinding((LinearLayoutCompat) rootView, ivTipImg, llBg, tvTitle);
    }
    // This line is reached only by a break; id names either ivTipImg or tvTitle, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
