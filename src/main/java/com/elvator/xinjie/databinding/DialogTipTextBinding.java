/*
 * Wraps the dialog_tip_text layout, whose root is a RelativeLayout, and exposes nothing but that
 * root through getRoot. inflate creates the view tree and bind wraps its root with no child
 * lookups.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class DialogTipTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogTipTextBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipTextBinding bind(@NonNull View rootView) {
    // With no children to look up, the checks are this explicit null test and the cast below,
    // which throws ClassCastException for a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTipTextBinding((RelativeLayout) rootView);
  }
}
