/*
 * Binds the app_no_message_img layout, whose ConstraintLayout root is exposed twice, as getRoot()
 * and as clNoMessage, alongside an ImageView and a TextView found by id. inflate builds the tree,
 * and bind checks the two children in order before the private constructor stores all three
 * references.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class AppNoMessageImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appImageview2;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ConstraintLayout clNoMessage;

  private AppNoMessageImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appImageview2, @NonNull TextView appTitle,
      @NonNull ConstraintLayout clNoMessage) {
    this.rootView = rootView;
    this.appImageview2 = appImageview2;
    this.appTitle = appTitle;
    this.clNoMessage = clNoMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNoMessageImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoMessageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so that the returned view
    // is the layout's own root, and that step requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_no_message_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNoMessageImgBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // Only app_imageview2 and app_title can be reported missing; the root needs no lookup, so id
    // never refers to clNoMessage.
    missingId: {
      id = R.id.app_imageview2;
      ImageView appImageview2 = rootView.findViewById(id);
      if (appImageview2 == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      // clNoMessage is the root itself rather than a descendant, so a root of another type fails
      // with ClassCastException here, not with the missing-view exception.
      ConstraintLayout clNoMessage = (ConstraintLayout) rootView;

      return new AppNoMessageImgBinding((ConstraintLayout) rootView, appImageview2, appTitle,
          clNoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
