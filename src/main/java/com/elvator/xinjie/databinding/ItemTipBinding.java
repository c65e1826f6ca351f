/*
 * Binds the item_tip layout, which consists of a single TextView. The inflate overloads inflate it
 * and call bind. bind casts the root and keeps it both as the root and as tvTip, so these two
 * references point to the same view.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class ItemTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTip;

  private ItemTipBinding(@NonNull TextView rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so root is the inflated TextView itself; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipBinding bind(@NonNull View rootView) {
    // With no findViewById step, a null root is the only case checked; a root of another type
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTip = (TextView) rootView;
    return new ItemTipBinding((TextView) rootView, tvTip);
  }
}
