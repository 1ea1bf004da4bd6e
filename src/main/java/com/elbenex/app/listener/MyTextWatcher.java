/*
 * TextWatcher base that ignores the before and during notifications and forwards afterTextChanged
 * to the abstract onAfterTextChanged. Any Exception the subclass throws is caught and printed, so
 * it does not propagate to the caller that reported the edit.
 */
package com.elbenex.app.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class MyTextWatcher implements TextWatcher {
    public MyTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        try {
            this.onAfterTextChanged(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onAfterTextChanged(Editable s) throws Exception;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
