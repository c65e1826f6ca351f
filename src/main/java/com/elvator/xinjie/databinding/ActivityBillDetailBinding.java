/*
 * Wraps the activity_bill_detail layout, whose root is a NestedScrollView, in a class with twelve
 * typed view fields: an ImageView, a RoundFrameLayout, a RecyclerView and nine TextViews.
 * Construction goes through bind, reached directly or via inflate; bind checks each id in turn and
 * throws a NullPointerException naming the first absent one, so callers never get a binding with a
 * null field. getRoot returns the scroll view for use as a screen's content or as a child view.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundFrameLayout;
import com.elvator.xinjie.R;

/**
 * A binding ties to one inflated tree; inflating again gives a new instance with new views.
 */
public final class ActivityBillDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can return the concrete root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundFrameLayout rlImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNorms;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvYJPrice;

  /**
   * All arguments come from bind's lookups, in the same order as the fields.
   */
  private ActivityBillDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivImg,
      @NonNull RoundFrameLayout rlImg, @NonNull RecyclerView rvList, @NonNull TextView tvName,
      @NonNull TextView tvNorms, @NonNull TextView tvNum, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayed, @NonNull TextView tvStar,
      @NonNull TextView tvTotalPay, @NonNull TextView tvYJPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlImg = rlImg;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvNorms = tvNorms;
    this.tvNum = tvNum;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvPayed = tvPayed;
    this.tvStar = tvStar;
    this.tvTotalPay = tvTotalPay;
    this.tvYJPrice = tvYJPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root view itself, which bind needs; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from ivImg to tvYJPrice; the first null ends the block, so with tvNum missing,
    // the error names tvNum and the six ids after it go unchecked.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RoundFrameLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNorms;
      TextView tvNorms = rootView.findViewById(id);
      if (tvNorms == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayed;
      TextView tvPayed = rootView.findViewById(id);
      if (tvPayed == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = rootView.findViewById(id);
      if (tvTotalPay == null) {
        break missingId;
      }

      id = R.id.tvYJPrice;
      TextView tvYJPrice = rootView.findViewById(id);
      if (tvYJPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other type throws
      // ClassCastException.
      return new ActivityBillDetailBinding((NestedScrollView) rootView, ivImg, rlImg, rvList,
          tvName, tvNorms, tvNum, tvOrderPrice, tvOrderTime, tvPayed, tvStar, tvTotalPay, tvYJPrice);
    }
    // id is definitely assigned here because the label is only exited by a break that follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
