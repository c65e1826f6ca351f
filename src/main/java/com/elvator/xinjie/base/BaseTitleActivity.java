/*
 * Wraps a subclass screen in a shared title layout whose base binding is ActBaseTitleBinding. init
 * inflates the subclass's own binding through getBinding and adds its root into the content
 * container. The back icon finishes the activity and is shown or hidden according to isShowBack.
 */
package com.elvator.xinjie.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elvator.xinjie.databinding.ActBaseTitleBinding;

public abstract class BaseTitleActivity<T extends ViewBinding> extends BaseActivity<ActBaseTitleBinding> {
    
    /**
     * 这是当前子界面的binding
     */
    public T mThisBinding;
    
    @Override
    protected void init() {
        
        mBinding.ivBack.setOnClickListener(v -> finish());
        
        if (isShowBack()) {
            mBinding.ivBack.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivBack.setVisibility(View.GONE);
        }
        
        // getBinding is called inside init, after the title layout exists, so mThisBinding is null
        // until then.
        mThisBinding = getBinding();
        mBinding.content.addView(mThisBinding.getRoot());
        
    }
    
    @Override
    protected ActBaseTitleBinding getViewBinding() {
        
        return ActBaseTitleBinding.inflate(getLayoutInflater());
    }
    
    /**
     * 子类返回一个BaseTitleActivity要填入content的Binding
     */
    protected abstract T getBinding();
    
    /**
     * 当前BaseTitleActivity是否需要展示返回按钮
     */
    protected abstract boolean isShowBack();
}
