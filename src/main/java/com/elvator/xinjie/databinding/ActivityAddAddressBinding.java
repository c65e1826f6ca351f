/*
 * Binds the activity_add_address layout to typed fields: four EditText inputs, a city TextView,
 * three RoundTextView items and a RoundLinearLayout. inflate creates the view tree and delegates
 * to bind, which checks nine ids in a fixed order and either builds the instance or throws, naming
 * the first id it could not find. The root must be a LinearLayoutCompat for the final cast to
 * succeed.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Immutable holder: every field is final and set once by the private constructor.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RoundLinearLayout llDefault;

  @NonNull
  public final RoundTextView tvAddAddressBtn;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  private ActivityAddAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull EditText etPhone, @NonNull RoundLinearLayout llDefault,
      @NonNull RoundTextView tvAddAddressBtn, @NonNull TextView tvCity,
      @NonNull RoundTextView tvLeft, @NonNull RoundTextView tvRight) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPhone = etPhone;
    this.llDefault = llDefault;
    this.tvAddAddressBtn = tvAddAddressBtn;
    this.tvCity = tvCity;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so inflate returns the inflated root itself; attaching,
    // if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // Throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on a null result the break leaves id pointing
    // at the missing view; e.g. if et_phone is missing, llDefault and later ids are never
    // searched.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llDefault;
      RoundLinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.tvAddAddressBtn;
      RoundTextView tvAddAddressBtn = rootView.findViewById(id);
      if (tvAddAddressBtn == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_left;
      RoundTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RoundTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityAddAddressBinding((LinearLayoutCompat) rootView, etAddress, etName,
          etNumber, etPhone, llDefault, tvAddAddressBtn, tvCity, tvLeft, tvRight);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
