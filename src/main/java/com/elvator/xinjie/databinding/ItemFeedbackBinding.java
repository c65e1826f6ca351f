/*
 * Binds the item_feedback layout, whose root is a single RoundTextView, so tvFeedBackItem and
 * getRoot refer to the same view and bind does no lookups. inflate inflates the layout unattached,
 * attaches it on request and calls bind.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvFeedBackItem;

  private ItemFeedbackBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvFeedBackItem) {
    this.rootView = rootView;
    this.tvFeedBackItem = tvFeedBackItem;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what turns a null argument into an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is a plain TextView, or of any other class, fails this cast.
    RoundTextView tvFeedBackItem = (RoundTextView) rootView;

    // rootView is passed for both parameters.
    return new ItemFeedbackBinding((RoundTextView) rootView, tvFeedBackItem);
  }
}
