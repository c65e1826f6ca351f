/*
 * Gives typed access to the views of the activity_search layout, including two RecyclerViews, a
 * NestedScrollView and a TagFlowLayout beneath a RelativeLayout root. Both inflate overloads end
 * in bind, which resolves each view by id in a fixed order and throws on the first one missing.
 * The one exception is rlSearchBg, which bind takes from the root itself rather than looking up.
 * As a result, rlSearchBg and getRoot refer to the same view.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundFrameLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.elvator.xinjie.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RoundFrameLayout flSearchList;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llNotId;

  /**
   * Holds the same instance as rootView, because bind assigns the root to it without any lookup.
   * Changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlSearchBg;

  @NonNull
  public final RecyclerView rvSearchHotList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final NestedScrollView svList;

  @NonNull
  public final TagFlowLayout tagFlowTips;

  @NonNull
  public final TextView tvDeleteHistory;

  @NonNull
  public final TextView tvSearchBtn;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull RoundFrameLayout flSearchList, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout llNotId, @NonNull RelativeLayout rlSearchBg,
      @NonNull RecyclerView rvSearchHotList, @NonNull RecyclerView rvSearchList,
      @NonNull NestedScrollView svList, @NonNull TagFlowLayout tagFlowTips,
      @NonNull TextView tvDeleteHistory, @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchList = flSearchList;
    this.ivSearchBack = ivSearchBack;
    this.llNotId = llNotId;
    this.rlSearchBg = rlSearchBg;
    this.rvSearchHotList = rvSearchHotList;
    this.rvSearchList = rvSearchList;
    this.svList = svList;
    this.tagFlowTips = tagFlowTips;
    this.tvDeleteHistory = tvDeleteHistory;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets layout params only from the layout itself, and nothing is
   * attached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the root. Attaching is a separate step below, so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view that was not found, and code
    // after the block runs only then.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearchList;
      RoundFrameLayout flSearchList = rootView.findViewById(id);
      if (flSearchList == null) {
        break missingId;
      }

      id = R.id.ivSearchBack;
      ImageView ivSearchBack = rootView.findViewById(id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.llNotId;
      LinearLayout llNotId = rootView.findViewById(id);
      if (llNotId == null) {
        break missingId;
      }

      // No findViewById or null check happens here, because the root is this element; it is cast
      // and reused. A root that is not a RelativeLayout throws ClassCastException before any later
      // lookup runs.
      RelativeLayout rlSearchBg = (RelativeLayout) rootView;

      // id was not reassigned for rlSearchBg, so it briefly still holds R.id.llNotId. That value
      // is never reported, because no break can occur before id is reassigned on this line.
      id = R.id.rvSearchHotList;
      RecyclerView rvSearchHotList = rootView.findViewById(id);
      if (rvSearchHotList == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = rootView.findViewById(id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.svList;
      NestedScrollView svList = rootView.findViewById(id);
      if (svList == null) {
        break missingId;
      }

      id = R.id.tagFlowTips;
      TagFlowLayout tagFlowTips = rootView.findViewById(id);
      if (tagFlowTips == null) {
        break missingId;
      }

      id = R.id.tvDeleteHistory;
      TextView tvDeleteHistory = rootView.findViewById(id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, already cast, as rlSearchBg.
      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, flSearchList,
          ivSearchBack, llNotId, rlSearchBg, rvSearchHotList, rvSearchList, svList, tagFlowTips,
          tvDeleteHistory, tvSearchBtn);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
