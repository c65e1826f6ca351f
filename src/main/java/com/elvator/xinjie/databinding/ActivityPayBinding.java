/*
 * Gives typed access to the views of the activity_pay layout, along the same inflate-then-bind
 * path: inflate builds the tree and hands its root to bind. bind looks up each required child and
 * throws on the first one absent. The root must be a RelativeLayout, and one child, rlBg, is
 * itself a RelativeLayout nested under it.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

public final class ActivityPayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImgLog;

    @NonNull
    public final ImageView ivPayBack;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvBankNameNumb;

    @NonNull
    public final RoundTextView tvBankPayBtn;

    @NonNull
    public final TextView tvCardNumb;

    @NonNull
    public final TextView tvNotId;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order matches the call in bind; several share the TextView type, so a reordering
     * would compile but misassign views.
     */
    private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImgLog,
            @NonNull ImageView ivPayBack, @NonNull RelativeLayout rlBg,
            @NonNull TextView tvBankNameNumb, @NonNull RoundTextView tvBankPayBtn,
            @NonNull TextView tvCardNumb, @NonNull TextView tvNotId, @NonNull TextView tvPrice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImgLog = ivImgLog;
        this.ivPayBack = ivPayBack;
        this.rlBg = rlBg;
        this.tvBankNameNumb = tvBankNameNumb;
        this.tvBankPayBtn = tvBankPayBtn;
        this.tvCardNumb = tvCardNumb;
        this.tvNotId = tvNotId;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes get no params until a container adds
        // the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but never attached by the inflater, so the returned view is the
        // layout root rather than parent; attaching is left to the check below, which needs parent
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and the first null breaks out to the throw with id still naming
        // that view; for instance, a tree lacking tvNotId reports that id, whatever follows it.
        missingId: {
            id = R.id.ivImgLog;
            ImageView ivImgLog = rootView.findViewById(id);
            if (ivImgLog == null) {
                break missingId;
            }

            id = R.id.ivPayBack;
            ImageView ivPayBack = rootView.findViewById(id);
            if (ivPayBack == null) {
                break missingId;
            }

            id = R.id.rlBg;
            RelativeLayout rlBg = rootView.findViewById(id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.tvBankNameNumb;
            TextView tvBankNameNumb = rootView.findViewById(id);
            if (tvBankNameNumb == null) {
                break missingId;
            }

            id = R.id.tvBankPayBtn;
            RoundTextView tvBankPayBtn = rootView.findViewById(id);
            if (tvBankPayBtn == null) {
                break missingId;
            }

            id = R.id.tvCardNumb;
            TextView tvCardNumb = rootView.findViewById(id);
            if (tvCardNumb == null) {
                break missingId;
            }

            id = R.id.tvNotId;
            TextView tvNotId = rootView.findViewById(id);
            if (tvNotId == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The field tvTitle is filled from the resource id tv_title, whose name differs from
            // the field's, so renaming either side must keep this lookup in step.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityPayBinding((RelativeLayout) rootView, ivImgLog, ivPayBack, rlBg,
                    tvBankNameNumb, tvBankPayBtn, tvCardNumb, tvNotId, tvPrice, tvTitle);
        }
        // Converts the failing numeric id to its resource name so the exception message names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
