/*
 * Finds the two views of activity_certification_success, a RoundTextView and a TextView, by id and
 * keeps them as fields of a binding whose root is a LinearLayout; inflate builds the tree and bind
 * fills the fields or throws.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Views of activity_certification_success; bind() either finds both children or throws.
 */
public final class ActivityCertificationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvCertBtn;

  @NonNull
  public final TextView tvCertTitle;

  /**
   * Private, so an instance only comes from bind after both lookups have passed.
   */
  private ActivityCertificationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvCertBtn, @NonNull TextView tvCertTitle) {
    this.rootView = rootView;
    this.tvCertBtn = tvCertBtn;
    this.tvCertTitle = tvCertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null or addView throws; with false, parent
    // is only used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_certification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCertBtn;
      RoundTextView tvCertBtn = rootView.findViewById(id);
      if (tvCertBtn == null) {
        break missingId;
      }

      // Reached only if tvCertBtn was found; if tvCertTitle is missing, id now names it and the
      // thrown message ends with id/tvCertTitle.
      id = R.id.tvCertTitle;
      TextView tvCertTitle = rootView.findViewById(id);
      if (tvCertTitle == null) {
        break missingId;
      }

      return new ActivityCertificationSuccessBinding((LinearLayout) rootView, tvCertBtn,
          tvCertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
