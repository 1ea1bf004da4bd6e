/*
 * Builds a tabbed pager of category product lists. Each category bean in the "PRODUCTCATEGORYS"
 * extra becomes one ProductFenLeiTabListFragment page, titled with its category name and given
 * that bean under the same key. While building the pages, the loop records the index of the
 * category whose id, as a string, equals the "position" extra. After the adapter and tab strip are
 * attached, the pager opens on that page.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.ProductCategoryContent;
import com.elbenex.app.newhjswapp.fragmentnew.ProductFenLeiTabListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

/**
 * 分类商品：extra "PRODUCTCATEGORYS" 中每个分类一个 ProductFenLeiTabListFragment 标签页，
 * 打开分类编号等于 "position" 的那一页，标题取 "title"
 */
public class ProductFenLeiTabListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_fen_lei_tab_list);
        setTitle(getIntent().getStringExtra("title"));
        enableBackPressed();
        List<ProductCategoryContent.ProductCategoryItemsBean> list =
                (List<ProductCategoryContent.ProductCategoryItemsBean>) getIntent().getSerializableExtra("PRODUCTCATEGORYS");
        String position = getIntent().getStringExtra("position");
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Stays 0 when no id matches or "position" is absent, so the first tab opens. When ids are
        // duplicated, the last match wins.
        int current = 0;
        for (int i = 0; i < list.size(); i++) {
            ProductCategoryContent.ProductCategoryItemsBean bean = list.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PRODUCTCATEGORYS", bean);
            pages.add(FragmentPagerItem.of(bean.getCategory(), ProductFenLeiTabListFragment.class, bundle));
            if (String.valueOf(bean.getProductCategoryId()).equals(position)) {
                current = i;
            }
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.screens_pager);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        ((SmartTabLayout) findViewById(R.id.screens_tabs)).setViewPager(viewPager);
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages.
        viewPager.setCurrentItem(current);
    }
}
