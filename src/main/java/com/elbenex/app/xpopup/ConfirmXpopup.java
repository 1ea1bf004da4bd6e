/*
 * Shows a centered confirmation dialog whose body text embeds two tappable agreement titles, with
 * an optional close button and callbacks for confirm and cancel. The constructors only store the
 * title, body, close flag and listeners. No view is touched until the popup library calls
 * getImplLayoutId and then initPopupContent, which binds the four TextViews, fills them and wires
 * the clicks. The body is treated as a format string and passed through terms(), which builds the
 * link spans and installs a link movement method. Confirming saves a preference flag and notifies
 * the update listener only after the dismiss animation finishes.
 */
package com.elbenex.app.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.R;
import com.elbenex.app.listener.IConfirmCancelView;
import com.elbenex.app.listener.IConfirmUpdateView;
import com.elbenex.app.util.IntentUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class ConfirmXpopup extends CenterPopupView {

    /**
     * Notified after confirmation; it stays null in the first two constructors, and then confirm
     * only closes the dialog.
     */
    private IConfirmUpdateView updateView;
    /**
     * Notified when the close button is tapped; only the last constructor sets it.
     */
    private IConfirmCancelView mIConfirmCancelView;

    private String mTitle = "";
    private String mContent = "";
    private String mConfirmName = "确认";

    private TextView tvTitle;
    private TextView tvCotent;
    private TextView tvClose;
    private TextView tvConfirm;

    /**
     * Decides whether the close button is made visible; the confirm button is shown either way.
     */
    private boolean isClose = false;

    /**
     * Both callbacks stay null here, so confirming just dismisses and records nothing.
     */
    public ConfirmXpopup(Context context, String title, String content, String ConfirmName, boolean isClose) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
        this.isClose = isClose;
        this.mConfirmName = ConfirmName;
    }

    public ConfirmXpopup(Context context, String title, String content, boolean isClose) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
        this.isClose = isClose;
    }

    public ConfirmXpopup(Context context, String title, String content, boolean isClose, IConfirmUpdateView updateView) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
        this.isClose = isClose;
        this.updateView  = updateView;
    }

    public ConfirmXpopup(Context context, String title, String content, boolean isClose, IConfirmUpdateView updateView,IConfirmCancelView confirmCancelView ) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
        this.isClose = isClose;
        this.updateView  = updateView;
        this.mIConfirmCancelView  = confirmCancelView;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_confirm;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.tvTitle);
        tvCotent = findViewById(R.id.tvCotent);
        tvClose = findViewById(R.id.tvClose);
        tvConfirm = findViewById(R.id.tvConfirm);

        // A null title or body leaves that view with whatever visibility the layout gives it.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // The body must be non-null before terms() formats it.
        if (mContent != null) {
            terms();
            tvCotent.setVisibility(View.VISIBLE);
        }
        if (isClose) {
            tvClose.setVisibility(View.VISIBLE);
        }

        // The cancel callback runs before dismiss(), so it fires while the dialog is still on
        // screen.
        tvClose.setOnClickListener(view -> {
            if (null != mIConfirmCancelView) {
                mIConfirmCancelView.onConfirmCancelView();
            }
            dismiss();
        });

        tvConfirm.setOnClickListener(view -> {
            // dismissWith defers this block until the dialog has closed; the preference flag is
            // written only when an update listener exists, so confirming without one leaves the
            // flag unset.
            dismissWith(() -> {
                if (updateView != null) {
                    SPStaticUtils.put("isOneShowPolicyTerms", true);
                    updateView.confirmUpdateView();
                }
            });
        });
    }

    /**
     * Example: the body "请阅读%s和%s" becomes "请阅读《服务协议》和《隐私政策》", so the service title spans 3 to 9
     * and the privacy title spans 10 to 16, and each range gets a click handler and a colour span.
     */
    private void terms() {
        // The body must be a valid format string. Its %s slots are filled in order, first with the
        // service title and then with the privacy title. A body with no slots comes back
        // unchanged, and the titles are then simply not found.
        String formateClass = String.format(mContent, "《服务协议》", "《隐私政策》");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(formateClass);
        ForegroundColorSpan termsClassSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        // 两个协议名称在格式化后文本中的位置
        int termsStart = formateClass.indexOf("《服务协议》");
        int termsEnd = termsStart + "《服务协议》".length();
        // indexOf finds only the first occurrence, so a title that appears twice in the body is
        // linked only once.
        int policyStart = formateClass.indexOf("《隐私政策》");
        int policyEnd = policyStart + "《隐私政策》".length();
        // A negative start means the title is absent; skipping the block avoids calling setSpan
        // with a -1 range, which would throw.
        if (termsStart >= 0) {
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void onClick(View widget) {
                                               // Opens the terms screen with the agent-terms path.
                                               IntentUtil.goTermActivity(getContext(), "/ShowAgentTerms.aspx");
                                           }
                                       },
                termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(termsClassSpan, termsStart, termsEnd,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (policyStart >= 0) {
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void onClick(View widget) {
                                               // The privacy link opens the same screen with the
                                               // member-terms path instead.
                                               IntentUtil.goTermActivity(getContext(), "/ShowMemberTerms.aspx");
                                           }
                                       },
                policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A new colour span is created because one span object can mark only one range; reusing
        // termsClassSpan would move it off the first title.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), policyStart, policyEnd,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan ranges.
        tvCotent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCotent.setText(spannableStringBuilder);
    }

    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for(URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                         final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);

        clickableHtmlBuilder.setSpan(new ClickableSpan() {
                                          @Override
                                           public void onClick(View widget) {
                                               Log.i("TAG", "URL-click:" + urlSpan.getURL());
                                            }
                                      },
                        start, end, flags);
    }
}
