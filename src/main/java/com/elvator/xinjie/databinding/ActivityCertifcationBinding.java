/*
 * Finds the ten views of activity_certifcation by id and keeps them as typed fields: four
 * EditTexts, two ImageViews, two RelativeLayouts, a RoundTextView and a TextView. The root is a
 * NestedScrollView, so getRoot and the cast in bind use that type. inflate builds the tree and
 * bind does the lookups; a binding exists only once every view is found.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Views of activity_certifcation, rooted at a NestedScrollView; bind() either finds all ten children or throws.
 */
public final class ActivityCertifcationBinding implements ViewBinding {
  /**
   * With a NestedScrollView root, findViewById in bind still reaches views nested below its child,
   * since it searches all descendants of the view it is called on.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four EditText fields, etCard through etName, hold text the user can type; the other six
   * are not editable views.
   */
  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etLianName1;

  @NonNull
  public final EditText etLianPhone1;

  @NonNull
  public final EditText etName;

  /**
   * Each ImageView and each RelativeLayout is looked up on its own, so a layout that keeps
   * rlCardImgFirst but drops ivImageFirst still fails in bind.
   */
  @NonNull
  public final ImageView ivImageFirst;

  @NonNull
  public final ImageView ivImageSec;

  @NonNull
  public final RelativeLayout rlCardImgFirst;

  @NonNull
  public final RelativeLayout rlCardImgSec;

  @NonNull
  public final RoundTextView tvCertificationBtn;

  @NonNull
  public final TextView tvLianGX1;

  private ActivityCertifcationBinding(@NonNull NestedScrollView rootView, @NonNull EditText etCard,
      @NonNull EditText etLianName1, @NonNull EditText etLianPhone1, @NonNull EditText etName,
      @NonNull ImageView ivImageFirst, @NonNull ImageView ivImageSec,
      @NonNull RelativeLayout rlCardImgFirst, @NonNull RelativeLayout rlCardImgSec,
      @NonNull RoundTextView tvCertificationBtn, @NonNull TextView tvLianGX1) {
    this.rootView = rootView;
    this.etCard = etCard;
    this.etLianName1 = etLianName1;
    this.etLianPhone1 = etLianPhone1;
    this.etName = etName;
    this.ivImageFirst = ivImageFirst;
    this.ivImageSec = ivImageSec;
    this.rlCardImgFirst = rlCardImgFirst;
    this.rlCardImgSec = rlCardImgSec;
    this.tvCertificationBtn = tvCertificationBtn;
    this.tvLianGX1 = tvLianGX1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifcationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView below means the returned root is always the
    // inflated view and never parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_certifcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifcationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, etCard first and tvLianGX1 last; the first null breaks out with
    // id naming that view.
    missingId: {
      id = R.id.etCard;
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.etLianName1;
      EditText etLianName1 = rootView.findViewById(id);
      if (etLianName1 == null) {
        break missingId;
      }

      id = R.id.etLianPhone1;
      EditText etLianPhone1 = rootView.findViewById(id);
      if (etLianPhone1 == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivImageFirst;
      ImageView ivImageFirst = rootView.findViewById(id);
      if (ivImageFirst == null) {
        break missingId;
      }

      id = R.id.ivImageSec;
      ImageView ivImageSec = rootView.findViewById(id);
      if (ivImageSec == null) {
        break missingId;
      }

      id = R.id.rlCardImgFirst;
      RelativeLayout rlCardImgFirst = rootView.findViewById(id);
      if (rlCardImgFirst == null) {
        break missingId;
      }

      id = R.id.rlCardImgSec;
      RelativeLayout rlCardImgSec = rootView.findViewById(id);
      if (rlCardImgSec == null) {
        break missingId;
      }

      id = R.id.tvCertificationBtn;
      RoundTextView tvCertificationBtn = rootView.findViewById(id);
      if (tvCertificationBtn == null) {
        break missingId;
      }

      id = R.id.tvLianGX1;
      TextView tvLianGX1 = rootView.findViewById(id);
      if (tvLianGX1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, for instance
      // when bind is given a child of the layout instead of its root.
      return new ActivityCertifcationBinding((NestedScrollView) rootView, etCard, etLianName1,
          etLianPhone1, etName, ivImageFirst, ivImageSec, rlCardImgFirst, rlCardImgSec,
          tvCertificationBtn, tvLianGX1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
