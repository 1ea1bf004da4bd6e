package com.elbenex.app.home;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The member system's home (FirstActivity's first tab): category tabs, best sellers, a category's list, a product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LegacyHomeTest {
	private final AppDriver driver = new AppDriver();

	@Test
	public void categoryTabsListTheirProductsAndOpenOne() throws Exception {
		AppDriver.freshServer();
		// Opens FirstActivity's first tab for the signed-in member.
		driver.openMemberSystem("10001", "abc12345");
		driver.assertShows("热卖", "日用品", "食品", "护肤品", "竹纤维毛巾三条装", "五谷杂粮礼盒", "精华液试用装");

		driver.tapRow("食品", R.id.ItemTabName);
		driver.assertShows("五谷杂粮礼盒", "特级初榨橄榄油");
		// Choosing the food tab replaces the list; products of other categories are gone.
		assertFalse(driver.texts().contains("竹纤维毛巾三条装"));
		driver.tapItem("特级初榨橄榄油");
		assertEquals("P008", driver.started(ProductDetailsActivity.class).getStringExtra("PRODUCT_CODE"));

		// a later visit (a new FirstActivity from the mall's home) can choose the same tab again
		driver.start(AppDriver.intent(FirstNewActivity.class));
		// The member entry on the mall home starts a new FirstActivity.
		driver.click(R.id.layoutMember);
		driver.start(driver.started(FirstActivity.class));
		driver.tapRow("食品", R.id.ItemTabName);
		driver.assertShows("特级初榨橄榄油");
	}
}
