/*
 * Inflates the item_hire_price layout, or wraps a view already inflated from it, and holds its
 * LinearLayout root plus four children: ivImg, llHireItemBg, tvPrice and tvTitle. Every inflate
 * call finishes in bind. bind resolves the ids one after another and either constructs the binding
 * or throws NullPointerException carrying the resource name of the first id that was absent.
 * getRoot returns the root that bind cast.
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

import com.elvator.xinjie.R;

public final class ItemHirePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llHireItemBg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemHirePriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llHireItemBg, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llHireItemBg = llHireItemBg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHirePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root then has no container-derived layout
    // params until a caller adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHirePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hire_price, parent, false);
    // parent must not be null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHirePriceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in the order ivImg, llHireItemBg, tvPrice, tvTitle. Each one overwrites id
    // first, so the message after the block names the first view missing in that order.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llHireItemBg;
      LinearLayout llHireItemBg = rootView.findViewById(id);
      if (llHireItemBg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemHirePriceBinding((LinearLayout) rootView, ivImg, llHireItemBg, tvPrice,
          tvTitle);
    }
    // At this point id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
