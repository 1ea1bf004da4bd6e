package com.elbenex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric as Android would: starts activities, lets their work finish, follows what they start. */
public class AppDriver {
	private ActivityController<? extends Activity> controller;
	private final List<Object> answeredPermissionRequests = new ArrayList<>();

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The manifest's MAIN/LAUNCHER activity, as the launcher would start it. */
	public static Intent launcherIntent() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
		ResolveInfo info = app().getPackageManager().queryIntentActivities(intent, 0).get(0);
		return intent.setComponent(new ComponentName(app(), info.activityInfo.name));
	}

	public Activity start(Intent intent) throws ClassNotFoundException {
		if (controller != null) {
			Activity previous = controller.get();
			if (previous.isFinishing()) controller.pause().stop().destroy();
			else controller.pause().stop();
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return current();
	}

	public Activity current() {
		return controller.get();
	}

	/** Starts the activity and follows the activities it starts until the app settles on one screen. */
	public Activity follow(Intent intent) throws ClassNotFoundException {
		start(intent);
		return followStarted();
	}

	/** Follows the activities that the current one started, until one starts none. */
	public Activity followStarted() throws ClassNotFoundException {
		for (int i = 0; i < 10; i++) {
			Intent next = nextStarted();
			if (next == null) break;
			start(next);
		}
		return current();
	}

	/** The most recent of the app's own activities started since the previous call, or null. */
	public Intent nextStarted() {
		Intent latest = null;
		for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
			if (latest == null && i.getComponent() != null && i.getComponent().getPackageName().equals(app().getPackageName())) latest = i;
		}
		return latest;
	}

	/** Lets the background work and the main looper's due messages run, as a user waiting a few seconds would. */
	public void settle() {
		long end = System.currentTimeMillis() + 30000;
		int quiet = 0;
		for (int round = 0; round < 400 && System.currentTimeMillis() < end && quiet < 4; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			answerPermissionRequest();
			if (backgroundBusy()) {
				quiet = 0;
				pause();
			} else {
				// quiet for a while of real time too: a busy machine can be slow to start a task's thread
				pause();
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
				quiet++;
			}
		}
	}

	/** Waits for AsyncTasks that an earlier test left running; the app's static state is as at process start. */
	public AppDriver() {
		for (int i = 0; i < 1500 && backgroundBusy(); i++) pause();
		ApiConfig.setHost(ApiConfig.SP_API_URL_MALL);
		SystemParameter.SP_REQUEST = "";
		SystemParameter.SP_USERNAME_PWD = 0;
		try {
			Field rest = Rest.class.getDeclaredField("instance");
			rest.setAccessible(true);
			rest.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The server stand-in, started once and reset to its seed data. */
	public static Store freshServer() throws IOException {
		ShopServer server = ShopServer.start();
		server.reset();
		return server.store();
	}

	public static Intent intent(Class<? extends Activity> screen) {
		return new Intent(app(), screen);
	}

	/** Signs in on the mall's login screen as a user would, and follows where it leads. */
	public Activity signIn(String user, String password) throws ClassNotFoundException {
		start(intent(LoginActivity.class));
		logIn(user, password);
		return followStarted();
	}

	/** Signs in on the mall and closes the welcome popup the home screen shows. */
	public Activity signedIn(String user, String password) throws ClassNotFoundException {
		Activity screen = signIn(user, password);
		closePopup();
		return screen;
	}

	/** On the login screen shown (either system's): types the login, ticks the terms and submits. */
	public void logIn(String user, String password) {
		type(R.id.etUserName, user);
		type(R.id.etPassword, password);
		((CheckBox) view(R.id.cbTerms)).setChecked(true);
		click(R.id.layoutLogin);
	}

	/** Signs in on the mall, switches to the member system (FirstActivity) as the user does and signs in there. */
	public void openMemberSystem(String user, String password) throws ClassNotFoundException {
		assertEquals(FirstNewActivity.class, signedIn(user, password).getClass());
		click(R.id.layoutMember);
		List<Intent> started = new ArrayList<>();
		for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) started.add(i);
		assertEquals("FirstActivity is started once", 1, started.size());
		start(started.get(0));
		start(started(LoginNewActivity.class));
		logIn(user, password);
		assertEquals(FirstActivity.class, followStarted().getClass());
		closePopup();
	}

	/** The activity the app started last, checked to be the given screen. */
	public Intent started(Class<?> screen) {
		Intent next = nextStarted();
		assertNotNull("nothing started", next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	public void type(int id, String text) {
		((TextView) view(id)).setText(text);
	}

	public void click(int id) {
		click(view(id));
	}

	private static void pause() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Whether an AsyncTask is queued or running (the serial executor's queue, or the pool). */
	private static boolean backgroundBusy() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		if (pool.getTaskCount() > pool.getCompletedTaskCount()) return true;
		// A task handed to a worker thread that has not started it yet is not in the pool's counts.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("AsyncTask #") && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) return true;
		}
		try {
			Object serial = AsyncTask.SERIAL_EXECUTOR;
			Field tasks = serial.getClass().getDeclaredField("mTasks");
			Field active = serial.getClass().getDeclaredField("mActive");
			tasks.setAccessible(true);
			active.setAccessible(true);
			synchronized (serial) {
				return active.get(serial) != null || !((Collection<?>) tasks.get(serial)).isEmpty();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The user grants what the activity asks for. */
	private void answerPermissionRequest() {
		if (controller == null) return;
		ShadowActivity shadow = shadowOf(current());
		ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
		if (request == null || answeredPermissionRequests.contains(request)) return;
		answeredPermissionRequests.add(request);
		shadowOf(app()).grantPermissions(request.requestedPermissions);
		int[] granted = new int[request.requestedPermissions.length];
		java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
		current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
	}

	public void click(View view) {
		view.performClick();
		settle();
	}

	public <T extends View> T view(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
		return current().findViewById(id);
	}

	/** What a user sees: the showing dialog's window, else the screen's. */
	private View root() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
	}

	/** The texts a user sees: the showing dialog's, else the screen's. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		collect(root(), out);
		return out;
	}

	/** The texts shown under a view (none when it is not shown). */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.isShown()) collect(v, out);
		return out;
	}

	/** Checks that the user sees each of the texts. */
	public void assertShows(String... wanted) {
		for (String t : wanted) assertTrue(t + " not in " + texts(), texts().contains(t));
	}

	/** The first shown view (the showing dialog's, else the screen's) whose text is the given one. */
	public View byText(String text) {
		List<View> found = allByText(text);
		if (found.isEmpty()) throw new AssertionError("nothing shows " + text + " in " + texts());
		return found.get(0);
	}

	private List<View> allByText(String text) {
		List<View> found = new ArrayList<>();
		find(root(), text, found);
		return found;
	}

	private static void find(View v, String text, List<View> found) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
		}
	}

	/** Taps the text the user reads: its nearest clickable view. */
	public void tapText(String text) {
		View v = byText(text);
		while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
		click(v);
	}

	/** Taps, in the list row showing text, the view with the given id (the row itself or a view in it). */
	public void tapRow(String text, int id) {
		for (View v : allByText(text)) {
			while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
			View target = v.getId() == id ? v : v.findViewById(id);
			if (v.getParent() instanceof RecyclerView && target != null) {
				click(target);
				return;
			}
		}
		throw new AssertionError("no row showing " + text + " has view " + id);
	}

	/** Taps the view with this id in row pos of the first list on screen (the row itself when it has that id, e.g. View.NO_ID). */
	public void tapRow(int pos, int id) {
		RecyclerView list = firstList(current().getWindow().getDecorView());
		View item = list.findViewHolderForAdapterPosition(pos).itemView;
		click(item.getId() == id ? item : item.findViewById(id));
	}

	private static RecyclerView firstList(View v) {
		if (v instanceof RecyclerView && v.getGlobalVisibleRect(new Rect())) return (RecyclerView) v;
		if (!(v instanceof ViewGroup)) return null;
		for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
			if (r != null) return r;
		}
		return null;
	}

	/** Taps the list item (of a RecyclerView or an AdapterView) showing text. */
	public void tapItem(String text) {
		for (View v = byText(text); v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				settle();
				return;
			}
			if (v.getParent() instanceof RecyclerView) {
				click(v);
				return;
			}
		}
		throw new AssertionError(text + " is in no list");
	}

	/** Taps the footer's tab at this position, on either system's main screen. */
	public void tab(int position) {
		GridView footer = view(R.id.grid);
		footer.performItemClick(footer.getChildAt(position), position, position);
		settle();
	}

	/** Closes the popup a screen shows on arrival (the home screens' welcome offer), if one is showing. */
	public static void closePopup() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}

	/** Presses OK on the showing alert and returns its message. */
	public String ok() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		return message;
	}

	/** The message of the latest alert. */
	public static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The text of the latest toast. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The last of the rows (the newest the server stored). */
	public static <T> T last(List<T> rows) {
		return rows.get(rows.size() - 1);
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
		}
	}

	/** Draws the screen (and a showing dialog over it) to target/screens/<name>.png. */
	public File savePng(String name) throws Exception {
		View root = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
		root.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View d = dialog.getWindow().getDecorView();
			canvas.save();
			canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
			d.draw(canvas);
			canvas.restore();
		}
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
