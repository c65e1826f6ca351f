/*
 * Binds the item_address layout to final fields: six TextViews looked up by ID, plus
 * tvItemAddressBg, which is the RoundRelativeLayout root itself rather than a child. inflate
 * leaves attachment to the caller's flag and then calls bind, which throws on the first TextView
 * it cannot find. getRoot and tvItemAddressBg return the same object, so styling either one
 * changes the same view.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.csdn.roundview.RoundRelativeLayout;
import com.elvator.xinjie.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView tvItemAddress;

  /**
   * Aliases rootView: bind assigns the root itself here, so no lookup can fail for this field.
   */
  @NonNull
  public final RoundRelativeLayout tvItemAddressBg;

  @NonNull
  public final TextView tvItemAddressChoice;

  @NonNull
  public final TextView tvItemAddressDelete;

  @NonNull
  public final TextView tvItemAddressEdit;

  @NonNull
  public final TextView tvItemAddressName;

  @NonNull
  public final TextView tvItemAddressPhone;

  private ItemAddressBinding(@NonNull RoundRelativeLayout rootView, @NonNull TextView tvItemAddress,
      @NonNull RoundRelativeLayout tvItemAddressBg, @NonNull TextView tvItemAddressChoice,
      @NonNull TextView tvItemAddressDelete, @NonNull TextView tvItemAddressEdit,
      @NonNull TextView tvItemAddressName, @NonNull TextView tvItemAddressPhone) {
    this.rootView = rootView;
    this.tvItemAddress = tvItemAddress;
    this.tvItemAddressBg = tvItemAddressBg;
    this.tvItemAddressChoice = tvItemAddressChoice;
    this.tvItemAddressDelete = tvItemAddressDelete;
    this.tvItemAddressEdit = tvItemAddressEdit;
    this.tvItemAddressName = tvItemAddressName;
    this.tvItemAddressPhone = tvItemAddressPhone;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the manual addView below is the only way the view joins
    // the parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The six lookups run in field order. The tvItemAddressBg step sits among them but sets no id,
    // so a later miss still reports the right name.
    missingId: {
      id = R.id.tvItemAddress;
      TextView tvItemAddress = rootView.findViewById(id);
      if (tvItemAddress == null) {
        break missingId;
      }

      // There is no findViewById call here: the root view is taken as the background layout, so
      // this cast throws ClassCastException if the root is not a RoundRelativeLayout.
      RoundRelativeLayout tvItemAddressBg = (RoundRelativeLayout) rootView;

      id = R.id.tvItemAddressChoice;
      TextView tvItemAddressChoice = rootView.findViewById(id);
      if (tvItemAddressChoice == null) {
        break missingId;
      }

      id = R.id.tvItemAddressDelete;
      TextView tvItemAddressDelete = rootView.findViewById(id);
      if (tvItemAddressDelete == null) {
        break missingId;
      }

      id = R.id.tvItemAddressEdit;
      TextView tvItemAddressEdit = rootView.findViewById(id);
      if (tvItemAddressEdit == null) {
        break missingId;
      }

      id = R.id.tvItemAddressName;
      TextView tvItemAddressName = rootView.findViewById(id);
      if (tvItemAddressName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all six TextViews were found.
      id = R.id.tvItemAddressPhone;
      TextView tvItemAddressPhone = rootView.findViewById(id);
      if (tvItemAddressPhone == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as tvItemAddressBg.
      return new ItemAddressBinding((RoundRelativeLayout) rootView, tvItemAddress, tvItemAddressBg,
          tvItemAddressChoice, tvItemAddressDelete, tvItemAddressEdit, tvItemAddressName,
          tvItemAddressPhone);
    }
    // Resolves the ID that failed to a name like com.elvator.xinjie:id/tvItemAddressName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
