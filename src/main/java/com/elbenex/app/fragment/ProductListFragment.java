/*
 * Shows a paged, searchable product list filtered by category. Starting the fragment, pulling
 * down, pulling up, the search action and picking a category each set currentPageIndex and then
 * run doQueryProducts on a background task. The result of that task either replaces the shared
 * products list, for page 1, or is appended to it, and then the adapter is notified.
 * doQueryProductCategorys runs alongside and rebuilds productCategoryList, the options in the
 * category popup. The chosen category is kept as a CheckItem in the category TextView's tag, and
 * doQueryProducts reads its key from there.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.R;
import com.elbenex.app.adapter.FooterAdapter2;
import com.elbenex.app.adapter.ProductAdapter;
import com.elbenex.app.bean.CheckItem;
import com.elbenex.app.bean.ProductCategory;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.listener.CheckItemSelectedListener;
import com.elbenex.app.listener.LoadingListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewProductListener;
import com.elbenex.app.popup.CheckItemListPopupWindow;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductListFragment extends BaseLoadingFragment implements
		ReloadListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	@Bind(R.id.toolbar_title)
	TextView title;
	
	@Bind(R.id.search)
	EditText search;

	@Bind(R.id.refresh_view)
	PullToRefreshView pullToRefreshView;

	@Bind(R.id.list_view)
	ListView listView;
	
	@Bind(R.id.text1)
	TextView productCategoryText;

	ProductAdapter adapter;
	/**
	 * Backing list shared with the adapter; each change to it is followed by notifyDataSetChanged.
	 */
	List<Products> products;

	/**
	 * Popup options, headed by a default item with an empty key; the popup is given this same list
	 * object.
	 */
	ArrayList<CheckItem> productCategoryList;

	Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Index into FooterAdapter2.TEXT that gives the toolbar title.
	 */
	public static final int POSITION = 1;

	boolean isLoading = false;
	/**
	 * Set by the pull gestures so that the next query result ends the matching refresh animation.
	 */
	boolean isHeaderRefreshing = false;
	boolean isFooterRefreshing = false;

	/**
	 * Only the first query shows and hides loadingView; after that the list simply updates in
	 * place.
	 */
	boolean loaded = false;

	/**
	 * currentPageIndex is the 1-based page to request. pageCount is the total reported by the last
	 * result and starts at 1, so before any result arrives only page 1 can be requested.
	 */
	int currentPageIndex = 1;
	int pageCount = 1;

	LoadingListener loadingListener;
	LoadingView loadingView;

	private ViewProductListener viewProductListener;
	
	public static ProductListFragment newInstance() {
		ProductListFragment fragment = new ProductListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Opens the category popup below the tapped layout. A non-null pick shows its value, becomes
	 * the tag and reloads the products.
	 */
	@OnClick(R.id.layout_select_product_category)
	void doSelectProductCategory(final View root) {
		CheckItemSelectedListener listener = new CheckItemSelectedListener() {

			@Override
			public void onCheckItemSelected(CheckItem checkItem) {
				if (checkItem != null) {
					productCategoryText.setText(checkItem.getValue());
					productCategoryText.setTag(checkItem);
					// Resets to page 1 so that the result replaces the list instead of being
					// appended to it.
					currentPageIndex = 1;
					doQueryProducts();
				}
			}
		};
		CheckItemListPopupWindow checkItemListPopupWindow = CheckItemListPopupWindow.newInstance(getActivity(),listener,productCategoryList);
		checkItemListPopupWindow.init();
		checkItemListPopupWindow.getPopupWindow().showAsDropDown(root);
		checkItemListPopupWindow.changeCheckItemList(productCategoryList);
		checkItemListPopupWindow.notifyDataChanged();

	}
	
	/**
	 * The list and adapter are created once per fragment, not per view, so the loaded products
	 * outlive a destroyed and recreated view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		products = new ArrayList<Products>();
		adapter = new ProductAdapter(getActivity(), products);
		
		if(productCategoryList == null){
			productCategoryList = new ArrayList<CheckItem>();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_product_list, container,
				false);
		ButterKnife.bind(this, view);

		loadingView = new LoadingView(view);

		title.setText(FooterAdapter2.TEXT[POSITION]);

		// Each new view starts without a tag, so the filter falls back to this default, whose
		// empty key makes the query cover all categories.
		if (productCategoryText.getTag() == null) {
			CheckItem cdefault = new CheckItem();
			cdefault.setKey("");
			cdefault.setValue("全部");
			cdefault.setChecked(true);
			productCategoryText.setTag(cdefault);
		}

		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);

		listView.setAdapter(adapter);
		int headerCount = listView.getHeaderViewsCount();
		logger.info("ListView.getHeaderViewsCount()={}", headerCount);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Hands the tapped product to the host activity that was stored in onAttach.
				viewProductListener.onViewProduct(adapter.getItem(position));
			}

		});
		search.setOnEditorActionListener(new TextView.OnEditorActionListener(){

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Search empties the list at once and restarts at page 1; returning false also
				// lets the editor do its default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					products.clear();
					adapter.notifyDataSetChanged();
					currentPageIndex = 1;
					load();
                }
				return false;
			}
		});
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		load();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// LoadingListener is optional, but a host that doesn't implement ViewProductListener fails
		// here when the fragment is attached.
		if (context instanceof LoadingListener) {
			loadingListener = (LoadingListener) context;
		}
		if (!(context instanceof ViewProductListener)) {
			throw new RuntimeException(context.toString()
					+ " must implement ViewProductListener");
		} else {
			viewProductListener = (ViewProductListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		viewProductListener = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void reload() {
		load();
	}

	/**
	 * The two queries run at the same time, and either one can finish first.
	 */
	public void load() {
		doQueryProducts();
		doQueryProductCategorys();
	}

	void doQueryProducts() {
		logger.info("doQueryProducts() called!");
		
		final ProductWebService service = new ProductWebService();
		
		// The search text and category key are read before the task starts, so edits made while it
		// runs don't change this request.
		String searchProductInfo = search.getText().toString();
		String productCategoryId = "";
		if (productCategoryText.getTag() != null) {
			productCategoryId = ((CheckItem) productCategoryText.getTag())
					.getKey();
		}
		new AsyncTask<String, Void, Result>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (!loaded) {
					loadingView.show();
				}
			}

			@Override
			protected Result doInBackground(String... params) {
				// The requested page is capped at pageCount; for example, currentPageIndex 4 with
				// pageCount 3 requests page 3.
				return service.doQueryProducts(params[0],params[1],params[2],
						currentPageIndex > pageCount ? pageCount
								: currentPageIndex);
			}

			@Override
			protected void onPostExecute(Result result) {
				// The null checks cover a result that arrives after unbind has cleared the view
				// fields.
				if (isHeaderRefreshing) {
					if (pullToRefreshView != null) {
						pullToRefreshView.onHeaderRefreshComplete();
					}
					isHeaderRefreshing = false;
				}
				if (isFooterRefreshing) {
					if (pullToRefreshView != null) {
						pullToRefreshView.onFooterRefreshComplete();
					}
					isFooterRefreshing = false;
				}
				if (!loaded) {
					loadingView.hide();
					loaded = true;
				}
				super.onPostExecute(result);
				// pageCount is refreshed from every result, so the next footer refresh compares
				// against the latest total.
				pageCount = result.getPageCount();
				List<Products> productsList = result.getResponseObjectList(
						Products.class, "content.Products");
				// Page 1 replaces the list; later pages append.
				if (currentPageIndex == 1) {
					products.clear();
				}
				// A null list adds nothing; on page 1 the list has already been emptied.
				if (productsList != null) {
					products.addAll(productsList);
				}
				adapter.notifyDataSetChanged();
			}
		}.execute(searchProductInfo,"", productCategoryId);
	}

	void doQueryProductCategorys() {
		logger.info("doQueryProductCategorys() called!");
		
		// Rebuilds the options only when at least one category comes back, so an empty or null
		// result keeps the previous options.
		new AsyncTask<String, Void, Result>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Result doInBackground(String... strings) {
				return new ProductWebService().doQueryProductCategorys(strings[0]);

			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				List<ProductCategory> ProductCategorys = result.getResponseObjectList(ProductCategory.class,
						"content.ProductCategorys");
				if (ProductCategorys != null && ProductCategorys.size() > 0) {
					logger.info("doQueryProductCategorys Success! ProductCategorys.size={}",
							ProductCategorys.size());
					productCategoryList.clear();

					CheckItem cdefault = new CheckItem();
					cdefault.setKey("");
					cdefault.setValue("全部");
					CheckItem checkItem = null;
					// The tag can't be read once the view is unbound; then only the default item
					// ends up checked.
					if (productCategoryText != null && productCategoryText.getTag() != null) {
						checkItem = (CheckItem) productCategoryText.getTag();
					}
					boolean changeLocation = false;
					for (ProductCategory ProductCategory : ProductCategorys) {
						CheckItem cItem = new CheckItem();
						cItem.setKey(ProductCategory.getProductCategoryId());
						cItem.setValue(ProductCategory.getCategory());

						// Keys are compared ignoring case, and the default's empty key matches
						// only a category whose id is empty.
						if (checkItem != null
								&& checkItem.getKey().equalsIgnoreCase(
										cItem.getKey())) {
							cItem.setChecked(true);
							changeLocation = true;
						} else {
							cItem.setChecked(false);
						}
						productCategoryList.add(cItem);
					}
					// "All" stays checked only when no category matched the current selection
					if (!changeLocation) {
						cdefault.setChecked(true);
					}
					// Inserted at index 0 after the loop, so the default always heads the list.
					productCategoryList.add(0, cdefault);
				}
			}
		}.execute("0");
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pulling down restarts at page 1, so the result replaces the list.
		isHeaderRefreshing = true;
		currentPageIndex = 1;
		load();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Clearing the header flag keeps this result from also ending a header refresh.
		isHeaderRefreshing = false;
		isFooterRefreshing = true;
		// Advances one page but never past pageCount; on the last page, e.g. page 3 of 3, nothing
		// is loaded and the footer refresh simply ends.
		if (currentPageIndex >= pageCount) {
			isFooterRefreshing = false;
			view.onFooterRefreshComplete();
			return;
		}
		currentPageIndex++;
		load();
	}

}
