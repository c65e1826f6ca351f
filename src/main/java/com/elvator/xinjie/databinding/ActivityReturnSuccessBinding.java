/*
 * Binds the activity_return_success layout, whose root is a NestedScrollView, to one RecyclerView
 * and two RoundTextView fields. inflate builds the layout and passes its root to bind. bind
 * resolves the three views by id and builds the binding only when all are present. Otherwise it
 * throws with the resource name of the first missing id.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ActivityReturnSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RoundTextView tvCheckBackOrder;

  @NonNull
  public final RoundTextView tvCheckOrderDetail;

  private ActivityReturnSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvList, @NonNull RoundTextView tvCheckBackOrder,
      @NonNull RoundTextView tvCheckOrderDetail) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCheckBackOrder = tvCheckBackOrder;
    this.tvCheckOrderDetail = tvCheckOrderDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attaching is requested, it is a
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_return_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rvList, tvCheckBackOrder, tvCheckOrderDetail. id is left at the
    // first one that fails, and the code after the block runs only in that case.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCheckBackOrder;
      RoundTextView tvCheckBackOrder = rootView.findViewById(id);
      if (tvCheckBackOrder == null) {
        break missingId;
      }

      id = R.id.tvCheckOrderDetail;
      RoundTextView tvCheckOrderDetail = rootView.findViewById(id);
      if (tvCheckOrderDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a NestedScrollView.
      return new ActivityReturnSuccessBinding((NestedScrollView) rootView, rvList,
          tvCheckBackOrder, tvCheckOrderDetail);
    }
    // The int id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
