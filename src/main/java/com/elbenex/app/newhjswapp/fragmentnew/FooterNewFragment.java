/*
 * Draws a footer of tab items in a GridView, starting from a selected index passed in the fragment
 * arguments. Both a tap and select go through click, which lets items 3 and 4 through only for a
 * signed-in user. For a signed-out user, those two items open a login screen instead. A permitted
 * item is highlighted and its index is forwarded to the host activity when that activity
 * implements FooterItemClickListener. Cart count changes update a tip count on the adapter.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.GestureLoginNewActivity;
import com.elbenex.app.newhjswapp.adapternew.FooterAdapter2;
import com.elbenex.app.util.cache.ACache;

public class FooterNewFragment extends BaseFragment implements CartItemCountChangedListener {
    /**
     * Argument key that holds the index to highlight first.
     */
    private static final String SELECTED = "SELECTED";
    GridView mFooterGrid;

    int selected = 0;
    int cartItemSize = 0;

    private FooterAdapter2 mFooterAdapter;

    private ACache aCache;

    /**
     * Use this factory so that getArguments is non-null in onCreateView, which reads the arguments
     * without a null check.
     */
    public static final FooterNewFragment newInstance(int selected) {
        FooterNewFragment fragment = new FooterNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED, selected);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_footer_new, container, false);
        ButterKnife.bind(this, view);
        aCache = ACache.get(getActivity());
        // Falls back to item 0 when the key is missing.
        selected = getArguments().getInt(SELECTED, 0);
        mFooterAdapter = new FooterAdapter2(getActivity());
        mFooterGrid.setFocusableInTouchMode(true);
        mFooterGrid.setFocusable(true);
        mFooterGrid.setAdapter(mFooterAdapter);
        mFooterAdapter.select(selected);

        mFooterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                click(i);
            }
        });
        return view;
    }

    private void click(int i) {
        // && binds tighter than ||, so any index other than 3 or 4 passes, and 3 or 4 pass only
        // when signed in. For example, i = 1 passes when signed out, while i = 3 when signed out
        // reaches the else branch.
        if ((i != 3) && (i != 4) || Rest.getInstance().isSignIn()) {
            if (mFooterAdapter != null) {
                mFooterAdapter.select(i);
            }
            if ((getActivity() != null) && (getActivity() instanceof FooterItemClickListener)) {
                ((FooterItemClickListener) getActivity()).onFooterItemClick(i);
            }
        } else {

            // A non-empty cached gesture key selects gesture login; otherwise the regular login
            // screen opens. In both cases the highlighted item stays unchanged.
            String key = aCache.getAsString("GesturePasswordMall");
            if (!TextUtils.isEmpty(key)) {
                startActivity(new Intent(getContext(), GestureLoginNewActivity.class));
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Applies the same sign-in rule and callbacks as a tap on the grid.
     */
    public void select(int i) {
        click(i);
    }

    @Override
    public void onCartItemCountChanged(final int count) {
        // doInBackground only echoes the count, so showTipCount runs in onPostExecute on the main
        // thread.
        new AsyncTask<Integer, Void, Integer>() {
            @Override
            protected Integer doInBackground(Integer... params) {
                return params[0];
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                mFooterAdapter.showTipCount(integer);
            }
        }.execute(count);
    }
}
