/*
 * Binds the activity_web_face_verify layout. inflate builds the view tree under a RelativeLayout
 * root, and bind looks up four required children (an ImageView, a WebView, a RelativeLayout and a
 * TextView) before the private constructor stores them. An instance exists only after all four
 * lookups succeed, so none of its fields is null. Otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class ActivityWebFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView mainWebview;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTitle;

  private ActivityWebFaceVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull WebView mainWebview, @NonNull RelativeLayout rlBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainWebview = mainWebview;
    this.rlBg = rlBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps root as the layout's own view, with parent-derived layout
    // params; addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_web_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebFaceVerifyBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // The ids are checked in the order iv_back, main_webview, rl_bg, tv_title; if rl_bg is
    // missing, id is left at R.id.rl_bg, tv_title is never searched, and the message names rl_bg.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_webview;
      WebView mainWebview = rootView.findViewById(id);
      if (mainWebview == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after all four
      // children were found.
      return new ActivityWebFaceVerifyBinding((RelativeLayout) rootView, ivBack, mainWebview, rlBg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
