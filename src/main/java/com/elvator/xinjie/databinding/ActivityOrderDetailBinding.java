/*
 * Gives typed access to the views of the activity_order_detail layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up every required
 * child by id and either returns a binding holding all of them or throws if any is absent. The
 * private constructor only stores the found references, so a binding comes only from bind and
 * every public field is non-null once it exists. The root must be a RelativeLayout, because bind
 * casts it to that type and getRoot returns it.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundFrameLayout;
import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so the
 * references stay tied to the one view tree that was bound, and binding a second tree yields a new
 * instance.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, the view under which every other field was found, exposed through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field matches a constructor argument and a bind lookup of the same name, so
     * adding or removing a view means changing all three places together.
     */
    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llOrderDetailBg;

    @NonNull
    public final LinearLayout llZuBtns;

    @NonNull
    public final RoundFrameLayout rlImg;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final TextView tvAddressName;

    @NonNull
    public final TextView tvAddressPhone;

    @NonNull
    public final RoundTextView tvBtn;

    @NonNull
    public final RoundTextView tvBtnGH;

    @NonNull
    public final RoundTextView tvBtnMD;

    @NonNull
    public final RoundTextView tvBtnZDXQ;

    @NonNull
    public final RoundTextView tvBtnZFBQ;

    @NonNull
    public final TextView tvBuyPrice;

    @NonNull
    public final RoundTextView tvCancelBtn;

    @NonNull
    public final TextView tvEveryNextNum;

    @NonNull
    public final TextView tvEveryTotalNum;

    @NonNull
    public final TextView tvEveryTotalPrice;

    @NonNull
    public final TextView tvEveryZuJin;

    @NonNull
    public final TextView tvFirstZuJin;

    @NonNull
    public final TextView tvFirstZuJinTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNorms;

    @NonNull
    public final TextView tvOrderDetailPrice;

    @NonNull
    public final TextView tvOrderNumb;

    @NonNull
    public final TextView tvOrderStus;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderTipNotId;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvOrderUNumb;

    @NonNull
    public final TextView tvPriceDate;

    @NonNull
    public final TextView tvSuiPingXian;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvYiJiaJin;

    @NonNull
    public final TextView tvZuLinPro;

    /**
     * Takes the views in the same order bind passes them; since many parameters share the TextView
     * type, swapping two arguments would still compile but put the wrong view in a field, so keep
     * the parameter list, the assignments and the call in bind in step.
     */
    private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull LinearLayout llOrderDetailBg, @NonNull LinearLayout llZuBtns,
            @NonNull RoundFrameLayout rlImg, @NonNull TextView tvAddressDetail,
            @NonNull TextView tvAddressName, @NonNull TextView tvAddressPhone,
            @NonNull RoundTextView tvBtn, @NonNull RoundTextView tvBtnGH,
            @NonNull RoundTextView tvBtnMD, @NonNull RoundTextView tvBtnZDXQ,
            @NonNull RoundTextView tvBtnZFBQ, @NonNull TextView tvBuyPrice,
            @NonNull RoundTextView tvCancelBtn, @NonNull TextView tvEveryNextNum,
            @NonNull TextView tvEveryTotalNum, @NonNull TextView tvEveryTotalPrice,
            @NonNull TextView tvEveryZuJin, @NonNull TextView tvFirstZuJin,
            @NonNull TextView tvFirstZuJinTip, @NonNull TextView tvName, @NonNull TextView tvNorms,
            @NonNull TextView tvOrderDetailPrice, @NonNull TextView tvOrderNumb,
            @NonNull TextView tvOrderStus, @NonNull TextView tvOrderTime,
            @NonNull TextView tvOrderTipNotId, @NonNull TextView tvOrderType,
            @NonNull TextView tvOrderUNumb, @NonNull TextView tvPriceDate,
            @NonNull TextView tvSuiPingXian, @NonNull TextView tvTotal, @NonNull TextView tvYiJiaJin,
            @NonNull TextView tvZuLinPro) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.llOrderDetailBg = llOrderDetailBg;
        this.llZuBtns = llZuBtns;
        this.rlImg = rlImg;
        this.tvAddressDetail = tvAddressDetail;
        this.tvAddressName = tvAddressName;
        this.tvAddressPhone = tvAddressPhone;
        this.tvBtn = tvBtn;
        this.tvBtnGH = tvBtnGH;
        this.tvBtnMD = tvBtnMD;
        this.tvBtnZDXQ = tvBtnZDXQ;
        this.tvBtnZFBQ = tvBtnZFBQ;
        this.tvBuyPrice = tvBuyPrice;
        this.tvCancelBtn = tvCancelBtn;
        this.tvEveryNextNum = tvEveryNextNum;
        this.tvEveryTotalNum = tvEveryTotalNum;
        this.tvEveryTotalPrice = tvEveryTotalPrice;
        this.tvEveryZuJin = tvEveryZuJin;
        this.tvFirstZuJin = tvFirstZuJin;
        this.tvFirstZuJinTip = tvFirstZuJinTip;
        this.tvName = tvName;
        this.tvNorms = tvNorms;
        this.tvOrderDetailPrice = tvOrderDetailPrice;
        this.tvOrderNumb = tvOrderNumb;
        this.tvOrderStus = tvOrderStus;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderTipNotId = tvOrderTipNotId;
        this.tvOrderType = tvOrderType;
        this.tvOrderUNumb = tvOrderUNumb;
        this.tvPriceDate = tvPriceDate;
        this.tvSuiPingXian = tvSuiPingXian;
        this.tvTotal = tvTotal;
        this.tvYiJiaJin = tvYiJiaJin;
        this.tvZuLinPro = tvZuLinPro;
    }

    /**
     * Returns the narrower RelativeLayout type through a covariant override of the ViewBinding
     * method, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's XML
     * layout attributes are not applied until some container adds the view.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // of the parent's type without adding the view, and makes inflate return the layout root
        // rather than parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree that carries every id below and has a RelativeLayout
     * root; a root of another type makes the cast at the return throw ClassCastException.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the throw after it can still read the id of
        // the lookup that failed.
        int id;
        // Each lookup that finds nothing breaks out of this block, skipping the return and landing
        // on the throw; lookups run in field order and stop at the first miss, so if ivImg exists
        // but llOrderDetailBg does not, id holds R.id.llOrderDetailBg and only that name is
        // reported.
        missingId: {
            id = R.id.ivImg;
            // findViewById searches rootView and its descendants; a view of another class under
            // this id fails the cast to the declared type with ClassCastException instead of
            // taking the null path.
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.llOrderDetailBg;
            LinearLayout llOrderDetailBg = rootView.findViewById(id);
            if (llOrderDetailBg == null) {
                break missingId;
            }

            id = R.id.llZuBtns;
            LinearLayout llZuBtns = rootView.findViewById(id);
            if (llZuBtns == null) {
                break missingId;
            }

            id = R.id.rlImg;
            RoundFrameLayout rlImg = rootView.findViewById(id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.tvAddressDetail;
            TextView tvAddressDetail = rootView.findViewById(id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            id = R.id.tvAddressName;
            TextView tvAddressName = rootView.findViewById(id);
            if (tvAddressName == null) {
                break missingId;
            }

            id = R.id.tvAddressPhone;
            TextView tvAddressPhone = rootView.findViewById(id);
            if (tvAddressPhone == null) {
                break missingId;
            }

            id = R.id.tvBtn;
            RoundTextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tvBtnGH;
            RoundTextView tvBtnGH = rootView.findViewById(id);
            if (tvBtnGH == null) {
                break missingId;
            }

            id = R.id.tvBtnMD;
            RoundTextView tvBtnMD = rootView.findViewById(id);
            if (tvBtnMD == null) {
                break missingId;
            }

            id = R.id.tvBtnZDXQ;
            RoundTextView tvBtnZDXQ = rootView.findViewById(id);
            if (tvBtnZDXQ == null) {
                break missingId;
            }

            id = R.id.tvBtnZFBQ;
            RoundTextView tvBtnZFBQ = rootView.findViewById(id);
            if (tvBtnZFBQ == null) {
                break missingId;
            }

            id = R.id.tvBuyPrice;
            TextView tvBuyPrice = rootView.findViewById(id);
            if (tvBuyPrice == null) {
                break missingId;
            }

            id = R.id.tvCancelBtn;
            RoundTextView tvCancelBtn = rootView.findViewById(id);
            if (tvCancelBtn == null) {
                break missingId;
            }

            id = R.id.tvEveryNextNum;
            TextView tvEveryNextNum = rootView.findViewById(id);
            if (tvEveryNextNum == null) {
                break missingId;
            }

            id = R.id.tvEveryTotalNum;
            TextView tvEveryTotalNum = rootView.findViewById(id);
            if (tvEveryTotalNum == null) {
                break missingId;
            }

            id = R.id.tvEveryTotalPrice;
            TextView tvEveryTotalPrice = rootView.findViewById(id);
            if (tvEveryTotalPrice == null) {
                break missingId;
            }

            id = R.id.tvEveryZuJin;
            TextView tvEveryZuJin = rootView.findViewById(id);
            if (tvEveryZuJin == null) {
                break missingId;
            }

            id = R.id.tvFirstZuJin;
            TextView tvFirstZuJin = rootView.findViewById(id);
            if (tvFirstZuJin == null) {
                break missingId;
            }

            id = R.id.tvFirstZuJinTip;
            TextView tvFirstZuJinTip = rootView.findViewById(id);
            if (tvFirstZuJinTip == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNorms;
            TextView tvNorms = rootView.findViewById(id);
            if (tvNorms == null) {
                break missingId;
            }

            id = R.id.tvOrderDetailPrice;
            TextView tvOrderDetailPrice = rootView.findViewById(id);
            if (tvOrderDetailPrice == null) {
                break missingId;
            }

            id = R.id.tvOrderNumb;
            TextView tvOrderNumb = rootView.findViewById(id);
            if (tvOrderNumb == null) {
                break missingId;
            }

            id = R.id.tvOrderStus;
            TextView tvOrderStus = rootView.findViewById(id);
            if (tvOrderStus == null) {
                break missingId;
            }

            id = R.id.tvOrderTime;
            TextView tvOrderTime = rootView.findViewById(id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tvOrderTipNotId;
            TextView tvOrderTipNotId = rootView.findViewById(id);
            if (tvOrderTipNotId == null) {
                break missingId;
            }

            id = R.id.tvOrderType;
            TextView tvOrderType = rootView.findViewById(id);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tvOrderUNumb;
            TextView tvOrderUNumb = rootView.findViewById(id);
            if (tvOrderUNumb == null) {
                break missingId;
            }

            id = R.id.tvPriceDate;
            TextView tvPriceDate = rootView.findViewById(id);
            if (tvPriceDate == null) {
                break missingId;
            }

            id = R.id.tvSuiPingXian;
            TextView tvSuiPingXian = rootView.findViewById(id);
            if (tvSuiPingXian == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvYiJiaJin;
            TextView tvYiJiaJin = rootView.findViewById(id);
            if (tvYiJiaJin == null) {
                break missingId;
            }

            id = R.id.tvZuLinPro;
            TextView tvZuLinPro = rootView.findViewById(id);
            if (tvZuLinPro == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so the constructor never receives null.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, ivImg,
                    llOrderDetailBg, llZuBtns, rlImg, tvAddressDetail, tvAddressName, tvAddressPhone,
                    tvBtn, tvBtnGH, tvBtnMD, tvBtnZDXQ, tvBtnZFBQ, tvBuyPrice, tvCancelBtn,
                    tvEveryNextNum, tvEveryTotalNum, tvEveryTotalPrice, tvEveryZuJin, tvFirstZuJin,
                    tvFirstZuJinTip, tvName, tvNorms, tvOrderDetailPrice, tvOrderNumb, tvOrderStus,
                    tvOrderTime, tvOrderTipNotId, tvOrderType, tvOrderUNumb, tvPriceDate,
                    tvSuiPingXian, tvTotal, tvYiJiaJin, tvZuLinPro);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // for example a name ending in id/tvZuLinPro when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with an absent view is ever handed out.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
