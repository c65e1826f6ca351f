/*
 * Exposes four views of the activity_address layout: a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a RoundTextView. bind resolves them by id in that order against a given
 * root and returns an instance only if all four exist; the inflate overloads create the tree first
 * and then call bind.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvator.xinjie.R;

/**
 * Fields stay fixed after construction, so a binding refers to one view tree for its whole life.
 */
public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomNotId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RoundTextView tvAddressBtn;

  private ActivityAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomNotId, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull RoundTextView tvAddressBtn) {
    this.rootView = rootView;
    this.llBottomNotId = llBottomNotId;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvAddressBtn = tvAddressBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the actual attach, if any, is the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps past the return to the error path, with id still set to that view's
    // id.
    missingId: {
      id = R.id.llBottomNotId;
      LinearLayout llBottomNotId = rootView.findViewById(id);
      if (llBottomNotId == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvAddressBtn;
      RoundTextView tvAddressBtn = rootView.findViewById(id);
      if (tvAddressBtn == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's root has another
      // type.
      return new ActivityAddressBinding((RelativeLayout) rootView, llBottomNotId, recyclerView,
          refresh, tvAddressBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
