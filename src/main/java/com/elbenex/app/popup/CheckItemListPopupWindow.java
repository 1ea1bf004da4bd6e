/*
 * Single-choice list popup that keeps its own copy of the CheckItem list and shows it through a
 * CheckItemAdapter. A tap marks only that row checked. After a short background pause it reports
 * the first checked item to the listener and dismisses. init must be called before use, since it
 * binds the ListView and creates the adapter; until then notifyDataChanged has no adapter.
 */
package com.elbenex.app.popup;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.adapter.CheckItemAdapter;
import com.elbenex.app.bean.CheckItem;
import com.elbenex.app.listener.CheckItemSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckItemListPopupWindow extends BasePopupWindow{
    CheckItemSelectedListener checkItemSelectedListener;
    List<CheckItem> checkItemList;
    /**
     * Holds the last item found checked and is never reset, so if no item is checked it keeps its
     * earlier value, which is null at first.
     */
    CheckItem selectedCheckItem = null;

    @Bind(R.id.list_view) ListView listView;
    CheckItemAdapter adapter;

    /**
     * Same as calling the constructor; it does not call init.
     */
    public static CheckItemListPopupWindow newInstance(Context context,
                                                 CheckItemSelectedListener checkItemSelectedListener,
                                                 List<CheckItem> checkItemList)
    {
        return new CheckItemListPopupWindow(context,checkItemSelectedListener, checkItemList);
    }

    public CheckItemListPopupWindow( Context context, CheckItemSelectedListener checkItemSelectedListener, List<CheckItem> checkItemList) {
        super(context, R.layout.fragment_list_dialog);
        this.setCheckItemSelectedListener(checkItemSelectedListener);
        // Runs before init; init keeps the list given here.
        changeCheckItemList(checkItemList);
    }

    public CheckItemSelectedListener getCheckItemSelectedListener() {
        return checkItemSelectedListener;
    }

    public void setCheckItemSelectedListener(CheckItemSelectedListener checkItemSelectedListener) {
        this.checkItemSelectedListener = checkItemSelectedListener;
    }

    @Override
    public void init() {
        ButterKnife.bind(this, this.getContentView());
        // Keeps any list set earlier; the adapter and click handler share this instance.
        if ( null == this.checkItemList ){
            this.checkItemList = new ArrayList<CheckItem>();
        }
        adapter = new CheckItemAdapter(getContext(), this.checkItemList);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for( int i = 0; i < checkItemList.size(); i++){
                    CheckItem item = checkItemList.get(i);
                    // Example: with four items and a tap on position 2, only item 2 ends up
                    // checked and items 0, 1 and 3 are cleared, so at most one item is checked
                    // afterwards.
                    if ( i == position ) {
                        item.setChecked(true);
                    }
                    else {
                        item.setChecked(false);
                    }
                }
                // Redraws the rows so the new check state shows before the popup closes.
                adapter.notifyDataSetChanged();

                onOkClick();
            }
        });
    }

    public void changeCheckItemList(List<CheckItem> checkItemList){
        // The clear and addAll below refill the popup's own list, which the adapter shares;
        // the caller's list is left untouched.
        if ( null == this.checkItemList ){
            this.checkItemList = new ArrayList<CheckItem>();
        }
        this.checkItemList.clear();
        // Once init has run, the adapter holds this same list object, so call notifyDataChanged
        // after this to redraw the rows.
        this.checkItemList.addAll(checkItemList);
    }

    public void notifyDataChanged() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The search runs in doInBackground and the listener call in onPostExecute, which AsyncTask
     * runs back on the main thread, so the dismissal happens on the UI thread.
     */
    void onOkClick(){

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if ( null != checkItemList && checkItemList.size() > 0 ) {
                    Iterator it= checkItemList.iterator();
                    while( it.hasNext() ){
                        CheckItem item = (CheckItem)it.next();
                        // Stops at the first checked item, scanning from index 0.
                        if ( item.isChecked() ) {
                            selectedCheckItem = item;
                            break;
                        }
                    }
                }

                // 稍作延迟后再关闭弹窗
                try {
                    Thread.sleep(360);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void dummy) {
                super.onPostExecute(dummy);
                // Passes exit the stored selection, which may be null if nothing was ever checked.
                exit(selectedCheckItem);
            }
        };
        task.execute();
    }

    void exit(CheckItem checkItem ){
        // When a listener is set, it is told before the window is dismissed.
        if ( null != this.checkItemSelectedListener ) {
            this.checkItemSelectedListener.onCheckItemSelected(checkItem);
        }
        getPopupWindow().dismiss();
    }
}
