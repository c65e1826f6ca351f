// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder: cached view lookup, chainable
// setters, and addOnClickListener, which routes a child view's clicks to the adapter's
// OnItemChildClickListener.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();
  BaseQuickAdapter<?, ?> adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public BaseViewHolder setText(int viewId, CharSequence text) {
    this.<TextView>getView(viewId).setText(text);
    return this;
  }

  public BaseViewHolder setTextColor(int viewId, int color) {
    this.<TextView>getView(viewId).setTextColor(color);
    return this;
  }

  public BaseViewHolder setBackgroundColor(int viewId, int color) {
    getView(viewId).setBackgroundColor(color);
    return this;
  }

  public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
    getView(viewId).setBackgroundResource(backgroundRes);
    return this;
  }

  /** visible: VISIBLE, else GONE. */
  public BaseViewHolder setGone(int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  /** visible: VISIBLE, else INVISIBLE. */
  public BaseViewHolder setVisible(int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  public BaseViewHolder addOnClickListener(int viewId) {
    getView(viewId).setOnClickListener(v -> {
      // The position is the layout position minus the adapter's header count, so a header row
      // gives a negative value and no callback; adapter must be assigned from this package before
      // the first click.
      int position = getLayoutPosition() - adapter.getHeaderLayoutCount();
      if (adapter.getOnItemChildClickListener() != null && position >= 0) {
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
      }
    });
    return this;
  }
}
