/*
 * Password popup that subclasses PopupWindow directly: it inflates its own layout and works the
 * soft keyboard as soon as it is built. Its cancel button dismisses it, and its submit button
 * hands control to the hosting activity. It spans the full width, is only as tall as its content
 * and sits on a semi-transparent backdrop.
 */
package com.elbenex.app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbenex.app.R;
import com.elbenex.app.WalletExchangeFormActivity;

/**
 * 输入密码的弹出框
 *
 */
public class SelectPicPopupWindow extends PopupWindow {

	private TextView btnExit, btnSubmit;
	private View mMenuView;
	InputMethodManager imm;
	private EditText edtInputPassword;

	boolean isPassword = false;

	/**
	 * @param context 上下文
	 * @param itemsOnClick 未使用
	 */
	public SelectPicPopupWindow(final Activity context, View.OnClickListener itemsOnClick) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.activity_wallet_exchange_popwindow, null);
		btnExit = (TextView) mMenuView.findViewById(R.id.btnExit);
		btnSubmit = (TextView) mMenuView.findViewById(R.id.btnSubmit);
		// The keyboard call after this lookup runs at construction, before the popup is shown, and
		// it toggles: if the keyboard is already visible, it hides it instead.
		edtInputPassword = (EditText) mMenuView.findViewById(R.id.edtInputPassword);
		//弹出软键盘
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		//取消按钮
		btnExit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				//销毁弹出框
				dismiss();
			}
		});
		//设置按钮监听
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The context passed in must be a WalletExchangeFormActivity, since submit casts
				// it to that type to call ToInputPasswordTransfer; any other activity fails with a
				// ClassCastException on the first submit.
				isPassword = true;
				((WalletExchangeFormActivity) context).ToInputPasswordTransfer();
			}
		});
		//设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		//设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		//设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		//设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.popwin_anim_style);
		//实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		//设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

}
