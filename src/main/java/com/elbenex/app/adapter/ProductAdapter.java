/*
 * Shows products, one row each, with name, code, price, PV, a picture and an add-to-cart button.
 * Rows are recycled through a ViewHolder stored in the view's tag. Adding to the cart only reports
 * the product id with Direction.ADD to the hosting context, when it implements
 * CartProductOperationListener, and logs that id; no count is kept here.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.Products;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.Direction;
import com.loopj.android.image.SmartImageView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductAdapter extends BaseAdapter<Products> {

    Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Set only when the context implements CartProductOperationListener; while it is null,
     * add-to-cart taps do nothing.
     */
    CartProductOperationListener listener;

    public ProductAdapter(Context context, List<Products> list) {
        super(context,list);
        if(context instanceof CartProductOperationListener){
            listener = (CartProductOperationListener) context;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the product's own id as the row id.
        return getItem(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_product, parent, false);
            holder = new ViewHolder(convertView);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        final Products item = getItem(position);
        // A new listener replaces the recycled one on each bind and captures the product at this
        // position.
        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCartProductsChanged(Direction.ADD, item.getProductId());
                    logger.info("ProductListAdapter.onCartProductsChanged:Products={}", item.getProductId());
                }
            }
        });
        holder.productName.setText(item.getProductName());
        holder.productNo.setText(String.format("编号: %s", item.getProductCode()));
        // Labels use fixed prefixes; a price of 99 shows as "价格：99 " with a trailing space.
        holder.productPrice.setText(String.format("价格：%s ", item.getPrice()));
        holder.productPv.setText(String.format("PV： %s", item.getPV()));
        // Checks getImage but loads getThumbImage. A null image, or a length of 0 or 1, clears
        // the recycled row's old picture.
        if(item.getImage() != null && item.getImage().length() > 1){
            holder.productImage.setImageUrl(item.getThumbImage());
        } else {
            holder.productImage.setImageDrawable(null);
        }
        // The holder is re-tagged on every bind; a recycled view keeps the same one.
        convertView.setTag(holder);
        return convertView;
    }

    static class ViewHolder {

        SmartImageView productImage;

        TextView productName;

        TextView productNo;

        TextView productPv;

        TextView productPrice;


        TextView addToCart;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
