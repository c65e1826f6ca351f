/*
 * Gives typed access to the views of the dialog_haibao layout, so callers avoid repeated lookups.
 * Both inflate methods inflate that layout and hand its root to bind, and callers can also call
 * bind directly on a view already inflated from it. bind finds seven child views in a fixed order
 * under a FrameLayout root. It either returns a holder whose fields are all final and non-null, or
 * throws as soon as one view is absent.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class DialogHaibaoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts whatever view it is given to FrameLayout,
   * so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivHaibao;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind, which passes views only after every lookup has
   * succeeded.
   */
  private DialogHaibaoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCode, @NonNull AppCompatImageView ivHaibao,
      @NonNull LinearLayoutCompat main, @NonNull TextView tv, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivHaibao = ivHaibao;
    this.main = main;
    this.tv = tv;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHaibaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach; the caller must add
    // the returned root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaibaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and uses parent, when given, only to build the root's layout params,
    // then attaches by hand below; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_haibao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local, so a view with a matching id but
   * another class throws ClassCastException rather than reaching the missing-id path.
   */
  @NonNull
  public static DialogHaibaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      AppCompatImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_haibao;
      AppCompatImageView ivHaibao = rootView.findViewById(id);
      if (ivHaibao == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayoutCompat main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new DialogHaibaoBinding((FrameLayout) rootView, ivClose, ivCode, ivHaibao, main, tv,
          tvName, tvNumber);
    }
    // Converts the numeric id into its resource name, of the form package:id/iv_code when iv_code
    // was the first miss, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
