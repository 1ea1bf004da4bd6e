/*
 * Shows one renewal order, fetched by id from a web service, and lets the user invalidate it or
 * pay for it. onCreate reads the RenewalId extra, then starts the balance load and the order load;
 * a successful order load fills the screen through initRenewalView and stores the renewal, which
 * the pay paths later use. Payment outcomes come back by four routes: onPayOrderResult, the
 * UnionPay result in onActivityResult, a preferences flag checked in onResume, and an intent extra
 * in onNewIntent. Successful payments reload the order through ToRefreshRenewal, and the first two
 * routes also report the payment to the server through toUpdatePayOLTip.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.bean.Balance;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.RenewalDetail;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.PayOrderDetailFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.InvalidateRenewalListener;
import com.elbenex.app.listener.PayOrderDialogListener;
import com.elbenex.app.listener.PayRenewalListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ApplyCashWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.loopj.android.image.SmartImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenewalActivity extends BaseActivity implements
		PayRenewalListener, InvalidateRenewalListener, PayOrderDialogListener {
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Bind(R.id.OrderCode)
	TextView OrderCode;
	@Bind(R.id.Consignee)
	TextView Consignee;
	@Bind(R.id.Phone)
	TextView Phone;
	@Bind(R.id.Status)
	TextView Status;
	@Bind(R.id.tv_ConsigneeAndAddress)
	TextView tv_ConsigneeAndAddress;
	@Bind(R.id.layout_product_list)
	TableLayout tableLayout;
	@Bind(R.id.Remark)
	TextView Remark;
	@Bind(R.id.invalidate_button)
	TextView InvalidateButton;
	@Bind(R.id.pay_button)
	TextView PayButton;

	@Bind(R.id.view_dialog_loading)
	LinearLayout viewDialogLoading;
	@Bind(R.id.layout_order_pay)
	LinearLayout layout_order_pay;

	/**
	 * Looked up by hand in onCreate rather than bound, and kept hidden until initRenewalView first
	 * shows it.
	 */
	LinearLayout layout_activity_renewal;

	/**
	 * Wraps viewDialogLoading. The order, invalidate and pay requests call beforeLoading and
	 * afterLoading around their work, while the balance and pay-report requests do not.
	 */
	LoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_renewal);

		ButterKnife.bind(this);

		layout_activity_renewal = (LinearLayout) findViewById(R.id.layout_activity_renewal);
		// Hiding the whole page keeps empty placeholder fields out of sight until an order has
		// loaded.
		layout_activity_renewal.setVisibility(View.GONE);

		loadingView = new LoadingView(viewDialogLoading);

		setTitle("零售责任订单详情");
		enableBackPressed();

		String orderId = "";
		Bundle bundle = getIntent().getExtras();
		// Requires the launching intent to carry extras; the id falls back to an empty string when
		// RenewalId is absent.
		orderId = bundle.getString("RenewalId", "");
		renewalId = orderId;
		// The balance is fetched only for a non-empty id, but the order load below runs in every
		// case.
		if (renewalId != null && renewalId.length() > 0) {
			loadBalance();
		}

		loadRenewal(renewalId);

	}

	/**
	 * Reloads the order only when the wxPayResult flag is true. It then writes false on every
	 * resume, so one stored result causes at most one reload.
	 */
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedPreferences = getSharedPreferences(
				"WXPayResult", Context.MODE_PRIVATE);
		boolean wxPayResult = sharedPreferences.getBoolean("wxPayResult", false);
		if (wxPayResult) {
			loadRenewal(renewalId);
		}
		Editor editor = sharedPreferences.edit();
		editor.putBoolean("wxPayResult", false);
		editor.commit();
	}

	/**
	 * renewal is replaced after each successful load. balance stays null until loadBalance gets
	 * exactly one entry, so the pay dialog can receive null.
	 */
	String renewalId = "";
	Renewal renewal = null;
	Balance balance = null;

	/**
	 * The parameter shadows the field of the same name. The request runs in doInBackground, and
	 * the result is handled in onPostExecute.
	 */
	void loadRenewal(final String renewalId) {
		logger.info(String.format("RenewalId=%s", renewalId));
		new AsyncTask<String, Void, Result>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				loadingView.beforeLoading();
			}

			@Override
			protected Result doInBackground(String... params) {
				RenewalWebService service = new RenewalWebService();
				return service.doGetRenewalById(params[0]);
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				loadingView.afterLoading();
				// On success, only the first entry of content.Renewals is shown; an empty list
				// leaves the page unchanged. A failure with result code 100 uses the login-timeout
				// alert, and any other failure shows the server message.
				if (result.isSuccess()) {
					List<Renewal> renewals = result.getResponseObjectList(
							Renewal.class, "content.Renewals");
					List<RenewalDetail> renewalDetails = result
							.getResponseObjectList(RenewalDetail.class,
									"content.RenewalDetails");

					if (renewals != null && renewals.size() > 0) {
						initRenewalView(renewals.get(0), renewalDetails);
						RenewalActivity.this.renewal = renewals.get(0);
					}
				} else if (result.getResult() == 100) {
					DialogHelper.alertOutTimeLogin(RenewalActivity.this,
							result.getMessage(), result);
				} else {
					DialogHelper.alert(RenewalActivity.this,
							result.getMessage());
				}
			}

		}.execute(renewalId);

	}

	/**
	 * Clears the table first, so that repeated loads replace the product rows instead of appending
	 * to them.
	 */
	void initRenewalView(final Renewal renewal,
			List<RenewalDetail> renewalDetails) {
		if (tableLayout != null) {
			tableLayout.removeAllViews();
		}
		layout_activity_renewal.setVisibility(View.VISIBLE);
		
		OrderCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		OrderCode.setText("订单号：" + renewal.getRenewalCode());
		SharedPreferencesHelper.read(this, "MEMBER_CODE", "");
		Status.setText(renewal.getStatus());
		Consignee.setText("收货人：" + renewal.getConsignee());
		Phone.setText(renewal.getPhone());
		tv_ConsigneeAndAddress.setText("收货地址：" + renewal.getProvince()
				+ renewal.getCity() + renewal.getCounty()
				+ renewal.getConsigneeAddress());
		// Product rows and the summary row are added only when details exist; otherwise the table
		// stays empty.
		if (renewalDetails != null && renewalDetails.size() > 0) {
			LayoutInflater inflater = getLayoutInflater();

			for (RenewalDetail detail : renewalDetails) {
				View itemView = inflater.inflate(R.layout.item_order_detail_two,
						null);

				SmartImageView productImage = (SmartImageView) itemView
						.findViewById(R.id.productImage);
				TextView productName = (TextView) itemView
						.findViewById(R.id.ProductName);
				TextView totalPV = (TextView) itemView
						.findViewById(R.id.TotalPV);
				TextView totalPrice = (TextView) itemView
						.findViewById(R.id.TotalPrice);
				TextView totalNum = (TextView) itemView
						.findViewById(R.id.TotalNum);

				productName.setText(detail.getProductName());
				// Each line total is unit value times quantity, formatted by
				// String.valueOf(double). For example, unit price 12.5 with quantity 3 shows
				// "37.5", and 2 times 5 shows "10.0".
				totalPV.setText(String.valueOf(new Double(detail.getUnitPV())
						* new Integer(detail.getQty())));
				totalPrice.setText(String.valueOf(new Double(detail.getUnitPrice())
						* new Integer(detail.getQty())));
				
				totalNum.setText(detail.getQty());

				double pv = new Double(totalPV.getText().toString());
				double price = new Double(totalPrice.getText().toString());

				productImage.setImageUrl(detail.getThumbImage());
				tableLayout.addView(itemView);
			}
			// 订单合计
			View itemView = inflater.inflate(R.layout.item_order_detail_three,
					null);
			TextView totalPV = (TextView) itemView
					.findViewById(R.id.TotalPV);
			TextView totalPrice = (TextView) itemView
					.findViewById(R.id.TotalPrice);
			// The summary takes the order's own total amount rather than adding up the rows. For
			// example, a total of 120 shows "￥120.0".
			double price = new Double(renewal.getTotalAmount().toString());
			totalPV.setText("订单金额：");
			totalPrice.setText("￥" + String.valueOf(price));
			tableLayout.addView(itemView);
		}

		Remark.setText(renewal.getRemark());
		// Both flags are strings compared to "true" without regard to case, so any other value,
		// such as "1", counts as false.
		final boolean isValid = renewal.getIsValid().equalsIgnoreCase("true");
		final boolean isPayed = renewal.getIsPayed().equalsIgnoreCase("true");
		// The buttons are enabled and the pay area is shown only for an order that is valid and
		// not yet paid. The paid check runs second, so it overrides a valid order.
		if (!isValid) {
			InvalidateButton.setEnabled(false);
			PayButton.setEnabled(false);
			layout_order_pay.setVisibility(View.GONE);
		} else {
			InvalidateButton.setEnabled(true);
			PayButton.setEnabled(true);
			layout_order_pay.setVisibility(View.VISIBLE);
		}

		if (isPayed) {
			InvalidateButton.setEnabled(false);
			PayButton.setEnabled(false);
			layout_order_pay.setVisibility(View.GONE);
		}

		// onInvalidateRenewal only starts its request, so the reload here starts alongside it
		// rather than after it finishes.
		InvalidateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onInvalidateRenewal(isValid, renewal);
				ToRefreshRenewal();
			}
		});

		PayButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Order type "4" pays through the detail dialog, which receives the current
				// balance. Every other type pays directly.
				if (renewal.getOrderType().equals("4")) {
					FragmentManager fm = getSupportFragmentManager();
					final PayOrderDetailFragment dialog = PayOrderDetailFragment
							.newInstance(renewal.getRenewalId(), renewal,
									balance);
					dialog.show(fm, "payDetail");
					// Records under wxPayActivity that this activity started the payment.
					SharedPreferences sharedPreferences = getSharedPreferences(
							"WXPayActivity", Context.MODE_PRIVATE);
					Editor editor = sharedPreferences.edit();
					editor.putString("wxPayActivity", "RenewalActivity");
					editor.commit();
				} else {
					RenewalActivity.this.onPayRenewal(isPayed, renewal);
				}
			}
		});

	}

	@Override
	public void onInvalidateRenewal(boolean paying, final Renewal renewal) {
		// Invalidates the order by id, passing false as the second argument, and shows the server
		// message whether or not the request succeeded.
		final RenewalWebService service = new RenewalWebService();
		new AsyncTask<Void, Void, Result>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				loadingView.beforeLoading();
			}

			@Override
			protected Result doInBackground(Void... params) {
				return service.doInvalidOrder(renewal.getRenewalId(), false);
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				loadingView.afterLoading();
				DialogHelper.alert(RenewalActivity.this, result.getMessage());
				result.isSuccess();
			}

		}.execute();
	}

	@Override
	public void onPayRenewal(boolean isPayed, final Renewal renewal) {
		// Pays the order by id, passing an empty string as the second argument.
		final RenewalWebService service = new RenewalWebService();
		new AsyncTask<Void, Void, Result>() {
			@Override
			protected void onPreExecute() {
				loadingView.beforeLoading();
				super.onPreExecute();
			}

			@Override
			protected Result doInBackground(Void... params) {
				return service.doPayOrder(renewal.getRenewalId(), "");
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				loadingView.afterLoading();
				DialogHelper.alert(RenewalActivity.this, result.getMessage());

				// 返回成功时重刷页面，重刷时会修改按钮状态
				if (result.isSuccess()) {
					ToRefreshRenewal();
				}
			}

		}.execute();
	}

	private void loadBalance() {
		// Runs without the loading view. It keeps a balance only when exactly one entry comes
		// back; zero or several entries leave the field unchanged.
		new AsyncTask<Void, Void, Result>() {

			protected Result doInBackground(Void... params) {
				ApplyCashWebService service = new ApplyCashWebService();
				return service.doGetMemberBalance();
			}

			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				if (result.isSuccess()) {
					List<Balance> balances = result.getResponseObjectList(
							Balance.class, "content.Balances");
					if (balances != null && balances.size() == 1) {
						balance = balances.get(0);
					}
				}
			};
		}.execute();
	}

	protected void onNewIntent(Intent intent) {
		// Shows the message of a PayWXResult extra when one is present, without reloading the
		// order.
		super.onNewIntent(intent);
		Result pay_result = (Result) intent
				.getSerializableExtra("PayWXResult");

		if (pay_result != null) {
			DialogHelper.alert(RenewalActivity.this, pay_result.getMessage());
		}
	};

	/**
	 * 刷新当前页面
	 */
	public void ToRefreshRenewal() {
		// Empties the table at once, so the old rows disappear while the reload is still in
		// flight.
		tableLayout.removeAllViews();
		loadRenewal(renewalId);// 刷新
	}

	@Override
	public void onPayOrderDialog(String orderId) {
		// Ignores orderId and pays the stored renewal, which is null until an order has loaded.
		onPayRenewal(true, renewal);
	}

	/**
	 * 支付宝支付结果回调
	 * 
	 */
	@Override
	public void onPayOrderResult(boolean isPayed,String orderNo,String thirdPartyBillCode) {
		// On success it reloads the order and reports the payment with pay type "1"; on failure it
		// only shows an alert.
		if (isPayed) {
			DialogHelper.alert(RenewalActivity.this, "支付宝付款成功!");
			ToRefreshRenewal();// 刷新
			toUpdatePayOLTip(orderNo, thirdPartyBillCode, "1");
		} else {
			DialogHelper.alert(RenewalActivity.this, "支付宝付款失败!");
		}
	}


	/**
	 * 银联支付结果返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles every request and result code the same way. Only the pay_result and result_data
		// extras decide what happens.
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		String str = data.getExtras().getString("pay_result"); // success
																// / fail / cancel
		
		String tn = null;
		// The transaction number tn comes from the "data" field of the result_data JSON, parsed as
		// key=value pairs. It stays null when that extra, field or key is missing.
		if (data.hasExtra("result_data")) {
			String result = data.getExtras().getString("result_data");
			if (result != null) {
				try {
					JSONObject resultJson = new JSONObject(result);
					String unionPay_data = resultJson.getString("data");// 支付结果
					if (unionPay_data != null) {
						Map<String, String> map = toUnionPayStringToMap(unionPay_data);
						if (map != null) {
							tn = (String) map.get("tn");// 交易流水号
									}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		if (str != null) {
			String msg = "";
			if (str.equalsIgnoreCase("success")) {
				ToRefreshRenewal();// 刷新
				
				// The report with pay type "3" is sent only when a non-empty payOrderNo is stored
				// in PayOrderNo preferences.
				SharedPreferences sp = getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
				String message = sp.getString("payOrderNo", "");
				if (message.length()!=0) {
					
				toUpdatePayOLTip(message, tn, "3");
				}
		            
				
				msg = "银联支付成功";
			} else if (str.equalsIgnoreCase("fail")) {
				msg = "银联支付失败";
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = "用户取消了银联支付";
			}
			// A pay_result value other than success, fail or cancel shows an empty message.
			DialogHelper.alert(RenewalActivity.this, msg);
		}
	}
		//更新支付状态
		public void toUpdatePayOLTip(final String orderNo,final String thirdPartyBillCode,final String thirdPartyPayType){
			// Sends the report and ignores the result, with no loading view and no message to the
			// user.
			new AsyncTask<Void, Void, Result>() {

				
				@Override
				protected Result doInBackground(Void... params) {
					RenewalWebService service = new RenewalWebService();
					return service.doUpdatePayOLTip(orderNo, thirdPartyBillCode, thirdPartyPayType);
				}
				
				protected void onPostExecute(Result result) {
					super.onPostExecute(result);
				}
			}.execute();
	}
	
		/**
		 * 解析 UnionPay 返回支付结果
		 * 
		 * @param str
		 * @return Map
		 */
		private Map toUnionPayStringToMap(String str) {
			// 将 key=value&key=value 形式的字符串放入 Map 里。
			String[] arr = str.split("&");
			Map map = new HashMap();
			// For example, "a=1&b=2" gives {a=1, b=2}. Each pair needs an "=", only the text
			// between the first and second "=" becomes the value, and a repeated key keeps its
			// last value.
			for (int i = 0; i < arr.length; i++) {
				String[] keysArr = arr[i].split("=");
				map.put(keysArr[0], keysArr[1]);
			}
			return map;
		}

}
