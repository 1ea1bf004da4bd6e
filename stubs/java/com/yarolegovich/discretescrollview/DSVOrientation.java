// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): DSVOrientation
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.LinearLayoutManager;

public enum DSVOrientation {
    HORIZONTAL(LinearLayoutManager.HORIZONTAL),
    VERTICAL(LinearLayoutManager.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
