/*
 * Lists renewal orders in two RenewalListFragment instances, created with arguments 1 and 2 and
 * added under tags "0" and "1", with only one visible at a time. The radio group switches between
 * them through show, which hides the fragment whose tag matches currentFragment and shows the
 * requested one. Tapping an order opens RenewalActivity with that order's id. A reload request
 * goes only to the fragment that currentFragment names.
 */
package com.elbenex.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.bean.Renewal;
import com.elbenex.app.fragment.RenewalListFragment;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewRenewalListener;

/**
 * 零售责任订单
 */
public class RenewalListActivity extends BaseActivity implements
		ViewRenewalListener, ReloadListener {
	@Bind(R.id.OrderTypeRadioGroup)
	RadioGroup orderTypeRadioGroup;

	/**
	 * Tag of the fragment now visible; starts at 0 and is set from the OrderType extra in onCreate.
	 */
	int currentFragment = 0;
	RenewalListFragment left = null;
	RenewalListFragment right = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list2);
		ButterKnife.bind(this);

		setTitle("零售及责任订购清单");
		enableBackPressed();

		addDataReloadListener(this);

		orderTypeRadioGroup
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// radioLimitedSaleOrder shows tag "1", the fragment created with 2;
						// radioRenewalOrder shows tag "0", the fragment created with 1. Any other
						// id is ignored.
						switch (checkedId) {
						case R.id.radioLimitedSaleOrder:
							show(1);
							break;
						case R.id.radioRenewalOrder:
							show(0);
							break;
						}

					}
				});
		int orderType = getIntent().getIntExtra("OrderType", 0);

		left = RenewalListFragment.newInstance(1);
		right = RenewalListFragment.newInstance(2);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.content, left, "0");
		transaction.add(R.id.content, right, "1");
		// Both fragments start hidden so only the chosen one is shown. Every OrderType other than
		// 1, such as 0 or 2, opens on left.
		transaction.hide(left);
		transaction.hide(right);
		// OrderType 1 opens on the second fragment, and currentFragment is set to match.
		currentFragment = orderType == 1 ? 1 : 0;
		transaction.show(orderType == 1 ? right : left);
		transaction.commit();
	}

	/**
	 * Looks fragments up by the tag String.valueOf(index). If either lookup returns null, nothing
	 * is committed and currentFragment keeps its old value.
	 */
	void show(int index) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		Fragment showFragment = fragmentManager
				.findFragmentByTag(String.valueOf(index));

		Fragment hideFragment = fragmentManager
				.findFragmentByTag(String.valueOf(currentFragment));

		if (showFragment != null && hideFragment != null) {
			fragmentTransaction.hide(hideFragment);
			fragmentTransaction.show(showFragment);
			fragmentTransaction.commit();
			currentFragment = index;
		}

	}

	@Override
	public void onViewRenewal(int position, Renewal renewal) {
		Bundle bundle = new Bundle();
		// The id is stored with putSerializable under "RenewalId", the key RenewalActivity reads
		// with getString.
		bundle.putSerializable("RenewalId", renewal.getRenewalId());
		ActivityHelper.gotoActivity(this, RenewalActivity.class, bundle);
	}

	@Override
	public void reload() {
		Log.d("RenewalListActivity1", "CurrentFragment=" + currentFragment);
		// Does nothing until both fragments exist. Otherwise tag 1 reloads right, and any other
		// value reloads left.
		if (left != null && right != null) {
			Log.d("RenewalListActivity2", "CurrentFragment=" + currentFragment);
			if (currentFragment == 1) {
				right.reload();
			} else {
				left.reload();
			}
		}
	}
}
