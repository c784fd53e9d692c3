/*
 * View holder that binds its row view with DataBindingUtil when created and exposes the resulting
 * ItemTaskBinding; setBinding replaces it.
 */
package com.obrodor.gamebox.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.databinding.ItemTaskBinding;

public class ItemTaskHolder extends BaseViewHolder {
    ItemTaskBinding binding;
    public ItemTaskBinding getDataBinding() {
        return binding;
    }

    public void setBinding(ItemTaskBinding binding) {
        this.binding = binding;
    }

    public ItemTaskHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }


}
