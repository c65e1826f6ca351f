/*
 * Inflates the item_morder_child layout, or wraps a view already inflated from it, and holds typed
 * references to its RoundLinearLayout root and seventeen child views. Those children are images,
 * frames, rounded text buttons and plain text fields. The inflate overloads pass the inflated root
 * to bind. bind resolves all seventeen ids in the fixed order shown and, if every one is present,
 * passes them to the private constructor in the same order. If any is absent, bind throws
 * NullPointerException with the resource name of the first missing id, so no half-filled binding
 * is ever returned. getRoot returns the cast root.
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

import net.csdn.roundview.RoundFrameLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ItemMorderChildBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llZuBtns;

  @NonNull
  public final RoundFrameLayout rlImg;

  @NonNull
  public final RoundTextView tvBtnGH;

  @NonNull
  public final RoundTextView tvBtnMD;

  @NonNull
  public final RoundTextView tvBtnZDXQ;

  @NonNull
  public final RoundTextView tvBtnZFBQ;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNorms;

  @NonNull
  public final TextView tvNumb;

  @NonNull
  public final RoundTextView tvOrderBtn;

  @NonNull
  public final RoundTextView tvOrderCancelBtn;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvZuJin;

  /**
   * The parameter order matches the field order. There are six RoundTextView and eight TextView
   * parameters, so a reordering of same-typed arguments at the call site in bind would still
   * compile but would wire the wrong views to the fields.
   */
  private ItemMorderChildBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llZuBtns, @NonNull RoundFrameLayout rlImg,
      @NonNull RoundTextView tvBtnGH, @NonNull RoundTextView tvBtnMD,
      @NonNull RoundTextView tvBtnZDXQ, @NonNull RoundTextView tvBtnZFBQ, @NonNull TextView tvName,
      @NonNull TextView tvNorms, @NonNull TextView tvNumb, @NonNull RoundTextView tvOrderBtn,
      @NonNull RoundTextView tvOrderCancelBtn, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvState, @NonNull TextView tvStoreName,
      @NonNull TextView tvZuJin) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llZuBtns = llZuBtns;
    this.rlImg = rlImg;
    this.tvBtnGH = tvBtnGH;
    this.tvBtnMD = tvBtnMD;
    this.tvBtnZDXQ = tvBtnZDXQ;
    this.tvBtnZFBQ = tvBtnZFBQ;
    this.tvName = tvName;
    this.tvNorms = tvNorms;
    this.tvNumb = tvNumb;
    this.tvOrderBtn = tvOrderBtn;
    this.tvOrderCancelBtn = tvOrderCancelBtn;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvStoreName = tvStoreName;
    this.tvZuJin = tvZuJin;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are ignored until a caller adds the view
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here, because attach is false. The actual
    // add happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_morder_child, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorderChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup first stores its id in id. Each view's type is fixed by its assignment, so a
    // view of a different class under a matching id throws ClassCastException rather than breaking
    // out of the block.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llZuBtns;
      LinearLayout llZuBtns = rootView.findViewById(id);
      if (llZuBtns == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RoundFrameLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tvBtnGH;
      RoundTextView tvBtnGH = rootView.findViewById(id);
      if (tvBtnGH == null) {
        break missingId;
      }

      id = R.id.tvBtnMD;
      RoundTextView tvBtnMD = rootView.findViewById(id);
      if (tvBtnMD == null) {
        break missingId;
      }

      id = R.id.tvBtnZDXQ;
      RoundTextView tvBtnZDXQ = rootView.findViewById(id);
      if (tvBtnZDXQ == null) {
        break missingId;
      }

      id = R.id.tvBtnZFBQ;
      RoundTextView tvBtnZFBQ = rootView.findViewById(id);
      if (tvBtnZFBQ == null) {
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

      id = R.id.tvNumb;
      TextView tvNumb = rootView.findViewById(id);
      if (tvNumb == null) {
        break missingId;
      }

      id = R.id.tvOrderBtn;
      RoundTextView tvOrderBtn = rootView.findViewById(id);
      if (tvOrderBtn == null) {
        break missingId;
      }

      id = R.id.tvOrderCancelBtn;
      RoundTextView tvOrderCancelBtn = rootView.findViewById(id);
      if (tvOrderCancelBtn == null) {
        break missingId;
      }

      // The resource ids tv_order_number and tv_state are in snake case while their fields are
      // camelCase. Renaming either id in the layout means changing R.id here as well.
      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvZuJin;
      TextView tvZuJin = rootView.findViewById(id);
      if (tvZuJin == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. The root cast throws ClassCastException if the
      // layout's root is not a RoundLinearLayout.
      return new ItemMorderChildBinding((RoundLinearLayout) rootView, ivImg, llZuBtns, rlImg,
          tvBtnGH, tvBtnMD, tvBtnZDXQ, tvBtnZFBQ, tvName, tvNorms, tvNumb, tvOrderBtn,
          tvOrderCancelBtn, tvOrderNumber, tvPrice, tvState, tvStoreName, tvZuJin);
    }
    // id holds the first id whose lookup returned null, for example tvBtnGH when only that button
    // is missing. getResourceName converts it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per failure, even if several later ids are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
