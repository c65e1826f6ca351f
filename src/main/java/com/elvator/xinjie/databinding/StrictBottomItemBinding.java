/*
 * Binds the strict_bottom_item layout to typed fields. The layout is a RelativeLayout holding an
 * image, a rounded background container, a tag flow and three text views. inflate creates the
 * layout and passes its root to bind, which resolves each child by ID and builds the binding
 * through the private constructor. The fields are final, so a binding keeps the views it found at
 * bind time.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.elvator.xinjie.R;

public final class StrictBottomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundLinearLayout llItemBg;

  @NonNull
  public final TagFlowLayout tagFlowTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  private StrictBottomItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RoundLinearLayout llItemBg, @NonNull TagFlowLayout tagFlowTips,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llItemBg = llItemBg;
    this.tagFlowTips = tagFlowTips;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrictBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrictBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the layout take the parent's layout params and still
    // returns the layout root, which bind needs. Attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.strict_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrictBottomItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block sends every failed lookup to one error path. id holds the ID tried last,
    // so it names the view that was missing. Example: if ivImg and llItemBg are found but
    // tagFlowTips is not, id is R.id.tagFlowTips when the block exits.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llItemBg;
      RoundLinearLayout llItemBg = (RoundLinearLayout) rootView.findViewById(id);
      if (llItemBg == null) {
        break missingId;
      }

      id = R.id.tagFlowTips;
      TagFlowLayout tagFlowTips = (TagFlowLayout) rootView.findViewById(id);
      if (tagFlowTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to RelativeLayout, so binding
      // a view of another type throws ClassCastException.
      return new StrictBottomItemBinding((RelativeLayout) rootView, ivImg, llItemBg, tagFlowTips,
          tvName, tvPrice, tvTip);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
