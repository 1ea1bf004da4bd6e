/*
 * A shopping-cart screen backed by a local LitePal table of Products rows; every user action
 * writes to that table first and then reloads it. onRefresh rebuilds the list and adapter from the
 * database, rewires row-button handling and recalculates the totals, count labels and select-all
 * box. Row buttons change quantity or selection, and a dialog sets an exact quantity through the
 * IUpdateShoppingCartEidtNumberVIew callback. The header buttons select all, toggle edit mode,
 * delete the selected rows, or start checkout, which requires sign-in and at least one selected
 * item. An optional listener receives the total item count after each recalculation.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.IUpdateShoppingCartEidtNumberVIew;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.adapternew.ShoppingCartAdapter;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.ui.MyToast;
import com.elbenex.app.ui.ShoppingCartEidtNumberDiglog;
import com.elbenex.app.util.MyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

public class ShoppingCartFragment extends BaseFragment implements IUpdateShoppingCartEidtNumberVIew {

    private static final String TAG = "ShoppingCartFragment";

    TextView tvEditShopCart;
    TextView tvShopNumber;
    RecyclerView rvShopProduct;
    CheckBox cbAllelection;
    LinearLayout layoutAllelection;
    TextView tvToAmount;
    LinearLayout layoutSubmission;
    TextView tvDeleteProduct;
    LinearLayout layoutToAmount;
    TextView tvTotalProductNumber;

    Context context;
    ShoppingCartEidtNumberDiglog diglog;
    private String mProductCode = "";

    List<Products> mProductsList;
    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * Optional. When set, it receives the summed quantity of all cart rows, selected or not, after
     * every recalculation.
     */
    CartItemCountChangedListener mCartItemCountChangedListener = null;

    public ShoppingCartFragment() {
    }

    public static ShoppingCartFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCartItemCountChangedListener(CartItemCountChangedListener cartItemCountChangedListener){
        mCartItemCountChangedListener = cartItemCountChangedListener;
    }

    /**
     * The view fields must be bound before onRefresh, which uses rvShopProduct and the label views
     * right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(com.elbenex.app.R.layout.fragment_shopping_cart, container, false);
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        this.diglog = new ShoppingCartEidtNumberDiglog();
        onRefresh();
        return view;
    }

    /**
     * Reloads when the fragment becomes visible again, so changes written to the table while it
     * was hidden appear.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onRefresh();
        }
    }

    /**
     * Replaces both the list and the adapter on every call, so earlier positions and the earlier
     * listener registration no longer apply.
     */
    private void onRefresh() {
        mProductsList = new ArrayList<>();
        mProductsList.clear();
        mProductsList.addAll(LitePal.findAll(Products.class));
        mShoppingCartAdapter = new ShoppingCartAdapter(context, mProductsList);
        rvShopProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvShopProduct.setAdapter(mShoppingCartAdapter);
        mShoppingCartAdapter.notifyDataSetChanged();
        onAdapterClicked();
        onCalculationPrice();
    }

    /**
     * Each branch changes the row object in memory and records the changed column in values. The
     * common update then writes values to every row with the same product code, and the screen is
     * reloaded from the table.
     */
    private void onAdapterClicked() {
        mShoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Products mProducts = mProductsList.get(position);
                ContentValues values = new ContentValues();
                int mProductCount = mProducts.getProductCount();
                switch (view.getId()) {
                    case R.id.tvDecrease:
                        // The quantity never drops below 1 through this button: a count of 1
                        // returns with no write, while 3 becomes 2.
                        if (mProductCount <= 1) {
                            return;
                        }
                        mProducts.setProductCount(--mProductCount);
                        values.put("productcount", mProducts.getProductCount());
                        break;
                    case R.id.tvIncrease:
                        mProducts.setProductCount(++mProductCount);
                        values.put("productcount", mProducts.getProductCount());
                        break;
                    case R.id.layoutAllCart:
                    case R.id.cbSelected:
                        // Selection is stored as the text "true" or "false". Any other text parses
                        // as false, so the first tap sets it to "true".
                        if (toParseB(mProducts.getSelected())) {
                            mProducts.setSelected("false");
                        } else {
                            mProducts.setSelected("true");
                        }
                        values.put("selected", mProducts.getSelected());
                        break;
                    case R.id.editCount:
                        if (MyUtils.isFastClick()) return;
                        // Stores the row's product code so the dialog callback can later find the
                        // row it should update.
                        mProductCode = mProducts.getProductCode();
                        Bundle args = new Bundle();
                        args.putString("ProductCount", mProductCount + "");
                        diglog.setArguments(args);
                        diglog = ShoppingCartEidtNumberDiglog.newInstance(mProductCount + "");
                        diglog.show(getFragmentManager(), "shoppingCartEidt");
                        diglog.setIUpdateShoppingCartEidtNumberVIew(ShoppingCartFragment.this);
                        break;
                    default:
                        break;
                }
                // For editCount and unhandled ids, values is still empty when it reaches this
                // call.
                LitePal.updateAll(Products.class, values, "productcode=?", mProducts.getProductCode());
                onRefresh();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEditShopCart:
                onEditShopCart();
                break;
            case R.id.cbAllelection:
                // The checkbox has already toggled by the time the click arrives, so its new state
                // is written as the selected flag of every listed row. The shared onRefresh then
                // reloads the rows and recomputes the totals.
                boolean b = cbAllelection.isChecked();
                for (Products mProducts : mProductsList) {
                    ContentValues values = new ContentValues();
                    values.put("selected", "" + b);
                    LitePal.updateAll(Products.class, values, "productcode=?", mProducts.getProductCode());
                }
                break;
            case R.id.layoutSubmission:
                // A user who is not signed in is sent to login, and the hosting activity is
                // closed. The early return skips the refresh.
                if (!Rest.getInstance().isSignIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    getActivity().finish();
                    return;
                }
                List<Products> mProductsNews = LitePal.findAll(Products.class);
                if (mProductsNews.size() <= 0) {
                    MyToast.getInstance().onTips(context, "购物车没有商品！");
                    return;
                }
                // Reads the selected count back from the label set in onCalculationPrice: for " (
                // 3 )" the first digit run is "3", and "0" means nothing is selected.
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(tvTotalProductNumber.getText().toString().trim());
                matcher.find();
                if (matcher.group().equals("0")) {
                    MyToast.getInstance().onTips(context, "请选择要结算的商品！");
                    return;
                }
                Bundle bundle = new Bundle();
                // Every cart row is passed to the order screen, selected or not, as a serializable
                // list. Request code 1 makes onActivityResult reload the cart on return.
                bundle.putSerializable("ProductNew", (Serializable) mProductsNews);
                Intent intent = new Intent(context, OrderFormNewActivity.class);
                intent.putExtra("Type", 2);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.tvDeleteProduct:
                // Removes every row whose stored selected flag is "true". Control then falls
                // through to the shared refresh.
                String[] where = {"selected=?", "true"};
                LitePal.deleteAll(Products.class, where);
            default:
                break;
        }
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            onRefresh();
        }
    }

    /**
     * Toggles edit mode based on the button's current label. In edit mode the total area becomes
     * invisible, the delete button is shown, and the label switches to the other of its two
     * strings. Leaving edit mode hides the delete button with 8, the value of View.GONE, and shows
     * the total area with 0, View.VISIBLE.
     */
    private void onEditShopCart() {
        String mEdit = tvEditShopCart.getText().toString();
        String eventName = "管理";
        int layoutToAmount = 0;
        int tvDeleteProduct = 8;
        boolean bs = !mEdit.equals("完成");
        if (bs) {
            layoutToAmount = View.INVISIBLE;
            tvDeleteProduct = View.VISIBLE;
            eventName = "完成";
        }
        tvEditShopCart.setText(eventName);
        this.layoutToAmount.setVisibility(layoutToAmount);
        this.tvDeleteProduct.setVisibility(tvDeleteProduct);
        onRefresh();
    }

    /**
     * Reloads rows from the table, then sums price times quantity only for selected rows. For
     * example, a selected row priced 12.5 with quantity 2 and an unselected row priced 3 with
     * quantity 1 give a total of 25.0, a selected count of 2 and an overall count of 3. Select-all
     * stays checked only if no row is unselected, which includes an empty cart.
     */
    private void onCalculationPrice() {
        mProductsList.clear();
        mProductsList.addAll(LitePal.findAll(Products.class));
        double mTotalPrice = 0.00;
        int mProductNumber = 0;
        int mSelectedProduct = 0;
        boolean isSelectedAll = true;
        for (Products mProducts : mProductsList) {
            if (toParseB(mProducts.getSelected())) {
                mTotalPrice += toParseD(mProducts.getDiscountPrice()) * mProducts.getProductCount();
                mSelectedProduct += mProducts.getProductCount();
            }
            if (!toParseB(mProducts.getSelected())) isSelectedAll = false;
            mProductNumber += mProducts.getProductCount();
        }
        tvShopNumber.setText("共 " + mProductNumber + " 件宝贝");
        tvTotalProductNumber.setText(" ( " + mSelectedProduct + " )");
        cbAllelection.setChecked(isSelectedAll);
        tvToAmount.setText(getString(R.string.RMB) + MyUtils.onDecimalFormat(mTotalPrice));
        if (mCartItemCountChangedListener != null){
            mCartItemCountChangedListener.onCartItemCountChanged(mProductNumber);
        }
    }

    private boolean toParseB(String bs) {
        return Boolean.parseBoolean(bs);
    }

    private double toParseD(String v) {
        // Throws NumberFormatException if a stored discount price is not numeric, and
        // NullPointerException if it is null.
        return Double.parseDouble(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A quantity of zero or less from the dialog is stored as 1. The new quantity goes to the rows
     * matching the product code saved when the dialog was opened.
     */
    @Override
    public void onUpdateShoppingCartEidtNumberVIew(int mProductCount) {
        if (mProductCount <= 0) mProductCount = 1;
        for (Products products : mProductsList) {
            if (products.getProductCode().equals(mProductCode)) {
                ContentValues values = new ContentValues();
                values.put("productcount", mProductCount);
                LitePal.updateAll(Products.class, values, "productcode=?", products.getProductCode());
            }
        }
        onRefresh();
    }
}
