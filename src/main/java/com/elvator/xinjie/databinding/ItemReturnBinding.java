/*
 * Inflates the item_return layout, or wraps a view already inflated from it, and holds its
 * RelativeLayout root and the two text views tvItemKDLine and tvItemKDName. The inflate overloads
 * end in bind. bind looks up both ids in order and returns the binding, or throws
 * NullPointerException naming the first one missing.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class ItemReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemKDLine;

  @NonNull
  public final TextView tvItemKDName;

  private ItemReturnBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItemKDLine,
      @NonNull TextView tvItemKDName) {
    this.rootView = rootView;
    this.tvItemKDLine = tvItemKDLine;
    this.tvItemKDName = tvItemKDName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvItemKDLine;
      TextView tvItemKDLine = rootView.findViewById(id);
      if (tvItemKDLine == null) {
        break missingId;
      }

      id = R.id.tvItemKDName;
      TextView tvItemKDName = rootView.findViewById(id);
      if (tvItemKDName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemReturnBinding((RelativeLayout) rootView, tvItemKDLine, tvItemKDName);
    }
    // id is tvItemKDLine if the first lookup failed, otherwise tvItemKDName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
