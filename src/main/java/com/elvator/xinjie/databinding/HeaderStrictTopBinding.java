/*
 * Binds the header_strict_top layout: both inflate overloads route to bind, which looks up the
 * banner, the RecyclerView and three TextViews under the inflated root and keeps them in final
 * fields. The one-argument inflate uses no parent and no attachment, and bind can also be called
 * on a view inflated elsewhere. No other state is kept.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvator.xinjie.R;

public final class HeaderStrictTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final RecyclerView rvStrictTopList;

  @NonNull
  public final TextView tvStrictCS;

  @NonNull
  public final TextView tvStrictJG;

  @NonNull
  public final TextView tvStrictZH;

  private HeaderStrictTopBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull RecyclerView rvStrictTopList, @NonNull TextView tvStrictCS,
      @NonNull TextView tvStrictJG, @NonNull TextView tvStrictZH) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvStrictTopList = rvStrictTopList;
    this.tvStrictCS = tvStrictCS;
    this.tvStrictJG = tvStrictJG;
    this.tvStrictZH = tvStrictZH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStrictTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStrictTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent shape the root's layout params,
    // while attachment still follows the caller's flag.
    View root = inflater.inflate(R.layout.header_strict_top, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStrictTopBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding the ID that failed, and the code after the
    // block turns that ID into the message.
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rvStrictTopList;
      RecyclerView rvStrictTopList = rootView.findViewById(id);
      if (rvStrictTopList == null) {
        break missingId;
      }

      id = R.id.tvStrictCS;
      TextView tvStrictCS = rootView.findViewById(id);
      if (tvStrictCS == null) {
        break missingId;
      }

      id = R.id.tvStrictJG;
      TextView tvStrictJG = rootView.findViewById(id);
      if (tvStrictJG == null) {
        break missingId;
      }

      id = R.id.tvStrictZH;
      TextView tvStrictZH = rootView.findViewById(id);
      if (tvStrictZH == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderStrictTopBinding((LinearLayout) rootView, banner, rvStrictTopList,
          tvStrictCS, tvStrictJG, tvStrictZH);
    }
    // The message uses the full resource name, such as com.elvator.xinjie:id/banner, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
