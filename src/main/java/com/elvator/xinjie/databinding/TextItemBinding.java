/*
 * Binds the text_item layout, whose root is a single RoundTextView exposed both by getRoot and as
 * textOne. It follows the same inflate-then-bind path as StoreTextItemBinding, with no child
 * lookups.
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

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView textOne;

  private TextItemBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView textOne) {
    this.rootView = rootView;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the parameter. In the multi-view bindings, calling
    // findViewById on a null root throws first instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text itself, and a root of another type throws ClassCastException.
    RoundTextView textOne = (RoundTextView) rootView;

    return new TextItemBinding((RoundTextView) rootView, textOne);
  }
}
