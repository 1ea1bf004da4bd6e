// Stand-in for Fresco (com.facebook.drawee.generic): GenericDraweeHierarchy, how a drawee shows its image
package com.facebook.drawee.generic;

import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {

    /** What the hierarchy changes on its view. */
    public interface Target {
        void setActualScaleType(ImageView.ScaleType scaleType);

        void setCornersRadii(float[] radii);
    }

    private final Target target;

    public GenericDraweeHierarchy(Target target) {
        this.target = target;
        target.setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP.imageViewScaleType);
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        target.setActualScaleType(scaleType.imageViewScaleType);
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        target.setCornersRadii(roundingParams == null ? null : roundingParams.getCornersRadii().clone());
    }
}
