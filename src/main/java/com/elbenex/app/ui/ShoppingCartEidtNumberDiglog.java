package com.elbenex.app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elbenex.app.R;
import com.elbenex.app.dialog.BaseDialogFragment;
import com.elbenex.app.listener.IUpdateShoppingCartEidtNumberVIew;

/**
 * 购物车里修改商品数量的对话框：“-”“+”或直接输入，确定后把数量交给监听。
 */
public class ShoppingCartEidtNumberDiglog extends BaseDialogFragment {

    private IUpdateShoppingCartEidtNumberVIew listener;
    private EditText etNumber;

    public static ShoppingCartEidtNumberDiglog newInstance(String productCount) {
        ShoppingCartEidtNumberDiglog diglog = new ShoppingCartEidtNumberDiglog();
        Bundle args = new Bundle();
        args.putString("ProductCount", productCount);
        diglog.setArguments(args);
        return diglog;
    }

    public void setIUpdateShoppingCartEidtNumberVIew(IUpdateShoppingCartEidtNumberVIew listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER);
        Button reduce = new Button(getActivity());
        reduce.setText("-");
        Button add = new Button(getActivity());
        add.setText("+");
        etNumber = new EditText(getActivity());
        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNumber.setGravity(Gravity.CENTER);
        etNumber.setEms(4);
        etNumber.setText(getArguments() == null ? "1" : getArguments().getString("ProductCount", "1"));
        etNumber.setSelection(etNumber.getText().length());
        layout.addView(reduce);
        layout.addView(etNumber);
        layout.addView(add);
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNumber.setText(String.valueOf(Math.max(1, getNumber() - 1)));
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNumber.setText(String.valueOf(getNumber() + 1));
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.cart_edit_number)
                .setView(layout)
                .setNegativeButton(R.string.views_cancel, null)
                .setPositiveButton(R.string.views_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onUpdateShoppingCartEidtNumberVIew(getNumber());
                        }
                    }
                })
                .create();
    }

    private int getNumber() {
        try {
            return Integer.parseInt(etNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
