/*
 * Binds the item_bindcard layout: an ImageView and three TextViews found by ID, plus
 * rlCardBackground, which is the RoundRelativeLayout root itself. inflate inflates without
 * attaching, attaches only when asked and hands the root to bind. bind throws on the first missing
 * child and otherwise builds the binding. Because rlCardBackground and getRoot return one object,
 * changes made through either affect the same view.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundRelativeLayout;
import com.elvator.xinjie.R;

public final class ItemBindcardBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivCardImg;

  /**
   * Same object as rootView; bind fills this field by casting the root, not by a lookup.
   */
  @NonNull
  public final RoundRelativeLayout rlCardBackground;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumb;

  @NonNull
  public final TextView tvCardType;

  private ItemBindcardBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivCardImg,
      @NonNull RoundRelativeLayout rlCardBackground, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumb, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.ivCardImg = ivCardImg;
    this.rlCardBackground = rlCardBackground;
    this.tvCardName = tvCardName;
    this.tvCardNumb = tvCardNumb;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bindcard, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent is accepted when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindcardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivCardImg;
      ImageView ivCardImg = rootView.findViewById(id);
      if (ivCardImg == null) {
        break missingId;
      }

      // The cast happens before the TextView lookups, so a root of another type throws
      // ClassCastException even if ivCardImg was found.
      RoundRelativeLayout rlCardBackground = (RoundRelativeLayout) rootView;

      // id is not reassigned for rlCardBackground, so from here on each failed check still reports
      // its own ID.
      id = R.id.tvCardName;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumb;
      TextView tvCardNumb = rootView.findViewById(id);
      if (tvCardNumb == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      // rootView is cast again for the root field and is the same reference as rlCardBackground.
      return new ItemBindcardBinding((RoundRelativeLayout) rootView, ivCardImg, rlCardBackground,
          tvCardName, tvCardNumb, tvCardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
