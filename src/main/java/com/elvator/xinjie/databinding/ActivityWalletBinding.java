/*
 * Wraps the wallet screen's inflated layout and holds typed references to fifteen child views, so
 * callers can reach them without doing their own lookups. Control runs from inflate to bind to the
 * private constructor: inflate builds the view tree from activity_wallet, bind finds each child by
 * resource id, and the constructor stores them. The constructor is private and only bind calls it,
 * after all fifteen lookups succeed, so every public field of a returned instance is non-null. If
 * a view is missing or the root is not a CoordinatorLayout, bind throws rather than returning a
 * partial binding.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvator.xinjie.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView ivMinePhoto;

  @NonNull
  public final LinearLayoutCompat llListBg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RoundLinearLayout rlCardMange;

  @NonNull
  public final RoundLinearLayout rlCz;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RoundRelativeLayout rlNeedPay;

  @NonNull
  public final TextView tvMineMoney;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvNotId;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvaOpenMore;

  /**
   * Only bind calls this constructor, and only after each argument was found, so the fields never
   * hold null.
   */
  private ActivityWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView ivMinePhoto, @NonNull LinearLayoutCompat llListBg,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refresh,
      @NonNull RoundLinearLayout rlCardMange, @NonNull RoundLinearLayout rlCz,
      @NonNull RelativeLayout rlMore, @NonNull RoundRelativeLayout rlNeedPay,
      @NonNull TextView tvMineMoney, @NonNull TextView tvMineName, @NonNull TextView tvNotId,
      @NonNull TextView tvNum, @NonNull RoundTextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvaOpenMore) {
    this.rootView = rootView;
    this.ivMinePhoto = ivMinePhoto;
    this.llListBg = llListBg;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.rlCardMange = rlCardMange;
    this.rlCz = rlCz;
    this.rlMore = rlMore;
    this.rlNeedPay = rlNeedPay;
    this.tvMineMoney = tvMineMoney;
    this.tvMineName = tvMineName;
    this.tvNotId = tvNotId;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvaOpenMore = tvaOpenMore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and stays detached until
   * the caller adds getRoot() to a view hierarchy.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params while keeping the
    // returned view the layout's own root; passing true would return parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, one id at a time in the order below,
   * and stops at the first miss.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming exactly the
    // view that was not found; for example, if tvNum is absent, tvMineMoney through tvNotId have
    // already passed, id equals R.id.tvNum, and tvPay, tvPrice and tvaOpenMore are never searched.
    missingId: {
      id = R.id.ivMinePhoto;
      CircleImageView ivMinePhoto = rootView.findViewById(id);
      if (ivMinePhoto == null) {
        break missingId;
      }

      id = R.id.llListBg;
      LinearLayoutCompat llListBg = rootView.findViewById(id);
      if (llListBg == null) {
        break missingId;
      }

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

      id = R.id.rlCardMange;
      RoundLinearLayout rlCardMange = rootView.findViewById(id);
      if (rlCardMange == null) {
        break missingId;
      }

      id = R.id.rlCz;
      RoundLinearLayout rlCz = rootView.findViewById(id);
      if (rlCz == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rlNeedPay;
      RoundRelativeLayout rlNeedPay = rootView.findViewById(id);
      if (rlNeedPay == null) {
        break missingId;
      }

      id = R.id.tvMineMoney;
      TextView tvMineMoney = rootView.findViewById(id);
      if (tvMineMoney == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvNotId;
      TextView tvNotId = rootView.findViewById(id);
      if (tvNotId == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPay;
      RoundTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvaOpenMore;
      TextView tvaOpenMore = rootView.findViewById(id);
      if (tvaOpenMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when every
      // child was found.
      return new ActivityWalletBinding((CoordinatorLayout) rootView, ivMinePhoto, llListBg,
          recyclerview, refresh, rlCardMange, rlCz, rlMore, rlNeedPay, tvMineMoney, tvMineName,
          tvNotId, tvNum, tvPay, tvPrice, tvaOpenMore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
