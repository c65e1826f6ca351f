/*
 * Binds the fragment_strict layout: a RelativeLayout root with a RecyclerView, a
 * SmartRefreshLayout and a LinearLayoutCompat. inflate creates the tree, optionally adds it to a
 * parent and passes it to bind. bind checks the three ids in order and throws with the resource
 * name of the first missing id.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvator.xinjie.R;

public final class FragmentStrictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayoutCompat rlStrictTop;

  private FragmentStrictBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayoutCompat rlStrictTop) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.rlStrictTop = rlStrictTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and only the addView call attaches it. So attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_strict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrictBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both recyclerview and rlStrictTop are missing, the error names
      // recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlStrictTop;
      LinearLayoutCompat rlStrictTop = rootView.findViewById(id);
      if (rlStrictTop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after all
      // three lookups have succeeded.
      return new FragmentStrictBinding((RelativeLayout) rootView, recyclerview, refresh,
          rlStrictTop);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
