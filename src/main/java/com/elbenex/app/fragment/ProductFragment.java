/*
 * Shows one product. newInstance stores a Products object in the fragment arguments under the key
 * "Products", and onCreateView inflates the layout, binds the view fields and fills them from that
 * object. onDestroyView unbinds the fields again, so initView is only valid between those two
 * calls.
 */
package com.elbenex.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.Products;
import com.elbenex.app.listener.ReloadListener;
import com.loopj.android.image.SmartImageView;

public class ProductFragment extends BaseFragment implements ReloadListener {
	
	@Bind(R.id.ProductImage)
	SmartImageView ProductImage;

	@Bind(R.id.ProductName)
	TextView productName;
	
	@Bind(R.id.ProductCode)
	TextView productCode;

	@Bind(R.id.product_content)
	TextView productContent;
	
	@Bind(R.id.ProductPrice)
	TextView ProductPrice;
	
	public static ProductFragment newInstance(Products products) {
		ProductFragment fragment = new ProductFragment();
		Bundle args = new Bundle();
		args.putSerializable("Products", products);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_product, container,
				false);
		ButterKnife.bind(this, view);
		
		// A fragment made without arguments, for example with the plain constructor, keeps the
		// layout's default texts.
		if(getArguments()!=null){
			initView((Products)getArguments().getSerializable("Products"));
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	void initView(Products products) {
		if(products!=null){
			// The URL is set only when the trimmed string has at least two characters, so an empty
			// or one-character value leaves the image view unchanged.
			if(products.getImage().trim().length()>1){
				ProductImage.setImageUrl(products.getImage().trim());
			}
			productName.setText(products.getProductName());
			productCode.setText(products.getProductCode());
			ProductPrice.setText(products.getPrice());		
			productContent.setText(products.getProductName());
		}
	}

	/**
	 * Has no effect, because the product is read from the arguments only when the view is created.
	 */
	@Override
	public void reload() {
	}

}
