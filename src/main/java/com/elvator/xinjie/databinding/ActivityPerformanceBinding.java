/*
 * Binds the activity_performance layout, exposing a RoundLinearLayout, a TabLayout and a
 * ViewPager2 under a RelativeLayout root. inflate builds the tree and passes the root to bind.
 * bind looks the three children up in turn and throws on the first that is missing.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.csdn.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.elvator.xinjie.R;

public final class ActivityPerformanceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundLinearLayout rlTopBg;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, after all three lookups succeed, so every field is non-null.
     */
    private ActivityPerformanceBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundLinearLayout rlTopBg, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.rlTopBg = rlTopBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; passing false keeps the returned view the layout
        // root, and the attach below requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_performance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPerformanceBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id naming that view: if rlTopBg and tabLayout
        // are found but viewPager is not, the message names viewPager.
        missingId: {
            id = R.id.rlTopBg;
            RoundLinearLayout rlTopBg = rootView.findViewById(id);
            if (rlTopBg == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityPerformanceBinding((RelativeLayout) rootView, rlTopBg, tabLayout,
                    viewPager);
        }
        // getResourceName converts the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
