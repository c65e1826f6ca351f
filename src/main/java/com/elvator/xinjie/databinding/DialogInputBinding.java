/*
 * Binds the dialog_input layout, whose root is a RoundLinearLayout, to typed fields for an
 * EditText, two RoundTextViews and a TextView. The inflate methods inflate that layout and pass
 * the root to bind. bind looks up four children by id and uses the root itself for llDialogMain,
 * so getRoot() and llDialogMain return the same object.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText etInputCode;

  /**
   * Same object as rootView; bind takes it from the root rather than by id, so it can never be the
   * view reported missing.
   */
  @NonNull
  public final RoundLinearLayout llDialogMain;

  @NonNull
  public final RoundTextView tvInputCancel;

  @NonNull
  public final RoundTextView tvInputSubmit;

  @NonNull
  public final TextView tvInputTitle;

  private DialogInputBinding(@NonNull RoundLinearLayout rootView, @NonNull EditText etInputCode,
      @NonNull RoundLinearLayout llDialogMain, @NonNull RoundTextView tvInputCancel,
      @NonNull RoundTextView tvInputSubmit, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.llDialogMain = llDialogMain;
    this.tvInputCancel = tvInputCancel;
    this.tvInputSubmit = tvInputSubmit;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflated root; attaching happens by hand so that
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etInputCode;
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      // The root doubles as llDialogMain, and this cast throws ClassCastException for a root of
      // another type, but only after etInputCode has been found.
      RoundLinearLayout llDialogMain = (RoundLinearLayout) rootView;

      id = R.id.tvInputCancel;
      RoundTextView tvInputCancel = rootView.findViewById(id);
      if (tvInputCancel == null) {
        break missingId;
      }

      id = R.id.tvInputSubmit;
      RoundTextView tvInputSubmit = rootView.findViewById(id);
      if (tvInputSubmit == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      TextView tvInputTitle = rootView.findViewById(id);
      if (tvInputTitle == null) {
        break missingId;
      }

      return new DialogInputBinding((RoundLinearLayout) rootView, etInputCode, llDialogMain,
          tvInputCancel, tvInputSubmit, tvInputTitle);
    }
    // Names the first missing id in lookup order: etInputCode, tvInputCancel, tvInputSubmit, then
    // tvInputTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
