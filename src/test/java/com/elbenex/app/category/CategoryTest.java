/*
 * Walks the mall's category tab against a fresh fake server, launched from the launcher intent
 * without signing in. Choosing a top category replaces the sub-categories shown, a sub-category
 * opens a tab list of its products, and a product row opens the detail screen with its product
 * code. The More link opens a list limited to the chosen category's products.
 */
package com.elbenex.app.category;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.MoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductFenLeiTabListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The mall's category tab: choose a category, see its sub-categories and their products, open one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CategoryTest {
	private final AppDriver driver = new AppDriver();

	@Test
	public void aChosenCategoryListsItsProductsAndOpensOne() throws Exception {
		AppDriver.freshServer();
		driver.follow(AppDriver.launcherIntent());
		driver.tapItem("分类");
		// On arrival, the first category's sub-categories already show alongside the top-level
		// list.
		driver.assertShows("美妆护肤", "食品", "日用", "礼盒", "面部护理", "面膜", "清洁工具", "洁面");

		driver.tapRow("食品", R.id.ItemTabName);
		driver.assertShows("粮油副食", "杂粮", "食用油");
		// The previous category's sub-categories are replaced, not added to.
		assertFalse(driver.texts().contains("面部护理"));

		driver.tapItem("食用油");
		driver.start(driver.started(ProductFenLeiTabListActivity.class));
		driver.assertShows("粮油副食", "杂粮", "食用油", "特级初榨橄榄油");
		// The tab list holds only the products of the chosen sub-category.
		assertFalse(driver.texts().contains("玻尿酸补水面膜"));
		driver.tapRow("特级初榨橄榄油", R.id.layoutAll);
		assertEquals("P008", driver.started(ProductDetailsNewActivity.class).getStringExtra("PRODUCT_CODE"));
	}

	@Test
	public void moreListsTheCategorysProducts() throws Exception {
		AppDriver.freshServer();
		driver.follow(AppDriver.launcherIntent());
		driver.tapItem("分类");
		driver.tapRow("日用", R.id.ItemTabName);
		driver.click(R.id.tvMore);
		driver.start(driver.started(MoreProductListActivity.class));
		driver.assertShows("竹纤维毛巾三条装", "全棉四件套");
		// Products from other categories are absent from the More list.
		assertFalse(driver.texts().contains("特级初榨橄榄油"));
	}
}
