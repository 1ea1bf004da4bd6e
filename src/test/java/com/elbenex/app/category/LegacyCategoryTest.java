/*
 * Checks the member system's shop tab against a fresh fake server. After the member system opens,
 * the category tab shows the category list with the first category's products. Choosing another
 * category swaps the products shown, and tapping a product opens ProductDetailsActivity with its
 * code. A second FirstActivity, reached through the mall home's member entry, must let the same
 * category be chosen again.
 */
package com.elbenex.app.category;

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
import static org.junit.Assert.assertTrue;

/** The member system's shop tab: its categories' product grids, a product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LegacyCategoryTest {
	private final AppDriver driver = new AppDriver();

	@Test
	public void aChosenCategoryListsItsProductsAndOpensOne() throws Exception {
		AppDriver.freshServer();
		driver.openMemberSystem("10001", "abc12345");
		driver.tapItem("分类");
		// Passing the shown texts as the assertion message prints them when the check fails.
		assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("日用品", "护肤品", "竹纤维毛巾三条装", "全棉四件套")));

		driver.tapRow("护肤品", R.id.ItemTabName);
		assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("玻尿酸补水面膜", "保湿精华乳")));
		// Only the chosen category's products remain on screen.
		assertFalse(driver.texts().contains("全棉四件套"));
		driver.tapItem("保湿精华乳");
		assertEquals("P007", driver.started(ProductDetailsActivity.class).getStringExtra("PRODUCT_CODE"));

		// a later visit (a new FirstActivity from the mall's home) can choose the same category again
		driver.start(AppDriver.intent(FirstNewActivity.class));
		// The member entry on the mall home starts a new FirstActivity, which is then started from
		// the recorded intent.
		driver.click(R.id.layoutMember);
		driver.start(driver.started(FirstActivity.class));
		driver.tapItem("分类");
		driver.tapRow("护肤品", R.id.ItemTabName);
		assertTrue(driver.texts().toString(), driver.texts().contains("保湿精华乳"));
	}
}
