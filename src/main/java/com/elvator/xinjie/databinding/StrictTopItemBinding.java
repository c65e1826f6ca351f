/*
 * Binds the strict_top_item layout, a LinearLayoutCompat root with a circular image and a title
 * text view. inflate produces the layout root and hands it to bind. bind looks up both children by
 * ID and throws a NullPointerException naming the first one that is absent.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.CircleImageView;
import com.elvator.xinjie.R;

public final class StrictTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivTopImg;

  @NonNull
  public final TextView tvTitle;

  private StrictTopItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivTopImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StrictTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrictTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root. It is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.strict_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrictTopItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // ivTopImg is checked before tvTitle, so if both are absent the message names ivTopImg only.
    missingId: {
      id = R.id.ivTopImg;
      CircleImageView ivTopImg = (CircleImageView) rootView.findViewById(id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root to be a LinearLayoutCompat, or a
      // ClassCastException follows.
      return new StrictTopItemBinding((LinearLayoutCompat) rootView, ivTopImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
