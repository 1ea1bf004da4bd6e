/*
 * Shows the signed-in member's page: profile header, order shortcuts, wallet balances in a
 * four-column grid and a one-column list of menu entries. Each resume or visibility change reloads
 * two things on background threads if the member is signed in. One task fetches the profile and
 * the shopkeeper-apply flag, fills the header and filters the menu entries. The other fetches
 * wallet balances into the list the balance adapter shares. Header clicks go to onViewClicked and
 * menu clicks to the adapter listener, and both start activities. A customer-service chat listener
 * is added when the view is created and removed in onDestroyView.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.ActivationProductListActivity;
import com.elbenex.app.BulletinListActivity;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.MyAddressActivity;
import com.elbenex.app.R;
import com.elbenex.app.WalletBillListActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.helper.MemberInfo;
import com.elbenex.app.newhjswapp.activitynew.ApplyCashListActivity;
import com.elbenex.app.newhjswapp.activitynew.ApplyLegalPersonActivity;
import com.elbenex.app.newhjswapp.activitynew.ApplyShopkeeperBusinessLicenseActivity;
import com.elbenex.app.newhjswapp.activitynew.ApplyShopkeeperIDCardActivity;
import com.elbenex.app.newhjswapp.activitynew.BankCardListActivity;
import com.elbenex.app.newhjswapp.activitynew.ExchangeMemberInformationActivity;
import com.elbenex.app.newhjswapp.activitynew.FansListActivity;
import com.elbenex.app.newhjswapp.activitynew.GiftBagCouponActivity;
import com.elbenex.app.newhjswapp.activitynew.HelpCenterActivity;
import com.elbenex.app.newhjswapp.activitynew.HistoryBonusTabActivity;
import com.elbenex.app.newhjswapp.activitynew.MyGiftActivity;
import com.elbenex.app.newhjswapp.activitynew.PinformationNewActivity;
import com.elbenex.app.newhjswapp.activitynew.RemittingListActivity;
import com.elbenex.app.newhjswapp.activitynew.SetNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SourceMaterialActivity;
import com.elbenex.app.newhjswapp.activitynew.TopLayoutMallActivity;
import com.elbenex.app.newhjswapp.activitynew.TuokebaoActivity;
import com.elbenex.app.newhjswapp.activitynew.TuokebaoMyActivity;
import com.elbenex.app.newhjswapp.activitynew.WalletExchangeListActivity;
import com.elbenex.app.newhjswapp.activitynew.WebViewNewActivity;
import com.elbenex.app.newhjswapp.adapternew.MyBalanceAdapter;
import com.elbenex.app.newhjswapp.adapternew.MyModularAdapter;
import com.elbenex.app.newhjswapp.beannew.ModularBean;
import com.elbenex.app.newhjswapp.beannew.WalletBalances;
import com.elbenex.app.newhjswapp.fragmentnew.assembletab.AssembleTabActivity;
import com.elbenex.app.util.CopyTextHelper;
import com.elbenex.app.webservice.ApplyShopkeeperWebService;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.WalletBillWebService;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 新我的页面
 */
public class MyFragment extends BaseFragment {

    /**
     * ButterKnife sets these in onCreateView and nulls them in onDestroyView. They are
     * package-private so the binder in the same package can assign them.
     */
    SimpleDraweeView sdvProfileImage;
    TextView tvFullName;
    TextView tvGoSELLER;
    LinearLayout layoutMoreOrder;
    TextView tvPendingPayment;
    TextView tvStayCollectGoods;
    TextView tvStayHairGoods;
    TextView tvCompleted;
    RecyclerView rvBalance;
    TextView tvFirstOrderBalanceName;
    TextView tvFirstOrderBalance;
    LinearLayout layoutFirstOrderBalance;
    TextView tvShoppingMallName;
    TextView tvShoppingMall;
    LinearLayout layoutShoppingMall;
    LinearLayout layoutBalance;
    LinearLayout LayoutIsSync;
    TextView tvActivationProduct;
    LinearLayout layoutActivationProduct;
    LinearLayout layoutAssemble;
    RecyclerView tvModular;
    TextView tvMemberCode;

    /**
     * Set in onCreateView and used as the Context for intents, dialogs and layout managers.
     */
    Context mContext;
    LruResultCacheHelper lruResultCacheHelper = null;

    List<ModularBean> mModularBeanList;
    List<WalletBalances> mWalletBalancesList;

    MyModularAdapter mMyModularAdapter;
    MyBalanceAdapter mMyBalanceAdapter;
    /**
     * All three are empty until a profile loads. An empty mIDCard blocks cash withdrawal, an empty
     * mMemerId blocks the QR card entry, and mMemberCode is what the copy click puts on the
     * clipboard.
     */
    String mIDCard = "";
    String mMemerId = "";
    String mMemberCode = "";
    /**
     * Holds "hello" until the chat welcome request succeeds and replaces it. getSaveMessage reads
     * it as the text of the saved message.
     */
    String messageBody = "hello";
    /**
     * Created by kefu and kept so that onDestroyView can remove the same instance from the chat
     * client.
     */
    private ChatManager.MessageListener mMessageListener;
    //所有的订单 查询参数
    public static String ALLORDERTYPE = "ALLORDERTYPE";


    /**
     * Attaches an empty Bundle, so the fragment reads no arguments.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Must run before rvBalance or tvModular is touched below, or those fields are still null.
        ButterKnife.bind(this, view);
        mContext = getContext();
        lruResultCacheHelper = new LruResultCacheHelper();

        // The adapter keeps this list instance. loadData clears and refills the same list and then
        // calls notifyDataSetChanged, so the list must not be replaced by a new object.
        mWalletBalancesList = new ArrayList<WalletBalances>();
        mMyBalanceAdapter = new MyBalanceAdapter(mWalletBalancesList);
        rvBalance.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvBalance.setAdapter(mMyBalanceAdapter);

        mModularBeanList = new ArrayList<ModularBean>();
        mMyModularAdapter = new MyModularAdapter(mModularBeanList);
        // Nested scrolling is turned off so the single-column menu scrolls together with the page
        // instead of on its own.
        tvModular.setLayoutManager(new GridLayoutManager(mContext, 1));
        tvModular.setNestedScrollingEnabled(false);
        tvModular.setAdapter(mMyModularAdapter);

        mMyBalanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, WalletBillListActivity.class);
                // Sends the tapped balance's walletType, so the bill list opens filtered to that
                // wallet.
                intent.putExtra("walletType", mMyBalanceAdapter.getData().get(position).getWalletType());
                startActivity(intent);
            }
        });
        //============================
        //客服
        kefu();
        //============================
        mMyModularAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Class clas = null;
                // Entries are matched by display name against string resources. A renamed entry or
                // a changed resource string falls through to the final else and does nothing.
                String key = mMyModularAdapter.getData().get(position).getName();
                if (getString(R.string.member_center_1).equals(key)) {
                    //个人信息
                    clas = PinformationNewActivity.class;
                } else if (getString(R.string.member_center_2).equals(key)) {
                    //我的粉丝
                    clas = FansListActivity.class;
                } else if (getString(R.string.member_center_3).equals(key)) {
                    //虚拟币兑换明细
                    clas = WalletExchangeListActivity.class;
                } else if (getString(R.string.member_center_4).equals(key)) {
                    //汇款记录
                    clas = RemittingListActivity.class;
                } else if (getString(R.string.member_center_5).equals(key)) {
                    //申请提现
                    if (mIDCard.equals("")) {
                        // With no ID card on the profile, the tap shows an alert and returns
                        // without navigating. Confirming the alert opens the member information
                        // screen instead.
                        DialogHelper.alert(mContext, "请先完善个人资料，再申请提现", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mContext, ExchangeMemberInformationActivity.class);
                                startActivity(intent);
                            }
                        });
                        return;
                    }
                    clas = ApplyCashListActivity.class;

                } else if (getString(R.string.member_center_6).equals(key)) {
                    //我的银行卡
                    clas = BankCardListActivity.class;

                } else if (getString(R.string.member_center_7).equals(key)) {
                    //我的余额
                    intent.putExtra("isNew", true);
                    // The extra isNew is set only for this entry. The balance-row taps in the grid
                    // open the same activity with walletType instead.
                    clas = WalletBillListActivity.class;

                } else if (getString(R.string.member_center_8).equals(key)) {
                    //历史奖金
                    clas = HistoryBonusTabActivity.class;

                } else if (getString(R.string.member_center_9).equals(key)) {
                    //商城公告
                    clas = BulletinListActivity.class;

                } else if (getString(R.string.member_center_10).equals(key)) {
                    //我的地址
                    clas = MyAddressActivity.class;

                } else if (getString(R.string.member_center_11).equals(key)) {
                    //名片二维码
                    if (mMemerId.equals("")) return;
                    // Reached only when a profile id is loaded. For an id of "123" the URL is the
                    // API host followed by "/QRCode.aspx?memberprofileid=123".
                    clas = WebViewNewActivity.class;
                    intent.putExtra("URL", ApiConfig.getHost() + "/QRCode.aspx?memberprofileid=" + mMemerId);
                    intent.putExtra("Flag", "QRCODE");
                    intent.putExtra("memberid", mMemerId);

                } else if (getString(R.string.member_center_12).equals(key)) {
                    //设置
                    clas = SetNewActivity.class;

                } else if (getString(R.string.member_center_14).equals(key)) {
                    //帮助中心
                    clas = HelpCenterActivity.class;
                } else if (getString(R.string.member_center_13).equals(key)) {
                    //素材
                    clas = SourceMaterialActivity.class;
                } else if (getString(R.string.member_center_15).equals(key)) {
                    //申请店主  成为卖家
                    new XPopup.Builder(getContext()).asCenterList(
                            "请选择一项",
                            new String[]{
                                    getString(R.string.tip_apply_shopkeeper_1),
                                    getString(R.string.tip_apply_shopkeeper_2)},
                            new OnSelectListener() {
                                // Position 0 is the ID-card application and 1 is the
                                // business-licence application. Any other position leaves
                                // newIntent null and nothing starts.
                                @Override
                                public void onSelect(int position, String text) {
                                    Intent newIntent = null;
                                    switch (position) {
                                        case 0:
                                            newIntent = new Intent(mContext, ApplyShopkeeperIDCardActivity.class);
                                            break;
                                        case 1:
                                            newIntent = new Intent(mContext, ApplyShopkeeperBusinessLicenseActivity.class);
                                            break;
                                    }
                                    if (newIntent != null) {
                                        startActivity(newIntent);
                                    }
                                }
                            })
                            .show();
                } else if (getString(R.string.member_center_16).equals(key)) {
                    //申请法人
                    clas = ApplyLegalPersonActivity.class;
                } else if (getString(R.string.member_center_18).equals(key)) {
                    //礼包码
                    clas = GiftBagCouponActivity.class;
                } else if (getString(R.string.member_center_21).equals(key)) {
                    // This entry sets no class, so the guard below starts nothing.
                    clas = null;
                } else if (getString(R.string.member_center_19).equals(key)) {
                    clas = TuokebaoActivity.class;
                } else if (getString(R.string.member_center_20).equals(key)) {
                    clas = TuokebaoMyActivity.class;
                } else if (getString(R.string.member_center_22).equals(key)) {
                    //我的礼物
                    clas = MyGiftActivity.class;
                }else if (getString(R.string.member_center_17).equals(key)) {
                    //联系客服
                    loginKeFu();
                    // The chat screen is opened inside loginKeFu, so this returns before the
                    // shared navigation step.
                    return;
                } else {
                    // Names that match no resource also do nothing.
                    return;
                }
                // clas is still null for the shopkeeper entry, whose popup navigates on its own,
                // and for member_center_21. Both skip the shared startActivity.
                if(clas != null){
                    intent.setClass(mContext, clas);
                    startActivity(intent);
                }

            }
        });
        return view;
    }


    /**
     * This single handler serves every view the binder wired for clicks. Each case builds an
     * intent, which is started once at the end. The profile image, first-order balance and
     * shopping-mall cases leave intent null, so those taps do nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.sdvProfileImage:
                break;
            case R.id.tvGoSELLER:
                //跳转首页
                ApiConfig.setHost(SystemParameter.SP_API_URL);
                SPStaticUtils.put("isOldSignIn", false);
                SystemParameter.SP_REQUEST = "2";
                intent = new Intent(mContext, FirstActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAB", 0);
                startActivity(intent);
                break;
            case R.id.layoutMoreOrder:
                //所有订单
                intent = new Intent(mContext, TopLayoutMallActivity.class);
                // An order intent with no category extra opens the full order list.
                break;
            case R.id.tvPendingPayment:
                //待支付
                intent = new Intent(mContext, TopLayoutMallActivity.class);
                // Categories by view: tvPendingPayment 1, tvStayHairGoods 2, tvStayCollectGoods 3,
                // tvCompleted 4.
                intent.putExtra("category", 1);
                break;
            case R.id.tvStayCollectGoods:
                //待收货
                intent = new Intent(mContext, TopLayoutMallActivity.class);
                intent.putExtra("category", 3);
                break;
            case R.id.tvStayHairGoods:
                //待发货
                intent = new Intent(mContext, TopLayoutMallActivity.class);
                intent.putExtra("category", 2);
                break;
            case R.id.tvCompleted:
                //已完成
                intent = new Intent(mContext, TopLayoutMallActivity.class);
                intent.putExtra("category", 4);
                break;
            case R.id.layoutFirstOrderBalance:
                break;
            case R.id.layoutShoppingMall:
                break;
            case R.id.layoutActivationProduct:
                //激活产品
                intent = new Intent(mContext, ActivationProductListActivity.class);
                break;
            case R.id.layoutAssemble:
                //我的拼团
                intent = new Intent(mContext, AssembleTabActivity.class);
                break;
            case R.id.tvMemberCode:
                //复制id
                CopyTextHelper.onCopy(mContext,mMemberCode);
                // Copies whatever mMemberCode holds, which is an empty string before the profile
                // loads.
                break;
        }
        // Skips tvGoSELLER, whose case already called startActivity, so that screen is not started
        // twice.
        if(intent != null && view.getId() != R.id.tvGoSELLER) {
            startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run again on every resume, and nothing happens while signed out. The two
        // tasks run in parallel on the thread pool and finish in no fixed order.
        if (Rest.getInstance().isSignIn()) {
            loadGetMemberProfile();
            loadData();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (Rest.getInstance().isSignIn()) {
            loadGetMemberProfile();
            loadData();
        }
    }

    /**
     * Runs two requests one after the other in the background. Slot 0 of the array holds the
     * profile and slot 1 the shopkeeper-apply flag. Both results are applied on the main thread.
     */
    private void loadGetMemberProfile() {
        new AsyncTask<Void, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(Void... params) {
                Result[] resultArr = new Result[2];
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                ApplyShopkeeperWebService applyShopkeeperWebService = new ApplyShopkeeperWebService();
                resultArr[0] = memberProfileWebService.doGetMemberProfile();
                resultArr[1] = applyShopkeeperWebService.doIsShowApply();
                return resultArr;
            }

            @Override
            protected void onPostExecute(Result[] resultArr) {
                super.onPostExecute(resultArr);
                try {
                    List<MemberProfile> memberProfiles;
                    MemberProfile memberProfile = null;
                    Result result = resultArr[0];
                    // The successful profile result is cached under the key "MemberProfile".
                    if (result.isSuccess()) {
                        lruResultCacheHelper.addResultToCache("MemberProfile", result);
                        memberProfiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        // Only a response with exactly one profile is applied. Otherwise
                        // memberProfile stays null, and the header and menu keep their previous
                        // contents.
                        if (memberProfiles != null && memberProfiles.size() == 1) {
                            memberProfile = memberProfiles.get(0);

                            mIDCard = memberProfile.getIDCard();
                            mMemerId = memberProfile.getMemberProfileId();
                            sdvProfileImage.setImageURI(Uri.parse(memberProfile.getHeadImgUrl()));
                            tvFullName.setText(memberProfile.getFullName());
                            //用户id
                            tvMemberCode.setText(memberProfile.getMemberCode());
                            mMemberCode = memberProfile.getMemberCode();
                            // The seller shortcut shows only for userType "4" and is hidden for
                            // every other type.
                            if(memberProfile.getUserType().equals("4")){
                                tvGoSELLER.setVisibility(View.VISIBLE);
                            }else{
                                tvGoSELLER.setVisibility(View.GONE);

                            }
                            MemberInfo.setMemberInfo(memberProfile);
                        }
                    } else if (result.isLogicCookieExpired()) {
                        // If automatic sign-in reports true, the rest of this update is skipped.
                        // Otherwise it continues with memberProfile null, so the menu is left
                        // unchanged.
                        boolean autoSign = LoginTimeAdministration.onAutomaticLogin(mContext);
                        if (autoSign) {
                            return;
                        }
                    }
                    boolean isshow = false;
                    Result result1 = resultArr[1];
                    // If the flag request fails, isshow stays false and the shopkeeper entry is
                    // dropped from the menu.
                    if (result1.isSuccess()) {
                        isshow = result1.getResponseJSONObject().getBoolean("isshow");
                    }

                    if (memberProfile != null) {
                        List<ModularBean> modularBeanList = new ArrayList<ModularBean>();
                        // Rebuilds the menu from the full entry set each time. Three entries are
                        // dropped: withdrawal when the member band is below 1 (for example "0"),
                        // shopkeeper application when isshow is false, and legal-person
                        // application when IsLegalPerson equals "True" in any letter case.
                        for (ModularBean modularBean : new ModularBean().doModularData(mContext)) {
                            //会员等级低于1时不显示申请提现
                            if (modularBean.getName().equals(getString(R.string.member_center_5))) {
                                // A band that is not an integer throws here. The catch below then
                                // stops the update before the adapter gets the new list.
                                if (Integer.parseInt(memberProfile.getMemberBand()) < 1) continue;
                            }
                            if (modularBean.getName().equals(getString(R.string.member_center_15))) {
                                if (!isshow) {
                                    continue;
                                }
                            }
                            if (modularBean.getName().equals(getString(R.string.member_center_16))) {
                                if (memberProfile.getIsLegalPerson().equalsIgnoreCase("True")) {
                                    continue;
                                }
                            }
                            modularBeanList.add(modularBean);
                        }

                        // Gives the adapter the newly built list, so later loads build a fresh
                        // list rather than reuse mModularBeanList.
                        mMyModularAdapter.setNewData(modularBeanList);
                    }

                } catch (Exception e) {
                    // Any exception thrown while applying results is only printed, so the page can
                    // be left with just some of its views updated.
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches wallet balances on the thread pool and applies them on the main thread.
     */
    private void loadData() {
        new AsyncTask<Void, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(Void... params) {
                Result[] resultArr = new Result[1];
                WalletBillWebService walletBillWebService = new WalletBillWebService();
                resultArr[0] = walletBillWebService.doGetWalletBalance();

                return resultArr;
            }

            @Override
            protected void onPostExecute(Result[] resultArr) {
                super.onPostExecute(resultArr);
                try {
                    Result result = resultArr[0];
                    if (result.isSuccess()) {
                        List<WalletBalances> walletBalancesList = result.getResponseObjectList(WalletBalances.class, "content.WalletBalances");
                        // Only a non-empty result replaces the shown balances. A failed or empty
                        // response keeps the previous rows.
                        if (walletBalancesList != null && walletBalancesList.size() > 0) {
                            // Clears and refills the same list the adapter holds, then notifies it
                            // of the change.
                            mWalletBalancesList.clear();
                            for (WalletBalances walletBalances : walletBalancesList) {
                                mWalletBalancesList.add(walletBalances);
                            }
                            mMyBalanceAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    //---------------------------------------客服开始------------------------------------------
    private void kefu() {
        // The listener only logs how many messages or command messages arrived. Sent and
        // status-update events are ignored.
        mMessageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                Log.i("TAG", "onMessage: >>>>>>>>>>>>>" + list.size());
            }

            @Override
            public void onCmdMessage(List<Message> list) {
                Log.i("TAG", "onCmdMessage: >>>>>>>>>>>>>" + list.size());
            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        };
        // Registered on each onCreateView and removed in onDestroyView, so one listener is active
        // per created view.
        ChatClient.getInstance().getChat().addMessageListener(mMessageListener);
    }
    private void loginKeFu() {
        //初始化后在用户登录后才能跳转到会话页面进行聊天，否则跳转失败。
        if(ChatClient.getInstance().isLoggedInBefore()){
            // Nothing happens unless the chat client reports an earlier login. In that case the
            // chat screen opens first, and then the welcome text is requested.
            startActivity(new IntentBuilder(mContext)
                    .setTitleName("客服")
                    .setServiceIMNumber("kefuchannelimid_XXXXXX")
                    .setVisitorInfo(ContentFactory.createVisitorInfo(null))
                    .build());
            ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // The welcome text must be stored before getSaveMessage runs, because that
                    // method builds the message from this field.
                    messageBody = s;
                    ChatClient.getInstance().chatManager().getCurrentSessionId("kefuchannelimid_XXXXXX", new ValueCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            //没有会话时把欢迎语存为本地消息
                            if (s.length() <= 0) {
                                // If there is no current session, the welcome text is stored as a
                                // local message so the chat shows it.
                                getSaveMessage();
                            }
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("TAG", "onSuccess: >>>>>>>>>"+i+"--"+s);
                }
            });
        }
    }
    /**
     * Builds a received text message from the service number, dated now and marked SUCCESS, with a
     * random UUID as its id so it does not clash with existing message ids. It is then saved to
     * local history only.
     */
    private void getSaveMessage(){
        /**
         * 创建环信消息
         */
        Message respMsg = Message.createReceiveMessage(Message.Type.TXT);
        /**
         * 设置客服消息文字内容
         */
        EMTextMessageBody txtBody = new EMTextMessageBody(messageBody);

        /**
         * 设置环信消息消息方为"kefuchannelimid_XXXXX"
         */
        respMsg.setFrom("kefuchannelimid_XXXXXX");


        /**
         * 添加环信消息内容
         */
        respMsg.addBody(txtBody);

        /**
         * 设置消息时间戳
         */
        long curMsgTime = System.currentTimeMillis();
        // The current time places the welcome message at the end of the local history.
        respMsg.setMsgTime(curMsgTime);
        respMsg.setStatus(Message.Status.SUCCESS);

        /**
         * 消息id设置可参考uuid创建，不能与现有环信会话已有消息id冲突
         */
        respMsg.setMsgId(UUID.randomUUID().toString());
        /**
         * 保存消息到本地历史记录
         */
        ChatClient.getInstance().chatManager().saveMessage(respMsg);
    }
    //---------------------------------------客服结束------------------------------------------

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same listener instance kefu added and clears the reference so it is not
        // removed twice. ButterKnife.unbind then nulls the view fields.
        if (mMessageListener != null) {
            ChatClient.getInstance().getChat().removeMessageListener(mMessageListener);
            mMessageListener = null;
        }
        ButterKnife.unbind(this);
    }
}
