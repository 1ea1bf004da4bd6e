/*
 * Reads the bonus-history tabs and one wallet's bill list for member 10001 on freshly seeded data,
 * checking the amounts they display. The history screen's first page lists settlements and its
 * second page totals them by month; tapping a row opens that settlement's or that month's detail.
 */
package com.elbenex.app.wallet;

import android.support.v4.view.ViewPager;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.WalletBillListActivity;
import com.elbenex.app.newhjswapp.activitynew.CommissionContentActivity;
import com.elbenex.app.newhjswapp.activitynew.CommissionMonth_ContentActivity;
import com.elbenex.app.newhjswapp.activitynew.HistoryBonusTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bonus history (历史奖金) by settlement and by month with their details; a wallet's bills (钱包账单). */
@RunWith(RobolectricTestRunner.class)
public class WalletHistoryTest {
	private final AppDriver d = new AppDriver();

	@Before
	public void signIn() throws Exception {
		AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
	}

	@Test
	public void bonusesBySettlementAndByMonth() throws Exception {
		d.start(AppDriver.intent(HistoryBonusTabActivity.class));
		assertTrue(d.texts().containsAll(java.util.Arrays.asList("¥ 855.00", "¥ 285.00", "¥ 427.50")));
		d.tapRow(0, R.id.layoutAll);
		assertEquals(CommissionContentActivity.class, d.followStarted().getClass());
		// The net is the gross less a deduction: 900.00 - 45.00 = 855.00, the first row's amount.
		assertTrue(d.texts().containsAll(java.util.Arrays.asList("900.00", "45.00", "855.00", "202503")));

		d.start(AppDriver.intent(HistoryBonusTabActivity.class));
		((ViewPager) d.view(R.id.vpViewpager)).setCurrentItem(1, false);
		// Settling after the page switch lets the month page load before its texts are read.
		d.settle();
		// 285.00 + 427.50 = 712.50: the month row sums two settlements from the first page.
		assertTrue("January's two settlements summed: " + d.texts(), d.texts().contains("¥ 712.50"));
		d.tapRow(1, R.id.layoutAll);
		assertEquals(CommissionMonth_ContentActivity.class, d.followStarted().getClass());
		// 750.00 less 5% (37.50) gives 712.50, the same rate as 45.00 on 900.00.
		assertTrue(d.texts().containsAll(java.util.Arrays.asList("750.00", "712.50")));
	}

	@Test
	public void theBillsOfTheWalletTapped() throws Exception {
		// walletType 5 limits the bills to the mall bonus wallet; the check below makes sure
		// entries of the mall balance account are absent.
		d.start(AppDriver.intent(WalletBillListActivity.class).putExtra("walletType", "5"));
		List<String> texts = d.texts();
		assertTrue(texts.toString(), texts.contains("奖金发放 ( 商城奖金账户 )") && texts.contains("300.00"));
		assertFalse(texts.toString().contains("商城余额账户"));
	}
}
