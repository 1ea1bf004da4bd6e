package com.elbenex.app.home;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.product.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member system's home (FirstActivity's first tab): category tabs, best sellers, a category's list, a product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LegacyHomeTest {
	private final AppDriver driver = Screens.driver();

	private void assertShows(String... texts) {
		for (String t : texts) assertTrue(t + " not in " + driver.texts(), driver.texts().contains(t));
	}

	@Test
	public void categoryTabsListTheirProductsAndOpenOne() throws Exception {
		AppDriver.freshServer();
		Screens.openMemberSystem(driver);
		assertShows("热卖", "日用品", "食品", "护肤品", "竹纤维毛巾三条装", "五谷杂粮礼盒", "精华液试用装");

		Screens.clickRow(driver, "食品", R.id.ItemTabName);
		assertShows("五谷杂粮礼盒", "特级初榨橄榄油");
		assertFalse(driver.texts().contains("竹纤维毛巾三条装"));
		Screens.clickItem(driver, "特级初榨橄榄油");
		assertEquals("P008", Screens.started(driver, ProductDetailsActivity.class).getStringExtra("PRODUCT_CODE"));

		// a later visit (a new FirstActivity from the mall's home) can choose the same tab again
		driver.start(AppDriver.intent(FirstNewActivity.class));
		driver.click(R.id.layoutMember);
		driver.start(Screens.started(driver, FirstActivity.class));
		Screens.clickRow(driver, "食品", R.id.ItemTabName);
		assertShows("特级初榨橄榄油");
	}
}
