// Stand-in for the WheelView of Android-PickerView (com.contrarywind.view): one scrolling wheel of numbers
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The values min..max, each shown followed by the label. */
    public void setRange(int min, int max, final String label) {
        setMinValue(Math.min(min, max));
        setMaxValue(max);
        setFormatter(value -> label == null ? String.valueOf(value) : value + label);
    }

    public void setTextSizeSp(int sp) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }
}
