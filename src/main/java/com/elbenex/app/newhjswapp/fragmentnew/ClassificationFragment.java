/*
 * Shows a two-pane category screen: a list of product categories, and in flRightFrame a child
 * fragment for the selected category with a top banner image. onCreateView binds the views, sets
 * up the list and calls load. load fetches the categories in the background and, if any arrive,
 * calls loadTopPICs to fetch four banner images. When the banners return, the first category's
 * pane is shown, and later taps on a list item replace the pane through Show. The AsyncTask
 * callbacks share the category list, the adapter and the banner strings with the UI code, and they
 * run on the UI thread.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.activitynew.SearchNewActivity;
import com.elbenex.app.newhjswapp.adapternew.ClassificationAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment {

    /**
     * Tag given to the right-pane child fragment on every replace.
     */
    private static final String fragmentProductsTag = "fragmentProductsTag";

    public static ClassificationFragment newInstance() {
        Bundle args = new Bundle();
        ClassificationFragment fragment = new ClassificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Context mContext;

    // Bound by ClassificationFragment$$ViewBinder
    TextView tvSearch;
    RecyclerView rvRecyclerView;
    FrameLayout flRightFrame;

    /**
     * The adapter is given this exact list, load appends to it in place, and the click handler
     * indexes it by adapter position, so it must not be reassigned after onCreateView.
     */
    List<ProductCategorys> mProductCategorysList;
    ClassificationAdapter mClassificationAdapter;

    public ClassificationFragment() {
        // Required empty public constructor
    }

    /**
     * mTopImg is the banner passed to the next right pane. mTopImg0 to mTopImg3 hold the first
     * advertisement image from each query in loadTopPICs and stay empty until that query succeeds.
     */
    String mTopImg = "";
    String mTopImg0 = "";
    String mTopImg1 = "";
    String mTopImg2 = "";
    String mTopImg3 = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_classification, container, false);

        ButterKnife.bind(this, rootView);
        mContext = rootView.getContext();

        mProductCategorysList = new ArrayList<>();
        mClassificationAdapter = new ClassificationAdapter(mProductCategorysList);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecyclerView.setAdapter(mClassificationAdapter);

        // The result is delivered after onCreateView returns, so the click listener below is
        // already set before any item exists.
        load();

        mClassificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCategorys productCategorys = mProductCategorysList.get(position);
                // Each ProductCategorys stores the position it was selected at, or -1 when it is
                // not selected, so a second tap on the selected item returns here without
                // replacing the pane.
                if (productCategorys.getPosition() == position)
                    return;
                // Clearing every marker keeps a single selection. For example, tapping item 2
                // while item 0 is selected sets all markers to -1, then item 2's marker to 2.
                for (ProductCategorys pc : mProductCategorysList)
                    pc.setPosition(-1);

                productCategorys.setPosition(position);
                Show(productCategorys);
                // A full refresh, because both the old and the new selected rows changed.
                mClassificationAdapter.notifyDataSetChanged();

            }
        });
        return rootView;
    }

    public void onViewClicked() {
        Intent it = new Intent(mContext, SearchNewActivity.class);
        startActivity(it);
    }

    /**
     * Maps the category id to one of the four loaded banner strings, then replaces the right pane
     * with a ClassificationRightFragment built from the category and that banner. An id outside
     * the four keeps whatever mTopImg held from the previous call. An exception, such as one from
     * a null id, is printed and leaves the pane as it was.
     */
    private void Show(ProductCategorys productCategorys){
        try {
            // Pick the top banner image that belongs to the selected category
            if (productCategorys.getProductCategoryId().equals("279"))
                mTopImg = mTopImg0;
            else if (productCategorys.getProductCategoryId().equals("280"))
                mTopImg = mTopImg1;
            else if (productCategorys.getProductCategoryId().equals("281"))
                mTopImg = mTopImg2;
            else if (productCategorys.getProductCategoryId().equals("282"))
                mTopImg = mTopImg3;

            // The child fragment manager keeps the pane inside this fragment, and replace swaps
            // out whatever flRightFrame held.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.flRightFrame, ClassificationRightFragment.newInstance(productCategorys,mTopImg), fragmentProductsTag);
            fragmentTransaction.commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the category query with argument 0 off the main thread, then on the UI thread appends
     * the content.ProductCategorys list and refreshes the adapter.
     */
    private void load() {
        new AsyncTask<Void, Void, Result>(){
            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService productWebService = new ProductWebService();
                Result result = productWebService.doQueryProductCategoryAllChild(0);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<ProductCategorys> productCategorysList = result.getResponseObjectList(ProductCategorys.class, "content.ProductCategorys");
                        if (mProductCategorysList != null) {
                            mProductCategorysList.addAll(productCategorysList);
                            mClassificationAdapter.notifyDataSetChanged();
                        }

                        // Banners are fetched only when at least one category exists, because
                        // loadTopPICs ends by showing item 0.
                        if (!mProductCategorysList.isEmpty()) loadTopPICs();
                    }

                } catch (Exception e) {
                    // Any failure while reading the result, including a null result, is only
                    // printed.
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs the four advertisement queries one after another on one background thread. results[i]
     * feeds mTopImgi, which Show pairs with the i-th of its four category ids.
     */
    private void loadTopPICs() {
        new AsyncTask<Void, Void, Result[]>() {
            @Override
            protected Result[] doInBackground(Void... voids) {
                Result[] results = new Result[4];
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();

                Result result0 = advertisementWebService.doQueryProducts(8, 1, 1);
                results[0] = result0;
                Result result1 = advertisementWebService.doQueryProducts(9, 1, 1);
                results[1] = result1;
                Result result2 = advertisementWebService.doQueryProducts(10, 1, 1);
                results[2] = result2;
                Result result3 = advertisementWebService.doQueryProducts(11, 1, 1);
                results[3] = result3;
                return results;
            }

            @Override
            protected void onPostExecute(Result[] results) {
                super.onPostExecute(results);

                try {

                    // Each block keeps only the first advertisement's image. A failed or empty
                    // result leaves that banner as it was.
                    if (results[0].isSuccess()) {
                        List<Advertisements> adv = results[0].getResponseObjectList(Advertisements.class, "content.Advertisements");
                        if (adv != null && adv.size() > 0) {
                            mTopImg0 = adv.get(0).getADImage();
                        }
                    }
                    if (results[1].isSuccess()) {
                        List<Advertisements> adv = results[1].getResponseObjectList(Advertisements.class, "content.Advertisements");
                        if (adv != null && adv.size() > 0) {
                            mTopImg1 = adv.get(0).getADImage();
                        }
                    }
                    if (results[2].isSuccess()) {
                        List<Advertisements> adv = results[2].getResponseObjectList(Advertisements.class, "content.Advertisements");
                        if (adv != null && adv.size() > 0) {
                            mTopImg2 = adv.get(0).getADImage();
                        }
                    }
                    if (results[3].isSuccess()) {
                        List<Advertisements> adv = results[3].getResponseObjectList(Advertisements.class, "content.Advertisements");
                        if (adv != null && adv.size() > 0) {
                            mTopImg3 = adv.get(0).getADImage();
                        }
                    }
                }
                catch (Exception e) {
                    // An exception skips the remaining banner checks but not the Show call below.
                    e.printStackTrace();
                }
                // Runs only after the banners are known, so the first pane gets its banner when
                // its id is one of the four.
                Show(ClassificationFragment.this.mProductCategorysList.get(0));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the binder's unbind null the three view fields once the views are gone.
        ButterKnife.unbind(this);
    }
}
