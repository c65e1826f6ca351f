/*
 * Binds the view_notify_small layout to typed fields. The layout is a LinearLayout with a
 * notification image, a logo image, title, content and date texts, and an inner LinearLayout. The
 * inflate overloads create the layout and pass its root into bind. bind resolves six child views
 * in a fixed order and builds the binding only when all are present. A missing child stops binding
 * with a NullPointerException whose message carries that child's resource name.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;

public final class ViewNotifySmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationImg;

  @NonNull
  public final LinearLayout llTipNotId;

  @NonNull
  public final TextView tvNotificationContent;

  @NonNull
  public final TextView tvNotificationDate;

  /**
   * Holds an ImageView, found under R.id.tv_notification_logo. Its declared type must stay in step
   * with that view in the layout.
   */
  @NonNull
  public final ImageView tvNotificationLogo;

  @NonNull
  public final TextView tvNotificationTitle;

  private ViewNotifySmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationImg, @NonNull LinearLayout llTipNotId,
      @NonNull TextView tvNotificationContent, @NonNull TextView tvNotificationDate,
      @NonNull ImageView tvNotificationLogo, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivNotificationImg = ivNotificationImg;
    this.llTipNotId = llTipNotId;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationLogo = tvNotificationLogo;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind expects.
    // Attaching to parent happens only on request.
    View root = inflater.inflate(R.layout.view_notify_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifySmallBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The lookups use the IDs exactly as declared in R.id, mixed styles included. id always holds
    // the ID tried last, and the error path reads it for its message.
    missingId: {
      id = R.id.iv_notification_Img;
      ImageView ivNotificationImg = (ImageView) rootView.findViewById(id);
      if (ivNotificationImg == null) {
        break missingId;
      }

      id = R.id.llTipNotId;
      LinearLayout llTipNotId = (LinearLayout) rootView.findViewById(id);
      if (llTipNotId == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      TextView tvNotificationContent = (TextView) rootView.findViewById(id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_date;
      TextView tvNotificationDate = (TextView) rootView.findViewById(id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tv_notification_logo;
      ImageView tvNotificationLogo = (ImageView) rootView.findViewById(id);
      if (tvNotificationLogo == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = (TextView) rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // All six views were found. The arguments must follow the private constructor's parameter
      // order: three share the TextView type and two share the ImageView type, so a swap would
      // still compile.
      return new ViewNotifySmallBinding((LinearLayout) rootView, ivNotificationImg, llTipNotId,
          tvNotificationContent, tvNotificationDate, tvNotificationLogo, tvNotificationTitle);
    }
    // Converts the failing numeric ID into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
