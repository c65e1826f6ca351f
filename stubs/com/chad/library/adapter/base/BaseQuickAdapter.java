// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: one item layout bound by
// convert(), header views (in one vertical box at the top), an empty view shown while the data
// is empty, and item clicks / child clicks (BaseViewHolder.addOnClickListener) handed to the
// listeners with the data position. Headers and the empty view take a full row in a grid.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds one item layout through convert(), keeps all headers in one vertical row ahead of the
 * items, swaps the items for one empty-view row while data is empty, and reports item clicks with
 * the data position; header and empty rows span a full grid row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private static final int HEADER_VIEW = 0x111, EMPTY_VIEW = 0x555;
  private final int layoutResId;
  protected Context mContext;
  protected LayoutInflater mLayoutInflater;
  protected List<T> mData = new ArrayList<>();
  private LinearLayout headerLayout;
  private FrameLayout emptyLayout;
  private OnItemClickListener onItemClickListener;
  private OnItemChildClickListener onItemChildClickListener;

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public BaseQuickAdapter(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  /** helper is typed BaseViewHolder (not K) so Kotlin overrides may take it as nullable or not. */
  protected abstract void convert(BaseViewHolder helper, T item);

  public List<T> getData() {
    return mData;
  }

  @SuppressWarnings("unchecked")
  public void setNewData(List<? extends T> data) {
    mData = data == null ? new ArrayList<>() : (List<T>) data;
    notifyDataSetChanged();
  }

  public void setData(int index, T item) {
    mData.set(index, item);
    notifyItemChanged(index + getHeaderLayoutCount());
  }

  /**
   * Refreshes the whole list, unlike the library, which notifies only the inserted range after the
   * headers.
   */
  public void addData(Collection<? extends T> newData) {
    mData.addAll(newData);
    notifyDataSetChanged();
  }

  public void remove(int position) {
    mData.remove(position);
    notifyDataSetChanged();
  }

  public void addHeaderView(View header) {
    if (headerLayout == null) {
      headerLayout = new LinearLayout(header.getContext());
      headerLayout.setOrientation(LinearLayout.VERTICAL);
      headerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }
    headerLayout.addView(header);
    notifyDataSetChanged();
  }

  public int getHeaderLayoutCount() {
    return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
  }

  public void setEmptyView(View emptyView) {
    if (emptyLayout == null) {
      emptyLayout = new FrameLayout(emptyView.getContext());
      emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
    }
    emptyLayout.removeAllViews();
    emptyLayout.addView(emptyView);
    notifyDataSetChanged();
  }

  private boolean showsEmptyView() {
    return emptyLayout != null && mData.isEmpty();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    onItemChildClickListener = listener;
  }

  public OnItemChildClickListener getOnItemChildClickListener() {
    return onItemChildClickListener;
  }

  @Override
  public int getItemCount() {
    // Headers stay above the empty view here, unlike the library, which by default shows only the
    // empty view until header-and-empty is enabled.
    return getHeaderLayoutCount() + (showsEmptyView() ? 1 : mData.size());
  }

  @Override
  public int getItemViewType(int position) {
    if (position < getHeaderLayoutCount()) return HEADER_VIEW;
    return showsEmptyView() ? EMPTY_VIEW : 0;
  }

  @SuppressWarnings("unchecked")
  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    View view;
    if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
      view = viewType == HEADER_VIEW ? headerLayout : emptyLayout;
      if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    } else {
      view = mLayoutInflater.inflate(layoutResId, parent, false);
    }
    K holder = (K) new BaseViewHolder(view);
    holder.adapter = this;
    if (viewType == 0) {
      view.setOnClickListener(v -> {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (onItemClickListener != null && position >= 0) {
          onItemClickListener.onItemClick(this, v, position);
        }
      });
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    if (holder.getItemViewType() == 0) convert(holder, mData.get(position - getHeaderLayoutCount()));
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
      GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
      grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return getItemViewType(position) == 0 ? items.getSpanSize(position) : grid.getSpanCount();
        }
      });
    }
  }
}
