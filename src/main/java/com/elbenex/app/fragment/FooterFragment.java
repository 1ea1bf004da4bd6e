package com.elbenex.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elbenex.app.R;
import com.elbenex.app.adapter.FooterAdapter2;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.FooterItemClickListener;

/**
 * 旧系统（FirstActivity）的底部菜单：首页、分类、购物车、我的；点击交给 FirstActivity，是否登录由它判断
 */
public class FooterFragment extends BaseFragment implements CartItemCountChangedListener {
    private static final String SELECTED = "SELECTED";

    private FooterAdapter2 mFooterAdapter;

    public static FooterFragment newInstance(int selected) {
        FooterFragment fragment = new FooterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED, selected);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_footer_new, container, false);
        GridView grid = (GridView) view.findViewById(R.id.grid);
        grid.setNumColumns(FooterAdapter2.MAX_SIZE);
        mFooterAdapter = new FooterAdapter2(getActivity());
        grid.setAdapter(mFooterAdapter);
        mFooterAdapter.select(getArguments().getInt(SELECTED, 0));
        grid.setOnItemClickListener((parent, v, position, id) -> select(position));
        return view;
    }

    public void select(int i) {
        mFooterAdapter.select(i);
        if (getActivity() instanceof FooterItemClickListener) {
            ((FooterItemClickListener) getActivity()).onFooterItemClick(i);
        }
    }

    @Override
    public void onCartItemCountChanged(int count) {
        if (mFooterAdapter != null) {
            mFooterAdapter.showTipCount(count);
        }
    }
}
