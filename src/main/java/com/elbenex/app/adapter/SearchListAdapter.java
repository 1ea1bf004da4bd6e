/*
 * Shows products in the same item_gridview_products rows as RightFragmentAdapter and reuses its
 * ViewHolder. A tap on the image opens ProductDetailsActivity for that product code. A tap on the
 * add icon checks the App's per-code product store, adding at once unless the status is "1", or
 * fetching the product first through loadProduct. Adds go to the hosting Context through
 * CartProductOperationListener, so the icon does nothing unless the context implements it.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.App;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.webservice.ProductWebService;

import java.util.List;

public class SearchListAdapter extends BaseAdapter {
	private List<Products> list;
	private Context context;
	CartProductOperationListener listener;
	App app;
	
	public SearchListAdapter(Context context,List<Products> list) {
		this.list = list;
		this.context = context;
		
		if (context instanceof CartProductOperationListener) {
			listener = (CartProductOperationListener) context;
		}
		// The cast requires the application object to be App, or the constructor throws
		// ClassCastException.
		app  = (App)context.getApplicationContext();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Products getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RightFragmentAdapter.ViewHolder holder;
		// A new row view is inflated and its child views cached in a holder tag; a recycled view
		// reuses that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_products, parent,false);
			holder = new RightFragmentAdapter.ViewHolder();
			holder.product_add = (ImageView) convertView.findViewById(R.id.product_add);
			holder.simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView);
			holder.ProductName = (TextView) convertView.findViewById(R.id.ProductName);
			holder.Price = (TextView) convertView.findViewById(R.id.Price);
			holder.PV = (TextView) convertView.findViewById(R.id.PV);
			convertView.setTag(holder);
		}else{
			holder = (RightFragmentAdapter.ViewHolder) convertView.getTag();
		}
		
		if (list.get(position) != null) {
			// Null, empty or short thumbnail strings of four characters or fewer are not loaded.
			if (list.get(position).getThumbImage() != null && list.get(position).getThumbImage().length() > 4) {
				holder.simpleDraweeView.setImageURI(list.get(position).getThumbImage());
			}
		}
		holder.ProductName.setText(list.get(position).getProductName());
		holder.Price.setText(list.get(position).getPrice());
		holder.PV.setText(list.get(position).getPV());
		
		// The list is read again at click time using the captured position.
		holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("ProductCode", list.get(position).getProductCode());
				context.startActivity(intent);
			}
		});
		
		holder.product_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	String productCode = list.get(position).getProductCode();
				if(listener != null){
					// Whitespace-only codes are ignored.
					if(productCode != null && productCode.trim().length() > 0) {
						// Unlike RightFragmentAdapter, app is not null-checked here; the
						// constructor always assigns it from the cast.
						if(app.getValue(productCode) == null){
							//请求WebService 返回商品
							loadProduct(productCode);
						}else {
							// Status "1" refuses the add with a toast reporting the product as
							// taken off sale.
							if(!app.getValue(productCode).getStatus().equals("1")){
								listener.onCartProductsChanged(Direction.ADD, productCode);
							}else{
								Toast.makeText(context, "产品已下架,加入购物车失败!", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		});
		
		return convertView;
	}
	
	/**
	 * Fetches the product off the main thread and finishes on the main thread in onPostExecute. It
	 * is only reached after the listener was found non-null.
	 */
	private void loadProduct(final String productCode){
		AsyncTask<Void, Void, Result> loadProductTask = new AsyncTask<Void, Void, Result>() {
			@Override
			protected Result doInBackground(Void... params) {
				ProductWebService webService = new ProductWebService();
				Result result = webService.doGetProduct(productCode);
				return result; 
			}
			
			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				if(result.isSuccess()){
					// Only the first product at the "content.Products" path is used.
					List<Products> products = result.getResponseObjectList(Products.class, "content.Products");
					if(products != null){
						if(products.size() > 0){
							Products p = products.get(0);
							if(app!=null){
							   // Stored so later taps on this code skip the request.
							   app.addProducts(productCode, p);
							}
							if(!p.getStatus().equals("1")){
								// Before adding, this path shows the product code in a long toast,
								// which the stored-product path does not.
								Toast.makeText(context, productCode, Toast.LENGTH_LONG).show();
							    listener.onCartProductsChanged(Direction.ADD, productCode);
							}else {
								Toast.makeText(context, "产品已下架,加入购物车失败!", Toast.LENGTH_SHORT).show();
							}
						} else {
						  // The suffixes 1, 2 and 3 tell apart an empty list, a null list and an
						  // unsuccessful result.
						  Toast.makeText(context, "没有查询到产品数据,如购物车没有该产品请尝试重新加入1!", Toast.LENGTH_SHORT).show();
						}
				    } else {
				      Toast.makeText(context, "查询产品信息失败,如购物车没有该产品请尝试重新加入2!", Toast.LENGTH_SHORT).show();						
				    }
				} else {
				   Toast.makeText(context, "查询产品信息失败,如购物车没有该产品请尝试重新加入3!", Toast.LENGTH_SHORT).show();
				}
			}
		};
		loadProductTask.execute();
   }

}
