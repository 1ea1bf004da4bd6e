/*
 * Binds a grid of products to item_gridview_products rows showing thumbnail, name, price and PV.
 * Tapping the image opens ProductDetailsActivity with the row's product code. Tapping the add icon
 * looks the code up in the App's per-code product store. A stored product is added to the cart at
 * once unless its status is "1". An unknown code is fetched by loadProduct, stored, and then put
 * through the same status check.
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
import com.elbenex.app.FirstActivity;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.webservice.ProductWebService;

import java.util.List;

public class RightFragmentAdapter extends BaseAdapter {
	private List<Products> list;
	private Context context;
	/**
	 * Set only when the constructing Context implements CartProductOperationListener; otherwise it
	 * stays null and taps on the add icon do nothing.
	 */
	CartProductOperationListener listener;
	App app;
	
	public RightFragmentAdapter(Context context, List<Products> list) {
		this.list = list;
		this.context = context;
		if (context instanceof CartProductOperationListener) {
			listener = (CartProductOperationListener) context;
		}
		// The cast requires the application object to be App, or construction throws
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
		// Ids are plain positions, so they do not follow an item if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and findViewById run once per new row view; recycled views get their holder
		// back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_products, parent,false);
			holder = new ViewHolder();
			holder.product_add = (ImageView) convertView.findViewById(R.id.product_add);
			holder.simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView);
			holder.ProductName = (TextView) convertView.findViewById(R.id.ProductName);
			holder.Price = (TextView) convertView.findViewById(R.id.Price);
			holder.PV = (TextView) convertView.findViewById(R.id.PV);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (list.get(position) != null) {
			// Thumbnails of four characters or fewer, including empty ones, are not passed to the
			// image view.
			if (list.get(position).getThumbImage() != null && list.get(position).getThumbImage().length() > 4) {
				holder.simpleDraweeView.setImageURI(list.get(position).getThumbImage());
			}
		}
		holder.ProductName.setText(list.get(position).getProductName());
		holder.Price.setText(list.get(position).getPrice());
		holder.PV.setText(list.get(position).getPV());
		
		// position is captured final, and the list is read again when the click happens rather
		// than when the row is bound.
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
				FirstActivity firstActivityinstance = (FirstActivity) context;
				String productCode = list.get(position).getProductCode();	
				if(listener != null){
				   // Blank or whitespace-only product codes are ignored.
				   if(productCode !=null && productCode.trim().length() > 0){
					   if(app == null){
						   return;
					   }
					   // A stored product skips the network; a missing one triggers a fetch whose
					   // result is stored for later taps.
					   if(app.getValue(productCode) == null){
							//请求WebService 返回商品
							loadProduct(productCode);
						}else {
							// Status "1" blocks the add, and the toast reports the product as
							// taken off sale.
							if(!app.getValue(productCode).getStatus().equals("1")){
								listener.onCartProductsChanged(Direction.ADD, productCode);
							}else {
								Toast.makeText(context,"产品已下架,加入购物车失败!",Toast.LENGTH_SHORT).show();
							}
						}
				   }
				}
			}
		});
		
		return convertView;
	}
	
	/**
	 * Runs doGetProduct on a background thread and handles the result on the main thread in
	 * onPostExecute. It is only called after the listener was checked non-null, so the listener is
	 * set when it is used below.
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
					// Only the first product under "content.Products" is used.
					List<Products> products = result.getResponseObjectList(Products.class, "content.Products");
					if(products != null){
						if(products.size()>0){
							Products p = products.get(0);
							if(app!=null){
							   // Storing the product makes the next tap on the same code take the
							   // direct branch without another request.
							   app.addProducts(productCode, p);
							}
							if(!p.getStatus().equals("1")){
							// 添加商品
							   listener.onCartProductsChanged(Direction.ADD, productCode);
							}else {
								Toast.makeText(context,"产品已下架,加入购物车失败!",Toast.LENGTH_SHORT).show();
							}
						} else {
							// The trailing digits 1, 2 and 3 distinguish an empty list, a null
							// list and an unsuccessful result.
							Toast.makeText(context,"没有查询到产品数据,如购物车没有该产品请尝试重新加入1!",Toast.LENGTH_SHORT).show();
						}
					}else {
						Toast.makeText(context,"查询产品信息失败,如购物车没有该产品请尝试重新加入2!",Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(context,"查询产品信息失败,如购物车没有该产品请尝试重新加入3!",Toast.LENGTH_SHORT).show();
				}
			}
		};
		loadProductTask.execute();
    }

	/**
	 * Public and static so SearchListAdapter can reuse the same row holder.
	 */
	public static class ViewHolder {
		TextView ProductName,Price,PV;
		ImageView product_add;
		SimpleDraweeView simpleDraweeView;
	}

}
