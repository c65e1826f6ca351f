/*
 * Finds the three views of activity_bind_bank by id and keeps them as typed fields, so calling
 * code reaches the card list, the add-card button and the count label without lookups of its own;
 * both inflate overloads end in bind, which fills every field or throws.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundTextView;
import com.elvator.xinjie.R;

/**
 * Views of activity_bind_bank; bind() either finds all three children or throws.
 */
public final class ActivityBindBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RoundTextView tvAddCard;

  @NonNull
  public final TextView tvCardNumb;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityBindBankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCardList,
      @NonNull RoundTextView tvAddCard, @NonNull TextView tvCardNumb) {
    this.rootView = rootView;
    this.rvCardList = rvCardList;
    this.tvAddCard = tvAddCard;
    this.tvCardNumb = tvCardNumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent to build the root's layout params; the
    // attach, if asked for, is done by hand below, and a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.activity_bind_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBankBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the missing view: with tvAddCard and
    // tvCardNumb both absent, the message names tvAddCard, the earlier check.
    int id;
    missingId: {
      id = R.id.rvCardList;
      RecyclerView rvCardList = rootView.findViewById(id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      RoundTextView tvAddCard = rootView.findViewById(id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvCardNumb;
      TextView tvCardNumb = rootView.findViewById(id);
      if (tvCardNumb == null) {
        break missingId;
      }

      return new ActivityBindBankBinding((LinearLayout) rootView, rvCardList, tvAddCard,
          tvCardNumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
