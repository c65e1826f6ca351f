/*
 * Binds the fragment_sort layout, whose LinearLayout root also serves as the llSortBg view. The
 * inflate overloads and bind share one path. bind takes the root as llSortBg without a lookup,
 * then resolves the search layout, a SmartRefreshLayout, three RecyclerViews and two text views
 * under it. It throws on the first of these that is missing.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvator.xinjie.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a descendant, so it has no findViewById check and is never
   * reported as missing.
   */
  @NonNull
  public final LinearLayout llSortBg;

  @NonNull
  public final RoundLinearLayout llSortSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvSortBottom;

  @NonNull
  public final RecyclerView rvSortLeft;

  @NonNull
  public final RecyclerView rvSortTopList;

  @NonNull
  public final TextView tvSortJG;

  @NonNull
  public final TextView tvSortZH;

  private FragmentSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSortBg,
      @NonNull RoundLinearLayout llSortSearch, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvSortBottom, @NonNull RecyclerView rvSortLeft,
      @NonNull RecyclerView rvSortTopList, @NonNull TextView tvSortJG,
      @NonNull TextView tvSortZH) {
    this.rootView = rootView;
    this.llSortBg = llSortBg;
    this.llSortSearch = llSortSearch;
    this.refresh = refresh;
    this.rvSortBottom = rvSortBottom;
    this.rvSortLeft = rvSortLeft;
    this.rvSortTopList = rvSortTopList;
    this.tvSortJG = tvSortJG;
    this.tvSortZH = tvSortZH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout llSortBg = (LinearLayout) rootView;

      id = R.id.llSortSearch;
      RoundLinearLayout llSortSearch = rootView.findViewById(id);
      if (llSortSearch == null) {
        break missingId;
      }

      // R.id.refresh is shared with the home and strict bindings, but the search covers only this
      // root's subtree.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvSortBottom;
      RecyclerView rvSortBottom = rootView.findViewById(id);
      if (rvSortBottom == null) {
        break missingId;
      }

      id = R.id.rvSortLeft;
      RecyclerView rvSortLeft = rootView.findViewById(id);
      if (rvSortLeft == null) {
        break missingId;
      }

      id = R.id.rvSortTopList;
      RecyclerView rvSortTopList = rootView.findViewById(id);
      if (rvSortTopList == null) {
        break missingId;
      }

      id = R.id.tvSortJG;
      TextView tvSortJG = rootView.findViewById(id);
      if (tvSortJG == null) {
        break missingId;
      }

      id = R.id.tvSortZH;
      TextView tvSortZH = rootView.findViewById(id);
      if (tvSortZH == null) {
        break missingId;
      }

      // The same root object goes in twice: once as rootView and once as llSortBg.
      return new FragmentSortBinding((LinearLayout) rootView, llSortBg, llSortSearch, refresh,
          rvSortBottom, rvSortLeft, rvSortTopList, tvSortJG, tvSortZH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
