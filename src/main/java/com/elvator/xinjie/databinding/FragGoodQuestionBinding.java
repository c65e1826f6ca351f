/*
 * Binds the frag_good_question layout, a NestedScrollView root, to twelve typed child views: five
 * CircleImageViews, five LinearLayouts, a RecyclerView and a TextView. The inflate methods inflate
 * that layout and pass its root to bind. bind looks up all twelve by id, the image views first,
 * then the layouts, the list and the title. It returns a holder only when every lookup succeeds;
 * otherwise it throws naming the first id not found.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.CircleImageView;
import com.elvator.xinjie.R;

public final class FragGoodQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The five CircleImageView fields share their suffixes (FH, GH, Order, Pay, SH) with the five
   * LinearLayout fields below, one image per layout name.
   */
  @NonNull
  public final CircleImageView ivHelpFH;

  @NonNull
  public final CircleImageView ivHelpGH;

  @NonNull
  public final CircleImageView ivHelpOrder;

  @NonNull
  public final CircleImageView ivHelpPay;

  @NonNull
  public final CircleImageView ivHelpSH;

  /**
   * The five LinearLayout fields are found after all five image views, so an absent image id is
   * reported ahead of any absent layout id.
   */
  @NonNull
  public final LinearLayout llHelpFH;

  @NonNull
  public final LinearLayout llHelpGH;

  @NonNull
  public final LinearLayout llHelpOrder;

  @NonNull
  public final LinearLayout llHelpPay;

  @NonNull
  public final LinearLayout llHelpSH;

  /**
   * Looked up eleventh; only a missing tvHelpTitle can be reported after it.
   */
  @NonNull
  public final RecyclerView rvHelpList;

  @NonNull
  public final TextView tvHelpTitle;

  /**
   * Private; bind calls it only once all twelve views are non-null, so every public field is safe
   * to dereference without a check.
   */
  private FragGoodQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivHelpFH, @NonNull CircleImageView ivHelpGH,
      @NonNull CircleImageView ivHelpOrder, @NonNull CircleImageView ivHelpPay,
      @NonNull CircleImageView ivHelpSH, @NonNull LinearLayout llHelpFH,
      @NonNull LinearLayout llHelpGH, @NonNull LinearLayout llHelpOrder,
      @NonNull LinearLayout llHelpPay, @NonNull LinearLayout llHelpSH,
      @NonNull RecyclerView rvHelpList, @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.ivHelpFH = ivHelpFH;
    this.ivHelpGH = ivHelpGH;
    this.ivHelpOrder = ivHelpOrder;
    this.ivHelpPay = ivHelpPay;
    this.ivHelpSH = ivHelpSH;
    this.llHelpFH = llHelpFH;
    this.llHelpGH = llHelpGH;
    this.llHelpOrder = llHelpOrder;
    this.llHelpPay = llHelpPay;
    this.llHelpSH = llHelpSH;
    this.rvHelpList = rvHelpList;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGoodQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.frag_good_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before the lookup, so the exception below can name whichever of
      // the twelve was the first to come back null.
      id = R.id.ivHelpFH;
      CircleImageView ivHelpFH = rootView.findViewById(id);
      if (ivHelpFH == null) {
        break missingId;
      }

      id = R.id.ivHelpGH;
      CircleImageView ivHelpGH = rootView.findViewById(id);
      if (ivHelpGH == null) {
        break missingId;
      }

      id = R.id.ivHelpOrder;
      CircleImageView ivHelpOrder = rootView.findViewById(id);
      if (ivHelpOrder == null) {
        break missingId;
      }

      id = R.id.ivHelpPay;
      CircleImageView ivHelpPay = rootView.findViewById(id);
      if (ivHelpPay == null) {
        break missingId;
      }

      id = R.id.ivHelpSH;
      CircleImageView ivHelpSH = rootView.findViewById(id);
      if (ivHelpSH == null) {
        break missingId;
      }

      id = R.id.llHelpFH;
      LinearLayout llHelpFH = rootView.findViewById(id);
      if (llHelpFH == null) {
        break missingId;
      }

      id = R.id.llHelpGH;
      LinearLayout llHelpGH = rootView.findViewById(id);
      if (llHelpGH == null) {
        break missingId;
      }

      id = R.id.llHelpOrder;
      LinearLayout llHelpOrder = rootView.findViewById(id);
      if (llHelpOrder == null) {
        break missingId;
      }

      id = R.id.llHelpPay;
      LinearLayout llHelpPay = rootView.findViewById(id);
      if (llHelpPay == null) {
        break missingId;
      }

      id = R.id.llHelpSH;
      LinearLayout llHelpSH = rootView.findViewById(id);
      if (llHelpSH == null) {
        break missingId;
      }

      id = R.id.rvHelpList;
      RecyclerView rvHelpList = rootView.findViewById(id);
      if (rvHelpList == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = rootView.findViewById(id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // The root is cast after all twelve lookups, so a root that is not a NestedScrollView fails
      // here with ClassCastException.
      return new FragGoodQuestionBinding((NestedScrollView) rootView, ivHelpFH, ivHelpGH,
          ivHelpOrder, ivHelpPay, ivHelpSH, llHelpFH, llHelpGH, llHelpOrder, llHelpPay, llHelpSH,
          rvHelpList, tvHelpTitle);
    }
    // Converts the numeric id into its resource name, for example a name ending in id/rvHelpList
    // when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
