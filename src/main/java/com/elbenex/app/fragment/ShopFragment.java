/*
 * Shows a category screen: a list of three category names and a child RightFragment that shows
 * products for the chosen category. onCreateView reads the keyword and categoryId extras from the
 * host activity's intent, with an empty name and category 48 as defaults, and places the first
 * RightFragment. Tapping a row maps its position to a category id, swaps in a new RightFragment
 * for that id and records the position in the static mPosition. The search icon opens
 * SearchActivity with the current category id.
 */
package com.elbenex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.elbenex.app.R;
import com.elbenex.app.SearchActivity;
import com.elbenex.app.adapter.ProductCategoryAdapter;

public class ShopFragment extends BaseLoadingFragment {

    /**
     * Static, so the last tapped row position is kept across instances; it is updated before the
     * adapter is told to redraw.
     */
    public static int mPosition;
    @Bind(R.id.newtoolsearch)
    ImageView search;
    @Bind(R.id.newtoolbar_title)
    TextView title;
    @Bind(R.id.newtoolbarback)
    ImageView back;
    /**
     * Row order must match the switch in onItemClick: row 0 is 48, row 1 is 51, row 2 is 49.
     */
    private String[] strs = {"日用品", "食品", "护肤品"};
    private ProductCategoryAdapter adapter;
    private RightFragment myFragment;
    @Bind(R.id.class_listview)
    ListView class_listview;
    String name ="";
    /**
     * code is passed unchanged to every RightFragment.
     */
    String code ="";
    String categoryId = "";

    public static ShopFragment newInstance() {
        ShopFragment shopFragment = new ShopFragment();
        Bundle args = new Bundle();
        shopFragment.setArguments(args);
        return shopFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        title.setText("分类");
        adapter = new ProductCategoryAdapter(view.getContext(), strs);
        class_listview.setAdapter(adapter);
        Fresco.initialize(getActivity());

        // A missing keyword extra becomes "", so RightFragment always receives a non-null name.
        name = getActivity().getIntent().getStringExtra("keyword");
        if(name==null){
            name="";
        }
        categoryId = getActivity().getIntent().getStringExtra("categoryId");

        if(categoryId==null){
            // 48 is the id for row 0, so the first screen matches the first row.
            categoryId="48";
        }

        myFragment = RightFragment.newInstance(code,name,categoryId);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace rather than add keeps a single child in the container.
        transaction.replace(R.id.class_fragment_container, myFragment);

        transaction.commit();

        class_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Map the list position to its product category id
                switch (position)
                {
                    case 0:
                        categoryId="48";
                        break;
                    case 1:
                        categoryId="51";
                        break;
                    case 2:
                        categoryId="49";
                        break;
                }

                // A new child is built on every tap, even for the row already shown.
                myFragment = RightFragment.newInstance(code,name,categoryId);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.class_fragment_container, myFragment);
                transaction.commit();
                mPosition = position;
                adapter.notifyDataSetChanged();

            }


        });
        return view;
    }
    @OnClick({R.id.newtoolsearch})
    public void onclicks(View v){
        switch (v.getId()){
            case R.id.newtoolsearch:
                Intent intent = new Intent(getContext(),SearchActivity.class);
                // Sends whichever category was set last, by a row tap or by the intent default.
                intent.putExtra("categoryId",categoryId);
                startActivity(intent);

                break;
        }

    }
}
