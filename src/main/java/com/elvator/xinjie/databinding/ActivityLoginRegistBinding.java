/*
 * Gives code typed access to nine views of R.layout.activity_login_regist: two EditTexts, two
 * ImageViews, a RelativeLayout, three TextViews and a RoundTextView. inflate creates the layout
 * and passes the root to bind. bind finds each child by id in a fixed order and builds the binding
 * only if all nine are present. Callers then read the public final fields directly, and none of
 * them is null.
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
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Views of activity_login_regist; bind() either finds all nine children or throws.
 */
public final class ActivityLoginRegistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginUser;

  @NonNull
  public final ImageView ivLoginBack;

  @NonNull
  public final ImageView ivLoginCheck;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final RoundTextView tvLoginBtn;

  @NonNull
  public final TextView tvLoginPro;

  private ActivityLoginRegistBinding(@NonNull LinearLayout rootView, @NonNull EditText etLoginCode,
      @NonNull EditText etLoginUser, @NonNull ImageView ivLoginBack,
      @NonNull ImageView ivLoginCheck, @NonNull RelativeLayout rlTopBg, @NonNull TextView tvGetCode,
      @NonNull TextView tvLoginAgree, @NonNull RoundTextView tvLoginBtn,
      @NonNull TextView tvLoginPro) {
    this.rootView = rootView;
    this.etLoginCode = etLoginCode;
    this.etLoginUser = etLoginUser;
    this.ivLoginBack = ivLoginBack;
    this.ivLoginCheck = ivLoginCheck;
    this.rlTopBg = rlTopBg;
    this.tvGetCode = tvGetCode;
    this.tvLoginAgree = tvLoginAgree;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginPro = tvLoginPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params; use the three-argument form
    // to inflate against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegistBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. Lookups run in field order, so if both
    // etLoginCode and etLoginUser are missing, only etLoginCode appears in the exception.
    missingId: {
      id = R.id.etLoginCode;
      EditText etLoginCode = rootView.findViewById(id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.etLoginUser;
      EditText etLoginUser = rootView.findViewById(id);
      if (etLoginUser == null) {
        break missingId;
      }

      id = R.id.ivLoginBack;
      ImageView ivLoginBack = rootView.findViewById(id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.ivLoginCheck;
      ImageView ivLoginCheck = rootView.findViewById(id);
      if (ivLoginCheck == null) {
        break missingId;
      }

      id = R.id.rlTopBg;
      RelativeLayout rlTopBg = rootView.findViewById(id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLoginAgree;
      TextView tvLoginAgree = rootView.findViewById(id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      RoundTextView tvLoginBtn = rootView.findViewById(id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvLoginPro;
      TextView tvLoginPro = rootView.findViewById(id);
      if (tvLoginPro == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException. The nine
      // children may sit at any depth below it, because findViewById searches the whole subtree.
      return new ActivityLoginRegistBinding((LinearLayout) rootView, etLoginCode, etLoginUser,
          ivLoginBack, ivLoginCheck, rlTopBg, tvGetCode, tvLoginAgree, tvLoginBtn, tvLoginPro);
    }
    // Converts the failed id into its resource name for the message. This line runs only after a
    // break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
