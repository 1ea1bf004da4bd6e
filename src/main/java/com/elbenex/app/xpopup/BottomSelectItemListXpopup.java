/*
 * Lists saved account user names from the local LitePal database in a bottom popup and lets the
 * user remove one or switch to one after a confirm dialog. The list is read again each time the
 * content is set up, and both actions run only after the popup has finished dismissing. Removal
 * deletes every stored row with that user name; switching passes the position and name to the
 * caller's OnSelectListener.
 */
package com.elbenex.app.xpopup;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elbenex.app.R;
import com.elbenex.app.bean.SwitchUserNameBean;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.adapternew.BottomSelectItemAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

import org.litepal.LitePal;

/**
 * 底部选择列表
 */

public class BottomSelectItemListXpopup extends BottomPopupView {
    private Context mContext;
    private String title = "请选择";

    private TextView tvTitle;
    private RecyclerView rvIncludeRecyclerView;
    List<SwitchUserNameBean> data;

    OnSelectListener selectListener;

    public BottomSelectItemListXpopup(Context context, OnSelectListener selectListener) {
        super(context);
        this.mContext = context;
        this.selectListener = selectListener;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        rvIncludeRecyclerView = findViewById(R.id.rvIncludeRecyclerView);

        // Read fresh on each setup, so a name removed earlier is gone the next time the popup
        // opens.
        data = LitePal.findAll(SwitchUserNameBean.class);

        findViewById(R.id.ivClose).setOnClickListener( v -> {
            dismiss();
        });

        rvIncludeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        BottomSelectItemAdapter adapter = new BottomSelectItemAdapter(data);
        rvIncludeRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Child clicks are told apart by view id: the row's close icon removes the account, and
        // the whole row switches to it.
        adapter.setOnItemChildClickListener((adapters, view, position) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    DialogHelper.confirm(mContext, "温馨提示", "是否移除 " + data.get(position).getUserName() + " 这个账号！", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The delete waits until the popup has closed; position indexes the
                            // list as it was read at setup.
                            dismissWith( () ->{
                                // Matching is by user name, so rows that share a name are all
                                // deleted together.
                                LitePal.deleteAll(SwitchUserNameBean.class, "userName=?", data.get(position).getUserName());
                            });
                        }
                    });
                    break;
                case R.id.layoutAll:
                    DialogHelper.confirm(mContext, "温馨提示", "是否切换到 " + data.get(position).getUserName() + " 这个账号！", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The switch is also deferred until dismissal, so the listener runs
                            // with the popup already closed.
                            dismissWith( () ->{
                                // With a null listener, confirming only closes the popup.
                                if(selectListener != null){
                                    selectListener.onSelect(position,data.get(position).getUserName());
                                }
                            });

                        }
                    });
                    break;
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_select_list;
    }
}
