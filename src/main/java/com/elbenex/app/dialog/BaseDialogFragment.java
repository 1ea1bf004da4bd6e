/*
 * Empty subclass of the support-library DialogFragment that other dialogs can extend.
 */
package com.elbenex.app.dialog;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
