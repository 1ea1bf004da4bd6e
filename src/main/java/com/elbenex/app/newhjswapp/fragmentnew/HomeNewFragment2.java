/*
 * Runs a home screen of ads and products: it binds the layout's views, sets up two grids and three
 * carousels, and starts background loads whose results fill each section on the main thread.
 * initLoad fans out eight AsyncTasks whose callbacks write shared fields such as newMemberImg,
 * mHomeProductList, mRushToBuyTimeList and dateHelper; click handlers, the refresh and load-more
 * listeners and the lifecycle methods read them back. Every tap on a bound view goes through
 * onViewClicked, which either builds one intent or hands off to a helper for chat, WeChat or the
 * flash sale tabs.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.Constants;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.SmallIcon;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.CountDownTimerHelper;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.listener.IDateTime;
import com.elbenex.app.newhjswapp.activitynew.ActivityZoneActivity;
import com.elbenex.app.newhjswapp.activitynew.GiftBagForMembersActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.MoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.NewMemberWelfareZoneActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductTabListActivity;
import com.elbenex.app.newhjswapp.activitynew.SearchNewActivity;
import com.elbenex.app.newhjswapp.activitynew.TogetherProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.WebViewNewActivity;
import com.elbenex.app.newhjswapp.adapternew.HomeSmallIconAdapter;
import com.elbenex.app.newhjswapp.adapternew.HomeTransverseNewAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.newhjswapp.beannew.FlashSaleTypes;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;
import com.elbenex.app.newhjswapp.beannew.MadJobs;
import com.elbenex.app.ui.GlideImageLoader;
import com.elbenex.app.ui.GlideRoundTransform;
import com.elbenex.app.ui.HomeGlideImageLoader;
import com.elbenex.app.ui.refresh.SuperEasyRefreshLayout;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.xpopup.CurrencyXpopup;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters. onCreateView binds views, sets up the grids, starts all loads and adds
 * the chat listener. onResume may show the welfare prompt. onDestroyView removes that listener and
 * unbinds. onDestroy stops the countdown.
 */
public class HomeNewFragment2 extends BaseFragment implements CountDownTimerHelper.ICountDownTimerOK {

    private static final String TAG = "HomeFragment";

    @Bind(R.id.tvLabel)
    TextView tvLabel;
    @Bind(R.id.vSearch)
    View vSearch;
    @Bind(R.id.tvPosition)
    TextView tvPosition;
    @Bind(R.id.clTitle)
    ConstraintLayout clTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.rvSmallIcons)
    RecyclerView rvSmallIcons;
    @Bind(R.id.layoutHotSale)
    RelativeLayout layoutHotSale;
    @Bind(R.id.layoutLiveBroadcast)
    RelativeLayout layoutLiveBroadcast;
    @Bind(R.id.layoutActivityZone)
    RelativeLayout layoutActivityZone;
    @Bind(R.id.tvLabel1)
    TextView tvLabel1;
    @Bind(R.id.ivImg)
    ImageView ivImg;
    @Bind(R.id.tvLabel2)
    TextView tvLabel2;
    @Bind(R.id.tvSite)
    TextView tvSite;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvBranchTime)
    TextView tvBranchTime;
    @Bind(R.id.tvSecondTime)
    TextView tvSecondTime;
    @Bind(R.id.tvLabel3)
    TextView tvLabel3;
    @Bind(R.id.ivLooting)
    ImageView ivLooting;
    @Bind(R.id.bannerGroup)
    Banner bannerGroup;
    @Bind(R.id.tvLabel4)
    TextView tvLabel4;
    @Bind(R.id.rvProductList)
    RecyclerView rvProductList;
    @Bind(R.id.clBanner)
    ConstraintLayout clBanner;
    @Bind(R.id.nsvScroll)
    NestedScrollView nsvScroll;
    @Bind(R.id.serlSwipeRefreshLayout)
    SuperEasyRefreshLayout serlSwipeRefreshLayout;
    @Bind(R.id.ivKeFu)
    ImageView ivKeFu;
    @Bind(R.id.layoutMember)
    RelativeLayout layoutMember;
    @Bind(R.id.ivImg2)
    ImageView ivImg2;
    @Bind(R.id.bVideo)
    Banner bVideo;
    @Bind(R.id.ivVideo)
    ImageView ivVideo;
    @Bind(R.id.clBannerVideo)
    ConstraintLayout clBannerVideo;

    /**
     * Replaced with the server's flash sale types each time the type query succeeds.
     */
    List<FlashSaleTypes> mRushToBuyTimeList;
    /**
     * Holds the four fixed icons built in initRecyclerView; nothing else adds to it.
     */
    List<SmallIcon> mSmallIconList;
    HomeSmallIconAdapter mHomeSmallIconAdapter;
    /**
     * Backing list for the product grid. loadQueryProducts appends pages to it, pull-to-refresh
     * clears it first, and product clicks index into it by adapter position.
     */
    List<Advertisements> mHomeProductList;
    HomeTransverseNewAdapter mHomeProductListAdapter;

    private AdvertisementWebService mAdvertisementWebService = new AdvertisementWebService();
    private OrderWebService mOrderWebService = new OrderWebService();

    private IWXAPI iwxapi;
    /**
     * Empty until the new-member ad loads, and while it is empty, tapping ivImg does nothing. Once
     * loaded, its URL is passed to the welfare screen.
     */
    private String newMemberImg = "";
    /**
     * Taken from the inflated view in onCreateView, before any adapter, dialog or intent that uses
     * it is created.
     */
    Context context;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments.
     */
    public static HomeNewFragment2 newInstance() {

        Bundle args = new Bundle();
        HomeNewFragment2 fragment = new HomeNewFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home2, container, false);

        // Must run before initRecyclerView, which dereferences rvSmallIcons, rvProductList and
        // serlSwipeRefreshLayout.
        ButterKnife.bind(this, view);
        context = view.getContext();

        // 初始化微信api
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);

        // The grids and their lists exist before initLoad starts, so the product loader has a list
        // and adapter to fill when its result arrives.
        initRecyclerView();
        initLoad();

        kefu();
        return view;
    }

    /**
     * The welfare check runs only for a signed-in user, and only while the welfareShow preference
     * is false, which is also how an unset key reads. Once the prompt has been shown the flag is
     * stored as true, so later resumes skip the network call.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Rest.getInstance().isSignIn()){
            if (!SPStaticUtils.getBoolean("welfareShow")){
                loadQueryTaokebaoOrderByMembercode();
            }
        }

    }

    /**
     * Queries the member's order status off the main thread, then reads content.isreceive, tip and
     * productcode on the main thread. Any isreceive other than 1 shows a confirm dialog; accepting
     * it opens product details for productcode with IS_0_YUAN_GO set. A missing key throws
     * JSONException, which is caught and logged, so no dialog appears.
     */
    private void loadQueryTaokebaoOrderByMembercode() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return mOrderWebService.doQueryTaokebaoOrderByMembercode();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        JSONObject jsonObject = result.getResponseJSONObject().getJSONObject("content");
                        int isreceive = jsonObject.getInt("isreceive");
                        String tip = jsonObject.getString("tip");
                        String productcode = jsonObject.getString("productcode");
                        if (isreceive != 1){
                            //提示用户
                            CurrencyXpopup.confirm(context, "福利提示", tip,
                                    "去领取", () -> {
                                        Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                                        intent.putExtra("PRODUCT_CODE", productcode);
                                        intent.putExtra("IS_0_YUAN_GO", true);
                                        startActivity(intent);
                                    });
                            // Stored as soon as the dialog is shown, not when the user accepts it,
                            // so dismissing the dialog still counts as shown.
                            SPStaticUtils.put("welfareShow",true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * The icon grid has four columns for the four icons and the product grid has two.
     * setNestedScrollingEnabled(false) keeps both grids out of nested scrolling with their parent.
     */
    private void initRecyclerView() {
        mSmallIconList = new ArrayList<>();
        mHomeProductList = new ArrayList<>();
        mRushToBuyTimeList = new ArrayList<>();

        String title[] = {"2500", "全场", "0元购", "礼包"};
        mSmallIconList.add(new SmallIcon(R.mipmap.home_top_icon_5, title[0]));
        mSmallIconList.add(new SmallIcon(R.mipmap.home_top_icon_6, title[1]));
        mSmallIconList.add(new SmallIcon(R.mipmap.home_top_icon_7, title[2]));
        mSmallIconList.add(new SmallIcon(R.mipmap.home_top_icon_8, title[3]));
        mHomeSmallIconAdapter = new HomeSmallIconAdapter(context, R.layout.item_small_icon_new, mSmallIconList);
        rvSmallIcons.setLayoutManager(new GridLayoutManager(context, 4));
        rvSmallIcons.setNestedScrollingEnabled(false);
        rvSmallIcons.setAdapter(mHomeSmallIconAdapter);

        mHomeProductListAdapter = new HomeTransverseNewAdapter(mHomeProductList);
        rvProductList.setLayoutManager(new GridLayoutManager(context, 2));
        rvProductList.setNestedScrollingEnabled(false);
        rvProductList.setAdapter(mHomeProductListAdapter);

        // Both listener setups need the adapters and the refresh layout created above, so they run
        // last.
        initListener();
        onAdapterClicks();
    }

    private void onAdapterClicks() {
        mHomeSmallIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String state = mHomeSmallIconAdapter.getData().get(position).getName();
                switch (state) {
                    case "2500":
                    case "全场":
                    case "0元购":
                    case "会员专区":
                    case "礼包":
                        break;
                    default:
                }
            }
        });
        // position indexes mHomeProductList, the list the adapter was built from. That item's
        // product code goes to the details screen under PRODUCT_CODE.
        mHomeProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                intent.putExtra("PRODUCT_CODE", mHomeProductList.get(position).getProductCode());
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves all nine clickable views. Branches that navigate through a helper (chat,
     * WeChat, flash sale tabs) leave intent null; the others build an intent and share the single
     * startActivity at the end. Two branches return early: ivKeFu when goLogin has already
     * redirected to login, and ivImg while newMemberImg is still empty.
     */
    @OnClick({R.id.vSearch, R.id.layoutHotSale, R.id.layoutLiveBroadcast, R.id.layoutActivityZone,
            R.id.ivImg, R.id.ivLooting, R.id.layoutMember, R.id.ivKeFu, R.id.ivImg2})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivKeFu:
                if (goLogin()){
                    return;
                }
                loginKeFu();
                break;
            case R.id.vSearch://搜索
                intent = new Intent(context, SearchNewActivity.class);
                break;
            case R.id.ivImg://新人福利专区
                if ("".equals(newMemberImg)) {
                    return;
                }
                intent = new Intent(context, NewMemberWelfareZoneActivity.class);
                intent.putExtra("img", newMemberImg);
                break;
            case R.id.ivImg2://礼包
                intent = new Intent(context, GiftBagForMembersActivity.class);
                break;
            case R.id.layoutActivityZone://活动专区
                intent = new Intent(context, ActivityZoneActivity.class);
                break;
            case R.id.layoutHotSale://热门榜单
                intent = new Intent(context, MoreProductListActivity.class);
                intent.putExtra("productcategoryid", "0");
                intent.putExtra("title", "热门榜单");
                intent.putExtra("hotType", "3");
                break;
            case R.id.layoutLiveBroadcast://直播专区
                wxMini();
                break;
            // Switches the API host and request mode before restarting FirstActivity, which the
            // startActivity below opens.
            case R.id.layoutMember://我的
                ApiConfig.setHost(SystemParameter.SP_API_URL);
                SPStaticUtils.put("isOldSignIn", false);
                SystemParameter.SP_REQUEST = "2";
                intent = new Intent(context, FirstActivity.class);
                // CLEAR_TOP finishes any activities above an existing FirstActivity in the task,
                // and TAB 0 is passed along for it to read.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAB", 0);
                break;
            case R.id.ivLooting:
                goProductTabListActivity();
                break;
            default:
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Shows a toast and stops when isWXAppInstalled reports that WeChat is missing. Otherwise it
     * opens WeChat's launch intent, then sends the mini program request for the live list page and
     * brings WeChat's main screen forward again.
     */
    private void wxMini(){
        if (isWXAppInstalled()){
            setToastTips("请先下载安装微信客户端");
            return;
        }
        //打开启动微信
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        startActivity(intent);
        //打开小程序
        new Handler().postDelayed(() -> {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Constants.WXMini_ID;
            req.path = "/pages/live/livelist";
            req.miniprogramType = ApiConfig.MINI_PROGRAM_TYPE; // 可选打开 开发版，体验版和正式版
            iwxapi.sendReq(req);
            //跳转微信
            goWeChatActivity();
        },500);
    }

    //未安装微信时返回true
    public boolean isWXAppInstalled() {
        // registerApp runs on every check, so the API is registered with the app id before
        // isWXAppInstalled is queried.
        iwxapi.registerApp(Constants.APP_NEW_ID);
        return !iwxapi.isWXAppInstalled();
    }

    //跳转微信
    public void goWeChatActivity() {
        // Names WeChat's launcher activity explicitly, and NEW_TASK lets it start in its own task.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    /**
     * Builds three fixed tabs with ids 1, 2 and 3 in that order and passes them as one list under
     * MadJobs, along with the screen title. The cast to Serializable holds because ArrayList
     * implements it.
     */
    private void goProductTabListActivity() {
        Intent intent = new Intent(context, ProductTabListActivity.class);

        String name[] = {"正在疯抢", "即将开抢", "明日预告"};
        String id[] = {"1", "2", "3"};
        List<MadJobs> madJobsList = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            madJobsList.add(new MadJobs(name[i], id[i]));
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("MadJobs", (Serializable) madJobsList);
        bundle.putString("title", "限时疯抢");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns true when the user is not signed in, after starting LoginActivity and finishing the
     * host activity. Callers must stop on true, as the ivKeFu branch does, because the host is
     * finishing.
     */
    private Boolean goLogin() {
        if (!Rest.getInstance().isSignIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * Kept in a field so onDestroyView can remove the same instance that kefu added.
     */
    private ChatManager.MessageListener messageListener;

    /**
     * Registers a new listener each time the view is created. onDestroyView removes it.
     */
    private void kefu() {
        //添加消息监听器
        messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                //收到消息
                Log.i("TAG", "onMessage: >>>>>>>>>>>>>" + messages.size());
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
                //收到透传消息
                Log.i("TAG", "onCmdMessage: >>>>>>>>>>>>>" + messages.size());
            }

            @Override
            public void onMessageSent() {
                //消息已发送
            }

            @Override
            public void onMessageStatusUpdate() {
                //消息状态变动
            }

        };
        ChatClient.getInstance().getChat().addMessageListener(messageListener);

    }

    /**
     * Welcome text for a new chat session. It starts as hello and is replaced by the server's
     * enterprise welcome when that call succeeds, before getSaveMessage reads it.
     */
    String messageBody = "hello";

    /**
     * Does nothing unless the chat client has logged in before. It opens the customer service chat
     * screen first, then asks for the welcome text and, on success, for the current session id. An
     * empty id means no session is open, and only then is the welcome saved as an incoming
     * message. Session lookup errors are ignored and welcome errors are only logged.
     */
    private void loginKeFu() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(context)
                    .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                    .setVisitorInfo(ContentFactory.createVisitorInfo(null))
                    .setTitleName("客服")
                    .build();
            startActivity(intent);

            //新增欢迎用语
            ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    messageBody = s;
                    ChatClient.getInstance().chatManager().getCurrentSessionId("YOUR_KEFU_IM_NUMBER", new ValueCallBack<String>() {

                        @Override
                        public void onSuccess(String s) {
                            if (s.length() <= 0) {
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
                    Log.i("TAG", "onSuccess: >>>>>>>>>" + i + "--" + s);
                }
            });
        }
    }

    //手动存入欢迎用语
    private void getSaveMessage() {
        // Builds a text message that appears received from the service number, marked successful
        // with the current time and a random UUID id. It can therefore be stored locally through
        // saveMessage without sending anything.
        Message message = Message.createReceiveMessage(Message.Type.TXT);
        EMTextMessageBody txtBody = new EMTextMessageBody(messageBody);

        message.setFrom("YOUR_KEFU_IM_NUMBER");
        message.addBody(txtBody);
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(Message.Status.SUCCESS);
        message.setMsgId(UUID.randomUUID().toString());
        ChatClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * Starts eight independent AsyncTasks on the thread pool, so they run in parallel and may
     * finish in any order. Each onPostExecute updates only its own section, so the call order here
     * does not decide which section appears first. Pull-to-refresh calls this again in full.
     */
    private void initLoad() {
        //顶部轮播图
        loadTopPICs();
        //新人福利专区
        loadQueryProductsNewMemberTopAD12();
        loadQueryProductsNewMemberTopAD();
        loadQueryProductsMemberGifBagProduct();
        //限时疯抢
        loadQueryFlashSaleType();
        loadQueryFlashSaleProducts();
        loadQueryGroupBuyProducts();
        //商品列表
        loadQueryProducts();
    }

    //新人福利专区
    private void loadQueryProductsNewMemberTopAD() {
        // Runs the 14, 1, 1 ad query. On success it shows the first image in ivImg with a center
        // crop and corners rounded by 10, falling back to pictures_no if the load fails. The null
        // check on ivImg skips all work once the view has been unbound.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return mAdvertisementWebService.doQueryProducts(14, 1, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (ivImg == null) {
                    return;
                }
                if (result.isSuccess()) {
                    List<Advertisements> advertisementsList = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (advertisementsList != null && advertisementsList.size() > 0) {
                        // Saved before the image loads, so the ivImg click works even if Glide
                        // ends up showing the error drawable.
                        newMemberImg = advertisementsList.get(0).getADImage();
                        Glide.with(context)
                                .load(advertisementsList.get(0).getADImage())
                                .transform(new CenterCrop(context), new GlideRoundTransform(context, 10))
                                .error(R.drawable.pictures_no)
                                .into(ivImg);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Fills the video carousel from the 12, 6, 1 query. A non-empty list shows clBannerVideo and
     * ivVideo, and an empty or null list hides both. A failed result leaves their visibility as
     * the layout set it.
     */
    private void loadQueryProductsNewMemberTopAD12() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return mAdvertisementWebService.doQueryProducts(12, 6, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (clBannerVideo == null) {
                    return;
                }
                if (result.isSuccess()) {
                    List<Advertisements> advertisementsList = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (advertisementsList != null && advertisementsList.size() > 0) {
                        initBannerVideo(advertisementsList);
                        clBannerVideo.setVisibility(View.VISIBLE);
                        ivVideo.setVisibility(View.VISIBLE);
                    } else {
                        clBannerVideo.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.GONE);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    //礼包
    private void loadQueryProductsMemberGifBagProduct() {
        // Same pattern as the new-member ad, for the 16, 1, 1 query into ivImg2. The URL is not
        // kept here because the gift bag click passes no extra.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return mAdvertisementWebService.doQueryProducts(16, 1, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (ivImg2 == null) {
                    return;
                }
                if (result.isSuccess()) {
                    List<Advertisements> advertisementsList = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (advertisementsList != null && advertisementsList.size() > 0) {
                        Glide.with(context)
                                .load(advertisementsList.get(0).getADImage())
                                .transform(new CenterCrop(context), new GlideRoundTransform(context, 10))
                                .error(R.drawable.pictures_no)
                                .into(ivImg2);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    //天天团
    private void loadQueryGroupBuyProducts() {
        // Builds bannerGroup only when the group buy list is non-empty. Any exception from parsing
        // or binding is caught and logged, so a bad response leaves the carousel as it was.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return mAdvertisementWebService.doQueryGroupBuyProducts(10, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<GroupBuyProducts> groupBuyProductsList = result.getResponseObjectList(GroupBuyProducts.class, "content.GroupBuyProducts");
                        if (groupBuyProductsList != null && groupBuyProductsList.size() > 0) {
                            initBannerGroup(groupBuyProductsList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Shows the first flash sale item's image in ivLooting; tapping ivLooting opens the flash sale
     * tabs.
     */
    private void loadQueryFlashSaleProducts() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return mAdvertisementWebService.doQueryFlashSaleProducts("0", 1, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<FlashSales> advertisementsList = result.getResponseObjectList(FlashSales.class, "content.FlashSales");
                        if (advertisementsList != null && advertisementsList.size() > 0) {
                            FlashSales sales = advertisementsList.get(0);
                            Glide.with(context).load(sales.getImage())
                                    .error(R.drawable.pictures_no)
                                    .into(ivLooting);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Picks the flash sale slot to count down for. Each type's start hour and length in minutes
     * become epoch seconds for today by adding them to local midnight. The first type, in list
     * order, whose start is still ahead counts down to its start; the first whose window holds now
     * counts down to its end; either one stops the loop. Types already over set the countdown to 0
     * and the loop moves on. A non-numeric hour throws, and the exception is caught and logged.
     */
    private void loadQueryFlashSaleType() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                return mAdvertisementWebService.doQueryFlashSaleType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<FlashSaleTypes> advertisementsList = result.getResponseObjectList(FlashSaleTypes.class, "content.FlashSaleTypes");
                        if (advertisementsList != null && advertisementsList.size() > 0) {
                            // A new DateHelper is made on each successful load, and refresh and
                            // onDestroy cancel whichever one the dateHelper field holds.
                            dateHelper = new DateHelper();
                            dateHelper.setIDateTime(new IDateTime() {
                                // Receives the remaining time as colon-separated hours, minutes
                                // and seconds and writes each part to its own TextView; at
                                // 00:00:00 the status label is cleared. Each view is checked for
                                // null because ticks can arrive after the view is unbound.
                                @Override
                                public void onDateTimeOut(String dateTime) {

                                    String[] str = dateTime.split(":");
                                    //倒计时结束时清空状态
                                    if (tvSite != null && str[0].equals("00") && str[1].equals("00") && str[2].equals("00")) {
                                        tvSite.setText("");
                                    }
                                    if (tvTime != null) {
                                        tvTime.setText(str[0]);
                                    }
                                    if (tvBranchTime != null) {
                                        tvBranchTime.setText(str[1]);
                                    }
                                    if (tvSecondTime != null) {
                                        tvSecondTime.setText(str[2]);
                                    }
                                }
                            });

                            //遍历秒拍时间点
                            for (FlashSaleTypes flashSaleTypes : advertisementsList) {
                                String flashSaleTypeName = flashSaleTypes.getFlashSaleTypeName();
//                                小时
                                int beginHours = Integer.parseInt(flashSaleTypes.getBeginHours());
//                                分钟
                                int continueMinutes = Integer.parseInt(flashSaleTypes.getContinueMinutes());
//                                当前系统时间
                                String day = DateHelper.getDateTime();
                                long nowTime = DateHelper.getTimeToStamp(day, DateHelper.getSimpleDateFormat(4));
//                                当天零点
                                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                                // Midnight comes back in milliseconds and is divided by 1000, so
                                // belowTime and aboveTime are epoch seconds, and nowTime is
                                // compared with them directly.
                                long timeToStamp = TimeUtils.string2Millis(date, "yyyy-MM-dd") / 1000;
                                // Example: beginHours 10 and continueMinutes 60 give a window from
                                // midnight+36000 to midnight+39600 seconds. At 09:30
                                // (midnight+34200) the countdown is 1800 seconds to the start; at
                                // 10:30 (midnight+37800) it is 1800 seconds to the end.
                                long belowTime = timeToStamp + beginHours * 60 * 60;
//                                结束时间
                                long aboveTime = belowTime + continueMinutes * 60;

                                //默认数据
                                FlashSaleTypes flashSaleTypes1 = advertisementsList.get(0);

                                // Copies the full response into mRushToBuyTimeList on each pass,
                                // so the field holds the whole list whichever slot is chosen.
                                mRushToBuyTimeList.clear();
                                mRushToBuyTimeList.addAll(advertisementsList);

                                //即将秒拍
                                if (belowTime > nowTime) {
                                    dateHelper.setTimeStamp(belowTime - nowTime);
                                    if (tvSite != null) {
                                        tvSite.setText("准备开抢");
                                    }
                                    dateHelper.doTimeStamp();
                                    break;
                                }
                                //正在秒拍
                                else if (belowTime <= nowTime && nowTime < aboveTime) {
                                    dateHelper.setTimeStamp(aboveTime - nowTime);

                                    if (tvSite != null) {
                                        tvSite.setText("正在疯抢");
                                    }
                                    dateHelper.doTimeStamp();
                                    break;
                                }
                                //结束
                                else {
                                    // When every slot is over, the loop ends here with the
                                    // countdown at 0, doTimeStamp never called and the label
                                    // blank.
                                    dateHelper.setTimeStamp(0);
                                    if (tvSite != null) {
                                        tvSite.setText("");
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Feeds the ad image URLs to the top banner in list order, so banner position n matches
     * advertisementsList entry n in the click handler. A non-empty product code opens product
     * details. Otherwise a non-empty URL opens the web view flagged HOME, and an item with neither
     * does nothing.
     */
    private void initBanner(final List<Advertisements> advertisementsList) {
        List<String> list = new ArrayList<>();
        for (Advertisements advertisements : advertisementsList) {
            list.add(advertisements.getADImage());
        }
        //设置banner样式
        banner.setImageLoader(new HomeGlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String productCode = advertisementsList.get(position).getProductCode();
                String url = advertisementsList.get(position).getUrl();
                if (!productCode.equals("")) {
                    Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                    intent.putExtra("PRODUCT_CODE", productCode);
                    startActivity(intent);
                } else if (!url.equals("")) {
                    Intent intent = new Intent(context, WebViewNewActivity.class);
                    intent.putExtra("Flag", "HOME");
                    intent.putExtra("URL", url);
                    startActivity(intent);
                }
            }
        });
    }

    //天天团
    private void initBannerGroup(final List<GroupBuyProducts> groupBuyProductsList) {
        // Builds the group-buy carousel from the product images. A tap on an item with an empty
        // product code is ignored; any other tap opens the group-buy list under the section title,
        // without passing that product's code.
        List<String> list = new ArrayList<>();
        for (GroupBuyProducts groupBuyProducts : groupBuyProductsList) {
            list.add(groupBuyProducts.getImage());
        }
        //设置banner样式
        bannerGroup.setImageLoader(new GlideImageLoader());
        //设置图片集合
        bannerGroup.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        bannerGroup.start();

        bannerGroup.setOnBannerListener(position -> {
            String productCode = groupBuyProductsList.get(position).getProductCode();
            if (productCode.equals("")) {
                return;
            }
            Intent intent = new Intent(context, TogetherProductListActivity.class);
            intent.putExtra("title", "天天团");
            startActivity(intent);
        });
    }

    //视频
    private void initBannerVideo(final List<Advertisements> advertisementsList) {
        // Shows the ad images as thumbnails; a tap passes the matching ad's video URL to
        // VideoDetailsActivity under PicHref.
        List<String> list = new ArrayList<>();
        for (Advertisements advertisements : advertisementsList) {
            list.add(advertisements.getADImage());
        }
        //设置banner样式
        bVideo.setImageLoader(new HomeGlideImageLoader());
        //设置图片集合
        bVideo.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        bVideo.start();

        bVideo.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(context, VideoDetailsActivity.class);
                intent.putExtra("PicHref", advertisementsList.get(position).getVideo());
                intent.putExtra("VideoTitle", "视频");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Page requested by loadQueryProducts. It starts at 1, is reset to 1 on refresh and rises by
     * one on each load-more.
     */
    int mCurrentPageIndex = 1;

    /**
     * Runs the 1, 10 query with mCurrentPageIndex, read on the background thread when the task
     * runs. A non-empty page is appended to mHomeProductList before the adapter is notified; an
     * empty page or a failed result leaves the grid unchanged.
     */
    private void loadQueryProducts() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                return mAdvertisementWebService.doQueryProducts(1, 10, mCurrentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Advertisements> advertisementsList = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (advertisementsList != null && advertisementsList.size() > 0) {
                        mHomeProductList.addAll(advertisementsList);
                        mHomeProductListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Loads the top carousel from the 2, 100, 1 query. Only a non-empty list rebuilds the banner,
     * and exceptions are logged.
     */
    private void loadTopPICs() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {

                return mAdvertisementWebService.doQueryProducts(2, 100, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<Advertisements> advertisementsList = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                        if (advertisementsList != null && advertisementsList.size() > 0) {
                            initBanner(advertisementsList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Countdown driver for the flash sale header; it stays null until the first flash sale type
     * load succeeds.
     */
    DateHelper dateHelper;

    @Override
    public void onCountDownTimerEnd(String end) {
    }

    @Override
    public void onCountDownTimerOK() {
    }

    /**
     * Removes the chat listener before unbinding. After unbind every bound field is null, which
     * the loaders' null checks rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatClient.getInstance().getChat().removeMessageListener(messageListener);
        ButterKnife.unbind(this);
    }

    /**
     * Both actions wait two seconds on the main thread before acting. Refresh cancels the
     * countdown, empties the product list, resets to page 1 and reruns initLoad, so every section
     * reloads. The spinner stops as soon as the loads are started, not when they finish. Load-more
     * asks for the next page and ends its indicator the same way.
     */
    private void initListener() {
        serlSwipeRefreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dateHelper != null) {
                            // The old countdown is cancelled before initLoad replaces dateHelper
                            // with a new one.
                            dateHelper.doCancel();
                        }
                        // Cleared before initLoad so page 1 is not appended after the items
                        // already shown.
                        mHomeProductList.clear();
                        mCurrentPageIndex = 1;
                        initLoad();
                        serlSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 2 * 1000);
            }
        });
        serlSwipeRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentPageIndex = mCurrentPageIndex + 1;
                        loadQueryProducts();
                        serlSwipeRefreshLayout.finishLoadMore();
                    }
                }, 2 * 1000);
            }
        });
    }

    /**
     * Stops the countdown when the fragment itself is destroyed, since onDestroyView does not
     * cancel it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dateHelper != null) {
            dateHelper.doCancel();
        }
    }
}
