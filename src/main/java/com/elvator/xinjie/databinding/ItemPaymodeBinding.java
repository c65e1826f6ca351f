/*
 * Inflates the item_paymode layout, or wraps a view already inflated from it, and holds typed
 * references to its LinearLayoutCompat root and three children: an AppCompatImageView, an
 * ImageView and a TextView. Both inflate overloads finish in bind. bind looks up the three child
 * ids in order, reuses the root for llZfb, and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class ItemPaymodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivItemPayChecked;

  @NonNull
  public final ImageView ivItemPayImg;

  /**
   * Declared as a TextView despite its iv prefix. Callers must treat it as text, not as an image.
   */
  @NonNull
  public final TextView ivItemPayName;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final LinearLayoutCompat llZfb;

  private ItemPaymodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivItemPayChecked, @NonNull ImageView ivItemPayImg,
      @NonNull TextView ivItemPayName, @NonNull LinearLayoutCompat llZfb) {
    this.rootView = rootView;
    this.ivItemPayChecked = ivItemPayChecked;
    this.ivItemPayImg = ivItemPayImg;
    this.ivItemPayName = ivItemPayName;
    this.llZfb = llZfb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container-derived layout params until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paymode, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivItemPayChecked;
      // The assignment types the result as AppCompatImageView, so a plain view of another class
      // under this id throws ClassCastException.
      AppCompatImageView ivItemPayChecked = rootView.findViewById(id);
      if (ivItemPayChecked == null) {
        break missingId;
      }

      id = R.id.ivItemPayImg;
      ImageView ivItemPayImg = rootView.findViewById(id);
      if (ivItemPayImg == null) {
        break missingId;
      }

      id = R.id.ivItemPayName;
      TextView ivItemPayName = rootView.findViewById(id);
      if (ivItemPayName == null) {
        break missingId;
      }

      // The root itself serves as llZfb, so no lookup can fail here. A root that is not a
      // LinearLayoutCompat throws ClassCastException instead.
      LinearLayoutCompat llZfb = (LinearLayoutCompat) rootView;

      return new ItemPaymodeBinding((LinearLayoutCompat) rootView, ivItemPayChecked, ivItemPayImg,
          ivItemPayName, llZfb);
    }
    // id is the last one assigned: ivItemPayChecked, ivItemPayImg or ivItemPayName, whichever was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
