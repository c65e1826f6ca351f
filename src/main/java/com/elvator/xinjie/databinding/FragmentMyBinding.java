/*
 * Gives typed access to the seventeen required views of the fragment_my layout under a
 * RelativeLayout root. These are three image views, one rounded image view, three rounded linear
 * layouts, one plain linear layout, a RecyclerView and eight text views. Control enters through
 * inflate or bind. bind walks the ids, stops at the first one that is absent and throws; otherwise
 * it hands all seventeen views to the private constructor. The binding keeps no state beyond these
 * final references.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;
import com.elvator.xinjie.R;

/**
 * Nothing outside bind can create an instance, so a caller never receives a binding with a missing
 * view.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMineMore;

  /**
   * Declared as RoundImageView, so bind's assignment from findViewById throws ClassCastException
   * if the view with this id is not a RoundImageView.
   */
  @NonNull
  public final RoundImageView ivMinePhoto;

  @NonNull
  public final ImageView ivMineSet;

  @NonNull
  public final ImageView ivPerformanceMore;

  @NonNull
  public final RoundLinearLayout llMineBg;

  @NonNull
  public final LinearLayout llMineTop;

  @NonNull
  public final RoundLinearLayout llMineZJGL;

  @NonNull
  public final RoundLinearLayout llMyPerformance;

  @NonNull
  public final RecyclerView rvMineOther;

  @NonNull
  public final TextView tvMineAgree;

  @NonNull
  public final TextView tvMineDFH;

  @NonNull
  public final TextView tvMineDSH;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMinePhone;

  @NonNull
  public final TextView tvMinePrivacy;

  @NonNull
  public final TextView tvMineWFH;

  @NonNull
  public final TextView tvMineZYZ;

  /**
   * Takes the views in the same order bind finds them. The argument order must match this
   * parameter list, because several neighbours share a type (eight TextViews in a row) and a swap
   * would still compile.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMineMore,
      @NonNull RoundImageView ivMinePhoto, @NonNull ImageView ivMineSet,
      @NonNull ImageView ivPerformanceMore, @NonNull RoundLinearLayout llMineBg,
      @NonNull LinearLayout llMineTop, @NonNull RoundLinearLayout llMineZJGL,
      @NonNull RoundLinearLayout llMyPerformance, @NonNull RecyclerView rvMineOther,
      @NonNull TextView tvMineAgree, @NonNull TextView tvMineDFH, @NonNull TextView tvMineDSH,
      @NonNull TextView tvMineName, @NonNull TextView tvMinePhone,
      @NonNull TextView tvMinePrivacy, @NonNull TextView tvMineWFH,
      @NonNull TextView tvMineZYZ) {
    this.rootView = rootView;
    this.ivMineMore = ivMineMore;
    this.ivMinePhoto = ivMinePhoto;
    this.ivMineSet = ivMineSet;
    this.ivPerformanceMore = ivPerformanceMore;
    this.llMineBg = llMineBg;
    this.llMineTop = llMineTop;
    this.llMineZJGL = llMineZJGL;
    this.llMyPerformance = llMyPerformance;
    this.rvMineOther = rvMineOther;
    this.tvMineAgree = tvMineAgree;
    this.tvMineDFH = tvMineDFH;
    this.tvMineDSH = tvMineDSH;
    this.tvMineName = tvMineName;
    this.tvMinePhone = tvMinePhone;
    this.tvMinePrivacy = tvMinePrivacy;
    this.tvMineWFH = tvMineWFH;
    this.tvMineZYZ = tvMineZYZ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is detached and has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Seventeen lookups follow, one per field, checked in alphabetical order of their id names,
      // and each ends the block on null. With ivMineMore and tvMineZYZ both absent, only
      // ivMineMore is reported because it is checked first.
      id = R.id.ivMineMore;
      ImageView ivMineMore = rootView.findViewById(id);
      if (ivMineMore == null) {
        break missingId;
      }

      id = R.id.ivMinePhoto;
      RoundImageView ivMinePhoto = rootView.findViewById(id);
      if (ivMinePhoto == null) {
        break missingId;
      }

      id = R.id.ivMineSet;
      ImageView ivMineSet = rootView.findViewById(id);
      if (ivMineSet == null) {
        break missingId;
      }

      id = R.id.ivPerformanceMore;
      ImageView ivPerformanceMore = rootView.findViewById(id);
      if (ivPerformanceMore == null) {
        break missingId;
      }

      id = R.id.llMineBg;
      RoundLinearLayout llMineBg = rootView.findViewById(id);
      if (llMineBg == null) {
        break missingId;
      }

      id = R.id.llMineTop;
      LinearLayout llMineTop = rootView.findViewById(id);
      if (llMineTop == null) {
        break missingId;
      }

      id = R.id.llMineZJGL;
      RoundLinearLayout llMineZJGL = rootView.findViewById(id);
      if (llMineZJGL == null) {
        break missingId;
      }

      id = R.id.llMyPerformance;
      RoundLinearLayout llMyPerformance = rootView.findViewById(id);
      if (llMyPerformance == null) {
        break missingId;
      }

      id = R.id.rvMineOther;
      RecyclerView rvMineOther = rootView.findViewById(id);
      if (rvMineOther == null) {
        break missingId;
      }

      id = R.id.tvMineAgree;
      TextView tvMineAgree = rootView.findViewById(id);
      if (tvMineAgree == null) {
        break missingId;
      }

      id = R.id.tvMineDFH;
      TextView tvMineDFH = rootView.findViewById(id);
      if (tvMineDFH == null) {
        break missingId;
      }

      id = R.id.tvMineDSH;
      TextView tvMineDSH = rootView.findViewById(id);
      if (tvMineDSH == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvMinePhone;
      TextView tvMinePhone = rootView.findViewById(id);
      if (tvMinePhone == null) {
        break missingId;
      }

      id = R.id.tvMinePrivacy;
      TextView tvMinePrivacy = rootView.findViewById(id);
      if (tvMinePrivacy == null) {
        break missingId;
      }

      id = R.id.tvMineWFH;
      TextView tvMineWFH = rootView.findViewById(id);
      if (tvMineWFH == null) {
        break missingId;
      }

      id = R.id.tvMineZYZ;
      TextView tvMineZYZ = rootView.findViewById(id);
      if (tvMineZYZ == null) {
        break missingId;
      }

      // The cast of the root happens last, so a root that is not a RelativeLayout passes every
      // lookup and then fails here with ClassCastException.
      return new FragmentMyBinding((RelativeLayout) rootView, ivMineMore, ivMinePhoto, ivMineSet,
          ivPerformanceMore, llMineBg, llMineTop, llMineZJGL, llMyPerformance, rvMineOther,
          tvMineAgree, tvMineDFH, tvMineDSH, tvMineName, tvMinePhone, tvMinePrivacy, tvMineWFH,
          tvMineZYZ);
    }
    // The message carries the resource name of the first missing id, for example an entry ending
    // in id/tvMinePhone when that lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
