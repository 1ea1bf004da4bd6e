package com.elbenex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout category2: no variables and no ids, only the root.
 */
public class Category2BindingImpl extends ViewDataBinding {

    public Category2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so executeBindings has nothing to do.
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }
}
