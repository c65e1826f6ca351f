/*
 * Holds typed references to the four LinearLayoutCompat children of the dialog_share layout and
 * its LinearLayoutCompat root. inflate builds the view tree from that layout and passes the root
 * to bind. bind finds ll_hb, ll_pyq, ll_url and ll_wx in that order and returns a holder only when
 * all four exist; otherwise it throws naming the first absent id.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other four fields are children found under it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llHb;

  @NonNull
  public final LinearLayoutCompat llPyq;

  @NonNull
  public final LinearLayoutCompat llUrl;

  @NonNull
  public final LinearLayoutCompat llWx;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private DialogShareBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llHb,
      @NonNull LinearLayoutCompat llPyq, @NonNull LinearLayoutCompat llUrl,
      @NonNull LinearLayoutCompat llWx) {
    this.rootView = rootView;
    this.llHb = llHb;
    this.llPyq = llPyq;
    this.llUrl = llUrl;
    this.llWx = llWx;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only shapes the root's layout params; with attachToParent true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several children are missing, only the first in this order is reported, for example
      // ll_hb before ll_url.
      id = R.id.ll_hb;
      LinearLayoutCompat llHb = rootView.findViewById(id);
      if (llHb == null) {
        break missingId;
      }

      id = R.id.ll_pyq;
      LinearLayoutCompat llPyq = rootView.findViewById(id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_url;
      LinearLayoutCompat llUrl = rootView.findViewById(id);
      if (llUrl == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayoutCompat llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayoutCompat root that still holds all four children
      // fails here with ClassCastException.
      return new DialogShareBinding((LinearLayoutCompat) rootView, llHb, llPyq, llUrl, llWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
