/*
 * Robolectric tests of the mall's search on a fresh server. Every search types a keyword and
 * presses the search button through search(). The history test relies on each searched keyword
 * staying as a label after the screen is reopened, until the history button clears the labels.
 */
package com.elbenex.app.search;

import android.view.View;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SearchNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall's search: a keyword finds the server's products, a result opens, the keyword is kept as a history label. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private final AppDriver driver = new AppDriver();

	@Before
	public void server() throws Exception {
		AppDriver.freshServer();
	}

	private void search(String keyword) {
		driver.type(R.id.search, keyword);
		driver.click(R.id.search_but);
	}

	@Test
	public void aKeywordFindsItsProductsAndOneOpens() throws Exception {
		driver.follow(AppDriver.launcherIntent());
		driver.click(R.id.vSearch);
		driver.start(driver.started(SearchNewActivity.class));
		search("精华");
		assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("精华液试用装", "保湿精华乳")));
		assertFalse(driver.texts().contains("玻尿酸补水面膜"));
		driver.tapItem("保湿精华乳");
		assertEquals("P007", driver.started(ProductDetailsNewActivity.class).getStringExtra("PRODUCT_CODE"));
	}

	@Test
	public void historyLabelsSearchAgainAndCanBeCleared() throws Exception {
		driver.start(AppDriver.intent(SearchNewActivity.class));
		search("手机");
		// A keyword that matches nothing shows the no-data view, yet it is still kept in the
		// history.
		assertEquals(View.VISIBLE, driver.view(R.id.view_list_no_data).getVisibility());
		search("毛巾");

		driver.start(AppDriver.intent(SearchNewActivity.class));
		// Tapping a history label runs that search again.
		driver.click(driver.byText("毛巾"));
		assertTrue(driver.texts().toString(), driver.texts().contains("竹纤维毛巾三条装"));
		driver.type(R.id.search, "");
		// Emptying the box brings the history labels back, the earlier "手机" among them.
		assertTrue(driver.texts().contains("手机"));

		driver.click(R.id.history);
		driver.start(AppDriver.intent(SearchNewActivity.class));
		// After clearing, a reopened screen no longer shows the old keyword.
		assertFalse(driver.texts().contains("毛巾"));
	}
}
