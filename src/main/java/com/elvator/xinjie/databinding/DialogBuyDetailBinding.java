/*
 * Binds the dialog_buy_detail layout under a RoundRelativeLayout root and holds fourteen required
 * children: a RoundImageView, a LinearLayoutCompat, three RecyclerViews, two RoundTextViews and
 * seven TextViews. Control runs from inflate to bind to the private constructor. bind looks up
 * each child by id, and the constructor runs only when all fourteen were found, so every public
 * field of an instance is non-null. A missing child yields a NullPointerException naming its
 * resource, and a root of another type yields a ClassCastException.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class DialogBuyDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot() returns it typed as RoundRelativeLayout.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final LinearLayoutCompat llBtnNotId;

  @NonNull
  public final RecyclerView rvTaoCan;

  @NonNull
  public final RecyclerView rvTaoGuiGe;

  @NonNull
  public final RecyclerView rvTaoZuQi;

  @NonNull
  public final TextView tvChoiceGuiGe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final RoundTextView tvSuiPing;

  @NonNull
  public final RoundTextView tvSure;

  @NonNull
  public final TextView tvTip1NotId;

  @NonNull
  public final TextView tvTip2NotId;

  @NonNull
  public final TextView tvTip4NotId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with views that passed their null checks.
   */
  private DialogBuyDetailBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundImageView ivImg, @NonNull LinearLayoutCompat llBtnNotId,
      @NonNull RecyclerView rvTaoCan, @NonNull RecyclerView rvTaoGuiGe,
      @NonNull RecyclerView rvTaoZuQi, @NonNull TextView tvChoiceGuiGe, @NonNull TextView tvPrice,
      @NonNull TextView tvStock, @NonNull RoundTextView tvSuiPing, @NonNull RoundTextView tvSure,
      @NonNull TextView tvTip1NotId, @NonNull TextView tvTip2NotId, @NonNull TextView tvTip4NotId,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBtnNotId = llBtnNotId;
    this.rvTaoCan = rvTaoCan;
    this.rvTaoGuiGe = rvTaoGuiGe;
    this.rvTaoZuQi = rvTaoZuQi;
    this.tvChoiceGuiGe = tvChoiceGuiGe;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvSuiPing = tvSuiPing;
    this.tvSure = tvSure;
    this.tvTip1NotId = tvTip1NotId;
    this.tvTip2NotId = tvTip2NotId;
    this.tvTip4NotId = tvTip4NotId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root with params derived from
    // parent; with true the call would return parent, and bind would look up ids and cast on the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_buy_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // Lookups mix snake-case ids (iv_img, tv_stock, tv_title) with camel-case ones, so the name in
    // a failure message is the id name, which can differ from the field name. For example, a
    // missing tv_stock leaves id at R.id.tv_stock, the message names tv_stock rather than tvStock,
    // and the six lookups after it are skipped.
    missingId: {
      id = R.id.iv_img;
      RoundImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llBtnNotId;
      LinearLayoutCompat llBtnNotId = rootView.findViewById(id);
      if (llBtnNotId == null) {
        break missingId;
      }

      id = R.id.rvTaoCan;
      RecyclerView rvTaoCan = rootView.findViewById(id);
      if (rvTaoCan == null) {
        break missingId;
      }

      id = R.id.rvTaoGuiGe;
      RecyclerView rvTaoGuiGe = rootView.findViewById(id);
      if (rvTaoGuiGe == null) {
        break missingId;
      }

      id = R.id.rvTaoZuQi;
      RecyclerView rvTaoZuQi = rootView.findViewById(id);
      if (rvTaoZuQi == null) {
        break missingId;
      }

      id = R.id.tvChoiceGuiGe;
      TextView tvChoiceGuiGe = rootView.findViewById(id);
      if (tvChoiceGuiGe == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvSuiPing;
      RoundTextView tvSuiPing = rootView.findViewById(id);
      if (tvSuiPing == null) {
        break missingId;
      }

      id = R.id.tvSure;
      RoundTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTip1NotId;
      TextView tvTip1NotId = rootView.findViewById(id);
      if (tvTip1NotId == null) {
        break missingId;
      }

      id = R.id.tvTip2NotId;
      TextView tvTip2NotId = rootView.findViewById(id);
      if (tvTip2NotId == null) {
        break missingId;
      }

      id = R.id.tvTip4NotId;
      TextView tvTip4NotId = rootView.findViewById(id);
      if (tvTip4NotId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of the wrong type fails here only when every
      // child exists.
      return new DialogBuyDetailBinding((RoundRelativeLayout) rootView, ivImg, llBtnNotId,
          rvTaoCan, rvTaoGuiGe, rvTaoZuQi, tvChoiceGuiGe, tvPrice, tvStock, tvSuiPing, tvSure,
          tvTip1NotId, tvTip2NotId, tvTip4NotId, tvTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
