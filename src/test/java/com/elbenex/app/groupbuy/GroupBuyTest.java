/*
 * Drives the group-buy screens under Robolectric against a fresh in-memory shop server. The tests
 * cover listing group-buy products, a product's open groups, a group's details, joining a group,
 * starting a new group, and the member's group buys by state. Each test starts from the store that
 * signIn resets and the member it signs in, then taps through screens with the AppDriver. Each
 * test checks the screen reached and, where a purchase is made, the rows the store recorded.
 */
package com.elbenex.app.groupbuy;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.AssembleDetailsActivity;
import com.elbenex.app.newhjswapp.activitynew.GroupBuyProductMoreActivity;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.activitynew.PayNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.TogetherProductListActivity;
import com.elbenex.app.newhjswapp.adapternew.TopNewAdapter;
import com.elbenex.app.newhjswapp.fragmentnew.assembletab.AssembleTabActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.Store;

import static com.elbenex.app.AppDriver.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Group buys: the products (一起拼), a product's open groups, a group's details and joining it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GroupBuyTest {
	/**
	 * Replaced before every test, so rows added by one test never reach another; tests read it to
	 * see what the app sent.
	 */
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signIn() throws Exception {
		// The server must be reset before signing in, so every test sees the same seed rows, e.g.
		// group 1 needing three members.
		store = AppDriver.freshServer();
		driver.signedIn("10001", "abc12345");
	}

	/**
	 * Walks the whole join path: list row, product details, the product's open groups, 王五's group,
	 * order form, then payment.
	 */
	@Test
	public void joinAnOpenGroupFromTheGroupBuyProducts() throws Exception {
		driver.start(AppDriver.intent(TogetherProductListActivity.class));
		driver.tapRow("竹纤维毛巾三条装", R.id.layoutAll);
		assertEquals(ProductDetailsNewActivity.class, driver.followStarted().getClass());
		driver.click(R.id.layoutGroupBuyProductMore);
		assertEquals(GroupBuyProductMoreActivity.class, driver.followStarted().getClass());
		driver.tapRow("王五", R.id.layoutAll);
		assertEquals(AssembleDetailsActivity.class, driver.followStarted().getClass());
		// The screen's texts are the assertion message, so a failure prints what the page actually
		// showed.
		assertTrue(driver.texts().toString(), driver.texts().contains("还差2人拼团成功"));
		driver.tapText("参团");
		assertEquals(OrderFormNewActivity.class, driver.followStarted().getClass());
		driver.click(R.id.next);
		assertEquals(PayNewActivity.class, driver.followStarted().getClass());
		// The newest GroupBuyDetails row is the join just made; it must tie member 10001 to group
		// 1 and carry the order code the form created.
		JsonObject joined = last(store.rows("GroupBuyDetails"));
		assertEquals("1", Store.str(joined, "GroupBuyId"));
		assertEquals("10001", Store.str(joined, "MemberCode"));
		// The order is looked up through the join row's code, so this also checks that the two
		// rows point at each other.
		JsonObject order = store.find("Orders", "OrderCode", Store.str(joined, "OrderCode"));
		assertEquals("12", Store.str(order, "OrderType"));
		assertEquals("59.00", Store.str(order, "TotalAmount"));
	}

	@Test
	public void anEndedGroupCannotBeJoined() throws Exception {
		// Group 3 is opened directly by its id extra, skipping the product screens.
		driver.start(AppDriver.intent(AssembleDetailsActivity.class).putExtra("mGroupBuyId", "3"));
		assertTrue(driver.texts().toString(), driver.texts().contains("还差3人拼团成功"));
		// The group still reports open places, yet its join button is hidden rather than disabled.
		assertEquals(View.GONE, driver.view(R.id.tvParticipateIn).getVisibility());
	}

	@Test
	public void aGroupShowsItsMembersAndASlotForEachOpenPlace() throws Exception {
		// Copying a seeded member row and changing its id and member adds a second member to group
		// 1 without new seed data; with 3 needed that leaves 1 place.
		JsonObject second = store.rows("GroupBuyDetails").get(0).deepCopy(); // group 1, needs 3
		second.addProperty("GroupBuyDetailId", "99");
		second.addProperty("MemberCode", "10002");
		store.rows("GroupBuyDetails").add(second);
		driver.start(AppDriver.intent(AssembleDetailsActivity.class).putExtra("mGroupBuyId", "1"));
		assertTrue(driver.texts().toString(), driver.texts().contains("还差1人拼团成功"));
		// Three head-image slots: the two members plus one slot for the single open place.
		assertEquals(3, ((RecyclerView) driver.view(R.id.rvHeadImg)).getAdapter().getItemCount());
	}

	/**
	 * Tab 0 lists both seeded products; tabs 2 and 3 each filter by state and must show just one
	 * of them.
	 */
	@Test
	public void myGroupBuysByState() throws Exception {
		// MyFragment's "layoutAssemble"
		driver.start(AppDriver.intent(AssembleTabActivity.class));
		ViewPager pager = driver.view(R.id.top_view_pager);
		List<String> all = shown(pager, 0);
		assertTrue(all.toString(), all.contains("玻尿酸补水面膜") && all.contains("竹纤维毛巾三条装"));
		pager.setCurrentItem(2);
		// The tab's fragment builds its list only after the page change is settled, and shown
		// reads that list.
		driver.settle();
		assertEquals(Arrays.asList("玻尿酸补水面膜"), names(shown(pager, 2)));
		pager.setCurrentItem(3);
		driver.settle();
		assertEquals(Arrays.asList("竹纤维毛巾三条装"), names(shown(pager, 3)));
	}

	@Test
	public void startANewGroupFromTheProduct() throws Exception {
		driver.start(AppDriver.intent(TogetherProductListActivity.class));
		driver.tapRow("竹纤维毛巾三条装", R.id.layoutAll);
		assertEquals(ProductDetailsNewActivity.class, driver.followStarted().getClass());
		// Counted before starting, so the assertion below proves exactly one GroupBuys row was
		// added.
		int groups = store.rows("GroupBuys").size();
		driver.tapText("发起拼团");
		// Starting a group first opens a SKU picker, and a colour has to be chosen before confirm
		// leads to the order form.
		driver.click(driver.byText("白色"));
		driver.click(R.id.btSkuConfirm);
		assertEquals(OrderFormNewActivity.class, driver.followStarted().getClass());
		driver.click(R.id.next);
		assertEquals(PayNewActivity.class, driver.followStarted().getClass());
		assertEquals(groups + 1, store.rows("GroupBuys").size());
		JsonObject group = last(store.rows("GroupBuys"));
		// Both fields are joined so one assertion checks the starter and the amount together.
		assertEquals("10001 59.00", Store.str(group, "MemberCode") + " " + Store.str(group, "TotalAmount"));
	}

	/**
	 * getItem gives the fragment for that tab; its view must already exist, or getView returns
	 * null and this throws.
	 */
	private static List<String> shown(ViewPager pager, int tab) {
		return AppDriver.texts(((TopNewAdapter) pager.getAdapter()).getItem(tab).getView());
	}

	/**
	 * Keeps only the two seeded product names in screen order, so other labels on a tab don't
	 * affect the list comparison; e.g. a tab showing a heading and "竹纤维毛巾三条装" yields just
	 * ["竹纤维毛巾三条装"].
	 */
	private static List<String> names(List<String> texts) {
		List<String> out = new ArrayList<>();
		for (String t : texts) if (t.equals("玻尿酸补水面膜") || t.equals("竹纤维毛巾三条装")) out.add(t);
		return out;
	}
}
