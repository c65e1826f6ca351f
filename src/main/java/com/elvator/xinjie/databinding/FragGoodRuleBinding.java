/*
 * Gives typed access to the single ImageView in the frag_good_rule layout, whose root is a
 * NestedScrollView. The inflate methods inflate that layout and pass the root to bind. bind finds
 * ivImag by id and either wraps it with the root or throws naming ivImag.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class FragGoodRuleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImag;

  /**
   * Private; reached only from bind once ivImag has been found.
   */
  private FragGoodRuleBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivImag) {
    this.rootView = rootView;
    this.ivImag = ivImag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGoodRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attachToParent true requires a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.frag_good_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivImag is the only id checked, so it is the only name the exception below can report.
      id = R.id.ivImag;
      ImageView ivImag = rootView.findViewById(id);
      if (ivImag == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a NestedScrollView; this runs after ivImag
      // was found.
      return new FragGoodRuleBinding((NestedScrollView) rootView, ivImag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
