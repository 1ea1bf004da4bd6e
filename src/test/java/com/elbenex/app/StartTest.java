/*
 * Drives the launcher intent against a freshly seeded server and checks where the start-up screen
 * leads. When the server's version needs nothing, it goes on to the main screen. When the server
 * reports a newer version, it stays put behind an update dialog.
 */
package com.elbenex.app;

import android.app.Activity;
import android.app.AlertDialog;

import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: StartupActivity checks the version with the server and routes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Store store;

	@Before
	public void server() throws Exception {
		// Each test gets its own seeded store, so a version change made by one test cannot reach
		// the other.
		store = AppDriver.freshServer();
	}

	@Test
	public void startLandsOnTheMainScreenWithTheServersProducts() throws Exception {
		AppDriver driver = new AppDriver();
		Activity screen = driver.follow(AppDriver.launcherIntent());
		assertEquals(FirstNewActivity.class, screen.getClass());
		List<String> texts = driver.texts();
		// Counts the seeded products whose names appear as on-screen text. Three matches are
		// enough, since a product placed below the fold would not be in the list.
		int shown = 0;
		for (JsonObject product : store.rows("Products")) {
			if (texts.contains(product.get("ProductName").getAsString())) shown++;
		}
		assertTrue("home tab shows the seeded products: " + texts, shown >= 3);
	}

	@Test
	public void aNewerVersionOffersTheUpdateInsteadOfGoingOn() throws Exception {
		// Sets a newer version on the server before launch. The start screen then stops on its
		// dialog, and the title must name version 2.0.
		store.setVersion(Store.OLD, 2, "2.0");
		AppDriver driver = new AppDriver();
		Activity screen = driver.follow(AppDriver.launcherIntent());
		assertEquals(StartupActivity.class, screen.getClass());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getTitle().toString().contains("2.0"));
	}
}
