/*
 * Gives typed access to the five views of the activity_set layout beneath its LinearLayoutCompat
 * root. Both inflate overloads end in bind. bind resolves ivSetHeader, llAboutUs, tvSetInput,
 * tvSetQuit and tvVersion by id in that order, and constructs the binding only once all five are
 * found.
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
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The declared types must match the widgets in the layout, because bind assigns each
   * findViewById result to a variable of that type.
   */
  @NonNull
  public final CircleImageView ivSetHeader;

  @NonNull
  public final RoundLinearLayout llAboutUs;

  @NonNull
  public final TextView tvSetInput;

  @NonNull
  public final RoundTextView tvSetQuit;

  @NonNull
  public final TextView tvVersion;

  private ActivitySetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivSetHeader, @NonNull RoundLinearLayout llAboutUs,
      @NonNull TextView tvSetInput, @NonNull RoundTextView tvSetQuit,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivSetHeader = ivSetHeader;
    this.llAboutUs = llAboutUs;
    this.tvSetInput = tvSetInput;
    this.tvSetQuit = tvSetQuit;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, when requested, is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it at the first missing view. For example,
    // if tvSetInput is absent, id equals R.id.tvSetInput and tvSetQuit is never searched.
    missingId: {
      id = R.id.ivSetHeader;
      CircleImageView ivSetHeader = rootView.findViewById(id);
      if (ivSetHeader == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      RoundLinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.tvSetInput;
      TextView tvSetInput = rootView.findViewById(id);
      if (tvSetInput == null) {
        break missingId;
      }

      id = R.id.tvSetQuit;
      RoundTextView tvSetQuit = rootView.findViewById(id);
      if (tvSetQuit == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayoutCompat.
      return new ActivitySetBinding((LinearLayoutCompat) rootView, ivSetHeader, llAboutUs,
          tvSetInput, tvSetQuit, tvVersion);
    }
    // The missing id is reported by its resource name rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
