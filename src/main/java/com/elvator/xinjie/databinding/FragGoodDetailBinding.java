/*
 * Gives typed access to a LinearLayout, a MyWebView and a TextView inside the frag_good_detail
 * layout, whose root is a NestedScrollView. The inflate methods inflate that layout and pass the
 * root to bind. bind looks the three up by id in a fixed order and either returns a holder with
 * all of them or throws naming the first id it could not find.
 */
package com.elvator.xinjie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.R;
import com.elvator.xinjie.view.MyWebView;

public final class FragGoodDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Found by the id myWebView; a view with that id but of another class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final MyWebView myWebView;

  @NonNull
  public final TextView tvContent;

  private FragGoodDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llDetail, @NonNull MyWebView myWebView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.myWebView = myWebView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; with attachToParent true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.frag_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is llDetail, myWebView, tv_content, and the exception reports only the first
      // of these that is absent.
      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.myWebView;
      MyWebView myWebView = rootView.findViewById(id);
      if (myWebView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException, even after
      // all three children were found.
      return new FragGoodDetailBinding((NestedScrollView) rootView, llDetail, myWebView,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
