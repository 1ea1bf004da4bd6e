package com.elbenex.app.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.R;

import java.util.ArrayList;
import java.util.List;

/** What a part of a screen shows, and its list rows, for the orders, group buy and gifts tests. */
public final class Views {
	private Views() {
	}

	/** The shown texts under a view. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString().trim());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** The clickable "layoutAll" of the list row that shows the text. */
	public static View row(Activity screen, String text) {
		View v = find(screen.getWindow().getDecorView(), text);
		if (v == null) throw new AssertionError("not shown: " + text);
		while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
		return v.getId() == R.id.layoutAll ? v : v.findViewById(R.id.layoutAll);
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		}
		return null;
	}
}
