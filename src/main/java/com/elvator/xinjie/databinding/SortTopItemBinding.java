/*
 * Binds the sort_top_item layout. The inflate overloads inflate it and pass the root to bind. bind
 * finds the CircleImageView and the title TextView by id, casts the root to LinearLayoutCompat,
 * and builds the instance. If either view is missing, bind throws a NullPointerException that
 * names the resource of the first one absent.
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

public final class SortTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivTopImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views are passed in only by bind, which has already checked them for null.
   */
  private SortTopItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static SortTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params without attaching; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sort_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTopItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // For example, if ivTopImg is found and tvTitle is not, id is tvTitle's id when the break
    // leaves the block.
    missingId: {
      id = R.id.ivTopImg;
      // The result is typed as CircleImageView; a view with this id but of another type throws a
      // ClassCastException here rather than reaching the missing-view message.
      CircleImageView ivTopImg = rootView.findViewById(id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayoutCompat throws a
      // ClassCastException.
      return new SortTopItemBinding((LinearLayoutCompat) rootView, ivTopImg, tvTitle);
    }
    // This line is reached only through a break; getResourceName throws
    // Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
