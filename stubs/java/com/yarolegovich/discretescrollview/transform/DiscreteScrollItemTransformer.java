// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): transform.DiscreteScrollItemTransformer
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** @param position the item's distance from the centre, -1 (one item before) to 1 (one item after) */
    void transformItem(View item, float position);
}
