/*
 * A Robolectric test of the member system's search as 10001 on a fresh server. A keyword must list
 * only the products that match it. A row's cart icon adds the product to the ProductDBHelper cart,
 * and tapping a result opens details keyed by its product code.
 */
package com.elbenex.app.search;

import com.elbenex.app.AppDriver;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.SearchActivity;
import com.elbenex.app.sql.ProductDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member system's search: a keyword finds the products, a result goes to the cart or opens. */
@RunWith(RobolectricTestRunner.class)
public class LegacySearchTest {
	private final AppDriver driver = new AppDriver();

	@Test
	public void aKeywordFindsItsProductsWhichGoToTheCartOrOpen() throws Exception {
		AppDriver.freshServer();
		driver.openMemberSystem("10001", "abc12345");
		driver.click(R.id.search_layout);
		// The search box is a separate screen, so its started intent is opened before typing.
		driver.start(driver.started(SearchActivity.class));
		driver.type(R.id.search, "礼盒");
		driver.click(R.id.search_but);
		assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("五谷杂粮礼盒", "新春护肤礼盒")));
		assertFalse(driver.texts().contains("保湿精华乳"));

		driver.tapRow("五谷杂粮礼盒", R.id.ImgAddShop);
		// The cart count comes back as a string; one tap on the icon makes it "1".
		assertEquals("1", ProductDBHelper.getInstance().queryProductCount("P003"));
		driver.tapItem("新春护肤礼盒");
		assertEquals("P005", driver.started(ProductDetailsActivity.class).getStringExtra("PRODUCT_CODE"));
	}
}
