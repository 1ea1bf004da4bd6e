/*
 * Shows a centred confirm dialog with a title, content, a confirm button and an optional close
 * button. The four constructors set different mixes of text, the close flag and two callbacks;
 * anything not set keeps its default: empty text, the 确认 label, no close button and no callbacks.
 * Close runs the cancel callback and then dismisses. Confirm dismisses first and then, only if an
 * update callback was given, stores the isOneShowPolicyTerms flag and calls that callback.
 */
package com.elbenex.app.xpopup;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.R;
import com.elbenex.app.listener.IConfirmCancelView;
import com.elbenex.app.listener.IConfirmUpdateView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 确认弹窗
 */

public class Confirm2Xpopup extends CenterPopupView {
    // 标题
    private String mTitle = "";
    // 内容
    private String mContent = "";
    // 确认
    private String mConfirmName = "确认";
    // 是否右侧关闭
    private boolean isClose = false;

    private TextView tvTitle;
    private TextView tvCotent;
    private TextView tvClose;
    private TextView tvConfirm;

    private IConfirmUpdateView updateView;
    private IConfirmCancelView mIConfirmCancelView;

    public Confirm2Xpopup(Context context, String mTitle, String mContent, boolean isClose) {
        super(context);
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.isClose = isClose;
    }


    /**
     * The only constructor that sets a cancel callback; the confirm label keeps its default.
     */
    public Confirm2Xpopup(Context context, String mTitle, String mContent, boolean isClose, IConfirmUpdateView updateView,IConfirmCancelView mIConfirmCancelView) {
        super(context);
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.isClose = isClose;
        this.updateView = updateView;
        this.mIConfirmCancelView = mIConfirmCancelView;
    }

    /**
     * Sets a custom confirm label and an update callback but no cancel callback.
     */
    public Confirm2Xpopup(Context context, String mTitle, String mContent, boolean isClose, String mConfirmName, IConfirmUpdateView updateView) {
        super(context);
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.isClose = isClose;
        this.updateView = updateView;
        this.mConfirmName = mConfirmName;
    }

    /**
     * The argument order differs from the six-argument form, with the label before the close flag,
     * and no callbacks are set.
     */
    public Confirm2Xpopup(Context context,String mTitle, String mContent,  String mConfirmName, boolean isClose) {
        super(context);
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.isClose = isClose;
        this.mConfirmName = mConfirmName;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        tvTitle = findViewById(R.id.tvTitle);
        tvCotent = findViewById(R.id.tvCotent);
        tvClose = findViewById(R.id.tvClose);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setText(mConfirmName);

        // A non-null title, even an empty one, makes the title view visible; with null, the
        // layout's own visibility is kept.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(VISIBLE);
        }
        tvCotent.setText(mContent);

        // When isClose is false, the close button keeps its layout visibility, but its listener is
        // still attached below.
        if (isClose) {
            tvClose.setVisibility(VISIBLE);
        }

        tvClose.setOnClickListener(view -> {
            // 自定义关闭事件
            if(mIConfirmCancelView != null){
                mIConfirmCancelView.onConfirmCancelView();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            // dismissWith runs the block after the dismiss animation ends, so the flag and
            // callback act on a dialog that is already closed.
            dismissWith(() -> {
                if(updateView != null){
                    SPStaticUtils.put("isOneShowPolicyTerms",true);
                    updateView.confirmUpdateView();
                }
            });
        });

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_confirm;
    }
}
