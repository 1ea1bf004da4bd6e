/*
 * Shows one product category: an optional top image, up to three popular advertised products, and
 * a grid of the category's child categories grouped under section headers. onCreateView reads the
 * category and image from the arguments set by newInstance and builds the lists. It then wires the
 * adapters and tap handlers before starting two background loads. Each AsyncTask queries a web
 * service on a pool thread, then fills the shared lists in onPostExecute on the main thread. Taps
 * open product details, a child-category tab list, or a more-products list.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.activitynew.MoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductFenLeiTabListActivity;
import com.elbenex.app.newhjswapp.adapternew.ClassificationPopularAdapter;
import com.elbenex.app.newhjswapp.adapternew.ClassificationRightAdapter;
import com.elbenex.app.newhjswapp.adapternew.RightProductsAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.newhjswapp.beannew.CategorysSection;
import com.elbenex.app.newhjswapp.beannew.ProductCategoryContent;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.elbenex.app.webservice.ProductWebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassificationRightFragment extends BaseFragment {


    /**
     * View fields are filled by the view binder in onCreateView and set back to null in
     * onDestroyView.
     */
    TextView tvMore;
    RecyclerView rvPopularProduct;
    LinearLayout layoutPopularProduct;
    RecyclerView rvClassification;
    SwipeRefreshLayout srlRefresh;

    /**
     * The category this fragment displays, taken from the arguments in onCreateView; its id keys
     * the web-service queries and the more-products screen.
     */
    ProductCategorys mProductCategorys;

    /**
     * Popular products for the three-column grid; loadReMaiTo keeps it at no more than three
     * entries.
     */
    List<Advertisements> mPopularProductList;
    /**
     * Products behind the paged ClassificationRightAdapter; load appends each fetched page here.
     */
    List<Products> mRightProductsList;

    ImageView ivProductImg;


    /**
     * Next page to request. It starts at 1, and load moves it on only after a non-empty page, so
     * after a failed or empty fetch the next request asks for the same page.
     */
    int mCurrentPageIndex = 1;

    private Context mContext;

    ClassificationRightAdapter mClassificationRightAdapter;
    ClassificationPopularAdapter mClassificationPopularAdapter;

    /**
     * Header image address from the arguments; when null was passed in, no image is loaded.
     */
    String mTopImg = "";


    /**
     * Packs the category and image into the arguments under the keys onCreateView reads back.
     * Arguments survive fragment re-creation, and the category must be Serializable to go in the
     * Bundle.
     */
    public static ClassificationRightFragment newInstance(ProductCategorys cls, String img) {
        Bundle args = new Bundle();
        ClassificationRightFragment fragment = new ClassificationRightFragment();
        args.putSerializable("PRODUCTCATEGORYS", cls);
        args.putString("TopImg", img);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_classification_right, container, false);
        // Binding must come first, because the view fields stay null until the binder fills them.
        ButterKnife.bind(this, rootView);
        mContext = rootView.getContext();
        // The lists are created before RecyclerInfo hands them to the adapters, and the loads
        // later change these same objects in place rather than assigning new ones.
        mPopularProductList = new ArrayList<>(3);
        mRightProductsList = new ArrayList<>();
        mCategorysSectionList = new ArrayList<>();
        TwoProductCategorysList = new ArrayList<>();
        productCategorysArr = new ArrayList<>();


        mProductCategorys = (ProductCategorys) getArguments().getSerializable("PRODUCTCATEGORYS");
        mTopImg = getArguments().getString("TopImg");
        if (mTopImg != null) {
            Glide.with(this).load(mTopImg).fitCenter().into(ivProductImg);
        }
        // Pull-to-refresh is switched off, since nothing here reloads on a swipe.
        srlRefresh.setEnabled(false);

        // Order matters: RecyclerInfo creates the adapters that onClickListener attaches handlers
        // to. Both loads also expect the adapters and lists to exist when their results arrive.
        RecyclerInfo();
        onClickListener();
        loadReMaiTo();
        loadTo();
        return rootView;
    }

    /**
     * Sets up the popular grid with three columns and the category grid, whose adapter mAdapter
     * renders mCategorysSectionList.
     */
    private void RecyclerInfo() {
        mClassificationPopularAdapter = new ClassificationPopularAdapter(mPopularProductList, mContext);
        rvPopularProduct.setNestedScrollingEnabled(false);
        rvPopularProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPopularProduct.setAdapter(mClassificationPopularAdapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassification.setLayoutManager(manager1);
        rvClassification.setNestedScrollingEnabled(false);
        rvClassification.setLayoutManager(new GridLayoutManager(mContext, 3));

        mAdapter = new RightProductsAdapter(mCategorysSectionList, mContext);
        mAdapter.openLoadAnimation(3);
        rvClassification.setAdapter(mAdapter);

    }

    /**
     * Attaches the tap handlers; each position the adapter reports indexes directly into the list
     * that adapter was built from.
     */
    private void onClickListener() {

        mClassificationPopularAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                intent.putExtra("PRODUCT_CODE", mPopularProductList.get(position).getProductCode());
                startActivity(intent);
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with an empty category list opens nothing; otherwise the row's whole list
                // of sibling categories travels with the intent.
                if (mCategorysSectionList.get(position).getProductCategorysList().size() <= 0)
                    return;
                Intent intent = new Intent(mContext, ProductFenLeiTabListActivity.class);
                Bundle bundle = new Bundle();

                // The cast throws ClassCastException if the list's class does not implement
                // Serializable.
                bundle.putSerializable("PRODUCTCATEGORYS", (Serializable) mCategorysSectionList.get(position).getProductCategorysList());
                // The tapped category's id is sent as text under the key position, turned into a
                // string by appending it to an empty one, and the row header goes under title.
                bundle.putString("position", mAdapter.getData().get(position).getProductCategorys().getProductCategoryId() + "");
                bundle.putString("title", mAdapter.getData().get(position).getHeader());
                intent.putExtras(bundle);

                startActivity(intent);

            }
        });
    }

    /**
     * Wires the popular-list and paged-product adapters built by initRecyclerView;
     * mClassificationRightAdapter is null until that method has run.
     */
    private void doClick() {
        mClassificationPopularAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                intent.putExtra("PRODUCT_CODE", mPopularProductList.get(position).getProductCode());
                startActivity(intent);
            }
        });

        // Positions index mRightProductsList, the list that load fills page by page.
        mClassificationRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                intent.putExtra("PRODUCT_CODE", mRightProductsList.get(position).getProductCode());
                startActivity(intent);
            }
        });
    }

    /**
     * Target of the tvMore click set up by the view binder; it opens the more-products list for
     * this category with a fixed title and hot type.
     */
    public void onViewClicked() {
        Intent intent = new Intent(mContext, MoreProductListActivity.class);
        intent.putExtra("productcategoryid", mProductCategorys.getProductCategoryId());
        intent.putExtra("title", "热门榜单");
        intent.putExtra("hotType", "3");
        startActivity(intent);
    }

    /**
     * Fetches the popular products for the header grid. From a non-empty response only the first
     * three are kept, replacing the old ones; an empty or failed response leaves the previous list
     * as it is. For a response of five items, the list holds items one to three and the section is
     * shown.
     */
    private void loadReMaiTo() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();
                Result result = advertisementWebService.doQueryProducts(1, 10, mCurrentPageIndex);

                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Any exception while reading the result, including one from a null result, is
                // printed and dropped.
                try {
                    if (result.isSuccess()) {

                        List<Advertisements> list = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                        if (list != null && list.size() > 0) {
                            mPopularProductList.clear();

                            for (Advertisements advertisements : list) {
                                if (mPopularProductList.size() < 3) {

                                    mPopularProductList.add(advertisements);
                                } else {
                                    break;
                                }
                            }
                        }
                        // The section is shown while the list has entries and hidden when it is
                        // empty.
                        if (mPopularProductList.size() > 0) {
                            layoutPopularProduct.setVisibility(View.VISIBLE);
                        } else {
                            layoutPopularProduct.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Flat rows for the category grid: a header section followed by one item per child category,
     * group after group in response order.
     */
    List<CategorysSection> mCategorysSectionList;
    private RightProductsAdapter mAdapter;

    List<ProductCategorys> TwoProductCategorysList;
    List<ProductCategorys> productCategorysArr;

    /**
     * Fetches all child categories of the current category and appends each group to
     * mCategorysSectionList. A failed or empty response adds nothing, and exceptions are printed
     * and dropped.
     */
    private void loadTo() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                ProductWebService productWebService = new ProductWebService();
                result = productWebService.doQueryNewProductCategoryAllChild(mProductCategorys.getProductCategoryId());

                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<ProductCategoryContent> list = result.getResponseObjectList(ProductCategoryContent.class, "content");

                        if (list != null && list.size() > 0) {

                            for (ProductCategoryContent entity : list) {

                                CategorysProductSectionList(entity.getCategory(), entity.getProductCategoryItems());
                            }
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Appends one header row titled with the group name, then one row per child category, each
     * carrying the full child list and the group title. A group with three children adds four
     * rows: the header and three items. With a null list only the header is added.
     */
    private void CategorysProductSectionList(String title, List<ProductCategoryContent.ProductCategoryItemsBean> list) {
        mCategorysSectionList.add(new CategorysSection(title, false));
        if (list == null) {
            mAdapter.notifyDataSetChanged();
        } else {


            for (int i = 0; i < list.size(); i++) {
                mCategorysSectionList.add(new CategorysSection(list.get(i), list, title));
                mAdapter.notifyItemInserted(i);
            }
            // The final full refresh redraws every row, the header included.
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sets up an alternative layout with a two-column product grid and paging. It resets the page
     * to 1, registers load as the load-more callback on rvClassification, and only then calls
     * doClick, which needs mClassificationRightAdapter to exist.
     */
    private void initRecyclerView() {
        mClassificationPopularAdapter = new ClassificationPopularAdapter(mPopularProductList, mContext);
        rvPopularProduct.setNestedScrollingEnabled(false);
        rvPopularProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPopularProduct.setAdapter(mClassificationPopularAdapter);

        mClassificationRightAdapter = new ClassificationRightAdapter(mRightProductsList);
        rvClassification.setNestedScrollingEnabled(false);
        rvClassification.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvClassification.setAdapter(mClassificationRightAdapter);
        srlRefresh.setEnabled(false);

        mCurrentPageIndex = 1;
        mClassificationRightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load();
            }
        }, rvClassification);
        doClick();
    }

    /**
     * Requests page mCurrentPageIndex of the category's products. A non-empty page moves the index
     * on, ends the loading state and appends the products. An empty page marks the end so no
     * further requests follow, and a failure marks the load as failed, so the next request asks
     * for the same page.
     */
    private void load() {
        new AsyncTask<Void, Void, Result[]>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(Void... params) {
                ProductWebService productWebService;

                productWebService = new ProductWebService();
                return new Result[]{
                        productWebService.doQueryProducts("", "", mProductCategorys.getProductCategoryId(), "2", mCurrentPageIndex)

                };
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(Result[] results) {
                super.onPostExecute(results);

                Result result = results[0];
                if (result.isSuccess()) {
                    List<Products> lst = result.getResponseObjectList(Products.class, "content.Products");
                    if (lst != null && lst.size() > 0) {
                        mCurrentPageIndex++;
                        mClassificationRightAdapter.loadMoreComplete();
                        mRightProductsList.addAll(lst);
                        mClassificationRightAdapter.notifyDataSetChanged();
                    } else {
                        mClassificationRightAdapter.loadMoreEnd();
                    }
                } else {
                    mClassificationRightAdapter.loadMoreFail();
                }

                mClassificationRightAdapter.notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views along with the view hierarchy; they are bound again in the next
        // onCreateView.
        ButterKnife.unbind(this);
    }
}
