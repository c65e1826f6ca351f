/*
 * Binds the item_billdetail layout, a RoundRelativeLayout root with three TextViews (tvBtn,
 * tvPrice and tvRentOrder), and keeps them in final fields. inflate inflates without attaching,
 * adds the root to the parent only on request and then calls bind, which returns only when all
 * three lookups succeed.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundRelativeLayout;
import com.elvator.xinjie.R;

public final class ItemBilldetailBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRentOrder;

  private ItemBilldetailBinding(@NonNull RoundRelativeLayout rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvPrice, @NonNull TextView tvRentOrder) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvPrice = tvPrice;
    this.tvRentOrder = tvRentOrder;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBilldetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBilldetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the layout params come from that parent even though attachment is
    // left to addView.
    View root = inflater.inflate(R.layout.item_billdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBilldetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Checks tvBtn, then tvPrice, then tvRentOrder; if tvPrice and tvRentOrder were both absent,
    // the message would name only tvPrice.
    missingId: {
      id = R.id.tvBtn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRentOrder;
      TextView tvRentOrder = rootView.findViewById(id);
      if (tvRentOrder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundRelativeLayout.
      return new ItemBilldetailBinding((RoundRelativeLayout) rootView, tvBtn, tvPrice, tvRentOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
