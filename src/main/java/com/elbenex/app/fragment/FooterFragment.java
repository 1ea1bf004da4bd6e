/*
 * Shows the bottom menu as a grid driven by FooterAdapter2, starting on the index passed to
 * newInstance. A tap goes through select: the MINE entry while signed out opens a login screen
 * instead of switching, and any other tap highlights the item and forwards the index to the host
 * activity if it implements FooterItemClickListener. Cart counts arrive through
 * onCartItemCountChanged, are delivered on the main thread and remembered in mPendingTipCount, so
 * a view created later still shows the badge.
 */
package com.elbenex.app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.FooterAdapter2;
import com.elbenex.app.api.Rest;
import com.elbenex.app.gesture.GestureLoginActivity;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.util.cache.ACache;

/**
 * 旧系统首页底部菜单（首页、分类、购物车、我的）；未登录时点"我的"转到（手势）登录页。
 */
public class FooterFragment extends BaseFragment implements CartItemCountChangedListener {
    private static final String SELECTED = "SELECTED";
    private static final int MINE = 3;

    private FooterAdapter2 mFooterAdapter;
    /**
     * Last cart count received; null until the first notification, and re-applied in onCreateView.
     */
    private Integer mPendingTipCount;

    public static FooterFragment newInstance(int selected) {
        FooterFragment fragment = new FooterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED, selected);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_footer, container, false);
        GridView grid = (GridView) view.findViewById(R.id.grid);
        mFooterAdapter = new FooterAdapter2(getActivity());
        grid.setAdapter(mFooterAdapter);
        // Index 0 is used when the bundle lacks SELECTED.
        mFooterAdapter.select(getArguments().getInt(SELECTED, 0));
        if (mPendingTipCount != null) {
            mFooterAdapter.showTipCount(mPendingTipCount);
        }
        grid.setOnItemClickListener((parent, v, position, id) -> select(position));
        return view;
    }

    public void select(int i) {
        if (i == MINE && !Rest.getInstance().isSignIn()) {
            // A gesture password cached under "GesturePassword" routes to gesture login, otherwise
            // password login; the highlight stays on the previous item.
            boolean gesture = !TextUtils.isEmpty(ACache.get(getActivity()).getAsString("GesturePassword"));
            startActivity(new Intent(getActivity(), gesture ? GestureLoginActivity.class : LoginNewActivity.class));
            return;
        }
        mFooterAdapter.select(i);
        if (getActivity() instanceof FooterItemClickListener) {
            ((FooterItemClickListener) getActivity()).onFooterItemClick(i);
        }
    }

    @Override
    public void onCartItemCountChanged(int count) {
        // 购物车可能先于本页面的视图创建时通知，故稍后在主线程更新
        new AsyncTask<Integer, Void, Integer>() {
            @Override
            protected Integer doInBackground(Integer... params) {
                return params[0];
            }

            @Override
            protected void onPostExecute(Integer count) {
                // Stored before the null check so the count survives until the view exists.
                mPendingTipCount = count;
                if (mFooterAdapter == null) {
                    return;
                }
                mFooterAdapter.showTipCount(count);
            }
        }.execute(count);
    }
}
