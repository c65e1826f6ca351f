/*
 * Binds the marquee_textview_layout layout, which holds a ViewFlipper inside a RoundLinearLayout
 * root. The inflate overloads inflate the layout and pass it to bind. bind finds the ViewFlipper
 * by id, casts the root, and throws a NullPointerException that names the id if the ViewFlipper is
 * absent. This class only exposes the ViewFlipper; it adds no children to it and does not start
 * it.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundLinearLayout;
import com.elvator.xinjie.R;

public final class MarqueeTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private MarqueeTextviewLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; a non-null parent only
    // shapes its layout params until addView below.
    View root = inflater.inflate(R.layout.marquee_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeTextviewLayoutBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, a break here always means the ViewFlipper was not found, and id still
    // holds its id.
    missingId: {
      id = R.id.viewFlipper;
      // findViewById also checks the view it is called on, so the ViewFlipper is found even when
      // the root itself carries that id.
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The lookup succeeded; a root that is not a RoundLinearLayout throws a ClassCastException
      // here.
      return new MarqueeTextviewLayoutBinding((RoundLinearLayout) rootView, viewFlipper);
    }
    // Turns the id into its full resource name, e.g. "com.elvator.xinjie:id/viewFlipper", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
