// Stand-in for Android-PickerView (com.bigkoo.pickerview): view.TimePickerView, date/time wheels in a dialog at the bottom
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    /** What a TimePickerBuilder collects. */
    public static class Options {
        public Context context;
        public OnTimeSelectListener listener;
        public CustomListener customListener;
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        public int layoutRes;
        public int textSizeSp;
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = new String[6];
    }

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Options options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Options options) {
        this.options = options;
        Context context = options.context;
        View content = LayoutInflater.from(context).inflate(options.layoutRes, null);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
            View view = id == 0 ? null : content.findViewById(id);
            if (view instanceof WheelView) {
                wheels[i] = (WheelView) view;
                wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
                if (options.textSizeSp > 0) {
                    wheels[i].setTextSizeSp(options.textSizeSp);
                }
            }
        }
        setRange(0, options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900,
                options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
        setRange(1, 1, 12);
        setRange(2, 1, 31);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setValue(value);
            }
        }
        updateDays();
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        }
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        // The picker always opens in a Dialog pinned to the bottom of the window. By default the
        // library adds the picker to the activity's decor view and uses a dialog only when it is
        // built as one.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setRange(int wheel, int min, int max) {
        if (wheels[wheel] != null) {
            wheels[wheel].setRange(min, max, options.labels[wheel]);
        }
    }

    private void updateDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = selected(false);
        month.set(Calendar.DAY_OF_MONTH, 1);
        int day = wheels[2].getValue();
        setRange(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setValue(day);
    }

    /** The date on the wheels (hidden wheels keep the starting date's value), within the range when asked. */
    private Calendar selected(boolean withinRange) {
        Calendar c = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && options.type[i] && i != 2) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null && options.type[2] ? wheels[2].getValue()
                : (options.date != null ? options.date : Calendar.getInstance()).get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (withinRange && options.startDate != null && c.before(options.startDate)) {
            c = (Calendar) options.startDate.clone();
        }
        if (withinRange && options.endDate != null && c.after(options.endDate)) {
            c = (Calendar) options.endDate.clone();
        }
        return c;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the chosen date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.listener != null) {
            // The view passed to the listener is always null here. The library passes the view
            // that was given to show(View), and this class has no such method.
            options.listener.onTimeSelect(selected(true).getTime(), null);
        }
    }
}
