/*
 * Inflates the activity_store_detail layout and exposes twenty-two of its views, plus a
 * RelativeLayout root, as public final fields. The two inflate overloads inflate the layout and
 * pass its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * fetches the views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that view's resource name. When all are present it builds the binding
 * through the private constructor, so an instance never holds a null field.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.bgabanner.BGABanner;

import net.csdn.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.elvator.xinjie.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to RelativeLayout, so passing anything
   * but this layout's root fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageSC;

  @NonNull
  public final ImageView ivShopDImg;

  @NonNull
  public final LinearLayoutCompat llBtnNotId;

  @NonNull
  public final LinearLayout llSC;

  @NonNull
  public final RelativeLayout rlIntoStore;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final BGABanner storeBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TagFlowLayout tagFlowTips;

  /**
   * Declared as ImageView, so the view under R.id.tvNotId must be an ImageView or a subclass; any
   * other view class there makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView tvNotId;

  @NonNull
  public final RoundTextView tvOrder;

  @NonNull
  public final TextView tvShopDCityInfo;

  @NonNull
  public final TextView tvShopDName;

  @NonNull
  public final TextView tvStoreDate;

  @NonNull
  public final TextView tvStoreHome;

  @NonNull
  public final RoundTextView tvStoreKeBtn;

  @NonNull
  public final TextView tvStoreKeFu;

  @NonNull
  public final TextView tvStoreMore;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePrice;

  @NonNull
  public final TextView tvStoreTip;

  /**
   * Looked up under R.id.view_pager, not R.id.viewPager, so the field name and the layout id
   * differ; renaming the id requires changing the lookup in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStoreDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImageSC,
      @NonNull ImageView ivShopDImg, @NonNull LinearLayoutCompat llBtnNotId,
      @NonNull LinearLayout llSC, @NonNull RelativeLayout rlIntoStore,
      @NonNull RecyclerView rvStoreList, @NonNull BGABanner storeBanner,
      @NonNull TabLayout tabLayout, @NonNull TagFlowLayout tagFlowTips, @NonNull ImageView tvNotId,
      @NonNull RoundTextView tvOrder, @NonNull TextView tvShopDCityInfo,
      @NonNull TextView tvShopDName, @NonNull TextView tvStoreDate, @NonNull TextView tvStoreHome,
      @NonNull RoundTextView tvStoreKeBtn, @NonNull TextView tvStoreKeFu,
      @NonNull TextView tvStoreMore, @NonNull TextView tvStoreName, @NonNull TextView tvStorePrice,
      @NonNull TextView tvStoreTip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivImageSC = ivImageSC;
    this.ivShopDImg = ivShopDImg;
    this.llBtnNotId = llBtnNotId;
    this.llSC = llSC;
    this.rlIntoStore = rlIntoStore;
    this.rvStoreList = rvStoreList;
    this.storeBanner = storeBanner;
    this.tabLayout = tabLayout;
    this.tagFlowTips = tagFlowTips;
    this.tvNotId = tvNotId;
    this.tvOrder = tvOrder;
    this.tvShopDCityInfo = tvShopDCityInfo;
    this.tvShopDName = tvShopDName;
    this.tvStoreDate = tvStoreDate;
    this.tvStoreHome = tvStoreHome;
    this.tvStoreKeBtn = tvStoreKeBtn;
    this.tvStoreKeFu = tvStoreKeFu;
    this.tvStoreMore = tvStoreMore;
    this.tvStoreName = tvStoreName;
    this.tvStorePrice = tvStorePrice;
    this.tvStoreTip = tvStoreTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself,
    // for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater derive the root's LayoutParams
    // from the parent. The returned view also stays the layout root that bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block bypasses the return at its end. Execution then reaches
    // the error path with id left at the lookup that failed.
    missingId: {
      id = R.id.ivImageSC;
      // findViewById matches rootView or any of its descendants, returning a view with this id or
      // null when there is none.
      ImageView ivImageSC = rootView.findViewById(id);
      if (ivImageSC == null) {
        break missingId;
      }

      id = R.id.ivShopDImg;
      ImageView ivShopDImg = rootView.findViewById(id);
      if (ivShopDImg == null) {
        break missingId;
      }

      id = R.id.llBtnNotId;
      LinearLayoutCompat llBtnNotId = rootView.findViewById(id);
      if (llBtnNotId == null) {
        break missingId;
      }

      id = R.id.llSC;
      LinearLayout llSC = rootView.findViewById(id);
      if (llSC == null) {
        break missingId;
      }

      id = R.id.rlIntoStore;
      RelativeLayout rlIntoStore = rootView.findViewById(id);
      if (rlIntoStore == null) {
        break missingId;
      }

      id = R.id.rvStoreList;
      RecyclerView rvStoreList = rootView.findViewById(id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.storeBanner;
      // A view that exists under this id but is not a BGABanner fails this assignment with
      // ClassCastException. It does not take the missing-view path, which only handles null.
      BGABanner storeBanner = rootView.findViewById(id);
      if (storeBanner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tagFlowTips;
      TagFlowLayout tagFlowTips = rootView.findViewById(id);
      if (tagFlowTips == null) {
        break missingId;
      }

      id = R.id.tvNotId;
      ImageView tvNotId = rootView.findViewById(id);
      if (tvNotId == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      RoundTextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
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

      id = R.id.tvStoreDate;
      TextView tvStoreDate = rootView.findViewById(id);
      if (tvStoreDate == null) {
        break missingId;
      }

      id = R.id.tvStoreHome;
      TextView tvStoreHome = rootView.findViewById(id);
      if (tvStoreHome == null) {
        break missingId;
      }

      id = R.id.tvStoreKeBtn;
      RoundTextView tvStoreKeBtn = rootView.findViewById(id);
      if (tvStoreKeBtn == null) {
        break missingId;
      }

      id = R.id.tvStoreKeFu;
      TextView tvStoreKeFu = rootView.findViewById(id);
      if (tvStoreKeFu == null) {
        break missingId;
      }

      id = R.id.tvStoreMore;
      TextView tvStoreMore = rootView.findViewById(id);
      if (tvStoreMore == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStorePrice;
      TextView tvStorePrice = rootView.findViewById(id);
      if (tvStorePrice == null) {
        break missingId;
      }

      id = R.id.tvStoreTip;
      TextView tvStoreTip = rootView.findViewById(id);
      if (tvStoreTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded, so a missing view is
      // reported before a wrong root type would be.
      return new ActivityStoreDetailBinding((RelativeLayout) rootView, ivImageSC, ivShopDImg,
          llBtnNotId, llSC, rlIntoStore, rvStoreList, storeBanner, tabLayout, tagFlowTips, tvNotId,
          tvOrder, tvShopDCityInfo, tvShopDName, tvStoreDate, tvStoreHome, tvStoreKeBtn,
          tvStoreKeFu, tvStoreMore, tvStoreName, tvStorePrice, tvStoreTip, viewPager);
    }
    // Example: if the layout lacks tvOrder, ten lookups succeed and the eleventh breaks out with
    // id equal to R.id.tvOrder, giving a message that ends in a name of the form
    // package:id/tvOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
