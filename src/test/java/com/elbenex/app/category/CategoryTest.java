package com.elbenex.app.category;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.MoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductFenLeiTabListActivity;
import com.elbenex.app.product.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall's category tab: choose a category, see its sub-categories and their products, open one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CategoryTest {
	private final AppDriver driver = Screens.driver();

	private void assertShows(String... texts) {
		for (String t : texts) assertTrue(t + " not in " + driver.texts(), driver.texts().contains(t));
	}

	@Test
	public void aChosenCategoryListsItsProductsAndOpensOne() throws Exception {
		AppDriver.freshServer();
		driver.follow(AppDriver.launcherIntent());
		Screens.clickItem(driver, "分类");
		assertShows("美妆护肤", "食品", "日用", "礼盒", "面部护理", "面膜", "清洁工具", "洁面");

		Screens.clickRow(driver, "食品", R.id.ItemTabName);
		assertShows("粮油副食", "杂粮", "食用油");
		assertFalse(driver.texts().contains("面部护理"));

		Screens.clickItem(driver, "食用油");
		driver.start(Screens.started(driver, ProductFenLeiTabListActivity.class));
		assertShows("粮油副食", "杂粮", "食用油", "特级初榨橄榄油");
		assertFalse(driver.texts().contains("玻尿酸补水面膜"));
		Screens.clickRow(driver, "特级初榨橄榄油", R.id.layoutAll);
		assertEquals("P008", Screens.started(driver, ProductDetailsNewActivity.class).getStringExtra("PRODUCT_CODE"));
	}

	@Test
	public void moreListsTheCategorysProducts() throws Exception {
		AppDriver.freshServer();
		driver.follow(AppDriver.launcherIntent());
		Screens.clickItem(driver, "分类");
		Screens.clickRow(driver, "日用", R.id.ItemTabName);
		driver.click(R.id.tvMore);
		driver.start(Screens.started(driver, MoreProductListActivity.class));
		assertShows("竹纤维毛巾三条装", "全棉四件套");
		assertFalse(driver.texts().contains("特级初榨橄榄油"));
	}
}
