/*
 * Binds the activity_bind_bank_add layout: four EditText fields, three TextViews and a
 * RoundTextView under a LinearLayout root. Instances come from bind, either directly or after
 * inflate creates the tree; bind resolves all eight ids in declaration order and throws on the
 * first that is missing, so a returned binding has every field set.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Final class with a private constructor, so bind is the single way in.
 */
public final class ActivityBindBankAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCardCode;

  @NonNull
  public final EditText etCardNumb;

  @NonNull
  public final EditText etCardPhone;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCardNumb;

  @NonNull
  public final RoundTextView tvCardSubmit;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Parameter order matches the field order and the order bind looks views up.
   */
  private ActivityBindBankAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBankName, @NonNull EditText etCardCode, @NonNull EditText etCardNumb,
      @NonNull EditText etCardPhone, @NonNull TextView tvAgree, @NonNull TextView tvCardNumb,
      @NonNull RoundTextView tvCardSubmit, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.etCardCode = etCardCode;
    this.etCardNumb = etCardNumb;
    this.etCardPhone = etCardPhone;
    this.tvAgree = tvAgree;
    this.tvCardNumb = tvCardNumb;
    this.tvCardSubmit = tvCardSubmit;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBankAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but attaching is left to the
    // explicit step so this call returns the root itself.
    View root = inflater.inflate(R.layout.activity_bind_bank_add, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBankAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup; e.g. if tvAgree is missing, the block exits with id equal
    // to R.id.tvAgree and tvCardNumb, tvCardSubmit and tvGetCode are not looked up.
    missingId: {
      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCardCode;
      EditText etCardCode = rootView.findViewById(id);
      if (etCardCode == null) {
        break missingId;
      }

      id = R.id.etCardNumb;
      EditText etCardNumb = rootView.findViewById(id);
      if (etCardNumb == null) {
        break missingId;
      }

      id = R.id.etCardPhone;
      EditText etCardPhone = rootView.findViewById(id);
      if (etCardPhone == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCardNumb;
      TextView tvCardNumb = rootView.findViewById(id);
      if (tvCardNumb == null) {
        break missingId;
      }

      id = R.id.tvCardSubmit;
      RoundTextView tvCardSubmit = rootView.findViewById(id);
      if (tvCardSubmit == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ActivityBindBankAddBinding((LinearLayout) rootView, etBankName, etCardCode,
          etCardNumb, etCardPhone, tvAgree, tvCardNumb, tvCardSubmit, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
