package com.elbenex.app.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elbenex.app.AppDriver;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on lists and dialogs, for the job tests. */
public final class Taps {
	private Taps() {
	}

	/** Signs in on the mall's login screen and closes the welcome popup the home screen shows. */
	public static void signedIn(AppDriver d, String user, String password) throws ClassNotFoundException {
		d.signIn(user, password);
		closePopup();
	}

	/** Closes the popup (the home screens' welcome offer) that is showing. */
	public static void closePopup() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null) dialog.dismiss();
	}

	/** Taps the view with this id in row pos of the first list on screen (the row itself when it has that id, e.g. View.NO_ID). */
	public static void row(AppDriver d, int pos, int id) {
		RecyclerView list = list(d.current().getWindow().getDecorView());
		View item = list.findViewHolderForAdapterPosition(pos).itemView;
		d.click(item.getId() == id ? item : item.findViewById(id));
	}

	static RecyclerView list(View v) {
		if (v instanceof RecyclerView && v.getGlobalVisibleRect(new Rect())) return (RecyclerView) v;
		if (!(v instanceof ViewGroup)) return null;
		for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			RecyclerView r = list(((ViewGroup) v).getChildAt(i));
			if (r != null) return r;
		}
		return null;
	}

	/** Chooses an item of the showing single-choice dialog and confirms it. */
	public static void choose(AppDriver d, int index) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
	}

	/** Presses OK on the showing alert and returns its message. */
	public static String ok(AppDriver d) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
		return message;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The amount in a member's wallet of a type, as the server holds it. */
	public static String wallet(Store store, String member, String type) {
		for (JsonObject w : store.rows("Wallets")) {
			if (member.equals(Store.str(w, "MemberCode")) && type.equals(Store.str(w, "WalletType"))) return Store.str(w, "Amount");
		}
		return null;
	}

	public static <T> T last(List<T> rows) {
		return rows.get(rows.size() - 1);
	}
}
