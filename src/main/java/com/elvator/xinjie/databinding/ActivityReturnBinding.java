/*
 * Gives typed, non-null access to the views of the activity_return layout. A binding comes from
 * inflate, which builds R.layout.activity_return and hands the new root to bind, or from bind on a
 * hierarchy that already exists. bind looks up each required view by id in a fixed order. Only
 * when every view is found does it call the private constructor, which stores the views in public
 * final fields. Because the fields are set once, a binding stays tied to the one hierarchy it was
 * built from.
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

import net.csdn.roundview.RoundFrameLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ActivityReturnBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type from the View
   * declared by ViewBinding to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the root by its matching R.id. The declared type
   * must match the widget in the layout, because bind assigns the findViewById result to a
   * variable of this type, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final EditText etReturnWLH;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundLinearLayout llKuaiDi;

  @NonNull
  public final RoundLinearLayout llMZSM;

  @NonNull
  public final LinearLayout llWYJTanC;

  @NonNull
  public final RoundRelativeLayout rlAddressBgNotId;

  @NonNull
  public final RoundFrameLayout rlImg;

  @NonNull
  public final RelativeLayout rlKuaiDiBg;

  @NonNull
  public final RecyclerView rvKuaiDiList;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvGuiHStyle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNorms;

  @NonNull
  public final RoundTextView tvNotId1;

  @NonNull
  public final TextView tvNotId2;

  @NonNull
  public final TextView tvNotId3;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final RoundTextView tvReturnBtn;

  @NonNull
  public final TextView tvReturnKD;

  @NonNull
  public final TextView tvWYJPrice;

  /**
   * Only bind calls this, after checking every argument for null, so each field is guaranteed
   * non-null.
   */
  private ActivityReturnBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReturnWLH,
      @NonNull ImageView ivImg, @NonNull RoundLinearLayout llKuaiDi,
      @NonNull RoundLinearLayout llMZSM, @NonNull LinearLayout llWYJTanC,
      @NonNull RoundRelativeLayout rlAddressBgNotId, @NonNull RoundFrameLayout rlImg,
      @NonNull RelativeLayout rlKuaiDiBg, @NonNull RecyclerView rvKuaiDiList,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPhone, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvGuiHStyle, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvNorms, @NonNull RoundTextView tvNotId1, @NonNull TextView tvNotId2,
      @NonNull TextView tvNotId3, @NonNull RoundTextView tvOk, @NonNull RoundTextView tvReturnBtn,
      @NonNull TextView tvReturnKD, @NonNull TextView tvWYJPrice) {
    this.rootView = rootView;
    this.etReturnWLH = etReturnWLH;
    this.ivImg = ivImg;
    this.llKuaiDi = llKuaiDi;
    this.llMZSM = llMZSM;
    this.llWYJTanC = llWYJTanC;
    this.rlAddressBgNotId = rlAddressBgNotId;
    this.rlImg = rlImg;
    this.rlKuaiDiBg = rlKuaiDiBg;
    this.rvKuaiDiList = rvKuaiDiList;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressName = tvAddressName;
    this.tvAddressPhone = tvAddressPhone;
    this.tvCancel = tvCancel;
    this.tvGuiHStyle = tvGuiHStyle;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNorms = tvNorms;
    this.tvNotId1 = tvNotId1;
    this.tvNotId2 = tvNotId2;
    this.tvNotId3 = tvNotId3;
    this.tvOk = tvOk;
    this.tvReturnBtn = tvReturnBtn;
    this.tvReturnKD = tvReturnKD;
    this.tvWYJPrice = tvWYJPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a container and the caller
   * must add getRoot to a view tree itself.
   */
  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params
    // for the root, and attaching happens separately below, so bind receives the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_return, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps to the shared error path with break. The success path returns from
    // inside the block, so code after it runs only on a miss.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if etReturnWLH is found but ivImg is not, id equals R.id.ivImg and the error
      // names that view. Only the first missing view in this order is reported.
      id = R.id.etReturnWLH;
      EditText etReturnWLH = rootView.findViewById(id);
      if (etReturnWLH == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llKuaiDi;
      RoundLinearLayout llKuaiDi = rootView.findViewById(id);
      if (llKuaiDi == null) {
        break missingId;
      }

      id = R.id.llMZSM;
      RoundLinearLayout llMZSM = rootView.findViewById(id);
      if (llMZSM == null) {
        break missingId;
      }

      id = R.id.llWYJTanC;
      LinearLayout llWYJTanC = rootView.findViewById(id);
      if (llWYJTanC == null) {
        break missingId;
      }

      id = R.id.rlAddressBgNotId;
      RoundRelativeLayout rlAddressBgNotId = rootView.findViewById(id);
      if (rlAddressBgNotId == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RoundFrameLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rlKuaiDiBg;
      RelativeLayout rlKuaiDiBg = rootView.findViewById(id);
      if (rlKuaiDiBg == null) {
        break missingId;
      }

      id = R.id.rvKuaiDiList;
      RecyclerView rvKuaiDiList = rootView.findViewById(id);
      if (rvKuaiDiList == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvAddressPhone;
      TextView tvAddressPhone = rootView.findViewById(id);
      if (tvAddressPhone == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGuiHStyle;
      TextView tvGuiHStyle = rootView.findViewById(id);
      if (tvGuiHStyle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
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

      id = R.id.tvNotId1;
      RoundTextView tvNotId1 = rootView.findViewById(id);
      if (tvNotId1 == null) {
        break missingId;
      }

      id = R.id.tvNotId2;
      TextView tvNotId2 = rootView.findViewById(id);
      if (tvNotId2 == null) {
        break missingId;
      }

      id = R.id.tvNotId3;
      TextView tvNotId3 = rootView.findViewById(id);
      if (tvNotId3 == null) {
        break missingId;
      }

      id = R.id.tvOk;
      RoundTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvReturnBtn;
      RoundTextView tvReturnBtn = rootView.findViewById(id);
      if (tvReturnBtn == null) {
        break missingId;
      }

      id = R.id.tvReturnKD;
      TextView tvReturnKD = rootView.findViewById(id);
      if (tvReturnKD == null) {
        break missingId;
      }

      id = R.id.tvWYJPrice;
      TextView tvWYJPrice = rootView.findViewById(id);
      if (tvWYJPrice == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a RelativeLayout. Any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityReturnBinding((RelativeLayout) rootView, etReturnWLH, ivImg, llKuaiDi,
          llMZSM, llWYJTanC, rlAddressBgNotId, rlImg, rlKuaiDiBg, rvKuaiDiList, tvAddressDetail,
          tvAddressName, tvAddressPhone, tvCancel, tvGuiHStyle, tvInfo, tvName, tvNorms, tvNotId1,
          tvNotId2, tvNotId3, tvOk, tvReturnBtn, tvReturnKD, tvWYJPrice);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
