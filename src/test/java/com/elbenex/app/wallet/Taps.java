package com.elbenex.app.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elbenex.app.AppDriver;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** What the wallet tests do: choose in a dialog, read a wallet's amount on the server. */
public final class Taps {
	private Taps() {
	}

	/** Chooses an item of the showing single-choice dialog and confirms it. */
	public static void choose(AppDriver d, int index) {
		// Acts on the most recently shown AlertDialog. If none has been shown, this fails with a
		// NullPointerException.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
	}

	/** The amount in a member's wallet of a type, as the server holds it. */
	public static String wallet(Store store, String member, String type) {
		for (JsonObject w : store.rows("Wallets")) {
			if (member.equals(Store.str(w, "MemberCode")) && type.equals(Store.str(w, "WalletType"))) return Store.str(w, "Amount");
		}
		// Null when the member has no wallet of that type.
		return null;
	}
}
