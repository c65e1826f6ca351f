/*
 * Binds the activity_pay_success layout, whose LinearLayout root has one required child,
 * tvCheckOrder. With a single lookup, bind needs no labelled block: it tests the result directly
 * and throws if the view is absent.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView tvCheckOrder;

    private ActivityPaySuccessBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView tvCheckOrder) {
        this.rootView = rootView;
        this.tvCheckOrder = tvCheckOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attachment happens in the next step and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
        int id = R.id.tvCheckOrder;
        RoundTextView tvCheckOrder = rootView.findViewById(id);
        // A null result means the tree lacks this id; the message carries its resource name
        // instead of the bare number.
        if (tvCheckOrder == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityPaySuccessBinding((LinearLayout) rootView, tvCheckOrder);
    }
}
