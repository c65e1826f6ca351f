/*
 * Holds typed references to the feedback layout's views so callers do not repeat findViewById
 * lookups. inflate builds R.layout.activity_feedback and hands its root to bind. bind looks up
 * each child by id once and stores it in a final field. A binding is created only when every
 * lookup succeeds, so callers can use each field without a null check.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Views of activity_feedback, rooted at a NestedScrollView; bind() either finds all five children or throws.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView rvFeedBackQue;

  @NonNull
  public final RoundTextView tvFeedBack;

  @NonNull
  public final TextView tvFeedBackNumb;

  private ActivityFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull EditText etFeedBack,
      @NonNull EditText etName, @NonNull RecyclerView rvFeedBackQue,
      @NonNull RoundTextView tvFeedBack, @NonNull TextView tvFeedBackNumb) {
    this.rootView = rootView;
    this.etFeedBack = etFeedBack;
    this.etName = etName;
    this.rvFeedBackQue = rvFeedBackQue;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedBackNumb = tvFeedBackNumb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does the attaching instead, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The exception therefore names the first missing view in this order.
    missingId: {
      id = R.id.etFeedBack;
      EditText etFeedBack = rootView.findViewById(id);
      if (etFeedBack == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rvFeedBackQue;
      RecyclerView rvFeedBackQue = rootView.findViewById(id);
      if (rvFeedBackQue == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      RoundTextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvFeedBackNumb;
      TextView tvFeedBackNumb = rootView.findViewById(id);
      if (tvFeedBackNumb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type makes bind
      // throw ClassCastException.
      return new ActivityFeedbackBinding((NestedScrollView) rootView, etFeedBack, etName,
          rvFeedBackQue, tvFeedBack, tvFeedBackNumb);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
