/*
 * Drives a home screen made of a top ad banner, a category strip, a grid of shortcut icons, a
 * countdown-led flash sale block with three product slots, a horizontal group-buy list, a paged
 * two-column product grid with a best-seller header, and a video banner. onCreateView binds the
 * views, builds the lists and adapters, wires click and refresh listeners, starts the background
 * loads and registers a chat message listener. The AsyncTasks make their web calls on the thread
 * pool and apply results on the main thread, adding to the lists the adapters were built on and
 * then notifying those adapters. Clicks go through onViewClicked or adapter callbacks into other
 * activities, several gated by goLogin. Refresh clears and reloads, load-more appends the next
 * page, and onDestroyView cancels the countdown, removes the chat listener and unbinds.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.SmallIcon;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.CountDownTimerHelper;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.listener.IDateTime;
import com.elbenex.app.newhjswapp.activitynew.DownloadFindActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.MoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductTabListActivity;
import com.elbenex.app.newhjswapp.activitynew.SearchNewActivity;
import com.elbenex.app.newhjswapp.activitynew.TogetherProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.TopSmallMoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoGuanZongActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoGuanZongListActivity;
import com.elbenex.app.newhjswapp.adapternew.HomeSmallIconAdapter;
import com.elbenex.app.newhjswapp.adapternew.HomeTianTianTuanAdapter;
import com.elbenex.app.newhjswapp.adapternew.HomeTransverseNewAdapter;
import com.elbenex.app.newhjswapp.adapternew.TopTitelNameAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.newhjswapp.beannew.FlashSaleTypes;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;
import com.elbenex.app.newhjswapp.beannew.MadJobs;
import com.elbenex.app.ui.GlideImageLoader;
import com.elbenex.app.ui.refresh.SuperEasyRefreshLayout;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.elbenex.app.webservice.ProductWebService;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

//首页新版面
public class HomeNewFragment extends BaseFragment implements CountDownTimerHelper.ICountDownTimerOK {
    private static final String TAG = "HomeFragment";
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.rvTopClassification)
    RecyclerView rvTopClassification;//一级类型
    @Bind(R.id.layoutSearchs)
    LinearLayout layoutSearchs;
    @Bind(R.id.rvSmallIcons)
    RecyclerView rvSmallIcons;
    @Bind(R.id.tvDiscount)
    TextView tvDiscount;
    @Bind(R.id.tvSite)
    TextView tvSite;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvBranchTime)
    TextView tvBranchTime;
    @Bind(R.id.tvSecondTime)
    TextView tvSecondTime;
    @Bind(R.id.layoutDiscount)
    RelativeLayout layoutDiscount;
    @Bind(R.id.tvProductNameOne)
    TextView tvProductNameOne;
    @Bind(R.id.ivProductImgOne)
    ImageView ivProductImgOne;
    /**
     * Bound to the layout id ivivProductImgTwo although the field name has a single iv prefix;
     * ivProductImgThree below is bound the same way.
     */
    @Bind(R.id.ivivProductImgTwo)
    ImageView ivProductImgTwo;
    @Bind(R.id.tvPriceOne)
    TextView tvPriceOne;
    @Bind(R.id.tvOldPriceOne)
    TextView tvOldPriceOne;
    @Bind(R.id.tvPriceTow)
    TextView tvPriceTow;
    @Bind(R.id.tvOldPriceTow)
    TextView tvOldPriceTow;
    @Bind(R.id.ivivProductImgThree)
    ImageView ivProductImgThree;
    @Bind(R.id.layoutDiscountContetn)
    LinearLayout layoutDiscountContetn;
    @Bind(R.id.layoutDiscountAll)
    RelativeLayout layoutDiscountAll;
    @Bind(R.id.ivRecommend)
    ImageView ivRecommend;
    @Bind(R.id.layoutRecommend)
    RelativeLayout layoutRecommend;
    @Bind(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @Bind(R.id.tvProduct)
    TextView tvProduct;
    @Bind(R.id.layoutProductTitle)
    LinearLayout layoutProductTitle;
    @Bind(R.id.rvProductList)
    RecyclerView rvProductList;
    /**
     * Hosts pull-to-refresh and load-more; initListener sets both listeners, and each runs its
     * work after a 2000 ms delay.
     */
    @Bind(R.id.serlSwipeRefreshLayout)
    SuperEasyRefreshLayout serlSwipeRefreshLayout;
    @Bind(R.id.layoutDiscountContetnOne)
    LinearLayout layoutDiscountContetnOne;
    @Bind(R.id.layoutDiscountContetnTwo)
    LinearLayout layoutDiscountContetnTwo;
    @Bind(R.id.layoutlayoutDiscountContetnThree)
    LinearLayout layoutlayoutDiscountContetnThree;
    @Bind(R.id.tvProductNameTwo)
    TextView tvProductNameTwo;
    @Bind(R.id.tvProductNameThree)
    TextView tvProductNameThree;
    @Bind(R.id.tvLiebOne)
    TextView tvLiebOne;
    @Bind(R.id.tvLiebTwo)
    TextView tvLiebTwo;
    @Bind(R.id.ivKeFu)
    ImageView ivKeFu;
    @Bind(R.id.ivVideo)
    ImageView ivVideo;
    @Bind(R.id.bVideo)
    Banner bVideo;
    /**
     * These lists are handed to their adapters in initRecyclerView and afterwards only cleared or
     * appended to, never reassigned, because each adapter was built on the list object and is told
     * to redraw with notifyDataSetChanged.
     */
    List<ProductCategorys> mTopTitelName;//一级类型数据集
    List<SmallIcon> mSmallIconList;//小ICon图片
    List<GroupBuyProducts> mRecommendProductList;//推荐数据集
    HomeTianTianTuanAdapter mHomeRecommendAdapter;//推荐的数据Adapter
    List<Advertisements> mHomeProductList;//新品精选数据集
    HomeTransverseNewAdapter mHomeProductListAdapter;//新品精选Adapter

    HomeSmallIconAdapter mHomeSmallIconAdapter;
    TopTitelNameAdapter mTopTitelNameAdapter;
    /**
     * Filled in load with every flash sale time slot; onViewClicked opens the flash sale page from
     * the three product slots only while it is non-empty.
     */
    List<FlashSaleTypes> mRushToBuyTimeList;//限时时间抢的数据
    //倒计时
    DateHelper dateHelper;
    /**
     * Hold the last loaded flash sale items for slots one to three; a later, shorter list leaves
     * the higher slots' objects from an earlier load in place.
     */
    FlashSales flashSalesOne = null;
    FlashSales flashSalesTwo = null;
    FlashSales flashSalesThree = null;
    String mAssembleCode = "";
    /**
     * Product code of the first best-seller ad; the grid header opens product details only when
     * this is non-empty.
     */
    String mBestSellersCode = "";
    /**
     * Page asked of the product grid query: 1 on first load and after refresh, raised by one on
     * each load-more, so after two load-mores page 3 is fetched.
     */
    int mCurrentPageIndex = 1;
    long longTime = 0;
    /**
     * Taken from the inflated view in onCreateView before anything else needs it; intents, layout
     * managers, adapters and Glide all read it.
     */
    Context context;

    /**
     * The arguments bundle is empty; nothing in this fragment reads arguments.
     */
    public static HomeNewFragment newInstance() {
        Bundle args = new Bundle();
        HomeNewFragment fragment = new HomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: ButterKnife.bind must fill the view fields and context must be set before
     * initRecyclerView touches them; initLoad then starts the background queries, and kefu
     * registers the chat listener that onDestroyView removes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        initRecyclerView();
        initLoad();
        kefu();
        return view;
    }

    /**
     * Builds each list empty, attaches it to a new adapter and layout manager, then wires the
     * click and refresh listeners; load fills the lists later.
     */
    private void initRecyclerView() {
        mTopTitelName = new ArrayList<>();
        mSmallIconList = new ArrayList<>();
        mRecommendProductList = new ArrayList<>();
        mHomeProductList = new ArrayList<>();
        mRushToBuyTimeList = new ArrayList<>();

        String[] strTopTitelName = {"生活百货", "美妆个护", "家居清洁", "母婴系列", "食品"};
        String[] strTopTitelNameCode = {"48", "49", "", "", "51"};
        // onAdapterClicks dispatches on these label strings, so changing a label here changes
        // which branch handles that icon.
        String[] strSmallIcon = {"会员专区", "限时疯抢", "一起拼", "发现", "开店礼包", "直播"};
        // Six resources paired by index with the six labels; both arrays need at least six entries
        // for the adds below.
        int[] iSmallIcons = {R.mipmap.icon11, R.mipmap.icon2, R.mipmap.icon3, R.mipmap.icon4, R.mipmap.icon5, R.mipmap.icon5};
        mSmallIconList.add(new SmallIcon(iSmallIcons[0], strSmallIcon[0]));
        mSmallIconList.add(new SmallIcon(iSmallIcons[1], strSmallIcon[1]));
        mSmallIconList.add(new SmallIcon(iSmallIcons[2], strSmallIcon[2]));
        mSmallIconList.add(new SmallIcon(iSmallIcons[3], strSmallIcon[3]));
        mSmallIconList.add(new SmallIcon(iSmallIcons[4], strSmallIcon[4]));
        mSmallIconList.add(new SmallIcon(iSmallIcons[5], strSmallIcon[5]));
        mTopTitelNameAdapter = new TopTitelNameAdapter(mTopTitelName, 0);
        rvTopClassification.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTopClassification.setNestedScrollingEnabled(false);
        rvTopClassification.setAdapter(mTopTitelNameAdapter);

        mHomeSmallIconAdapter = new HomeSmallIconAdapter(context, R.layout.item_small_icon_new, mSmallIconList);
        // Five columns, so the six icons lay out as a row of five and a second row of one.
        rvSmallIcons.setLayoutManager(new GridLayoutManager(context, 5));
        rvSmallIcons.setNestedScrollingEnabled(false);
        rvSmallIcons.setAdapter(mHomeSmallIconAdapter);

        mHomeRecommendAdapter = new HomeTianTianTuanAdapter(mRecommendProductList);
        // Unlike the other three lists, this horizontal list keeps nested scrolling enabled.
        rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(mHomeRecommendAdapter);

        mHomeProductListAdapter = new HomeTransverseNewAdapter(mHomeProductList);
        rvProductList.setLayoutManager(new GridLayoutManager(context, 2));
        rvProductList.setNestedScrollingEnabled(false);
        rvProductList.setAdapter(mHomeProductListAdapter);
        // Both calls dereference the adapters and the refresh layout, so they must come after all
        // four adapters exist.
        initListener();
        onAdapterClicks();
    }

    /**
     * Registers item-child click handlers on all four adapters; each position indexes the list
     * that load fills for that adapter.
     */
    private void onAdapterClicks() {
        //分类跳转
        mTopTitelNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intentProductLists = new Intent(context, MoreProductListActivity.class);
                // Category name and id come from the adapter's data, which holds the categories as
                // last replaced by load.
                intentProductLists.putExtra("title", mTopTitelNameAdapter.getData().get(position).getCategory());
                intentProductLists.putExtra("productcategoryid", mTopTitelNameAdapter.getData().get(position).getProductCategoryId());
                intentProductLists.putExtra("hotType", "1");//热销
                startActivity(intentProductLists);
            }
        });
        //会员特区部分跳转
        mHomeSmallIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on the icon's label text, not its position; a label matching no branch
                // falls to the generic category list at the end.
                if (mSmallIconList.get(position).getName().equals("发现")) {
                    // goLogin returns true after it has sent the user to login and finished the
                    // host activity, so the handler must stop here.
                    if (goLogin()) return;
                    Intent intent = new Intent(context, DownloadFindActivity.class);
                    startActivity(intent);
                } else if (mSmallIconList.get(position).getName().equals("限时疯抢")) {
                    goProductTabListActivity();
                } else if (mSmallIconList.get(position).getName().equals("一起拼")) {
                    goTianTianActivity();
                } else if (mSmallIconList.get(position).getName().equals("会员专区")) {
                    if (goLogin()) return;
                    // Switches the API host, then tries an automatic login; when that returns true
                    // nothing more happens here. Otherwise SP_REQUEST becomes "2" and
                    // FirstActivity opens on tab 0 with CLEAR_TOP while the host activity
                    // finishes.
                    ApiConfig.setHost(SystemParameter.SP_API_URL);
                    boolean id = LoginTimeAdministration.onAutomaticLogin_elbenex(context);
                    if (id) {
                        return;
                    }
                    SystemParameter.SP_REQUEST = "2";
                    Intent intent = new Intent(context, FirstActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("TAB", 0);
                    startActivity(intent);
                    getActivity().finish();
                } else if (mSmallIconList.get(position).getName().equals("开店礼包")) {
                    // Opens a product list fixed to category id "3", titled with the icon's label.
                    Intent intent = new Intent(context, TopSmallMoreProductListActivity.class);
                    intent.putExtra("productcategoryid", "3");
                    intent.putExtra("title", mSmallIconList.get(position).getName());
                    startActivity(intent);
                } else if (mSmallIconList.get(position).getName().equals("观众")) {
                    Intent intent = new Intent(context, VideoGuanZongActivity.class);
                    intent.putExtra("title", mSmallIconList.get(position).getName());
                    startActivity(intent);
                } else if (mSmallIconList.get(position).getName().equals("直播")) {
                    if (goLogin()) return;
                    Intent intent = new Intent(context, VideoGuanZongListActivity.class);
                    intent.putExtra("title", mSmallIconList.get(position).getName());
                    startActivity(intent);
                } else {
                    // Fallback for labels without their own branch, passing the icon's category id
                    // and label.
                    Intent intentProductLists = new Intent(context, MoreProductListActivity.class);
                    intentProductLists.putExtra("productcategoryid", mSmallIconList.get(position).getProductCategoryId());
                    intentProductLists.putExtra("title", mSmallIconList.get(position).getName());
                    startActivity(intentProductLists);
                }
            }
        });
        //天天团商品跳入商品详情
        mHomeRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                // The product code is read from mRecommendProductList and the whole item from the
                // adapter's data at the same position, so the two must stay in step.
                intent.putExtra("PRODUCT_CODE", mRecommendProductList.get(position).getProductCode());
                intent.putExtra("SGROUPBUYPRODUCTS", (Serializable) mHomeRecommendAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        //新品精选跳入商品详情
        mHomeProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                // No login check here: the new-picks grid opens product details for any user.
                intent.putExtra("PRODUCT_CODE", mHomeProductList.get(position).getProductCode());
                startActivity(intent);
            }
        });
    }

    /**
     * Required by ICountDownTimerOK and left empty; the flash sale countdown display is updated by
     * the DateHelper callback that load sets up.
     */
    @Override
    public void onCountDownTimerOK() {

    }

    @Override
    public void onCountDownTimerEnd(String s) {

    }

    /**
     * The ids match the six views whose clicks are forwarded here. The slot and recommend cases
     * start their screens through helper methods; the shared startActivity at the end runs only
     * when intent is set and the id is none of those four, which leaves the search case.
     */
    @OnClick({R.id.ivKeFu, R.id.layoutRecommend, R.id.layoutDiscountContetnOne, R.id.layoutDiscountContetnTwo, R.id.layoutlayoutDiscountContetnThree, R.id.layoutSearchs})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivKeFu:
                if (goLogin()) return;
                loginKeFu();
                break;
            case R.id.layoutSearchs:
                intent = new Intent(context, SearchNewActivity.class);
                break;
            case R.id.layoutDiscountContetnOne:
            case R.id.layoutDiscountContetnTwo:
            case R.id.layoutlayoutDiscountContetnThree:
                // The slots open the flash sale page only once load has filled mRushToBuyTimeList;
                // before that, or when no types came back, the click is ignored.
                if (mRushToBuyTimeList != null && mRushToBuyTimeList.size() > 0) {
                    goProductTabListActivity();
                } else {
                    return;
                }
                break;
            case R.id.layoutRecommend:
                goTianTianActivity();
                break;
        }
        if (intent != null
                && view.getId() != R.id.layoutDiscountContetnOne
                && view.getId() != R.id.layoutDiscountContetnTwo
                && view.getId() != R.id.layoutlayoutDiscountContetnThree
                && view.getId() != R.id.layoutRecommend) {
            startActivity(intent);
        }
    }

    /**
     * Returns true when no user is signed in, after starting LoginActivity with CLEAR_TOP and
     * finishing the host activity; otherwise returns false and does nothing. Callers return at
     * once on true.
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

    //客服
    private void kefu() {
        // Registers a message listener that only logs batch sizes. It is added on every
        // onCreateView and removed in onDestroyView.
        ChatClient.getInstance().getChat().addMessageListener(mMessageListener = new ChatManager.MessageListener() {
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
        });
    }

    /**
     * Does nothing unless the chat client has a previous login. Otherwise it opens the chat screen
     * at once, then asynchronously fetches the welcome text and checks for a current session; only
     * when the session id is empty is the welcome saved as a received message.
     */
    private void loginKeFu() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startActivity(new IntentBuilder(context).setTitleName("客服").
                    setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setVisitorInfo(ContentFactory.createVisitorInfo(null))//设置访客扩展字段
                    .build());
            ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // Stored before the session check because getSaveMessage reads messageBody,
                    // not this callback's argument.
                    messageBody = s;
                    //判断当前是否有会话，没有要显示欢迎语，有的话不显示
                    ChatClient.getInstance().chatManager().getCurrentSessionId("YOUR_SERVICE_IM_NUMBER", new ValueCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // An empty session id is taken to mean no open conversation, the case
                            // in which the welcome should appear.
                            if (s.length() <= 0) {
                                //保存欢迎语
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
                    // On failure messageBody keeps its previous value and no session check runs.
                    Log.i("TAG", "onSuccess: >>>>>>>>>" + i + "--" + s);
                }
            });
        }
    }

    /**
     * Starts as "hello" and is overwritten by each successful welcome fetch in loginKeFu.
     */
    String messageBody = "hello";

    /**
     * Assigned inside kefu's addMessageListener call and passed to removeMessageListener in
     * onDestroyView; a later onCreateView overwrites it with the new listener.
     */
    private ChatManager.MessageListener mMessageListener;

    /**
     * Builds a text message marked as received from the service number, timestamped now, with
     * status SUCCESS and a random UUID as its id, and saves it through the chat manager instead of
     * sending it.
     */
    private void getSaveMessage() {
        Message message = Message.createReceiveMessage(Message.Type.TXT);
        EMTextMessageBody msgText = new EMTextMessageBody(messageBody);
        message.setFrom("YOUR_SERVICE_IM_NUMBER");//设置对方环信登录名
        message.addBody(msgText);
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(Message.Status.SUCCESS);
        message.setMsgId(UUID.randomUUID().toString());
        ChatClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * Shared by the group-buy shortcut icon and the layoutRecommend click.
     */
    private void goTianTianActivity() {
        Intent intent = new Intent(context, TogetherProductListActivity.class);
        intent.putExtra("title", "天天团");
        startActivity(intent);
    }

    /**
     * Starts the banner query and the main batch as separate tasks on the thread pool; they may
     * finish in either order and update different views.
     */
    private void initLoad() {
        loadTopPICs();
        load();
    }

    /**
     * Image list and click positions both follow advertisementsList's order, so position p is the
     * ad whose image is p-th. The listener reads the list captured here, not the result of any
     * later load.
     */
    private void initBanner(final List<Advertisements> advertisementsList) {
        List bannerlist = new ArrayList();
        for (Advertisements a : advertisementsList) {
            bannerlist.add(a.getADImage());
        }
        banner.setImageLoader(new GlideImageLoader());//设置加载器
        banner.setImages(bannerlist);//设置图片集合
        banner.start();//开始轮播
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String produceCode = advertisementsList.get(position).getProductCode();
                if (produceCode.equals("")) {
                    //无商品编码时不响应
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                intent.putExtra("PRODUCT_CODE", produceCode);
                startActivity(intent);
            }
        });

    }

    /**
     * Same pattern as initBanner for the video ads; a click opens VideoDetailsActivity with that
     * ad's video address, with no check for an empty one.
     */
    private void initBannerVideo(final List<Advertisements> advertisementsList) {
        List bannerlist = new ArrayList();
        for (Advertisements a : advertisementsList) {
            bannerlist.add(a.getADImage());
        }
        bVideo.setImageLoader(new GlideImageLoader());//设置加载器
        bVideo.setImages(bannerlist);//设置图片集合
        bVideo.start();//开始轮播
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
     * All web calls run one after another on one background thread and are stored by index;
     * onPostExecute reads slots 0, 1, 2, 3, 5 and 6, so each query's index must stay in step with
     * its reader. Slot 4 holds an empty Result and slots 7 to 9 stay null.
     */
    private void load() {
        new AsyncTask<Void, Void, Result[]>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result[] doInBackground(Void... params) {
                Result[] results = new Result[10];
                ProductWebService productWebService = new ProductWebService();
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();
                results[0] = advertisementWebService.doQueryProducts(1, 10, mCurrentPageIndex);
                results[1] = advertisementWebService.doQueryGroupBuyProducts(10, 1);//天天团的商品
                results[2] = productWebService.doQueryProductCategoryAllChild(0);
                results[3] = advertisementWebService.doQueryFlashSaleType();//限时疯抢数据的时间
                results[4] = new Result();
                results[5] = advertisementWebService.doQueryProducts(7, 1, 1);//精品推荐
                results[6] = advertisementWebService.doQueryProducts(12, 6, 1);//视频广告
                return results;
            }

            @Override
            protected void onPostExecute(Result[] results) {
                super.onPostExecute(results);
                // layoutRecommend is null once ButterKnife.unbind has run, so this returns without
                // touching views when the fragment's view was destroyed while the queries ran.
                if (layoutRecommend == null) {
                    return;
                }
                //加载更多
                Result rProducts = results[0];
                if (rProducts.isSuccess()) {
                    List<Advertisements> productCategoryList = rProducts.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (productCategoryList != null && productCategoryList.size() > 0) {
                        // Appends rather than replaces: refresh clears mHomeProductList first, so
                        // page 1 lands in an empty list, as it does on the first load.
                        mHomeProductList.addAll(productCategoryList);
                        mHomeProductListAdapter.notifyDataSetChanged();//刷新数据
                    }
                }
                //加载天天团的商品
                Result recommendDate = results[1];
                if (recommendDate.isSuccess()) {
                    List<GroupBuyProducts> productList = recommendDate.getResponseObjectList(GroupBuyProducts.class, "content.GroupBuyProducts");
                    if (productList != null && productList.size() > 0) {
                        // Replaced only when a non-empty list arrives; a failed or empty reply
                        // keeps the previous items, and the section stays visible.
                        mRecommendProductList.clear();
                        mRecommendProductList.addAll(productList);
                    }
                }
                if (mRecommendProductList.size() <= 0) {//判断是否显示大团,有就显示，无不显示
                    layoutRecommend.setVisibility(View.GONE);
                    rvRecommend.setVisibility(View.GONE);
                } else {
                    if (layoutRecommend != null) {
                        layoutRecommend.setVisibility(View.VISIBLE);
                    }
                    if (rvRecommend != null) {
                        rvRecommend.setVisibility(View.VISIBLE);
                    }
                }
                //一级类型加载
                Result productCategorysR = results[2];
                if (productCategorysR.isSuccess()) {
                    List<ProductCategorys> productCategorysList = productCategorysR.getResponseObjectList(ProductCategorys.class, "content.ProductCategorys");
                    if (productCategorysList != null && productCategorysList.size() > 0) {
                        mTopTitelName.clear();
                        mTopTitelName.addAll(productCategorysList);
                    }
                }
                //限时抢时间加载
                Result flashSaleTypes = results[3];
                if (flashSaleTypes.isSuccess()) {
                    List<FlashSaleTypes> flashSaleTypesList = flashSaleTypes.getResponseObjectList(FlashSaleTypes.class, "content.FlashSaleTypes");//限时疯抢时间数据
                    if (flashSaleTypesList != null && flashSaleTypesList.size() > 0) {
                        //时间加载数据
                        dateHelper = new DateHelper();
                        dateHelper.setIDateTime(new IDateTime() {
                            @Override
                            public void onDateTimeOut(String beginTime) {//换成时间表格式
                                // beginTime must split into at least three colon-separated parts:
                                // for "01:05:09" the three boxes show 01, 05 and 09, and
                                // "00:00:00" also blanks the status label.
                                String[] time;
                                time = beginTime.split(":");
                                if (time[0].equals("00") && time[1].equals("00") && time[2].equals("00")) {
                                    tvSite.setText("");
                                }
                                tvTime.setText(time[0]);
                                tvBranchTime.setText(time[1]);
                                tvSecondTime.setText(time[2]);
                            }
                        });

                        // Walks the types in list order and stops at the first slot not yet over:
                        // before its start it counts down to the start, inside it counts down to
                        // the end. A slot already over sets zero and a blank label and the loop
                        // moves on, so if every slot is over the countdown is never started.
                        for (FlashSaleTypes f : flashSaleTypesList) {
                            String strTypeName = f.getFlashSaleTypeName();
                            // Both values are parsed as integers; a non-numeric value throws out
                            // of onPostExecute, which has no catch here.
                            int nBeginHours = Integer.parseInt(f.getBeginHours());//开始时间
                            int nContinueMinutes = Integer.parseInt(f.getContinueMinutes());//持续时间
                            long l = DateHelper.getTimeToStamp(DateHelper.getDateTime(), DateHelper.getSimpleDateFormat(4));//现在时间的时间戳

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            // Formatting today as yyyy-MM-dd and parsing it back drops the time of
                            // day, giving today's local midnight in seconds.
                            long time = TimeUtils.string2Millis(sdf.format(new Date()), "yyyy-MM-dd") / 1000;//当前的开始时间时间戳
                            //时间戳（时间+日期）
                            long saleStart = time + (nBeginHours * 60 * 60);
                            // The duration is added in minutes. For example, begin 10 with 90
                            // minutes gives an end of midnight + 41400 (11:30).
                            long saleEnd = saleStart + nContinueMinutes * 60;
                            FlashSaleTypes ft = flashSaleTypesList.get(0);
                            // Refilled with the whole type list on each pass, so after the loop it
                            // holds every type whichever branch matched.
                            mRushToBuyTimeList.clear();
                            mRushToBuyTimeList.addAll(flashSaleTypesList);
                            // With begin 10 and 90 minutes, saleStart is midnight + 36000 and
                            // saleEnd midnight + 41400; l below the start takes this branch, l
                            // from the start up to but not including the end takes the next, and l
                            // at or past the end takes the last.
                            if (saleStart > l) {
                                dateHelper.setTimeStamp(saleStart - l);
                                if (tvSite != null) {
                                    tvSite.setText("准备开抢");
                                }
                                dateHelper.doTimeStamp();
                                break;
                            } else if (saleStart <= l && l < saleEnd) {
                                dateHelper.setTimeStamp(saleEnd - l);
                                if (tvSite != null) {
                                    tvSite.setText("正在疯抢");
                                }
                                dateHelper.doTimeStamp();
                                break;
                            } else {
                                dateHelper.setTimeStamp(0);
                                if (tvSite != null) {
                                    tvSite.setText("");
                                }
                            }
                        }
                    }
                }
                //限时疯抢商品数据加载
                loadQueryFlashSaleProducts("0");//限时疯抢数据类型
                //精品推荐
                Result bestSellersR = results[5];
                if (bestSellersR.isSuccess()) {
                    List<Advertisements> bestSellers = bestSellersR.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (bestSellers != null && bestSellers.size() > 0) {
                        // Only the first best seller is used: its code for the header click and
                        // its image for the header.
                        mBestSellersCode = bestSellers.get(0).getProductCode();
                        addHomeTransverseAdapterHeadView(bestSellers.get(0).getADImage());//添加头项的广告
                    }
                }
                Result videoR = results[6];
                // When this query fails, the video banner and its image keep the visibility the
                // layout gave them.
                if (videoR.isSuccess()) {
                    List<Advertisements> video = videoR.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (video != null && video.size() > 0) {
                        initBannerVideo(video);
                        bVideo.setVisibility(View.VISIBLE);
                        ivVideo.setVisibility(View.VISIBLE);
                    } else {
                        bVideo.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.GONE);
                    }
                }
                // The grid adapter was notified above when its list changed; these two cover the
                // group-buy and category lists changed in this callback.
                mHomeRecommendAdapter.notifyDataSetChanged();//更新天天团商品数据
                mTopTitelNameAdapter.notifyDataSetChanged();//更新一级分类数据
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //更多推荐商品
    private void loadDate() {
        // Fetches the page in mCurrentPageIndex and appends it to the grid; a failed or empty page
        // adds nothing, and mCurrentPageIndex keeps its raised value either way. It touches only
        // the list and adapter, not bound views.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();
                return advertisementWebService.doQueryProducts(1, 10, mCurrentPageIndex);
            }

            @Override
            protected void onPostExecute(Result rProducts) {
                super.onPostExecute(rProducts);
                if (rProducts.isSuccess()) {
                    List<Advertisements> productCategoryList = rProducts.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (productCategoryList != null && productCategoryList.size() > 0) {
                        mHomeProductList.addAll(productCategoryList);
                        mHomeProductListAdapter.notifyDataSetChanged();//刷新数据
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //加载限时疯抢类型商品
    private void loadQueryFlashSaleProducts(final String FlashSaleType) {
        // Fetches the flash sale products of the given type and fills up to three fixed slots,
        // third slot first, then second, then first. Item 2 goes to ivProductImgThree,
        // tvProductNameThree, tvPriceTow and tvOldPriceTow; item 1 to ivProductImgTwo,
        // tvProductNameTwo, tvPriceOne and tvOldPriceOne; item 0 gets only an image and a name.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AdvertisementWebService activityWebService = new AdvertisementWebService();
                return activityWebService.doQueryFlashSaleProducts(FlashSaleType, 3, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // A failed reply changes nothing, leaving the slots as the last load set them.
                    if (result.isSuccess()) {
                        List<FlashSales> flashSalesList = result.getResponseObjectList(FlashSales.class, "content.FlashSales");
                        if (flashSalesList != null && flashSalesList.size() > 0) {
                            // With two items, for example, slot three gets the madjob3 background
                            // and its divider is hidden, while slots two and one are filled.
                            if (flashSalesList.size() > 2) {//查出限时疯抢数据是否有第三个商品
                                flashSalesThree = flashSalesList.get(2);
                                Glide.with(context).load(flashSalesThree.getImage()).error(R.drawable.pictures_no).into(ivProductImgThree);
                                tvOldPriceTow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvProductNameThree.setText(flashSalesThree.getProductName());
                                tvPriceTow.setText("¥" + flashSalesThree.getDiscountPrice());
                                tvOldPriceTow.setText(flashSalesThree.getPrice());
                                layoutlayoutDiscountContetnThree.setBackgroundColor(getResources().getColor(R.color.white));
                                tvLiebTwo.setVisibility(View.VISIBLE);//显示分隔线
                            } else {
                                layoutlayoutDiscountContetnThree.setBackgroundResource(R.mipmap.madjob3);
                                tvLiebTwo.setVisibility(View.GONE);//不显示分隔线
                            }
                            if (flashSalesList.size() > 1) {//查出限时疯抢数据是否有第二个商品
                                flashSalesTwo = flashSalesList.get(1);
                                Glide.with(context).load(flashSalesTwo.getImage()).error(R.drawable.pictures_no).into(ivProductImgTwo);
                                tvOldPriceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvOldPriceTow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvProductNameTwo.setText(flashSalesTwo.getProductName());
                                tvPriceOne.setText("¥" + flashSalesTwo.getDiscountPrice());
                                tvOldPriceOne.setText(flashSalesTwo.getPrice());
                                layoutDiscountContetnTwo.setBackgroundColor(getResources().getColor(R.color.white));
                                tvLiebOne.setVisibility(View.VISIBLE);//显示分隔线
                            } else {
                                layoutDiscountContetnTwo.setBackgroundResource(R.mipmap.madjob2);
                                tvLiebOne.setVisibility(View.GONE);//不显示分隔线
                            }
                            if (flashSalesList.size() > 0) {//查出限时疯抢数据是否有商品
                                flashSalesOne = flashSalesList.get(0);
                                Glide.with(context).load(flashSalesOne.getImage()).error(R.drawable.pictures_no).into(ivProductImgOne);
                                tvProductNameOne.setText(flashSalesOne.getProductName());
                                layoutDiscountContetnOne.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                layoutDiscountContetnOne.setBackgroundResource(R.mipmap.madjob1);
                            }
                        } else {//查出限时疯抢数据是否有商品
                            layoutDiscountContetnOne.setBackgroundResource(R.mipmap.madjob1);
                            layoutDiscountContetnTwo.setBackgroundResource(R.mipmap.madjob2);
                            layoutlayoutDiscountContetnThree.setBackgroundResource(R.mipmap.madjob3);
                            tvLiebOne.setVisibility(View.GONE);//不显示分隔线
                            tvLiebTwo.setVisibility(View.GONE);//不显示分隔线
                        }
                    }
                } catch (Exception ex) {
                    // Any exception, including from views already unbound, is printed, and the
                    // slot updates after it are skipped.
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads the banner ads and starts the banner only when at least one comes back; otherwise the
     * banner is left as it was.
     */
    private void loadTopPICs() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();
                return advertisementWebService.doQueryProducts(2, 100, 1);
            }

            @Override
            protected void onPostExecute(Result rAdvs) {
                super.onPostExecute(rAdvs);
                try {
                    if (rAdvs.isSuccess()) {
                        List<Advertisements> advertisementsList = rAdvs.getResponseObjectList(Advertisements.class, "content.Advertisements");
                        if (advertisementsList != null && advertisementsList.size() > 0) {
                            initBanner(advertisementsList);//初始化图片
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Cancels the countdown, whose callback writes to the time views that are about to be unbound,
     * removes the chat listener registered by kefu, then unbinds, after which every bound field is
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dateHelper != null) {
            dateHelper.doCancel();
        }
        ChatClient.getInstance().getChat().removeMessageListener(mMessageListener);
        ButterKnife.unbind(this);
    }

    /**
     * Both handlers wait 2000 ms before acting. Refresh cancels the countdown, empties the grid's
     * list, resets the page to 1 and reruns initLoad; load-more raises the page and appends
     * through loadDate. Each ends its indicator right after starting the tasks, not when they
     * complete.
     */
    private void initListener() {
        serlSwipeRefreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dateHelper != null) {
                            dateHelper.doCancel();
                        }
                        mHomeProductList.clear();
                        // Reset before initLoad because load's background query reads
                        // mCurrentPageIndex for the grid's page.
                        mCurrentPageIndex = 1;
                        initLoad();
                        serlSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);

            }
        });
        serlSwipeRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before loadDate reads it on the background thread, so two
                        // load-mores in a row ask for two consecutive pages.
                        mCurrentPageIndex++;
                        loadDate();
                        serlSwipeRefreshLayout.finishLoadMore();
                    }
                }, 2000);

            }
        });
    }

    //进入限时疯抢页面
    private void goProductTabListActivity() {
        // Passes three fixed tabs with codes "1" to "3" as a serializable list under "MadJobs",
        // with the page title in the same bundle.
        Intent intent = new Intent(context, ProductTabListActivity.class);
        String[] strTitle = {"正在疯抢", "即将开抢", "明日预告"};
        String[] strTitleCode = {"1", "2", "3"};
        List<MadJobs> madJobsList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            madJobsList.add(new MadJobs(strTitle[i], strTitleCode[i]));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("MadJobs", (Serializable) madJobsList);
        bundle.putString("title", "限时疯抢");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 添加HomeTransverseAdapterHeadView（精品推荐广告）
     *
     * @param imgPath 广告图片地址
     */
    private void addHomeTransverseAdapterHeadView(String imgPath) {
        // Clears any earlier header so a refresh does not stack a second one, then inflates with
        // the grid's parent only for layout params and adds the header at index 0.
        mHomeProductListAdapter.removeAllHeaderView();
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_product_list, (ViewGroup) rvProductList.getParent(), false);
        ImageView ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
        Glide.with(context).load(imgPath).error(R.mipmap.test2).into(ivProductImg);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mBestSellersCode at click time, so the code from the most recent load is
                // used.
                if (!mBestSellersCode.equals("")) {
                    Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                    intent.putExtra("PRODUCT_CODE", mBestSellersCode);
                    startActivity(intent);
                }
            }
        });
        mHomeProductListAdapter.addHeaderView(view, 0);
    }

    /**
     * Cancels the countdown again when the fragment itself is destroyed, in addition to the cancel
     * in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dateHelper != null) {
            dateHelper.doCancel();
        }
    }
}
