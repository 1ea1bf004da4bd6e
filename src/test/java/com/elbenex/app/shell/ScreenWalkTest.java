/*
 * Walks the app by dispatched taps from the launcher along a fixed route of screens, noting layout
 * faults in a shared set after each step. Each tap goes through touch(), which scrolls the target
 * into view, asserts through hit() that the tap point reaches it, and then sends a down and up
 * pair to the root. check() keeps clickable controls, non-blank texts and non-empty lists, then
 * tests their size, their bounds within their holders, whether they are covered and their
 * contrast, using full renders of the root for the pixel tests. The single test asserts the set is
 * empty only at the end, so one run reports the faults of every screen.
 */
package com.elbenex.app.shell;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A phone of 360 by 740 dp: the walk from the start by touch, through the screens within a few touches
 * (tabs, sign-in, lists, dialogs). On each screen every control and text that the code uses is on the
 * screen (or scrolls into it), not 0 px, not covered, and visible against what lies behind it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
	private final AppDriver d = new AppDriver();
	/**
	 * A LinkedHashSet keeps faults in the order found and drops a message noted twice. It is only
	 * asserted at the end of the test.
	 */
	private final Set<String> faults = new LinkedHashSet<>();

	@Test
	public void everyScreenWithinReachShowsItsControls() throws Exception {
		// Faults from check() pile up across the whole route, while a touch that cannot reach its
		// target fails the test at once through the assertion in touch(). The route goes back to
		// the launcher intent between branches.
		AppDriver.freshServer();
		d.follow(AppDriver.launcherIntent());
		check("home");
		touchText("分类");
		check("category");
		touchText("发现");
		check("discover");
		touchText("首页");
		touchText("搜索商品");
		check("search");
		d.follow(AppDriver.launcherIntent());
		touchText("玻尿酸补水面膜");
		check("product");
		touchText("详情");
		check("the product's details");
		d.follow(AppDriver.launcherIntent());
		touchText("购物车");
		check("sign-in");
		signIn();
		check("the welfare offer");
		touchText("取消");
		touchText("购物车");
		check("cart");
		touchText("我的");
		check("mine");
		touchText("全部订单");
		check("orders");
		d.follow(AppDriver.launcherIntent());
		AppDriver.closePopup();
		touchText("会员专区");
		check("the member system's sign-in");
		signIn();
		AppDriver.closePopup();
		check("the member system");
		for (String tab : new String[] {"分类", "购物车", "我的"}) {
			touchText(tab);
			check("the member system's " + tab);
		}
		touchText("首页");
		touch(d.view(R.id.product_image_view), "a product's picture");
		touchText("加入购物车");
		check("the member system's add-to-cart sheet");
		d.start(AppDriver.intent(FirstActivity.class));
		touchText("更多视频");
		check("the member system's videos");
		// Comparing the joined faults with "" makes the failure print every fault, one per line,
		// with the count in the message.
		assertEquals(faults.size() + " faults", "", String.join("\n", faults));
	}

	/**
	 * Every step uses touch(), so the terms box and the login button must themselves be reachable
	 * and uncovered, or the test stops here.
	 */
	private void signIn() {
		d.type(R.id.etUserName, "10001");
		d.type(R.id.etPassword, "abc12345");
		touch(d.view(R.id.cbTerms), "the terms");
		touch(d.view(R.id.layoutLogin), "the login button");
	}

	/** The user's touch on the text, as the screen dispatches it; follows the screens it starts. */
	private void touchText(String text) {
		touch(d.byText(text), text);
	}

	private void touch(View v, String text) {
		show(v);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// a check box's box, not its words (they may hold a link)
		float x = at[0] + (v instanceof CompoundButton ? v.getPaddingLeft() + 12 : v.getWidth() / 2f), y = at[1] + v.getHeight() / 2f;
		View root = v.getRootView();
		View reached = hit(root, x, y);
		// This assertion runs before any event is sent, so a covered or off-screen target fails
		// the test rather than tapping whatever lies on top.
		assertTrue("a touch on " + text + " reaches " + reached, reached != null && (related(reached, v)));
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		// Down and up come at the same point 50 ms apart, a plain tap rather than a long press.
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		root.dispatchTouchEvent(down);
		root.dispatchTouchEvent(up);
		d.settle();
		// Robolectric does not start activities by itself, so the tap's result only takes effect
		// after these calls. A ClassNotFoundException is rethrown as an AssertionError so the test
		// method fails.
		try {
			d.followStarted();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether one view is the other or holds it. */
	private static boolean related(View a, View b) {
		// Walks up from each view in turn, so the result holds whichever of the two is the
		// ancestor. A view counts as related to itself.
		for (View v = b; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == a) return true;
		for (View v = a; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == b) return true;
		return false;
	}

	/** The view that takes a touch at (x, y) of v, as ViewGroup dispatches it: the topmost child first. */
	private static View hit(View v, float x, float y) {
		// The point is in v's own coordinates. Anything outside its size, or in a view not
		// VISIBLE, misses.
		if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			List<View> children = new ArrayList<>();
			for (int i = 0; i < g.getChildCount(); i++) children.add(g.getChildAt(i));
			// List.sort is stable, so children of equal Z keep their drawing order and the last
			// drawn is tried first, as the loop runs backwards.
			children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
			for (int i = children.size() - 1; i >= 0; i--) {
				View c = children.get(i);
				// Moves the point into the child's frame. For example, with the parent scrolled
				// down 100 px, a child at top 300 and y = 250, the child sees 250 + 100 − 300 =
				// 50.
				View h = hit(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY());
				if (h != null) return h;
			}
		}
		// A view that no child answers for takes the touch only if it is clickable. Otherwise the
		// miss falls back to the caller's next sibling.
		return v.isClickable() || v.isLongClickable() ? v : null;
	}

	/** Scrolls the view into sight, as a user would. */
	private static void show(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		// Lays the whole tree out again at its current size so the scroll takes effect before
		// positions are read.
		v.getRootView().layout(0, 0, v.getRootView().getWidth(), v.getRootView().getHeight());
	}

	/** Looks at what the user sees (the showing dialog, else the screen) and notes each fault. */
	private void check(String screen) throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Dialogs are checked in place of the screen behind them while they show.
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : d.current().getWindow().getDecorView();
		d.savePng("walk-" + screen.replace(' ', '-'));
		List<View> all = new ArrayList<>();
		collect(root, all);
		for (View v : all) {
			if (elsewhere(v)) continue;
			String name = screen + ": " + name(v);
			boolean control = v.isClickable() && !(v instanceof AdapterView) && !(v instanceof RecyclerView);
			boolean text = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
			boolean list = (v instanceof AdapterView && count(((AdapterView<?>) v).getAdapter()) > 0)
					|| (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0);
			// Everything else, such as plain holders and blank labels, is not checked.
			if (!control && !text && !list) continue;
			if (v.getWidth() == 0 || v.getHeight() == 0) {
				faults.add(name + " is " + v.getWidth() + "x" + v.getHeight() + " px");
				continue;
			}
			String out = outside(v);
			if (out != null) {
				faults.add(name + " lies outside " + out);
				continue;
			}
			if (control && !shows(v)) faults.add(name + " shows no word or picture");
			// Lists go no further than the size and bounds tests. The later tests apply only to
			// controls and texts.
			if (!control && !text) continue;
			show(v);
			Rect r = new Rect();
			if (!v.getGlobalVisibleRect(r)) {
				// a pull-to-refresh header shows only while pulled
				if (!refreshHeader(v)) faults.add(name + " is not in sight");
				continue;
			}
			if (control) {
				int[] at = new int[2];
				v.getLocationInWindow(at);
				View reached = hit(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
				// A control with nothing under its centre that answers counts as covered only when
				// hiding it changes some pixel, so a control wholly under another one is left
				// alone.
				if ((reached == null || !related(reached, v)) && drawn(v)) faults.add(name + " is covered by " + (reached == null ? "nothing that takes a touch" : name(reached)));
			}
			if (text && plain((TextView) v) && drawn(v)) faults.add(name + " (" + ((TextView) v).getText() + ") cannot be seen against its background");
		}
	}

	/** Whether the view changes what the screen shows: a view wholly under another one does not. */
	private static boolean drawn(View v) {
		// Hiding the view and drawing again shows exactly what it adds. Its visibility is set back
		// before returning, so the tree is left as it was.
		Bitmap with = render(v.getRootView());
		v.setVisibility(View.INVISIBLE);
		Bitmap without = render(v.getRootView());
		v.setVisibility(View.VISIBLE);
		Rect r = new Rect();
		v.getGlobalVisibleRect(r);
		r.intersect(0, 0, with.getWidth(), with.getHeight());
		// This compares pixel by pixel within the visible rect clipped to the bitmap. An empty
		// rect gives false.
		for (int y = r.top; y < r.bottom; y++) for (int x = r.left; x < r.right; x++) if (with.getPixel(x, y) != without.getPixel(x, y)) return true;
		return false;
	}

	private static Bitmap render(View root) {
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Whether the text's colour hardly stands out from the colour that most of its area is drawn in. */
	private static boolean plain(TextView v) {
		Bitmap bitmap = render(v.getRootView());
		Rect r = new Rect();
		v.getGlobalVisibleRect(r);
		r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Map<Integer, Integer> counts = new HashMap<>();
		for (int y = r.top; y < r.bottom; y++) for (int x = r.left; x < r.right; x++) counts.merge(bitmap.getPixel(x, y), 1, Integer::sum);
		// The most frequent pixel colour in the text's visible area is taken as the background,
		// since glyphs cover less area than the space around them.
		int back = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
		double a = luminance(over(v.getCurrentTextColor(), back)), b = luminance(back);
		// A contrast ratio below 2 counts as too faint. White text on white gives (1 + 0.05) / (1
		// + 0.05) = 1, while black on white gives 1.05 / 0.05 = 21.
		return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) < 2;
	}

	/** The colour drawn over the background, as an opaque colour. */
	private static int over(int color, int back) {
		float alpha = Color.alpha(color) / 255f;
		// Blends channel by channel. For example, black at alpha 128 over white gives 255 × (1 −
		// 128/255) ≈ 127 in each channel.
		return Color.rgb((int) (Color.red(color) * alpha + Color.red(back) * (1 - alpha)),
				(int) (Color.green(color) * alpha + Color.green(back) * (1 - alpha)), (int) (Color.blue(color) * alpha + Color.blue(back) * (1 - alpha)));
	}

	/** Relative luminance, as the contrast ratio of the web's accessibility guidelines reckons it. */
	private static double luminance(int color) {
		double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
		// Turns each channel into linear light: small values are divided by 12.92, the rest are
		// raised to the power 2.4.
		for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
		return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
	}

	/** Whether the control shows a word, a picture or a shape of its own or in a child. */
	private static boolean shows(View v) {
		if (v.getVisibility() != View.VISIBLE) return false;
		// Any background counts as showing something, even one that draws nothing visible.
		if (v.getBackground() != null) return true;
		if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) return true;
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
		}
		return false;
	}

	/** The first holder (not a scrolling one) whose bounds the view leaves, or null. */
	private static String outside(View v) {
		Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
		// Carries the view's rectangle up into each holder's coordinates, taking off the holder's
		// scroll. The check stops at the first scrolling holder, since content inside it may
		// rightly extend past its edges.
		for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
			View p = (View) c.getParent();
			r.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
			if (scrolls(p)) return null;
			// One pixel of slack on each side allows for rounding, so a right edge of 361 in a
			// 360-wide holder passes and 362 does not.
			if (r.left < -1 || r.top < -1 || r.right > p.getWidth() + 1 || r.bottom > p.getHeight() + 1) return name(p) + " (" + r + " in " + p.getWidth() + "x" + p.getHeight() + ")";
		}
		return null;
	}

	/** Whether the view is on a page of a pager other than the page shown (or the pager is between pages). */
	private static boolean elsewhere(View v) {
		for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
			View p = (View) c.getParent();
			// A page is shown when its left edge equals the pager's scroll. For example, a second
			// page at left 1080 shows at scroll 1080, and mid-swipe at 540 every page is skipped.
			if (p instanceof ViewPager && c.getLeft() != p.getScrollX()) return true;
		}
		return false;
	}

	private static boolean refreshHeader(View v) {
		// The view itself and each ancestor are tested by class name, so any holder whose simple
		// name contains "Refresh" makes the view count as a header.
		for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) if (p.getClass().getSimpleName().contains("Refresh")) return true;
		return false;
	}

	private static boolean scrolls(View p) {
		// Holders named with "Refresh" are treated as scrolling too, so outside() stops at them.
		return p.getClass().getSimpleName().contains("Refresh") || p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
				|| p instanceof RecyclerView || p instanceof ViewPager;
	}

	private static int count(Adapter a) {
		return a == null ? 0 : a.getCount();
	}

	private static void collect(View v, List<View> out) {
		// A hidden or gone view is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE) return;
		out.add(v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
	}

	private static String name(View v) {
		String id = "";
		try {
			if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException generated) {
			// an id made at run time
		}
		// Gives, for example, "TextView#etUserName", or just the class name when the view has no
		// id.
		return v.getClass().getSimpleName() + id;
	}
}
