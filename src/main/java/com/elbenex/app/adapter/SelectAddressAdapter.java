/*
 * Lists addresses in item_list_address_select rows showing the consignee, the mobile phone, and
 * one address line joined from province, city, county and street. Two private helpers each run an
 * AddressWebService call on a background thread, one to set a default and one to delete an
 * address. Both helpers show the server's message in a dialog when the call finishes.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.R;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AddressWebService;

import java.util.List;

public class SelectAddressAdapter extends android.widget.BaseAdapter {
	private List<MyAddress> addresses;
	private Context context;

	public SelectAddressAdapter(Context context, List<MyAddress> list) {
		this.context =context;
		this.addresses = list;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public MyAddress getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not address ids.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are looked up once per inflated row and kept in the tag for recycled rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_address_select, parent,
					false);
			holder = new ViewHolder();
			holder.Consignee = (TextView) convertView.findViewById(R.id.Consignee);
			holder.MobilePhone = (TextView) convertView.findViewById(R.id.MobilePhone);
			holder.Address = (TextView) convertView.findViewById(R.id.Address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyAddress mAddress = addresses.get(position);
		holder.Consignee.setText(mAddress.getConsignee());
		holder.MobilePhone.setText(mAddress.getMobilePhone());
		// Parts are joined with no separator, so "A", "B", "C" and "D" give "ABCD". A null part
		// appears as the text "null".
		String add = mAddress.getProvince()+mAddress.getCity()+mAddress.getCounty()+mAddress.getAddress();
		holder.Address.setText(add);
		return convertView;
	}

	private void reload() {

	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter.
	 */
	class ViewHolder {
		TextView Consignee;
		TextView MobilePhone;
		TextView Address;
	}
	
	
	private void setIsDefault(final String addressId) {
			AsyncTask<Void, Void, Result> deleteTask = new AsyncTask<Void, Void, Result>() {

				@Override
				protected Result doInBackground(Void... params) {
					AddressWebService webService = new AddressWebService();
					Result result = webService.doSetDefault(addressId);
					return result;
				}

				@Override
				protected void onPostExecute(Result result) {
					super.onPostExecute(result);
					// The server message is shown whether or not the call succeeded.
					DialogHelper.alert(context, result.getMessage());
				}
			};
			deleteTask.execute();
	}
	
	private void setDelect(final String addressId) {
		AsyncTask<Void, Void, Result> deleteTask = new AsyncTask<Void, Void, Result>() {

			@Override
			protected Result doInBackground(Void... params) {
				AddressWebService webService = new AddressWebService();
				Result result = webService.doDelete(addressId);
				return result;
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				// The dialog shows the delete call's message whatever the outcome.
				DialogHelper.alert(context, result.getMessage());
			}
		};
		deleteTask.execute();
    }
}
