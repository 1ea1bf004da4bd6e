/*
 * Shows one tab of flash-sale products, chosen by the timeType and flashSaleType arguments, as a
 * paged list with a header. Products load page by page on background threads and are appended to
 * the list the adapter holds. For timeType 0, sale types are also fetched in parallel. Once both
 * lists have data, addHeadView builds a title and a countdown to the first product's end time.
 * Because either request may finish first, the header is rebuilt from both completion paths. When
 * the countdown runs out, the product list is cleared and both requests run again. Tapping a
 * product opens its detail screen and finishes the host activity.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.CountDownTimerHelper;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.adapternew.HomeDiscountListAdapter;
import com.elbenex.app.newhjswapp.beannew.FlashSaleTypes;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.webservice.AdvertisementWebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeDiscountFragment extends BaseFragment {
    private static final String TAG="HomeDiscountFragment";
    RecyclerView rvProductList;
    SwipeRefreshLayout srlRefresh;
    Context mContext;
    /**
     * Next product page to request. It advances only after a page returns rows, and it resets to 1
     * when the countdown finishes.
     */
    private int currentPageIndex = 1;
    /**
     * Replaced in onCreateView by the "timeType" argument. Value 0 enables the sale-type request
     * and the countdown header, while values 1 and 2 only set a fixed title.
     */
    private int mTimeType = -1;
    private int mFlashSaleType = 1;
    List<FlashSales> mProductList;
    List<FlashSaleTypes> mRushToBuyTimeList;
    HomeDiscountListAdapter mHomeDiscountListAdapter;
    /**
     * Starts as a fresh helper and is replaced by the shared getInstance() helper when a countdown
     * starts. Whichever one is held is stopped before the header is rebuilt and in onDestroy.
     */
    CountDownTimerHelper mCountDownTimerHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_home_discount_list, container, false);
        ButterKnife.bind(this, view);
        mContext = this.getContext();
        // getArguments() must be non-null here. Bundle.getInt returns 0 for a missing key, so a
        // missing "timeType" selects the countdown tab.
        mTimeType = getArguments().getInt("timeType");
        mFlashSaleType = getArguments().getInt("flashSaleType");
        Log.i(TAG, "onCreateView: >>>>>>>>>>>>"+ mTimeType +"---"+ mFlashSaleType);
        mProductList = new ArrayList<>();
        mRushToBuyTimeList = new ArrayList<>();
        // Pull-to-refresh is off; more rows come only from load-more.
        srlRefresh.setEnabled(false);
        rvProductList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same list object that loadQueryFlashSaleProducts appends into,
        // plus both type values.
        mHomeDiscountListAdapter = new HomeDiscountListAdapter(mProductList, mTimeType, mFlashSaleType);
        rvProductList.setAdapter(mHomeDiscountListAdapter);
        mCountDownTimerHelper = new CountDownTimerHelper();
        currentPageIndex = 1;

        // Fired when the list is scrolled to its end; each call requests currentPageIndex.
        mHomeDiscountListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadQueryFlashSaleProducts();
            }
        }, rvProductList);

        mHomeDiscountListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                // The product code and the whole FlashSales record are passed to the detail
                // screen. The host activity is then finished, so pressing back does not return to
                // this list.
                intent.putExtra("PRODUCT_CODE", mHomeDiscountListAdapter.getData().get(position).getProductCode());
                intent.putExtra("FlashSales", (Serializable) mHomeDiscountListAdapter.getData().get(position));
                startActivity(intent);
                getActivity().finish();
            }
        });
        // Only the countdown tab needs sale types. Their request runs in parallel with the first
        // product page.
        if (mTimeType == 0) {
            loadFlashSaleTypes();
        }
        loadQueryFlashSaleProducts();
        return view;
    }

    private void addHeadView() {
        try {
            // Each call starts by removing the old header and stopping the previous timer, so
            // repeated calls never stack headers or run two countdowns.
            mHomeDiscountListAdapter.removeAllHeaderView();
            if (mCountDownTimerHelper != null)
                mCountDownTimerHelper.onDestroyCountDownTimer();
            // The header is inflated against the list's parent for layout parameters but not
            // attached; addHeaderView attaches it.
            View topViewAll = getActivity().getLayoutInflater().inflate(R.layout.view_discount_header, (ViewGroup) rvProductList.getParent(), false);
            TextView tvTitle = (TextView) topViewAll.findViewById(R.id.tvTitle);
            LinearLayout layoutAllTime = (LinearLayout) topViewAll.findViewById(R.id.layoutAllTime);
            TextView tvTime = (TextView) topViewAll.findViewById(R.id.tvTime);
            TextView tvBranchTime = (TextView) topViewAll.findViewById(R.id.tvBranchTime);
            TextView tvSecondTime = (TextView) topViewAll.findViewById(R.id.tvSecondTime);
            String strText = "";
            // Both lists must be non-empty before their first items are read. The header is built
            // after each product page, while the type list may still be loading, so it is built
            // again once the types arrive.
            if (mTimeType == 0 && mRushToBuyTimeList.size() > 0 && mProductList.size() > 0) {
                layoutAllTime.setVisibility(View.VISIBLE);
                strText = mRushToBuyTimeList.get(0).getFlashSaleTypeName() + " 正在疯抢";
                tvTitle.setText(strText);
                long currentLong = DateHelper.getDateTimeLong();
                // The first product's end time is parsed in the pattern "yyyy/MM/dd HH:mm:ss".
                long endLong = DateHelper.getTimeStamp(mProductList.get(0).getEndTime(), "yyyy/MM/dd HH:mm:ss");
                // The remaining time is end minus now. An end time already past gives a diff of
                // zero or less, so no timer starts and the time views keep their layout text.
                long diff = endLong - currentLong;
                if (diff > 0) {
                    mCountDownTimerHelper = CountDownTimerHelper.getInstance();
                    mCountDownTimerHelper.CountDownTimer(diff);
                    mCountDownTimerHelper.setICountDownTimerOK(new CountDownTimerHelper.ICountDownTimerOK() {
                        @Override
                        public void onCountDownTimerOK() {
                            // When the sale window ends, the list is emptied and reloaded from
                            // page 1, and the types are fetched again, so the next window's
                            // products and title replace the old ones.
                            currentPageIndex = 1;
                            mProductList.clear();
                            mHomeDiscountListAdapter.notifyDataSetChanged();
                            loadQueryFlashSaleProducts();
                            loadFlashSaleTypes();
                        }

                        @Override
                        public void onCountDownTimerEnd(String end) {
                            // Fields 1, 2 and 3 of the colon-separated text fill the three time
                            // views; field 0 is not shown.
                            tvTime.setText(end.split(":")[1]);
                            tvBranchTime.setText(end.split(":")[2]);
                            tvSecondTime.setText(end.split(":")[3]);
                        }
                    });
                }
            } else if (mTimeType == 1) {
                tvTitle.setText("即将开抢");
            } else if (mTimeType == 2) {
                tvTitle.setText("明日预告");
            }
            // The header goes in at position 0 with vertical orientation.
            mHomeDiscountListAdapter.addHeaderView(topViewAll, 0, LinearLayout.VERTICAL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps its callbacks from reloading data after the fragment is
        // destroyed.
        if (mCountDownTimerHelper != null) {
            mCountDownTimerHelper.onDestroyCountDownTimer();
        }
    }

    private void loadFlashSaleTypes() {
        new AsyncTask<Void, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(Void... v) {
                // The single result is wrapped in a one-element array, which onPostExecute reads
                // back as result[0].
                return new Result[]{new AdvertisementWebService().doQueryFlashSaleType()};
            }

            @Override
            protected void onPostExecute(Result[] result) {
                super.onPostExecute(result);
                Result taskResult = result[0];
                // A failed or empty response leaves the previously loaded types in place.
                if (taskResult.isSuccess()) {
                    List<FlashSaleTypes> saleTypes = taskResult.getResponseObjectList(FlashSaleTypes.class, "content.FlashSaleTypes");
                    if (saleTypes != null && saleTypes.size() > 0) {
                        mRushToBuyTimeList.clear();
                        mRushToBuyTimeList.addAll(saleTypes);
                        // The header is built here only if products have already arrived.
                        // Otherwise the product load builds it when its first rows come back.
                        if (mProductList.size() > 0) {
                            addHeadView();
                        }
                    }

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadQueryFlashSaleProducts() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }
            @Override
            protected Result doInBackground(Void... v) {
                return  new AdvertisementWebService().doQueryFlashSaleTimeProducts(mTimeType, mFlashSaleType, 3, currentPageIndex);
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<FlashSales> mFlashSalesList = result.getResponseObjectList(FlashSales.class, "content.FlashSales");
                        if (mFlashSalesList != null && mFlashSalesList.size() > 0) {
                            // Example: page 1 returns 3 items, so the page becomes 2, the list
                            // grows by 3 and the header is rebuilt. An empty page 2 calls
                            // loadMoreEnd and leaves the page at 2.
                            currentPageIndex++;
                            mHomeDiscountListAdapter.loadMoreComplete();
                            mProductList.addAll(mFlashSalesList);
                            mHomeDiscountListAdapter.notifyDataSetChanged();
                            // The header is rebuilt after a page that added rows, and when types arrive.
                            addHeadView();
                        } else {
                            mHomeDiscountListAdapter.loadMoreEnd();
                        }
                    }else { mHomeDiscountListAdapter.loadMoreFail();}
                    // Runs after every response, whether it succeeded or failed. ListNoDataView
                    // then sets the adapter's empty view, which appears when the list has no rows.
                    mHomeDiscountListAdapter.notifyDataSetChanged();
                    ListNoDataView.getInstance().setEmptyView(getActivity(), mHomeDiscountListAdapter);
                } catch (Exception ex) {  ex.printStackTrace();}
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which sets rvProductList and srlRefresh back to null.
        ButterKnife.unbind(this);
    }
}
