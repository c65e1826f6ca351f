/*
 * Inflates the activity_shop_detail layout and holds typed references to sixteen of its views plus
 * the root, so callers reach each widget through a public final field instead of looking it up
 * again. Both inflate overloads end in bind, which can also be called on a root the caller
 * inflated elsewhere. bind looks the views up one after another and stops at the first one absent
 * from the tree, throwing a NullPointerException that names it; only when all sixteen are found
 * does it call the private constructor, so a binding never holds a null field.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.elvator.xinjie.R;

public final class ActivityShopDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind casts the view it is given to RelativeLayout, so
   * the layout's top element has to be a RelativeLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNextMore;

  @NonNull
  public final ImageView ivShopDImg;

  @NonNull
  public final ImageView ivShopDetailBack;

  @NonNull
  public final ImageView ivShopShare;

  @NonNull
  public final RoundLinearLayout llNotId3;

  @NonNull
  public final RoundLinearLayout llNotId4;

  @NonNull
  public final RoundLinearLayout llStoreInfo;

  @NonNull
  public final RoundRelativeLayout rlNotId;

  @NonNull
  public final RelativeLayout rlShopDetailBg;

  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RoundTextView tvShopCollect;

  @NonNull
  public final TextView tvShopDCityInfo;

  @NonNull
  public final TextView tvShopDName;

  /**
   * Filled from R.id.tv_title rather than an id matching the field name, so renaming that id in
   * the layout also means changing the lookup in bind.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityShopDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNextMore,
      @NonNull ImageView ivShopDImg, @NonNull ImageView ivShopDetailBack,
      @NonNull ImageView ivShopShare, @NonNull RoundLinearLayout llNotId3,
      @NonNull RoundLinearLayout llNotId4, @NonNull RoundLinearLayout llStoreInfo,
      @NonNull RoundRelativeLayout rlNotId, @NonNull RelativeLayout rlShopDetailBg,
      @NonNull RecyclerView rvTipList, @NonNull TabLayout tabLayout,
      @NonNull RoundTextView tvShopCollect, @NonNull TextView tvShopDCityInfo,
      @NonNull TextView tvShopDName, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivNextMore = ivNextMore;
    this.ivShopDImg = ivShopDImg;
    this.ivShopDetailBack = ivShopDetailBack;
    this.ivShopShare = ivShopShare;
    this.llNotId3 = llNotId3;
    this.llNotId4 = llNotId4;
    this.llStoreInfo = llStoreInfo;
    this.rlNotId = rlNotId;
    this.rlShopDetailBg = rlShopDetailBg;
    this.rvTipList = rvTipList;
    this.tabLayout = tabLayout;
    this.tvShopCollect = tvShopCollect;
    this.tvShopDCityInfo = tvShopDCityInfo;
    this.tvShopDName = tvShopDName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and the caller must place it, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left to the next step because inflating with attachToRoot true would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // Every break leaves this block early and skips the return. Execution then lands on the
    // resource-name lookup below, with id still set to the view that was not found.
    missingId: {
      id = R.id.ivNextMore;
      // findViewById searches rootView itself and its descendants and returns a match or null. The
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than taking the null path.
      ImageView ivNextMore = rootView.findViewById(id);
      if (ivNextMore == null) {
        break missingId;
      }

      id = R.id.ivShopDImg;
      ImageView ivShopDImg = rootView.findViewById(id);
      if (ivShopDImg == null) {
        break missingId;
      }

      id = R.id.ivShopDetailBack;
      ImageView ivShopDetailBack = rootView.findViewById(id);
      if (ivShopDetailBack == null) {
        break missingId;
      }

      id = R.id.ivShopShare;
      ImageView ivShopShare = rootView.findViewById(id);
      if (ivShopShare == null) {
        break missingId;
      }

      id = R.id.llNotId3;
      RoundLinearLayout llNotId3 = rootView.findViewById(id);
      if (llNotId3 == null) {
        break missingId;
      }

      id = R.id.llNotId4;
      RoundLinearLayout llNotId4 = rootView.findViewById(id);
      if (llNotId4 == null) {
        break missingId;
      }

      id = R.id.llStoreInfo;
      RoundLinearLayout llStoreInfo = rootView.findViewById(id);
      if (llStoreInfo == null) {
        break missingId;
      }

      id = R.id.rlNotId;
      RoundRelativeLayout rlNotId = rootView.findViewById(id);
      if (rlNotId == null) {
        break missingId;
      }

      id = R.id.rlShopDetailBg;
      RelativeLayout rlShopDetailBg = rootView.findViewById(id);
      if (rlShopDetailBg == null) {
        break missingId;
      }

      id = R.id.rvTipList;
      RecyclerView rvTipList = rootView.findViewById(id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvShopCollect;
      RoundTextView tvShopCollect = rootView.findViewById(id);
      if (tvShopCollect == null) {
        break missingId;
      }

      id = R.id.tvShopDCityInfo;
      TextView tvShopDCityInfo = rootView.findViewById(id);
      if (tvShopDCityInfo == null) {
        break missingId;
      }

      id = R.id.tvShopDName;
      TextView tvShopDName = rootView.findViewById(id);
      if (tvShopDName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityShopDetailBinding((RelativeLayout) rootView, ivNextMore, ivShopDImg,
          ivShopDetailBack, ivShopShare, llNotId3, llNotId4, llStoreInfo, rlNotId, rlShopDetailBg,
          rvTipList, tabLayout, tvShopCollect, tvShopDCityInfo, tvShopDName, tvTitle, viewPager);
    }
    // Example: if the layout has no view with R.id.rvTipList, the nine lookups before it succeed
    // and the tenth breaks out with id equal to R.id.rvTipList; getResourceName then turns that id
    // into a name of the form package:id/rvTipList for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
