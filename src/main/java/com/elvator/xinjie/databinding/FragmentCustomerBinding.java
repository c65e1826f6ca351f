/*
 * Holds typed references to the views of the fragment_customer layout: a RelativeLayout root with
 * seven rounded linear layouts, one plain linear layout and two text views. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated tree to bind.
 * Both paths end in bind, which looks up every required id under the root and builds the object
 * through the private constructor. Once built, the references are final and point into the single
 * view tree whose root getRoot returns.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundLinearLayout;
import com.elvator.xinjie.R;

/**
 * Instances are created only through bind, so every public field refers to a view that was found
 * under the same root.
 */
public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout llCustomerBDRX;

  @NonNull
  public final LinearLayout llCustomerBg;

  @NonNull
  public final RoundLinearLayout llCustomerDDWT;

  @NonNull
  public final RoundLinearLayout llCustomerFHWT;

  @NonNull
  public final RoundLinearLayout llCustomerGHWT;

  @NonNull
  public final RoundLinearLayout llCustomerSHWT;

  @NonNull
  public final RoundLinearLayout llCustomerZFWT;

  @NonNull
  public final RoundLinearLayout llCustomerZXLX;

  @NonNull
  public final TextView tvCustomerCKQB;

  @NonNull
  public final TextView tvCustomerTSJY;

  private FragmentCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout llCustomerBDRX, @NonNull LinearLayout llCustomerBg,
      @NonNull RoundLinearLayout llCustomerDDWT, @NonNull RoundLinearLayout llCustomerFHWT,
      @NonNull RoundLinearLayout llCustomerGHWT, @NonNull RoundLinearLayout llCustomerSHWT,
      @NonNull RoundLinearLayout llCustomerZFWT, @NonNull RoundLinearLayout llCustomerZXLX,
      @NonNull TextView tvCustomerCKQB, @NonNull TextView tvCustomerTSJY) {
    this.rootView = rootView;
    this.llCustomerBDRX = llCustomerBDRX;
    this.llCustomerBg = llCustomerBg;
    this.llCustomerDDWT = llCustomerDDWT;
    this.llCustomerFHWT = llCustomerFHWT;
    this.llCustomerGHWT = llCustomerGHWT;
    this.llCustomerSHWT = llCustomerSHWT;
    this.llCustomerZFWT = llCustomerZFWT;
    this.llCustomerZXLX = llCustomerZXLX;
    this.tvCustomerCKQB = tvCustomerCKQB;
    this.tvCustomerTSJY = tvCustomerTSJY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, while
    // attaching is a separate step. With attachToParent true, a null parent makes the addView call
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and that order decides which id is reported when several
      // views are missing. If only llCustomerBg and tvCustomerTSJY were absent, the block stops at
      // llCustomerBg and the message names that one.
      id = R.id.llCustomerBDRX;
      RoundLinearLayout llCustomerBDRX = rootView.findViewById(id);
      if (llCustomerBDRX == null) {
        break missingId;
      }

      id = R.id.llCustomerBg;
      LinearLayout llCustomerBg = rootView.findViewById(id);
      if (llCustomerBg == null) {
        break missingId;
      }

      id = R.id.llCustomerDDWT;
      RoundLinearLayout llCustomerDDWT = rootView.findViewById(id);
      if (llCustomerDDWT == null) {
        break missingId;
      }

      id = R.id.llCustomerFHWT;
      RoundLinearLayout llCustomerFHWT = rootView.findViewById(id);
      if (llCustomerFHWT == null) {
        break missingId;
      }

      id = R.id.llCustomerGHWT;
      RoundLinearLayout llCustomerGHWT = rootView.findViewById(id);
      if (llCustomerGHWT == null) {
        break missingId;
      }

      id = R.id.llCustomerSHWT;
      RoundLinearLayout llCustomerSHWT = rootView.findViewById(id);
      if (llCustomerSHWT == null) {
        break missingId;
      }

      id = R.id.llCustomerZFWT;
      RoundLinearLayout llCustomerZFWT = rootView.findViewById(id);
      if (llCustomerZFWT == null) {
        break missingId;
      }

      id = R.id.llCustomerZXLX;
      RoundLinearLayout llCustomerZXLX = rootView.findViewById(id);
      if (llCustomerZXLX == null) {
        break missingId;
      }

      id = R.id.tvCustomerCKQB;
      TextView tvCustomerCKQB = rootView.findViewById(id);
      if (tvCustomerCKQB == null) {
        break missingId;
      }

      id = R.id.tvCustomerTSJY;
      TextView tvCustomerTSJY = rootView.findViewById(id);
      if (tvCustomerTSJY == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a RelativeLayout, even if
      // every child id was found.
      return new FragmentCustomerBinding((RelativeLayout) rootView, llCustomerBDRX, llCustomerBg,
          llCustomerDDWT, llCustomerFHWT, llCustomerGHWT, llCustomerSHWT, llCustomerZFWT,
          llCustomerZXLX, tvCustomerCKQB, tvCustomerTSJY);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as an entry
    // ending in id/llCustomerBg, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
