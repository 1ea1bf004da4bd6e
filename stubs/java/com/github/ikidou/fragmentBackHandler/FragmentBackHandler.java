// Stand-in for FragmentBackHandler (com.github.ikidou.fragmentBackHandler): a fragment that may take the back press
package com.github.ikidou.fragmentBackHandler;

public interface FragmentBackHandler {
    /** @return true when the fragment handled the back press */
    boolean onBackPressed();
}
