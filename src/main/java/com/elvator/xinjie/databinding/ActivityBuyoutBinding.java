/*
 * Finds the views of activity_buyout by id and exposes them as public final fields: one ImageView,
 * one RoundTextView and fifteen TextViews under a LinearLayout root. Calling code goes through
 * inflate, which builds the tree from the layout and passes its root to bind. bind checks each id
 * in turn and only builds an instance when every lookup succeeds. The fields are set once in the
 * private constructor and never change, so a binding stays tied to the tree it was built from.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Views of activity_buyout; bind() either finds all seventeen children or throws.
 */
public final class ActivityBuyoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View, so getRoot can hand it out without callers casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The only RoundTextView field; every other view here apart from ivImg is a plain TextView.
   */
  @NonNull
  public final RoundTextView tvBtn;

  @NonNull
  public final TextView tvEveryZuJinTip;

  @NonNull
  public final TextView tvMaiDWK;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNorms;

  @NonNull
  public final TextView tvOrderDetailPrice;

  @NonNull
  public final TextView tvOrderNumb;

  @NonNull
  public final TextView tvOrderStus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderUNumb;

  @NonNull
  public final TextView tvShengYQS;

  @NonNull
  public final TextView tvShengYZJ;

  @NonNull
  public final TextView tvTotalZQ;

  @NonNull
  public final TextView tvYiFuZQ;

  @NonNull
  public final TextView tvZuLinPro;

  private ActivityBuyoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RoundTextView tvBtn, @NonNull TextView tvEveryZuJinTip, @NonNull TextView tvMaiDWK,
      @NonNull TextView tvName, @NonNull TextView tvNorms, @NonNull TextView tvOrderDetailPrice,
      @NonNull TextView tvOrderNumb, @NonNull TextView tvOrderStus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvOrderUNumb, @NonNull TextView tvShengYQS,
      @NonNull TextView tvShengYZJ, @NonNull TextView tvTotalZQ, @NonNull TextView tvYiFuZQ,
      @NonNull TextView tvZuLinPro) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvBtn = tvBtn;
    this.tvEveryZuJinTip = tvEveryZuJinTip;
    this.tvMaiDWK = tvMaiDWK;
    this.tvName = tvName;
    this.tvNorms = tvNorms;
    this.tvOrderDetailPrice = tvOrderDetailPrice;
    this.tvOrderNumb = tvOrderNumb;
    this.tvOrderStus = tvOrderStus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvOrderUNumb = tvOrderUNumb;
    this.tvShengYQS = tvShengYQS;
    this.tvShengYZJ = tvShengYZJ;
    this.tvTotalZQ = tvTotalZQ;
    this.tvYiFuZQ = tvYiFuZQ;
    this.tvZuLinPro = tvZuLinPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the root comes back detached and without layout params built
   * from its layout_ attributes.
   */
  @NonNull
  public static ActivityBuyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done below by addView, which keeps the
    // inflated root as the value passed to bind, whereas inflating with attach true would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_buyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on any break, it holds exactly the id that came back null.
    int id;
    // A labeled block: each failed lookup breaks out past the return, so later ids are never
    // searched and control falls through to the throw.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      RoundTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvEveryZuJinTip;
      TextView tvEveryZuJinTip = rootView.findViewById(id);
      if (tvEveryZuJinTip == null) {
        break missingId;
      }

      id = R.id.tvMaiDWK;
      TextView tvMaiDWK = rootView.findViewById(id);
      if (tvMaiDWK == null) {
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

      id = R.id.tvOrderDetailPrice;
      TextView tvOrderDetailPrice = rootView.findViewById(id);
      if (tvOrderDetailPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderNumb;
      TextView tvOrderNumb = rootView.findViewById(id);
      if (tvOrderNumb == null) {
        break missingId;
      }

      id = R.id.tvOrderStus;
      TextView tvOrderStus = rootView.findViewById(id);
      if (tvOrderStus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvOrderUNumb;
      TextView tvOrderUNumb = rootView.findViewById(id);
      if (tvOrderUNumb == null) {
        break missingId;
      }

      id = R.id.tvShengYQS;
      TextView tvShengYQS = rootView.findViewById(id);
      if (tvShengYQS == null) {
        break missingId;
      }

      id = R.id.tvShengYZJ;
      TextView tvShengYZJ = rootView.findViewById(id);
      if (tvShengYZJ == null) {
        break missingId;
      }

      id = R.id.tvTotalZQ;
      TextView tvTotalZQ = rootView.findViewById(id);
      if (tvTotalZQ == null) {
        break missingId;
      }

      id = R.id.tvYiFuZQ;
      TextView tvYiFuZQ = rootView.findViewById(id);
      if (tvYiFuZQ == null) {
        break missingId;
      }

      id = R.id.tvZuLinPro;
      TextView tvZuLinPro = rootView.findViewById(id);
      if (tvZuLinPro == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityBuyoutBinding((LinearLayout) rootView, ivImg, tvBtn, tvEveryZuJinTip,
          tvMaiDWK, tvName, tvNorms, tvOrderDetailPrice, tvOrderNumb, tvOrderStus, tvOrderTime,
          tvOrderType, tvOrderUNumb, tvShengYQS, tvShengYZJ, tvTotalZQ, tvYiFuZQ, tvZuLinPro);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, so with tvMaiDWK
    // missing from the layout the name ends in id/tvMaiDWK.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
