/*
 * Finds the thirty-eight views of activity_creat_order by id and keeps them as typed public final
 * fields under a RelativeLayout root. The fields mix ImageViews, LinearLayouts, one
 * RelativeLayout, a RecyclerView, RoundTextViews, EditTexts and TextViews. Each lookup in bind
 * assigns to a variable of the field's type, so a view whose class in the layout does not match
 * fails with ClassCastException at that assignment. inflate builds the tree and hands the root to
 * bind, which checks every id in a fixed order and only builds an instance when all are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Views of activity_creat_order; bind() either finds all thirty-eight children or throws.
 */
public final class ActivityCreatOrderBinding implements ViewBinding {
  /**
   * RelativeLayout root: getRoot returns this type and bind casts the given view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckBtn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llAddressBg;

  @NonNull
  public final LinearLayout llAddressBottom;

  @NonNull
  public final LinearLayout llAgreeBg;

  @NonNull
  public final LinearLayout llCheckAgrees;

  /**
   * Named with an rl prefix but typed as a LinearLayout, so the layout must declare this id on a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlLianXiRen;

  /**
   * The only RelativeLayout field apart from the root.
   */
  @NonNull
  public final RelativeLayout rlShiMRZ;

  /**
   * The binding holds the RecyclerView exactly as found and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvAddBottom;

  @NonNull
  public final TextView tvAddMiddle;

  /**
   * tvAddressDefault, tvAgreeCheckBtn and tvCreateOrderBtn are the three RoundTextView fields; the
   * remaining tv fields are TextView or EditText.
   */
  @NonNull
  public final RoundTextView tvAddressDefault;

  @NonNull
  public final RoundTextView tvAgreeCheckBtn;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final RoundTextView tvCreateOrderBtn;

  @NonNull
  public final TextView tvDkXyBtn;

  @NonNull
  public final TextView tvEndData;

  @NonNull
  public final TextView tvFuMu;

  /**
   * tvLianName, tvLianPhone and tvYunBeiZhu are EditText fields despite the tv prefix, so code can
   * read and change typed text through them.
   */
  @NonNull
  public final EditText tvLianName;

  @NonNull
  public final EditText tvLianPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNorms;

  @NonNull
  public final TextView tvPeiO;

  @NonNull
  public final TextView tvPriceDate;

  @NonNull
  public final TextView tvQiTa;

  @NonNull
  public final TextView tvStartData;

  @NonNull
  public final TextView tvSuiPBX;

  @NonNull
  public final TextView tvTaoCan;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvXxBHxyBtn;

  @NonNull
  public final TextView tvYsXyBtn;

  @NonNull
  public final TextView tvYueZuJin;

  @NonNull
  public final EditText tvYunBeiZhu;

  @NonNull
  public final TextView tvZongQiShu;

  @NonNull
  public final TextView tvZqGzBtn;

  @NonNull
  public final TextView tvZuJinAndSui;

  @NonNull
  public final TextView tvZuJinJH;

  @NonNull
  public final TextView tvZuLinXYBtn;

  /**
   * Private and reached only from bind, after every one of the thirty-eight lookups has returned a
   * view.
   */
  private ActivityCreatOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckBtn,
      @NonNull ImageView ivImg, @NonNull LinearLayout llAddressBg,
      @NonNull LinearLayout llAddressBottom, @NonNull LinearLayout llAgreeBg,
      @NonNull LinearLayout llCheckAgrees, @NonNull LinearLayout rlLianXiRen,
      @NonNull RelativeLayout rlShiMRZ, @NonNull RecyclerView rvPay, @NonNull TextView tvAddBottom,
      @NonNull TextView tvAddMiddle, @NonNull RoundTextView tvAddressDefault,
      @NonNull RoundTextView tvAgreeCheckBtn, @NonNull TextView tvBuyPrice,
      @NonNull RoundTextView tvCreateOrderBtn, @NonNull TextView tvDkXyBtn,
      @NonNull TextView tvEndData, @NonNull TextView tvFuMu, @NonNull EditText tvLianName,
      @NonNull EditText tvLianPhone, @NonNull TextView tvName, @NonNull TextView tvNorms,
      @NonNull TextView tvPeiO, @NonNull TextView tvPriceDate, @NonNull TextView tvQiTa,
      @NonNull TextView tvStartData, @NonNull TextView tvSuiPBX, @NonNull TextView tvTaoCan,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvXxBHxyBtn, @NonNull TextView tvYsXyBtn,
      @NonNull TextView tvYueZuJin, @NonNull EditText tvYunBeiZhu, @NonNull TextView tvZongQiShu,
      @NonNull TextView tvZqGzBtn, @NonNull TextView tvZuJinAndSui, @NonNull TextView tvZuJinJH,
      @NonNull TextView tvZuLinXYBtn) {
    this.rootView = rootView;
    this.ivCheckBtn = ivCheckBtn;
    this.ivImg = ivImg;
    this.llAddressBg = llAddressBg;
    this.llAddressBottom = llAddressBottom;
    this.llAgreeBg = llAgreeBg;
    this.llCheckAgrees = llCheckAgrees;
    this.rlLianXiRen = rlLianXiRen;
    this.rlShiMRZ = rlShiMRZ;
    this.rvPay = rvPay;
    this.tvAddBottom = tvAddBottom;
    this.tvAddMiddle = tvAddMiddle;
    this.tvAddressDefault = tvAddressDefault;
    this.tvAgreeCheckBtn = tvAgreeCheckBtn;
    this.tvBuyPrice = tvBuyPrice;
    this.tvCreateOrderBtn = tvCreateOrderBtn;
    this.tvDkXyBtn = tvDkXyBtn;
    this.tvEndData = tvEndData;
    this.tvFuMu = tvFuMu;
    this.tvLianName = tvLianName;
    this.tvLianPhone = tvLianPhone;
    this.tvName = tvName;
    this.tvNorms = tvNorms;
    this.tvPeiO = tvPeiO;
    this.tvPriceDate = tvPriceDate;
    this.tvQiTa = tvQiTa;
    this.tvStartData = tvStartData;
    this.tvSuiPBX = tvSuiPBX;
    this.tvTaoCan = tvTaoCan;
    this.tvTotalPrice = tvTotalPrice;
    this.tvXxBHxyBtn = tvXxBHxyBtn;
    this.tvYsXyBtn = tvYsXyBtn;
    this.tvYueZuJin = tvYueZuJin;
    this.tvYunBeiZhu = tvYunBeiZhu;
    this.tvZongQiShu = tvZongQiShu;
    this.tvZqGzBtn = tvZqGzBtn;
    this.tvZuJinAndSui = tvZuJinAndSui;
    this.tvZuJinJH = tvZuJinJH;
    this.tvZuLinXYBtn = tvZuLinXYBtn;
  }

  /**
   * Returns the same view bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and has no layout params from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true the inflater would return
    // parent, and the cast in bind would then apply to parent.
    View root = inflater.inflate(R.layout.activity_creat_order, parent, false);
    // A null parent here throws NullPointerException from addView, so attachToParent true needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, since attaching does not change the
    // views under it.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatOrderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it holds the id of the first view that came
    // back null.
    int id;
    // Thirty-eight lookups run in field order; the first missing view ends the block by a break
    // and later ids are never searched. Example: if tvFuMu and tvZuLinXYBtn are both absent, the
    // message names tvFuMu and the rest of the list is never checked.
    missingId: {
      // First lookup; if ivCheckBtn is absent nothing else is searched and the message names it.
      id = R.id.ivCheckBtn;
      ImageView ivCheckBtn = rootView.findViewById(id);
      if (ivCheckBtn == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llAddressBg;
      LinearLayout llAddressBg = rootView.findViewById(id);
      if (llAddressBg == null) {
        break missingId;
      }

      id = R.id.llAddressBottom;
      LinearLayout llAddressBottom = rootView.findViewById(id);
      if (llAddressBottom == null) {
        break missingId;
      }

      id = R.id.llAgreeBg;
      LinearLayout llAgreeBg = rootView.findViewById(id);
      if (llAgreeBg == null) {
        break missingId;
      }

      id = R.id.llCheckAgrees;
      LinearLayout llCheckAgrees = rootView.findViewById(id);
      if (llCheckAgrees == null) {
        break missingId;
      }

      // Assigning the result to a LinearLayout variable casts it, so a view of another class under
      // this id throws ClassCastException here instead of taking the null break.
      id = R.id.rlLianXiRen;
      LinearLayout rlLianXiRen = rootView.findViewById(id);
      if (rlLianXiRen == null) {
        break missingId;
      }

      id = R.id.rlShiMRZ;
      RelativeLayout rlShiMRZ = rootView.findViewById(id);
      if (rlShiMRZ == null) {
        break missingId;
      }

      id = R.id.rvPay;
      RecyclerView rvPay = rootView.findViewById(id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.tvAddBottom;
      TextView tvAddBottom = rootView.findViewById(id);
      if (tvAddBottom == null) {
        break missingId;
      }

      id = R.id.tvAddMiddle;
      TextView tvAddMiddle = rootView.findViewById(id);
      if (tvAddMiddle == null) {
        break missingId;
      }

      id = R.id.tvAddressDefault;
      RoundTextView tvAddressDefault = rootView.findViewById(id);
      if (tvAddressDefault == null) {
        break missingId;
      }

      id = R.id.tvAgreeCheckBtn;
      RoundTextView tvAgreeCheckBtn = rootView.findViewById(id);
      if (tvAgreeCheckBtn == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = rootView.findViewById(id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvCreateOrderBtn;
      RoundTextView tvCreateOrderBtn = rootView.findViewById(id);
      if (tvCreateOrderBtn == null) {
        break missingId;
      }

      id = R.id.tvDkXyBtn;
      TextView tvDkXyBtn = rootView.findViewById(id);
      if (tvDkXyBtn == null) {
        break missingId;
      }

      id = R.id.tvEndData;
      TextView tvEndData = rootView.findViewById(id);
      if (tvEndData == null) {
        break missingId;
      }

      id = R.id.tvFuMu;
      TextView tvFuMu = rootView.findViewById(id);
      if (tvFuMu == null) {
        break missingId;
      }

      id = R.id.tvLianName;
      EditText tvLianName = rootView.findViewById(id);
      if (tvLianName == null) {
        break missingId;
      }

      id = R.id.tvLianPhone;
      EditText tvLianPhone = rootView.findViewById(id);
      if (tvLianPhone == null) {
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

      id = R.id.tvPeiO;
      TextView tvPeiO = rootView.findViewById(id);
      if (tvPeiO == null) {
        break missingId;
      }

      id = R.id.tvPriceDate;
      TextView tvPriceDate = rootView.findViewById(id);
      if (tvPriceDate == null) {
        break missingId;
      }

      id = R.id.tvQiTa;
      TextView tvQiTa = rootView.findViewById(id);
      if (tvQiTa == null) {
        break missingId;
      }

      id = R.id.tvStartData;
      TextView tvStartData = rootView.findViewById(id);
      if (tvStartData == null) {
        break missingId;
      }

      id = R.id.tvSuiPBX;
      TextView tvSuiPBX = rootView.findViewById(id);
      if (tvSuiPBX == null) {
        break missingId;
      }

      id = R.id.tvTaoCan;
      TextView tvTaoCan = rootView.findViewById(id);
      if (tvTaoCan == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvXxBHxyBtn;
      TextView tvXxBHxyBtn = rootView.findViewById(id);
      if (tvXxBHxyBtn == null) {
        break missingId;
      }

      id = R.id.tvYsXyBtn;
      TextView tvYsXyBtn = rootView.findViewById(id);
      if (tvYsXyBtn == null) {
        break missingId;
      }

      id = R.id.tvYueZuJin;
      TextView tvYueZuJin = rootView.findViewById(id);
      if (tvYueZuJin == null) {
        break missingId;
      }

      id = R.id.tvYunBeiZhu;
      EditText tvYunBeiZhu = rootView.findViewById(id);
      if (tvYunBeiZhu == null) {
        break missingId;
      }

      id = R.id.tvZongQiShu;
      TextView tvZongQiShu = rootView.findViewById(id);
      if (tvZongQiShu == null) {
        break missingId;
      }

      id = R.id.tvZqGzBtn;
      TextView tvZqGzBtn = rootView.findViewById(id);
      if (tvZqGzBtn == null) {
        break missingId;
      }

      id = R.id.tvZuJinAndSui;
      TextView tvZuJinAndSui = rootView.findViewById(id);
      if (tvZuJinAndSui == null) {
        break missingId;
      }

      id = R.id.tvZuJinJH;
      TextView tvZuJinJH = rootView.findViewById(id);
      if (tvZuJinJH == null) {
        break missingId;
      }

      // Last of the thirty-eight checks; passing it means the constructor call below gets no null
      // argument.
      id = R.id.tvZuLinXYBtn;
      TextView tvZuLinXYBtn = rootView.findViewById(id);
      if (tvZuLinXYBtn == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded; the RelativeLayout cast fails with
      // ClassCastException if bind was handed a child view rather than the layout's root.
      return new ActivityCreatOrderBinding((RelativeLayout) rootView, ivCheckBtn, ivImg,
          llAddressBg, llAddressBottom, llAgreeBg, llCheckAgrees, rlLianXiRen, rlShiMRZ, rvPay,
          tvAddBottom, tvAddMiddle, tvAddressDefault, tvAgreeCheckBtn, tvBuyPrice, tvCreateOrderBtn,
          tvDkXyBtn, tvEndData, tvFuMu, tvLianName, tvLianPhone, tvName, tvNorms, tvPeiO,
          tvPriceDate, tvQiTa, tvStartData, tvSuiPBX, tvTaoCan, tvTotalPrice, tvXxBHxyBtn,
          tvYsXyBtn, tvYueZuJin, tvYunBeiZhu, tvZongQiShu, tvZqGzBtn, tvZuJinAndSui, tvZuJinJH,
          tvZuLinXYBtn);
    }
    // Looks up the name for the id that failed, in package:id/entry form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so inflate and bind never give
    // out a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
