/*
 * Binds the search_hot_item layout, whose LinearLayoutCompat root holds two text views. The
 * inflate overloads inflate the layout and call bind. bind finds both views by id, casts the root,
 * and builds the instance. If a view is missing, bind throws a NullPointerException that names the
 * resource, so a broken layout fails at bind time rather than at first use.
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

import com.elvator.xinjie.R;

public final class SearchHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which ensures that no argument
   * is null.
   */
  private SearchHotItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvOrder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; it receives the view only when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.search_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // tvOrder is checked before tvTitle, so if both are missing the message is "Missing required
    // view with ID: com.elvator.xinjie:id/tvOrder".
    missingId: {
      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups have succeeded; a root that is not a LinearLayoutCompat throws a
      // ClassCastException here.
      return new SearchHotItemBinding((LinearLayoutCompat) rootView, tvOrder, tvTitle);
    }
    // Runs only after a break, with id set to the failed lookup; getResourceName throws
    // Resources.NotFoundException for an id that has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
