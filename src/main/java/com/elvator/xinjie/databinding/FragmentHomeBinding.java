/*
 * Binds the fragment_home layout: a RelativeLayout root holding an image view, a
 * SmartRefreshLayout, a LinearLayoutCompat and a RecyclerView. Both inflate overloads lead into
 * bind. bind resolves the four ids under the root in order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvator.xinjie.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFragMKeFu;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayoutCompat rlMainTop;

  @NonNull
  public final RecyclerView rvFragBottomList;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFragMKeFu,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayoutCompat rlMainTop,
      @NonNull RecyclerView rvFragBottomList) {
    this.rootView = rootView;
    this.ivFragMKeFu = ivFragMKeFu;
    this.refresh = refresh;
    this.rlMainTop = rlMainTop;
    this.rvFragBottomList = rvFragBottomList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attachment happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivFragMKeFu;
      ImageView ivFragMKeFu = rootView.findViewById(id);
      if (ivFragMKeFu == null) {
        break missingId;
      }

      // R.id.refresh is also looked up by the sort and strict bindings. The search is limited to
      // this root's subtree, so only the view inside this layout is returned.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlMainTop;
      LinearLayoutCompat rlMainTop = rootView.findViewById(id);
      if (rlMainTop == null) {
        break missingId;
      }

      id = R.id.rvFragBottomList;
      RecyclerView rvFragBottomList = rootView.findViewById(id);
      if (rvFragBottomList == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new FragmentHomeBinding((RelativeLayout) rootView, ivFragMKeFu, refresh, rlMainTop,
          rvFragBottomList);
    }
    // Reached only via break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
