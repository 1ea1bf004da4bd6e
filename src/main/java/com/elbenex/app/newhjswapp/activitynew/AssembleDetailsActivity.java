/*
 * Shows a single group buy's details. onCreate reads the group-buy id from the Intent, sets up a
 * five-column participant grid and calls loadQueryGroupBuyList. That method fetches the group buy
 * and its participant entries off the UI thread. Back on the UI thread it fills the labels and
 * images, shows the remaining time, starts a CountDownTimerHelper when time is left, and pads the
 * grid with one blank entry per missing participant. Tapping the join button opens
 * OrderFormNewActivity with a one-item product list built from the loaded group buy, and onDestroy
 * tears down the helper.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.CountDownTimerHelper;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.adapternew.AssembleDetailsAdapter;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;
import com.elbenex.app.newhjswapp.beannew.GroupBuys;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.GroupBuyWebService;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

//拼团详情
public class AssembleDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned by AssembleDetailsActivity$$ViewBinder when ButterKnife.bind
     * runs and are nulled by its unbind, so they are usable only after bind.
     */
    TextView tvProductName;
    TextView tvSpecifications;
    TextView lblGroupBuyAmount;
    TextView tvGroupBuyAmount;
    TextView lblPrice;
    LinearLayout layoutPrice;
    RecyclerView rvHeadImg;
    TextView tvNumber;
    TextView tvTime;
    TextView tvBranchTime;
    TextView tvSecondTime;
    ImageView ivHeadImg;
    TextView tvFullName;
    TextView tvParticipateIn;
    TextView tvOldAmount;
    ImageView ivProductImg;
    ImageView ivGroupBuysStatus;
    TextView tvCreationTime;

    public AssembleDetailsActivity() {

    }

    Context mContext;

    /**
     * These three values feed only CountDownTimer(). Its timer runs time × millisInFuture + 120
     * ms, i.e. 60 × 1000 + 120 = 60120 ms, ticking every countDownInterval.
     */
    int time = 60;//时间
    long millisInFuture = 1000;// 每秒的毫秒数
    long countDownInterval = 1000;//计时间隔 1秒
    Handler handler = null;//全局定时器
    Runnable runnable = null;//全局定时方法

    CountDownTimer timer = null;
    /**
     * Created only when the fetched group buy still has time left; onDestroy tears it down when
     * present.
     */
    CountDownTimerHelper mCountDownTimerHelper = null;

    AssembleDetailsAdapter mAssembleDetailsAdapter;
    /**
     * This list is handed to the adapter. Fetched participants are added first, then blank padding
     * entries, each step followed by notifyDataSetChanged.
     */
    List<GroupBuyDetails> mGroupBuyDetailsList;
    Products products = null;//商品
    /**
     * Holds the first group buy from a successful load. onViewClicked reads it, so it must be set
     * before the join button is tapped.
     */
    GroupBuys groupBuys = null;
    /**
     * Taken from the "mGroupBuyId" extra; it is sent to the web service and forwarded to the order
     * screen.
     */
    String mGroupBuyId = "";

    //请求布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_details);
        // Binding must follow setContentView so the views exist, and must precede the use of
        // rvHeadImg below.
        ButterKnife.bind(this);
        enableBackPressed();
        setTitle("拼团详情");
        setLayoutLoadingClick();

        mContext = this;

        mGroupBuyId = getIntent().getStringExtra("mGroupBuyId");
        products = (Products) getIntent().getSerializableExtra("Products");


        mGroupBuyDetailsList = new ArrayList<>();
        // Five participant avatars per grid row.
        rvHeadImg.setLayoutManager(new GridLayoutManager(mContext, 5));

        mAssembleDetailsAdapter = new AssembleDetailsAdapter(mGroupBuyDetailsList);
        rvHeadImg.setAdapter(mAssembleDetailsAdapter);

        // The load is started last, once the adapter is attached, because its result step adds to
        // mGroupBuyDetailsList and notifies the adapter.
        loadQueryGroupBuyList();

    }

    private void loadQueryGroupBuyList() {
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the web call on the pool rather than
        // the default serial executor. onPreExecute and onPostExecute run on the UI thread and
        // show and hide the loading indicator around it.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new GroupBuyWebService().doGetGroupBuyAndDetailByGroupBuyId(mGroupBuyId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();

                // A failed result, or a screen already left, leaves every view as laid out and
                // the participant grid empty.
                if (result.isSuccess() && !isDestroyed()) {
                    // Both lists come from the same response, under "content.GroupBuys" and
                    // "content.GroupBuyDetails", and either may be null or empty.
                    List<GroupBuys> mGroupBuysList = result.getResponseObjectList(GroupBuys.class, "content.GroupBuys");
                    List<GroupBuyDetails> mGroupBuyDetails = result.getResponseObjectList(GroupBuyDetails.class, "content.GroupBuyDetails");

                    int needQty = 0;//还差的拼团人数
                    if (mGroupBuysList != null && mGroupBuysList.size() > 0) {

                        // Only the first group buy is displayed.
                        groupBuys = mGroupBuysList.get(0);

                        // The status text selects the badge image; any other status leaves
                        // ivGroupBuysStatus as laid out.
                        if (groupBuys.getStatus().equals("组团中")) {
                            //组团中
                            Glide.with(mContext).load(R.mipmap.assemble_in).into(ivGroupBuysStatus);
                        } else if (groupBuys.getStatus().equals("团购成功")) {
                            //成功
                            Glide.with(mContext).load(R.mipmap.assemble_success).into(ivGroupBuysStatus);
                        } else if (groupBuys.getStatus().equals("团购失败")) {
                            //失败
                            Glide.with(mContext).load(R.mipmap.assemble_fail).into(ivGroupBuysStatus);
                        }

                        Glide.with(mContext).load(groupBuys.getImage())
                                .error(R.drawable.pictures_no)
                                .into(ivProductImg);
                        tvProductName.setText(groupBuys.getProductName());
                        tvGroupBuyAmount.setText(groupBuys.getProductAmount());


                        Glide.with(mContext).load(groupBuys.getHeadImgUrl()).into(ivHeadImg);
                        tvFullName.setText(groupBuys.getFullName());

                        tvCreationTime.setText(DateHelper.DateTypeFormatting(groupBuys.getCreationTime(), 2, 4));

                        // For example, needQty "5" and currentQty "2" give 3, shown as 还差3人拼团成功.
                        // The same value drives the grid padding below.
                        needQty = Integer.parseInt(groupBuys.getNeedQty()) - Integer.parseInt(groupBuys.getCurrentQty());
                        tvNumber.setText("还差" + needQty + "人拼团成功");





                        try {
                            // The remaining time is the end time, reformatted from DateHelper
                            // format 5 to 4 and converted to a timestamp, minus the timestamp of
                            // now.
                            long dateTimeMilliseconds = DateHelper.getTimeStamp(DateHelper.getDateTime());

                            String time = groupBuys.getEndingTime();
                            long endTimeStamp = DateHelper.getTimeStamp(DateHelper.DateTypeFormatting(time, 5, 4));
                            // A second pair of timestamps parses the ending time and now with
                            // format 4 directly; only this pair decides the join button's
                            // visibility below.
                            long endTimeMilliseconds = DateHelper.getTimeToStamp(groupBuys.getEndingTime(),DateHelper.getSimpleDateFormat(4));
                            long currentTimeMilliseconds = DateHelper.getTimeToStamp(DateHelper.getDateTime(),DateHelper.getSimpleDateFormat(4));
                            long mTime = endTimeStamp - dateTimeMilliseconds;
                            // Worked example: mTime 3725000 ms gives hours 3725000/1000/60/60 % 24
                            // = 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, shown as "01",
                            // "02", "05". The hour field wraps at 24.
                            if (mTime >= 0) {//剩余时间

                                //时
                                String mHour = String.format("%02d", mTime / 1000 / 60 / 60 % 24) + "";

                                //分
                                String mMinute = String.format("%02d", mTime / 1000 / 60 % 60) + "";

                                //秒
                                String mSecond = String.format("%02d", mTime / 1000 % 60) + "";

                                tvTime.setText(mHour);
                                tvBranchTime.setText(mMinute);
                                tvSecondTime.setText(mSecond);

                                mCountDownTimerHelper = new CountDownTimerHelper();
                                // onCountDownTimerOK hides the join button. onCountDownTimerEnd
                                // receives a colon-separated string whose fields 1 to 3 are
                                // written to the hour, minute and second views.
                                mCountDownTimerHelper.setICountDownTimerOK(new CountDownTimerHelper.ICountDownTimerOK() {
                                    @Override
                                    public void onCountDownTimerOK() {

                                        tvParticipateIn.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onCountDownTimerEnd(String timeChange) {
                                        String[] strings = timeChange.split(":");


                                        // Index 0 is skipped, so the string needs at least four
                                        // fields or indexing throws.
                                        tvTime.setText(strings[1]);
                                        tvBranchTime.setText(strings[2]);
                                        tvSecondTime.setText(strings[3]);

                                    }
                                });
                                //给定时间 -传入的是毫秒值
                                mCountDownTimerHelper.CountDownTimer(mTime);
                            } else {
                                // When the ending time has already passed, all fields show zero
                                // and no helper is started.
                                tvTime.setText("00");
                                tvBranchTime.setText("00");
                                tvSecondTime.setText("00");
                            }

                            // This check runs after the helper is started, so the helper's OK
                            // callback can still hide the button later.
                            if (currentTimeMilliseconds < endTimeMilliseconds) {//组团中
                                tvParticipateIn.setVisibility(View.VISIBLE);
                            } else {
                                //团购已结束
                                tvParticipateIn.setVisibility(View.GONE);
                            }
                        } catch (ParseException e) {
                            // A parse failure skips the rest of the timing block, leaving the time
                            // fields and the button as laid out; the grid code below still runs.
                            e.printStackTrace();
                        }


                    }

                    if (mGroupBuyDetails != null && mGroupBuyDetails.size() > 0) {
                        GroupBuyDetails model = mGroupBuyDetails.get(0);
                        // Fetched participants go first and the blank padding entries follow them.
                        mGroupBuyDetailsList.addAll(mGroupBuyDetails);
                        mAssembleDetailsAdapter.notifyDataSetChanged();
                    }

                    // One placeholder per open place, e.g. needQty 3 adds three; the adapter is
                    // notified after the padding.
                    for (int i = 1; i <= needQty; i++) {
                        mGroupBuyDetailsList.add(new GroupBuyDetails());
                    }
                    mAssembleDetailsAdapter.notifyDataSetChanged();


                }


            }


        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Builds a one-item order from groupBuys: price from the total amount, quantity 1, code, name
     * and image copied, empty colour and PV "0". It opens the order screen with isGroupBuy true,
     * the group-buy id and request code 1.
     */
    public void onViewClicked() {

        Bundle bundle = new Bundle();
        Intent mIntent = new Intent(mContext, OrderFormNewActivity.class);
        Products model = new Products();

        model.setProductName(groupBuys.getProductName());

        model.setDiscountPrice(groupBuys.getTotalAmount());
        model.setProductCount(1);
        model.setProductCode(groupBuys.getProductCode());
        model.setColor("");
        model.setImage(groupBuys.getImage());
        model.setPV("0");

        List<Products> mProductsList = new ArrayList<>();
        mProductsList.add(model);

        mIntent.putExtra("isGroupBuy", true);
        // The cast holds because ArrayList is Serializable and Products is read with
        // getSerializableExtra in onCreate.
        bundle.putSerializable("ProductNew", (Serializable) mProductsList);
        mIntent.putExtra("mGroupBuyId", mGroupBuyId);
        mIntent.putExtras(bundle);
        startActivityForResult(mIntent, 1);
    }


    /**
     * Counts down in one-minute cycles. Each tick updates the seconds view, and each finish
     * decrements the minute and hour views and starts a new cycle until both reach zero. The
     * started timer is also stored in timer.
     */
    public CountDownTimer CountDownTimer() {
        //创建定时器
        timer = new CountDownTimer(millisInFuture * time + 120, countDownInterval) {//创建定时器
            @Override
            public void onTick(long millisUntilFinished) {
                //回调计算剩余时间 millisUntilFinished
                try {
                    // When less than one second remains and a handler is set, onFinish is posted
                    // to run again one second later.
                    if (millisUntilFinished / millisInFuture == 0) {

                        //全局定时方法
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                onFinish();//时间走完 执行 onFinish
                            }
                        };
                        //全局定时器，延迟1秒执行 onFinish
                        if (handler != null && runnable != null) {
                            handler.postDelayed(runnable, 1000);
                        }
                    }

                    // The shown second is one below the whole seconds left: the first tick at
                    // 60120 ms shows 59, and 1500 ms shows 00.
                    tvSecondTime.setText(String.format("%02d", millisUntilFinished / millisInFuture - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                //回调剩余时间终了
                try {

                    // Hours and minutes are parsed back from the views; non-numeric text throws
                    // and is caught below.
                    int timeInt = Integer.parseInt(tvTime.getText().toString());
                    int mTimeInt = Integer.parseInt(tvBranchTime.getText().toString());

                    // The pending delayed post and the current timer are cleared before any new
                    // cycle is started.
                    if (handler != null) {
                        handler.removeCallbacks(runnable);//移除延迟任务
                    }
                    if (timer != null) {
                        timer.cancel();//取消本次计时
                    }


                    // Minutes borrow from hours: "02","00" becomes 1 and 59; "02","15" becomes 2
                    // and 14; "00","15" becomes 0 and 14; "00","00" stays unchanged.
                    if (timeInt > 0) {
                        if (mTimeInt == 0) {
                            timeInt = timeInt - 1;
                            mTimeInt = 59;
                        } else if (mTimeInt > 0 || (timeInt == 0 && mTimeInt > 0)) {
                            //开始递减
                            mTimeInt = mTimeInt - 1;
                        }
                    } else if (mTimeInt > 0) {
                        //开始递减
                        mTimeInt = mTimeInt - 1;
                    }


                    //循环计时
                    if (timeInt != 0 || mTimeInt != 0) {
                        // A new cycle starts only while hours or minutes remain; at 0 and 0 the
                        // counting stops.
                        CountDownTimer();
                    }


                    // The hour and minute views are written after the next cycle starts; that
                    // cycle's ticks change only the seconds view.
                    tvTime.setText(String.format("%02d", timeInt));
                    tvBranchTime.setText(String.format("%02d", mTimeInt));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return timer;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper exists only if the load found time left; its teardown runs after the
        // activity's own onDestroy.
        if (mCountDownTimerHelper != null) {
            mCountDownTimerHelper.onDestroyCountDownTimer();
        }
    }
}
