/*
 * Binds the item_dialog_citylist layout, whose root is a single TextView. The root and
 * tvItemDiaCityName are therefore one object, and bind performs no child lookups.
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

public final class ItemDialogCitylistBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemDiaCityName;

  private ItemDialogCitylistBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemDiaCityName) {
    this.rootView = rootView;
    this.tvItemDiaCityName = tvItemDiaCityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCitylistBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view, and a root of any other type throws
    // ClassCastException here.
    TextView tvItemDiaCityName = (TextView) rootView;

    // Both fields receive the same reference.
    return new ItemDialogCitylistBinding((TextView) rootView, tvItemDiaCityName);
  }
}
