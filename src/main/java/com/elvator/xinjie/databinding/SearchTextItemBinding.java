/*
 * Binds the search_text_item layout, which is a single RoundTextView. The inflate overloads
 * inflate it and delegate to bind. bind casts the root and stores it both as the root and as
 * textTwo, so the two references are one view.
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

public final class SearchTextItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView textTwo;

  /**
   * rootView and textTwo always receive the same view here, because bind passes the root for both
   * arguments.
   */
  private SearchTextItemBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView textTwo) {
    this.rootView = rootView;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the RoundTextView itself, and attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.search_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTextItemBinding bind(@NonNull View rootView) {
    // No lookup is made, so this null check is the only validation; the message of the exception
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of being looked up; a root of another type throws a
    // ClassCastException.
    RoundTextView textTwo = (RoundTextView) rootView;
    return new SearchTextItemBinding((RoundTextView) rootView, textTwo);
  }
}
