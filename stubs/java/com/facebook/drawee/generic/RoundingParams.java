// Stand-in for Fresco (com.facebook.drawee.generic): RoundingParams, the corner radii of a drawee
package com.facebook.drawee.generic;

import java.util.Arrays;

public class RoundingParams {

    private final float[] cornersRadii = new float[8];

    public static RoundingParams fromCornersRadius(float radius) {
        RoundingParams params = new RoundingParams();
        Arrays.fill(params.cornersRadii, radius);
        return params;
    }

    public RoundingParams setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornersRadii[0] = cornersRadii[1] = topLeft;
        cornersRadii[2] = cornersRadii[3] = topRight;
        cornersRadii[4] = cornersRadii[5] = bottomRight;
        cornersRadii[6] = cornersRadii[7] = bottomLeft;
        return this;
    }

    /** x and y radius of each corner, clockwise from the top left. */
    public float[] getCornersRadii() {
        return cornersRadii;
    }
}
