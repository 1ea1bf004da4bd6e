/*
 * Shows the signed-in member's account screen: profile header, order-status shortcuts and several
 * balance figures, all filled from two web service calls. Each time the fragment resumes, init
 * runs doLoad, which fetches balance and profile on a pooled background thread and writes the
 * results into the views bound in onCreateView. Clicks on bound views go through onclicks, which
 * opens other screens. Returning from settings or the order list triggers a narrower refresh
 * through onActivityResult, using doHeadImge or doGetMemberBalance. The views exist only between
 * onCreateView and onDestroyView, and each loader writes to them on the main thread in
 * onPostExecute.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.ActivationProductListActivity;
import com.elbenex.app.BulletinListActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.MyAddressActivity;
import com.elbenex.app.PinformationActivity;
import com.elbenex.app.R;
import com.elbenex.app.SetActivity;
import com.elbenex.app.TopLayoutActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.Balance;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ApplyCashWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;

/**
 * 我的 fragment
 */
public class New_MineFragment extends BaseLoadingFragment {
    /**
     * Container handed to LoadingView in onCreateView; loadingView shows and hides the overlay
     * through it around network calls.
     */
    @Bind(R.id.dialog_loading_show)
    LinearLayout viewDialogLoading;
    @Bind(R.id.tvFirstOrderBalanceNameOne)//首单复购
    TextView tvFirstOrderBalanceNameOne;
    @Bind(R.id.tvBonusBalanceName)//奖金余额
            TextView tvBonusBalanceName;
    @Bind(R.id.tvLimitedBalanceName)//限时回馈
            TextView tvLimitedBalanceName;
    @Bind(R.id.set)
    ImageView set;
    @Bind(R.id.profile_image)
    SimpleDraweeView profile_image;
    @Bind(R.id.Fionamom)
    TextView Fionamom;
    @Bind(R.id.PVName)
    TextView PVName;
    @Bind(R.id.MoreOrder)
    TextView MoreOrder;
    @Bind(R.id.tv_PendingPayment)
    TextView tv_PendingPayment;
    @Bind(R.id.tv_StayHairGoods)
    TextView tv_StayHairGoods;
    @Bind(R.id.tv_StayCollectGoods)
    TextView tv_StayCollectGoods;
    @Bind(R.id.tv_Completed)
    TextView tv_Completed;
    @Bind(R.id.layout_PendingPayment)
    RelativeLayout layout_PendingPayment;
    @Bind(R.id.layout_StayHairGoods)
    RelativeLayout layout_StayHairGoods;
    @Bind(R.id.layout_StayCollectGoods)
    RelativeLayout layout_StayCollectGoods;
    @Bind(R.id.layout_Completed)
    RelativeLayout layout_Completed;
    @Bind(R.id.Detailed)
    TextView Detailed;
    @Bind(R.id.layout_Advance_Charge)
    LinearLayout layout_Advance_Charge;
    @Bind(R.id.TradingFlow)
    LinearLayout TradingFlow;
    @Bind(R.id.PV)
    LinearLayout PV;
    @Bind(R.id.tv_FirstOrderBalance)
    TextView tv_FirstOrderBalance;
    @Bind(R.id.tv_LimitedBalance)
    TextView tv_LimitedBalance;
    @Bind(R.id.tv_BonusBalance)
    TextView tv_BonusBalance;
    @Bind(R.id.layout_MyInfo)
    LinearLayout layout_MyInfo;
    @Bind(R.id.layout_Notice)
    LinearLayout layout_Notice;
    @Bind(R.id.layout_Address)
    LinearLayout layout_Address;
    @Bind(R.id.layout_set)
    LinearLayout layout_set;
    @Bind(R.id.LayoutIsSync)
    LinearLayout LayoutIsSync;

    @Bind(R.id.tvGoMALL)
    TextView tvGoMALL;//进商城按钮
    @Bind(R.id.tvActivationProduct)
    TextView tvActivationProduct;//激活产品详情七天内字样
    @Bind(R.id.layoutActivationProduct)
    LinearLayout layoutActivationProduct;//激活产品详情

    //首单复购
    @Bind(R.id.tvFirstOrderBalance)
    TextView tvFirstOrderBalance;
    @Bind(R.id.tvFirstOrderBalanceName)
    TextView tvFirstOrderBalanceName;
    @Bind(R.id.layoutFirstOrderBalance)
    LinearLayout layoutFirstOrderBalance;
    //商域
    @Bind(R.id.tvShoppingMall)
    TextView tvShoppingMall;
    @Bind(R.id.tvShoppingMallName)
    TextView tvShoppingMallName;
    @Bind(R.id.layoutShoppingMall)
    LinearLayout layoutShoppingMall;

    /**
     * Created in onCreateView; holds the last successful profile result under the key
     * result_MemberProfiles.
     */
    LruResultCacheHelper lruResultCacheHelper = null;
    /**
     * Set from getContext in onCreateView and used for every Intent built in onclicks.
     */
    Context context;
    LoadingView loadingView;
    MyAddress address;
    /**
     * Last balance received; init resets it to an empty Balance, and doLoad or doGetMemberBalance
     * replace it when the response holds exactly one entry.
     */
    Balance balance;
    List<Bulletin> BulletinList;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;
    @Bind(R.id.tipTextView)
    TextView tipTextView;

    /**
     * The arguments bundle is empty, so there is nothing for the fragment to read back from it.
     */
    public static New_MineFragment newInstance() {
        New_MineFragment fragment = new New_MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public New_MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
    *初始化
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_mine, container, false);
        // Must run before LoadingView is created below, because this call is what assigns
        // viewDialogLoading; swapping the two would give LoadingView a null container.
        ButterKnife.bind(this, view);
        context = getContext();//Activity也是一个Context(上下文)的子类
        lruResultCacheHelper = new LruResultCacheHelper();
        loadingView = new LoadingView(viewDialogLoading);//遮罩层

        return view;
    }

    /**
     * Called from onResume, so balance and profile reload every time the fragment returns to the
     * foreground; with no signed-in user nothing is fetched and the views keep what they showed.
     */
    public void init() {
        balance = new Balance();
        if (!Rest.getInstance().isSignIn()) {//判断登入没

        } else {
            doLoad();
        }
    }

    /*
     *监听按钮按下
     */
    @OnClick({R.id.layout_set, R.id.set, R.id.layout_Completed, R.id.profile_image,
            R.id.MoreOrder, R.id.layout_StayHairGoods, R.id.layout_StayCollectGoods, R.id.layout_PendingPayment,
            R.id.layout_Address, R.id.layout_Notice, R.id.layout_MyInfo,
            R.id.layout_Advance_Charge, R.id.Detailed, R.id.PV, R.id.TradingFlow,
            R.id.tvGoMALL,
            R.id.layoutActivationProduct})
    public void onclicks(View view) {
        // Dispatch is by view id only, so a single handler serves every bound view listed in the
        // annotation.
        switch (view.getId()) {
            case R.id.layout_set:
            case R.id.set:
                // Request code 1 marks a return from settings; onActivityResult answers it by
                // reloading the profile header.
                startActivityForResult(new Intent(context, SetActivity.class), 1);
                break;
            case R.id.layout_PendingPayment://近期订单待付款
                Intent intent1 = new Intent(this.context, TopLayoutActivity.class);
                // Category values are the order list's tab indexes: 1 pending payment, 2 awaiting
                // shipment, 3 awaiting receipt and 4 completed.
                intent1.putExtra("category", 1);
                // Request code 2 is shared by every order list launch; on return onActivityResult
                // refreshes only the balances.
                startActivityForResult(intent1, 2);
                break;
            case R.id.layout_StayHairGoods:
                Intent intent2 = new Intent(this.context, TopLayoutActivity.class);
                intent2.putExtra("category", 2);
                startActivityForResult(intent2, 2);
                break;
            case R.id.layout_StayCollectGoods:
                Intent intent3 = new Intent(this.context, TopLayoutActivity.class);
                intent3.putExtra("category", 3);
                startActivityForResult(intent3, 2);
                break;
            case R.id.layout_Completed:
                Intent intent4 = new Intent(this.context, TopLayoutActivity.class);
                intent4.putExtra("category", 4);
                startActivityForResult(intent4, 2);
                break;
            case R.id.MoreOrder://下边的更多订单跳订单列表界面
                // With no category extra the order list opens on whatever tab it uses by default.
                startActivityForResult(new Intent(this.context, TopLayoutActivity.class), 2);
                break;
            //公告
            case R.id.layout_Notice:
                // Started without a request code, so returning from this screen or the two below
                // triggers no onActivityResult refresh, only the general reload in onResume.
                startActivity(new Intent(context, BulletinListActivity.class));
                break;
            //我的资料
            case R.id.layout_MyInfo:
                startActivity(new Intent(context, PinformationActivity.class));
                break;
            //地址管理
            case R.id.layout_Address:
                startActivity(new Intent(context, MyAddressActivity.class));
                break;
            //进商城按钮
            case R.id.tvGoMALL:
                // Global value changed before leaving this screen; it stays "1" for any later code
                // that reads it.
                SystemParameter.SP_REQUEST = "1";//请求商城的参数服务是1
                Intent intent = new Intent(context, FirstNewActivity.class);
                // CLEAR_TOP removes activities above an existing FirstNewActivity in the task, and
                // the host activity is finished explicitly right after, so back does not return
                // here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAB", 0);
                startActivity(intent);
                getActivity().finish();
                // Switches the global API host to the mall address; later requests, and image URLs
                // built from ApiConfig.getHost, then use the mall host.
                ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
                break;
            //激活产品详情
            case R.id.layoutActivationProduct:
                Intent intent5 = new Intent(context, ActivationProductListActivity.class);
                intent5.putExtra("TAB", 0);
                startActivity(intent5);
                break;
        }


    }

    /*
    *观察刷新界面
    */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the refresh runs even when the user simply backs out of
        // the launched screen.
        if (requestCode == 1) {
            doHeadImge();
        }

        if (requestCode == 2) {
            doGetMemberBalance();
        }
    }


    /*
        *数据更新
        */
    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    private void doLoad() {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks, such as a refresh
        // started from onActivityResult, instead of waiting in the serial queue.
        new AsyncTask<Void, Void, Result[]>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result[] doInBackground(Void... params) {
                Result[] results = new Result[3];
                ApplyCashWebService applyCashWebService = new ApplyCashWebService();
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();

                // Both calls run one after the other on the same background thread, balance first;
                // a slow balance call delays the profile request.
                Result result1 = applyCashWebService.doGetMemberBalance();
                results[0] = result1;
                Result result2 = memberProfileWebService.doGetMemberProfile();
                results[1] = result2;
                return results;
            }

            @Override
            protected void onPostExecute(Result[] results) {
                super.onPostExecute(results);
                try {
                    // The overlay is hidden before any result is read, so it disappears even if
                    // the parsing below throws.
                    loadingView.afterLoading();

                    Result result1 = results[0];//余额查询
                    if (result1.isSuccess()) {
                        // Balances are read from the content.Balances path; anything other than
                        // exactly one entry, including a null or empty list, leaves the balance
                        // views unchanged.
                        List<Balance> balanceList = result1.getResponseObjectList(Balance.class, "content.Balances");
                        {
                            if (balanceList != null && balanceList.size() == 1) {
                                balance = balanceList.get(0);
                                getMemberBalance(balance);
                            }
                        }
                    }

                    Result result = results[1];//资料详情查询
                    //更换头像
                    if (result.isSuccess()) {
                        // Only successful profile results are cached.
                        lruResultCacheHelper.addResultToCache("result_MemberProfiles", result);
                        List<MemberProfile> list = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        if (list != null && list.size() == 1) {
                            MemberProfile profile = list.get(0);
                            // The head image path is appended to the current API host, so after
                            // the host is switched to the mall the same path resolves against the
                            // mall host.
                            profile_image.setImageURI(Uri.parse(ApiConfig.getHost() + profile.getHeadImgUrl()));
                            Fionamom.setText(profile.getFullName());
                            PVName.setText(profile.getMemberCode());


                            // parseBoolean returns true only for the text true in any letter case;
                            // null or any other value hides the row.
                            if (Boolean.parseBoolean(profile.getIsSync())) {
                                LayoutIsSync.setVisibility(View.VISIBLE);
                            } else {
                                LayoutIsSync.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An expired login opens the login screen, finishes the host activity and
                        // shows the server message; other failures leave the header as it was.
                        if (result.isLogicCookieExpired() == true) {
                            startActivity(new Intent(getActivity(), LoginNewActivity.class));
                            getActivity().finish();
                            Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }


                } catch (Exception ex) {
                    // Any exception in this callback is printed, and the view updates after the
                    // failing one in this callback are skipped.
                    ex.printStackTrace();
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 更新余额数值
     */
    public void getMemberBalance(Balance balance) {
        // Runs on the main thread from onPostExecute. The three values are written first and then
        // normalised: exactly "0" becomes "0.00", while "0.0" or "0.000" stays as received.
        tv_FirstOrderBalance.setText(balance.getFirstOrderBalance());//首单复购
        tv_LimitedBalance.setText(balance.getLimitedBalance());//限时回馈
        tv_BonusBalance.setText(balance.getBonusBalance());//奖金余额

        if (tv_FirstOrderBalance.getText().toString().equals("0")) {
            tv_FirstOrderBalance.setText("0.00");
        }
        if (tv_LimitedBalance.getText().toString().equals("0")) {
            tv_LimitedBalance.setText("0.00");
        }
        if (tv_BonusBalance.getText().toString().equals("0")) {
            tv_BonusBalance.setText("0.00");
        }
        // Overwrites the name set from the profile; in doLoad the profile is applied after this,
        // so the profile's full name is what remains.
        Fionamom.setText(balance.getMemberName());//会员名称

        //首单复购用Balance返回的值控制显示
        if (balance.getMallBonusBalanceName().length() > 0) {
            if (Double.parseDouble(balance.getMallBonusBalance()) > 0) {
                tvFirstOrderBalance.setText(balance.getMallBonusBalance());
            } else {
                tvFirstOrderBalance.setText("0.00");
            }
            //判断商城显示与隐藏
            layoutFirstOrderBalance.setVisibility(View.VISIBLE);
        } else {
            //判断商城显示与隐藏
            layoutFirstOrderBalance.setVisibility(View.GONE);
        }
        //商域用Balance返回的值控制显示
        if (balance.getMallRemittingBalanceName().length() > 0) {
            if (Double.parseDouble(balance.getMallRemittingBalance()) > 0) {
                tvShoppingMall.setText(balance.getMallRemittingBalance());
            } else {
                tvShoppingMall.setText("0.00");
            }
            //判断商域显示与隐藏
            layoutShoppingMall.setVisibility(View.VISIBLE);
        } else {
            //判断商域显示与隐藏
            layoutShoppingMall.setVisibility(View.GONE);
        }
    }


    /**
     * Balance-only refresh used after returning from the order list; it shows the overlay and
     * applies the same exactly-one-entry rule as doLoad.
     */
    public void doGetMemberBalance() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {

                ApplyCashWebService applyCashWebService = new ApplyCashWebService();
                Result result = applyCashWebService.doGetMemberBalance();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    loadingView.afterLoading();

                    if (result.isSuccess()) {
                        List<Balance> balanceList = result.getResponseObjectList(Balance.class, "content.Balances");
                        {
                            if (balanceList != null && balanceList.size() == 1) {
                                balance = balanceList.get(0);
                                getMemberBalance(balance);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Profile-only refresh used after settings; unlike the other two loaders it does not show the
     * overlay, and on any failure, including an expired login, it leaves the header unchanged.
     */
    public void doHeadImge() {//更换头像
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                Result result = memberProfileWebService.doGetMemberProfile();//资料查询
                return result;

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Same cache key as doLoad, so this result replaces the one stored
                        // earlier.
                        lruResultCacheHelper.addResultToCache("result_MemberProfiles", result);
                        List<MemberProfile> list = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        if (list != null && list.size() == 1) {
                            MemberProfile profile = list.get(0);
                            profile_image.setImageURI(Uri.parse(ApiConfig.getHost() + profile.getHeadImgUrl()));
                            Fionamom.setText(profile.getFullName());
                            PVName.setText(profile.getMemberCode());


                            if (Boolean.parseBoolean(profile.getIsSync())) {
                                LayoutIsSync.setVisibility(View.VISIBLE);
                            } else {
                                LayoutIsSync.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /*
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null. Async tasks still running keep a reference to the
        // fragment and find null views in onPostExecute, where their catch blocks print the
        // exception.
        ButterKnife.unbind(this);
    }
}
