package com.elbenex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout dialog_product_sku: no variables and no ids, only the root.
 */
public class DialogProductSkuBindingImpl extends ViewDataBinding {

    public DialogProductSkuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so executeBindings never has any work to do.
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }
}
