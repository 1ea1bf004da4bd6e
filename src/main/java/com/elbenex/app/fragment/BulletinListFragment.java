/*
 * Shows a paged list of bulletins with pull-to-refresh. onCreateView binds the views, builds an
 * adapter over a shared list and calls reload. reload resets to page 1 and calls load. load
 * queries the web service in the background, then on the main thread replaces or appends rows,
 * updates pageCount and ends any pull gesture in progress. A header pull restarts at page 1 and a
 * footer pull advances one page; item clicks go to the host, which onAttach requires to implement
 * OnViewBulletinListener.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.adapter.BulletinAdapter;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.BulletinWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulletinListFragment extends BaseLoadingFragment
		implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener, ReloadListener {
	Logger logger = LoggerFactory.getLogger(getClass());

	// Bound by BulletinListFragment$$ViewBinder
	PullToRefreshView pullToRefreshView;
	ListView listView;

	/**
	 * The page the next query asks for, starting at 1; the background step of load reads it when
	 * it runs.
	 */
	int currentPageIndex = 1;
	/**
	 * Highest page index that has returned at least one bulletin; it only grows.
	 */
	int pageCount = 1;
	/**
	 * These flags tell load whether to show the full loading view or to finish a pull gesture; the
	 * refresh handlers set at most one of them.
	 */
	boolean isHeaderRefreshing = false;
	boolean isFooterRefreshing = false;

	BulletinAdapter adapter;
	/**
	 * The adapter reads this same list, so it is changed in place and then followed by
	 * notifyDataSetChanged.
	 */
	List<Bulletin> bulletinList;
	OnViewBulletinListener mListener;

	LoadingView loadingView;

	public static BulletinListFragment newInstance() {
		BulletinListFragment fragment = new BulletinListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public BulletinListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_bulletin_list, container,
				false);
		ButterKnife.bind(this, root);

		loadingView = new LoadingView(root);
		bulletinList = new ArrayList<>();
		adapter = new BulletinAdapter(bulletinList, getActivity());
		
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (mListener != null) {
					mListener.onViewBulletin(adapter.getItem(position));
				}
			}
		});

		// Called only after the list, adapter and listeners exist, because onPostExecute writes
		// into them.
		reload();

		addDataReloadListener(root, this);
		return root;
	}

	public void load() {
		final BulletinWebService service = new BulletinWebService();
		new AsyncTask<Void, Void, List<Bulletin>>() {

			@Override
			protected void onPreExecute() {
				// Only a plain load shows the loading view; a pull refresh already shows its own
				// indicator.
				if (!isHeaderRefreshing && !isFooterRefreshing)
					loadingView.beforeLoading();
				super.onPreExecute();
			}

			@Override
			protected List<Bulletin> doInBackground(Void... params) {
				return service
						.doQueryBulletins("", "", "", currentPageIndex)
						.getResponseObjectList(Bulletin.class, "content.Bulletins");
			}

			@Override
			protected void onPostExecute(List<Bulletin> bulletins) {
				super.onPostExecute(bulletins);
				if (!isHeaderRefreshing && !isFooterRefreshing)
					loadingView.afterLoading();

				// A null result leaves the list unchanged, but the pull gesture is still ended
				// below.
				if (bulletins != null) {
					// Page 1 replaces the list; later pages append to it.
					if (currentPageIndex == 1) {
						bulletinList.clear();
					}
					bulletinList.addAll(bulletins);
					adapter.notifyDataSetChanged();
					// Example: pageCount 2 and page 3 returns 5 rows, so pageCount becomes 3; page
					// 4 then returns none and pageCount stays 3.
					if (!bulletins.isEmpty() && currentPageIndex > pageCount)
						pageCount = currentPageIndex;
				}
				if (isHeaderRefreshing) {
					// The view can be null here because onDestroyView unbinds it while the task
					// may still be running.
					if (pullToRefreshView != null)
						pullToRefreshView.onHeaderRefreshComplete();
					isHeaderRefreshing = false;
				}

				if (isFooterRefreshing) {
					if (pullToRefreshView != null)
						pullToRefreshView.onFooterRefreshComplete();
					isFooterRefreshing = false;
				}

			}
		}.execute();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnViewBulletinListener) {
			mListener = (OnViewBulletinListener) context;
		} else {
			// Attaching to a context that does not implement the interface fails at once.
			throw new RuntimeException(context.toString()
					+ " must implement OnViewBulletinListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views, which is why onPostExecute checks pullToRefreshView for null.
		ButterKnife.unbind(this);
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity and potentially other fragments contained in that activity.
	 * <p>
	 * See the Android Training lesson <a href=
	 * "http://developer.android.com/training/basics/fragments/communicating.html"
	 * >Communicating with Other Fragments</a> for more information.
	 */
	public interface OnViewBulletinListener {
		void onViewBulletin(Bulletin bulletin);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		isHeaderRefreshing = true;
		isFooterRefreshing = false;
		currentPageIndex = 1;
		load();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		isHeaderRefreshing = false;
		isFooterRefreshing = true;
		// Example: pageCount 3 and currentPageIndex 4 after an empty page; the next pull gives 5,
		// which is capped back to 4, so page 4 is tried again.
		currentPageIndex++;
		// Caps the page at pageCount+1, one past the last page that returned rows.
		if(currentPageIndex> pageCount+1)
			currentPageIndex= pageCount+1;
		load();
	}

	@Override
	public void reload() {
		// Both flags are cleared so that load shows the full loading view.
		isHeaderRefreshing = false;
		isFooterRefreshing = false;
		currentPageIndex = 1;
		load();
	}
}
