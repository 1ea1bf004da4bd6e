// Stand-in for Fresco (com.facebook.drawee.backends.pipeline): Fresco; the views here load images on their own, so there is nothing to set up
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
