/*
 * Maps the activity_bill_detail_child layout to twelve typed fields: a LinearLayoutCompat, a
 * RoundTextView and ten TextViews, under a LinearLayoutCompat root. inflate builds the tree with
 * the optional parent and calls bind; bind finds each child by id in a set order and either
 * returns a fully populated binding or throws. Since the checks stop at the first failure, an
 * error reports one missing id even if several are absent.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * No setters exist; all fields are final and public, so callers read views directly.
 */
public final class ActivityBillDetailChildBinding implements ViewBinding {
  /**
   * The root has the same type as llBtnBg but is not looked up by id; it is the view handed to
   * bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llBtnBg;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentRent;

  @NonNull
  public final TextView tvCurrentRentPrice;

  @NonNull
  public final TextView tvCurrentRentSec;

  @NonNull
  public final TextView tvCurrentRentStus;

  @NonNull
  public final TextView tvOrderNumb;

  @NonNull
  public final RoundTextView tvPayBtn;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeSec;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only stores the views; the non-null checks happen in bind before this runs.
   */
  private ActivityBillDetailChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBtnBg, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvCurrentRent, @NonNull TextView tvCurrentRentPrice,
      @NonNull TextView tvCurrentRentSec, @NonNull TextView tvCurrentRentStus,
      @NonNull TextView tvOrderNumb, @NonNull RoundTextView tvPayBtn, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayType, @NonNull TextView tvPayTypeSec, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llBtnBg = llBtnBg;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentRent = tvCurrentRent;
    this.tvCurrentRentPrice = tvCurrentRentPrice;
    this.tvCurrentRentSec = tvCurrentRentSec;
    this.tvCurrentRentStus = tvCurrentRentStus;
    this.tvOrderNumb = tvOrderNumb;
    this.tvPayBtn = tvPayBtn;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPayTypeSec = tvPayTypeSec;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so the returned View is this layout's root, the one bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_bill_detail_child, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each null check breaks out to the throw below with id left on the failing
    // view; for example, a missing tvPayBtn stops the search before tvPayTime, tvPayType,
    // tvPayTypeSec and tvPrice.
    missingId: {
      id = R.id.llBtnBg;
      LinearLayoutCompat llBtnBg = rootView.findViewById(id);
      if (llBtnBg == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvCurrentRent;
      TextView tvCurrentRent = rootView.findViewById(id);
      if (tvCurrentRent == null) {
        break missingId;
      }

      id = R.id.tvCurrentRentPrice;
      TextView tvCurrentRentPrice = rootView.findViewById(id);
      if (tvCurrentRentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentRentSec;
      TextView tvCurrentRentSec = rootView.findViewById(id);
      if (tvCurrentRentSec == null) {
        break missingId;
      }

      id = R.id.tvCurrentRentStus;
      TextView tvCurrentRentStus = rootView.findViewById(id);
      if (tvCurrentRentStus == null) {
        break missingId;
      }

      id = R.id.tvOrderNumb;
      TextView tvOrderNumb = rootView.findViewById(id);
      if (tvOrderNumb == null) {
        break missingId;
      }

      id = R.id.tvPayBtn;
      RoundTextView tvPayBtn = rootView.findViewById(id);
      if (tvPayBtn == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPayTypeSec;
      TextView tvPayTypeSec = rootView.findViewById(id);
      if (tvPayTypeSec == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivityBillDetailChildBinding((LinearLayoutCompat) rootView, llBtnBg,
          tvCurrentDate, tvCurrentRent, tvCurrentRentPrice, tvCurrentRentSec, tvCurrentRentStus,
          tvOrderNumb, tvPayBtn, tvPayTime, tvPayType, tvPayTypeSec, tvPrice);
    }
    // getResourceName resolves id to its full name for the message; it can itself throw if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
