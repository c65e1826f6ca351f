// Stand-in for hongyang's TagFlowLayout: a FlowLayout filled with one view per tag from its
// TagAdapter; a tap on a tag is reported to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
  private TagAdapter<?> adapter;
  private OnTagClickListener onTagClickListener;

  public interface OnTagClickListener {
    boolean onTagClick(View view, int position, FlowLayout parent);
  }

  public TagFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TagAdapter getAdapter() {
    return adapter;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void setAdapter(TagAdapter adapter) {
    this.adapter = adapter;
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      int position = i;
      View tag = adapter.getView(this, i, adapter.getItem(i));
      tag.setOnClickListener(v -> {
        if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
      });
      addView(tag);
    }
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    onTagClickListener = listener;
  }
}
