/*
 * Binds the jump_ali layout, whose root RoundLinearLayout is also its one named view. bind casts
 * the root and stores it twice, so getRoot() and llJumpLoading refer to the same object. The
 * inflate overloads inflate the layout, attach it only when asked, and then call bind.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundLinearLayout;
import com.elvator.xinjie.R;

public final class JumpAliBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout llJumpLoading;

  private JumpAliBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout llJumpLoading) {
    this.rootView = rootView;
    this.llJumpLoading = llJumpLoading;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JumpAliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JumpAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, supplies layout params without attaching; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.jump_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumpAliBinding bind(@NonNull View rootView) {
    // This null check is the only validation, because no child is looked up; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llJumpLoading is the root itself, not a child found by id; a root that is not a
    // RoundLinearLayout throws a ClassCastException here.
    RoundLinearLayout llJumpLoading = (RoundLinearLayout) rootView;
    return new JumpAliBinding((RoundLinearLayout) rootView, llJumpLoading);
  }
}
