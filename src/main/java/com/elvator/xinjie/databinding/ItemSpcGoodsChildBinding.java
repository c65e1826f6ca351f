/*
 * Binds the item_spc_goods_child layout, whose root is also its only bound view. bind casts the
 * root to RoundTextView and stores it both as the root and as tvName, so getRoot() and tvName
 * return the same object. The inflate overloads inflate the layout and delegate to bind.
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

public final class ItemSpcGoodsChildBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvName;

  private ItemSpcGoodsChildBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpcGoodsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpcGoodsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens separately, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spc_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpcGoodsChildBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so this is the only input check; the message of the
    // NullPointerException names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is not looked up by id; the root itself is cast, and a root of another type throws
    // a ClassCastException.
    RoundTextView tvName = (RoundTextView) rootView;
    return new ItemSpcGoodsChildBinding((RoundTextView) rootView, tvName);
  }
}
