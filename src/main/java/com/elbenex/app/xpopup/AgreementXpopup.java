/*
 * Shows an agreement in a bottom popup, with a title, a web view that loads the given URL, a
 * confirm button and a close icon. Building the popup with a confirm callback turns it into a
 * prompt the user must answer: the close icon is hidden, and confirming stores the
 * isOneShowPolicyTerms flag before calling back. Without a callback, confirm and close both just
 * dismiss the popup.
 */
package com.elbenex.app.xpopup;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.R;
import com.elbenex.app.listener.IAgreementConfirm;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 协议弹窗
 */

public class AgreementXpopup extends BottomPopupView {
    private Context mContext;
    private String title;
    private IAgreementConfirm mIAgreementConfirm;

    private String url;

    private WebView wvWebView;
    private TextView tvTitle;
    private TextView tvConfirm;
    private ImageView ivClose;

    public AgreementXpopup(Context context, String title, String url) {
        super(context);
        this.title = title;
        this.url = url;
        this.mContext = context;
    }

    public AgreementXpopup(Context context, String title, String url, IAgreementConfirm mIAgreementConfirm) {
        super(context);
        this.title = title;
        this.url = url;
        this.mIAgreementConfirm = mIAgreementConfirm;
        this.mContext = context;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        wvWebView = findViewById(R.id.wvWebView);
        tvTitle = findViewById(R.id.tvTitle);
        tvConfirm = findViewById(R.id.tvConfirm);

        ivClose = findViewById(R.id.ivClose);
        // A callback means the user is expected to confirm, so the close icon is removed and
        // confirm is the only way out.
        if(mIAgreementConfirm != null){
            ivClose.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener( v -> {
            dismiss();
        });

        tvConfirm.setOnClickListener( v -> {
            dismiss();
        });

        // On confirm the flag is stored before the callback runs, so the callback already sees it;
        // the popup is dismissed with or without a callback.
        tvConfirm.setOnClickListener( v -> {
            if(mIAgreementConfirm != null){
                SPStaticUtils.put("isOneShowPolicyTerms",true);
                mIAgreementConfirm.onAgreementConfirm();
            }
            dismiss();
        });


        tvTitle.setText(title);
        // title must not be null here; for the rebate rules title the confirm button is hidden,
        // which leaves only the close icon.
        if(title.equals("返佣规则")){
            tvConfirm.setVisibility(View.GONE);
        }
        wvWebView.loadUrl(url);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_agreement;
    }
}
