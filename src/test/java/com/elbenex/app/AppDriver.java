package com.elbenex.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
		type(R.id.etUserName, user);
		type(R.id.etPassword, password);
		((CheckBox) view(R.id.cbTerms)).setChecked(true);
		click(R.id.layoutLogin);
		return followStarted();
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

	/** The texts a user sees: the showing dialog's, else the screen's. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
		collect(root, out);
		return out;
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
