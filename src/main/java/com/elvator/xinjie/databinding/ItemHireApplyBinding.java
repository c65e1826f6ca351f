/*
 * Inflates the item_hire_apply layout, or wraps a view already inflated from it, and keeps typed
 * references to its root and five child views so callers look them up only once. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order and either builds
 * the binding or throws an exception naming the first id it could not find. The root must be a
 * RoundRelativeLayout because bind casts it, and getRoot hands back that same cast view.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ItemHireApplyBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RoundTextView tvGo;

  @NonNull
  public final TextView tvNumb;

  @NonNull
  public final TextView tvTitle;

  private ItemHireApplyBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RelativeLayout rlTopBg, @NonNull RecyclerView rvList, @NonNull RoundTextView tvGo,
      @NonNull TextView tvNumb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTopBg = rlTopBg;
    this.rvList = rvList;
    this.tvGo = tvGo;
    this.tvNumb = tvNumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHireApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own XML layout attributes are dropped until the caller adds it somewhere with params of its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHireApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent, with attach set to false, still lets it create layout params
    // that fit that parent. Adding the view is left to the step below.
    View root = inflater.inflate(R.layout.item_hire_apply, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHireApplyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlTopBg;
      RelativeLayout rlTopBg = rootView.findViewById(id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvGo;
      RoundTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvNumb;
      TextView tvNumb = rootView.findViewById(id);
      if (tvNumb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout's root is not a RoundRelativeLayout,
      // even if every child was found.
      return new ItemHireApplyBinding((RoundRelativeLayout) rootView, rlTopBg, rvList, tvGo,
          tvNumb, tvTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup came back null.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
