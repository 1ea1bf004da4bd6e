/*
 * Shows a paged list of orders for the "4" query in a RecyclerView, turning each loaded page into
 * a flat list of header, product and footer rows. onCreateView binds the views, builds the adapter
 * over the shared detail list and starts Load. Pull-to-refresh resets to page 1 and load-more
 * moves to the next page. A footer click fetches that order's product codes into the App object,
 * then queries those products and hands in-stock ones to the local product database. Coming back
 * from the details screen with RESULT_OK reloads page 1.
 */
package com.elbenex.app.fragment.category;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;
import com.elbenex.app.App;
import com.elbenex.app.OrderDetailsNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.RecycleViewNewAdapter;
import com.elbenex.app.bean.AllOrderList;
import com.elbenex.app.bean.OrderList;
import com.elbenex.app.bean.OrderListDetails;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ProductWebService;
import com.elbenex.app.webservice.UnionOrderWebService;

import java.util.ArrayList;
import java.util.List;

public class Category5Fragment extends BaseFragment implements FragmentBackHandler {
    private View view;
    Context context;
    RecycleViewNewAdapter adapter;
    private RecycleViewNewAdapter.ItemClickListener itemClickListener;
    EasyRefreshLayout easylayout;
    RecyclerView mRecyclerView;
    LinearLayout viewDialogLoading;
    LoadingView loadingView;
    RelativeLayout noText;
    /**
     * A 1-based page number sent to doQueryOrderList: refresh and onActivityResult set it to 1,
     * and load-more adds 1.
     */
    int currentPageIndex = 1;
    /**
     * Holds product codes between the two add-to-cart steps: loadProductCode(String) adds codes,
     * and loadProductCode() reads them through getMapKey and removes each returned product's code.
     */
    App app;//购物车
    private ProgressDialog progressDialog;
    /**
     * Raw orders gathered across pages; only a page-1 result clears it, so later pages are
     * appended.
     */
    List<OrderList> orderList;
    /**
     * The flat row list the adapter renders; it is rebuilt from all of orderList on each
     * successful load, and the click callbacks index into it by position.
     */
    List<AllOrderList> detail;
    /**
     * Only the latest Load task is kept here, so onBackPressed can cancel it.
     */
    private AsyncTask<Void, Void, Result> task;
    ProductDBHelper productDBHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("tag", "onCreate()方法执行");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and is reused on later onCreateView calls.
        if (view == null) {
            view = inflater.inflate(R.layout.category3, container, false);
        }
        // A reused view may still be attached to its old parent, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup _ViewGroup = (ViewGroup) view.getParent();
        if (_ViewGroup != null) {
            _ViewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        loadingView = new LoadingView(viewDialogLoading);
        app = new App();
        // The App built on the line above is replaced at once by the application object.
        app = (App) getActivity().getApplication();
        this.context = getContext();
        productDBHelper = ProductDBHelper.getInstance();
        this.orderList = new ArrayList<OrderList>();
        this.detail = new ArrayList<AllOrderList>();
        // The adapter reads the detail list itself, so later edits to that list appear after
        // notifyDataSetChanged.
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        mRecyclerView.setAdapter(adapter); // 设置适配器
        adapter.notifyDataSetChanged();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        Load();
        easylayoutInit();
        // The listener is kept in itemClickListener so onBackPressed can attach it to its
        // replacement adapter.
        adapter.setItemOnClick(itemClickListener = new RecycleViewNewAdapter.ItemClickListener() {
            @Override
            public void itemClick(int data) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsNewActivity.class);
                Bundle bundle = new Bundle();
                // data is a position in detail; that row's order code and type go to the details
                // screen, and request code 5 is what onActivityResult checks.
                intent.putExtra("orderCode", detail.get(data).getOrderCode());
                intent.putExtra("orderType", detail.get(data).getOrderType());
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
            }

            @Override
            public void footItemClick(int data) {
                // A footer row carries its order's code, which starts the two-step add-to-cart
                // flow.
                loadProductCode(detail.get(data).getOrderCode());
            }

            @Override
            public void headItemClick(int data) {

            }
        });
        return view;
    }

    /**
     * 分页查询订单列表
     */
    public void Load() {
        task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                UnionOrderWebService unionWebService = new UnionOrderWebService();
                // Runs off the main thread; only onPostExecute below touches the lists and views.
                Result result = unionWebService.doQueryOrderList("4", currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {//返回成功
                        List<OrderList> orderList1 = result.getResponseObjectList(OrderList.class, "content");
                        if (orderList1 != null) {
                            // Only page 1 clears the gathered orders; a later page is appended and
                            // detail is rebuilt from all of them, so with two pages of 3 orders
                            // each, detail holds rows for 6 orders.
                            if (currentPageIndex == 1) {
                                orderList.clear();
                            }
                            detail.clear();
                            orderList.addAll(orderList1);
                            for (int i = 0; i < orderList.size(); i++) {
                                OrderList orderList2 = orderList.get(i);
                                // Each order adds one header row (third argument 1), then up to
                                // ten product rows (2), then one footer row (3).
                                detail.add(new AllOrderList(0, 5, 1, orderList2.getOrderCode(), orderList2.getStatus(), orderList2.getOrderTypeName()) );
                                int productTotal = 0;//商品总数
                                for (int j = 0; j < orderList2.getOrderDetails().size(); j++) {
                                    OrderListDetails orderListDetails = orderList2.getOrderDetails().get(j);
                                    // Only the first ten detail lines get rows, but productTotal
                                    // still sums the quantities of all lines; 12 lines of quantity
                                    // 1 give 10 product rows and a footer total of 12.
                                    if (j < 10) {//默认10条数据
                                        AllOrderList orderListNew = new AllOrderList(0, 5, 2, orderList2.getOrderId(), orderList2.getOrderCode(), orderList2.getKind(), orderList2.getProductAmount(),
                                                orderList2.getOrderType(), orderListDetails.getProductCode(), orderListDetails.getProductName(), orderListDetails.getUnitPrice(),
                                                orderListDetails.getUnitPV(), orderListDetails.getQty(), orderListDetails.getSpecification(), orderListDetails.getUnit(), orderListDetails.getImage(), orderListDetails.getThumbImage() );
                                        detail.add(orderListNew);
                                    }
                                    productTotal += orderListDetails.getQty();
                                }
                                // The footer takes its product fields from the first detail line.
                                // An order with no details gets no footer row.
                                if (orderList2.getOrderDetails().isEmpty()) continue;
                                OrderListDetails orderListDetails = orderList2.getOrderDetails().get(0);
                                AllOrderList orderListNew = new AllOrderList(productTotal, 5, 3, orderList2.getOrderId(), orderList2.getOrderCode(),
                                        orderList2.getTotalAmount(), orderList2.getOrderType(), orderList2.getDeliveryOrderCode(),
                                        orderList2.getIsValid(),
                                        orderList2.getIsRollBack(),
                                        orderList2.getIsPayed(),
                                        orderList2.getIsDelivery(),
                                        orderList2.getIsReceived(),
                                        orderListDetails.getProductName(),
                                        orderListDetails.getUnitPrice(),
                                        orderListDetails.getQty(),
                                        orderListDetails.getSpecification(),
                                        orderListDetails.getImage(), orderListDetails.getThumbImage(), orderList2.getPayDate() );
                                detail.add(orderListNew);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // With no gathered orders, noText is shown and the refresh layout hidden;
                        // this check also runs when the content list is null.
                        if (orderList.size() == 0) {
                            noText.setVisibility(View.VISIBLE);
                            easylayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            noText.setVisibility(View.GONE);
                            easylayout.setVisibility(View.VISIBLE);
                        }
                    } else if (orderList.size() == 0) {//返回错误码
                        noText.setVisibility(View.VISIBLE);
                        easylayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any exception thrown while building rows is printed, and the views stay as
                    // they were.
                    e.printStackTrace();
                }
            }
        };
        task.execute();
    }

    /**
     * 读取订单商品条码
     */
    private void loadProductCode(String orderCode) {
        // A new dialog is built on each footer click and is shared with the chained task through
        // the progressDialog field.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("加载中···");// 设置提示信息
        progressDialog.setCanceledOnTouchOutside(false);// 点击对话框外部不取消
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                UnionOrderWebService userWebService = new UnionOrderWebService();
                Result result = userWebService.doProductCodeQueryOrderList(orderCode);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<OrderList> orderList = result.getResponseObjectList(OrderList.class, "content");
                        // Only the first returned order is read; the product code of each of its
                        // detail lines is added to app.
                        if (orderList != null && !orderList.isEmpty()) {
                            List<OrderListDetails> listDetails = new ArrayList<OrderListDetails>();
                            for (int i = 0; i < orderList.get(0).getOrderDetails().size(); i++) {
                                OrderListDetails orderListDetails = orderList.get(0).getOrderDetails().get(i);
                                listDetails.add(orderListDetails);
                                app.add(orderListDetails.getProductCode());
                            }
                            // This chained task is the one that closes the progress dialog.
                            // Otherwise the dialog is closed below.
                            loadProductCode();
                            return;
                        }
                    }
                    // Reached on a failed result or a null or empty list, so the dialog is closed
                    // here without starting the chained task.
                    progressDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.cancel();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 按条码查询商品并加入购物车
     */
    private void loadProductCode() {
        // Queries products for every code held in app, then closes the dialog that
        // loadProductCode(String) opened; it relies on that method having set progressDialog.
        new AsyncTask<Void, Void, List<Products>>() {
            @Override
            protected List<Products> doInBackground(Void... params) {
                ProductWebService productWebService = new ProductWebService();
                List<Products> products = productWebService.doGetProductList(app.getMapKey());
                return products;
            }

            @Override
            protected void onPostExecute(List<Products> products) {
                super.onPostExecute(products);
                try {
                    progressDialog.cancel();
                    if (products != null) {
                        for (Products p : products) {
                            // Each product is added with a count of 1.
                            p.setProductCount(1);
                            // A product is passed to UpdateProductCount only when its available
                            // quantity exceeds its warning level and its status is "2"; an
                            // available quantity of "5" with a warning of "5" is logged as sold
                            // out instead.
                            if (Integer.parseInt(p.getAvailableQty()) > Integer.parseInt(p.getAvailableQtyWarning())
                                    && p.getStatus().equals("2")) {//库存充足
                                productDBHelper.UpdateProductCount(p);
                            } else {
                                Log.i("TGA", "============>售罄商品：" + p.getProductName() + p.getAvailableQty() + ":" + p.getAvailableQtyWarning());
                            }
                            // Each returned product's code leaves app whether or not it was added,
                            // so only codes for products that were not returned stay behind.
                            app.remove(p.getProductCode());
                        }
                        // The toast shows whenever products is non-null, even if every product was
                        // sold out; a parseInt failure above jumps to the catch, which skips the
                        // toast and leaves the remaining codes in app.
                        Toast.makeText(context, "加入购物车成功", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5 matches the request code used in itemClick; RESULT_OK reloads from page 1, which
        // replaces the gathered orders.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            currentPageIndex = 1;
            Load();
        }
    }

    private void easylayoutInit() {
        // Tells the RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        initListener();
    }

    private void initListener() {
        try {
            easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {

                @Override
                public void onLoadMore() {
                    // Load-more waits 2 s, closes the load view and requests the next page; if
                    // closeLoadView throws, the page number is not advanced.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                easylayout.closeLoadView();
                                currentPageIndex = currentPageIndex + 1;
                                Load();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                }

                @Override
                public void onRefreshing() {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Refresh waits 1 s, resets to page 1 and starts Load; refreshComplete
                            // is called right after the task starts, before its data arrives.
                            currentPageIndex = 1;
                            Load();
                            easylayout.refreshComplete();
                        }
                    }, 1000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back press empties the rows and puts a new adapter over the same detail list that keeps
        // the old click listener; false reports the press as not handled here.
        detail.clear();
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        adapter.setItemOnClick(itemClickListener);
        mRecyclerView.setAdapter(adapter); // 设置适配器
        adapter.notifyDataSetChanged();
        // Only the Load task is cancelled; the add-to-cart tasks keep running, and a cancelled
        // AsyncTask does not reach onPostExecute.
        if (null != task && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
        return false;
    }
}
