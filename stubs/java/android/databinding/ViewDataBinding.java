// Stand-in for the data-binding runtime (android.databinding): ViewDataBinding, base of the generated bindings
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    /**
     * Always runs executeBindings; the library skips it when no binding is pending.
     */
    public void executePendingBindings() {
        executeBindings();
    }
}
