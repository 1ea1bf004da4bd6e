// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): transform.ScaleTransformer, items shrink away from the centre
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = minScale + maxMinDiff * (1 - Math.min(Math.abs(position), 1f));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /**
     * This Builder has no setMaxScale or pivot setters, unlike the library's.
     */
    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
