/*
 * Binds the store_text_item layout, whose root is itself one RoundTextView, so getRoot and textTwo
 * return the same view. Callers either inflate the layout with an inflate overload or wrap an
 * inflated view with bind.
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

public final class StoreTextItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView textTwo;

  private StoreTextItemBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView textTwo) {
    this.rootView = rootView;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent, so bind gets the text
    // view. When attachToParent is true, the root is added to the parent here, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.store_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up. The root is the text view, and a root of any other type
    // fails with ClassCastException.
    RoundTextView textTwo = (RoundTextView) rootView;

    return new StoreTextItemBinding((RoundTextView) rootView, textTwo);
  }
}
