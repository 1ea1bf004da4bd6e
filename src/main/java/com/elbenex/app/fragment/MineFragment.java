/*
 * Shows the signed-in member's name, code and three balances, and routes taps on its menu rows.
 * After the layout is inflated and bound, doGetMemberBalance runs a background request and fills
 * the text views on the main thread. reload calls it again. Row taps all arrive at onItemClick,
 * which either opens another screen or runs an action: version check, password-protection settings
 * or logout. Logout ends the session, blanks the stored member code and asks the host activity to
 * refresh this tab. onActivityResult puts a chosen picture into the round profile image, and
 * genBitmap scales file images down first.
 */
package com.elbenex.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.BulletinListActivity;
import com.elbenex.app.ChangePasswordFormActivity;
import com.elbenex.app.DeliveryOrderListActivity;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.MyCommissionListActivity;
import com.elbenex.app.MyPVSummaryActivity;
import com.elbenex.app.OrderListActivity;
import com.elbenex.app.R;
import com.elbenex.app.RenewalListActivity;
import com.elbenex.app.SettingPwdProtectActivity;
import com.elbenex.app.UpdateManager;
import com.elbenex.app.WalletBillListActivity;
import com.elbenex.app.WalletExchangeListActivity;
import com.elbenex.app.adapter.TestAdapter;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Balance;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.Test;
import com.elbenex.app.bean.Version;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ApplyCashWebService;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.VersionWebService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseLoadingFragment implements ReloadListener {
    /**
     * Tab index of this fragment, passed to the host's onFooterItemClick after logout so that tab
     * is redrawn.
     */
    public static final int POSITION = 3;

    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.profile_image)
    CircleImageView profileImageView;
    @Bind(R.id.MemberName)
    TextView MemberName;
    @Bind(R.id.MemberCode)
    TextView MemberCode;
    @Bind(R.id.FirstOrderBalance)
    TextView FirstOrderBalance;
    @Bind(R.id.LimitedBalance)
    TextView LimitedBalance;
    @Bind(R.id.BonusBalance)
    TextView BonusBalance;

    TestAdapter adapter;
    List<Test> list;
    LoadingView loadingView;
    /**
     * Created lazily on the first version check and reused after that.
     */
    UpdateManager updateManager;

    /**
     * LOCATION_CODE and PICTURE_CODE are compared against requestCode in onActivityResult to tell
     * the two picture sources apart.
     */
    private int LOCATION_CODE = 1;
    private int PICTURE_CODE = 2;
    /**
     * Target edge length, in pixels, that genBitmap divides image dimensions by to choose a sample
     * size.
     */
    private int mWH = 350;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before title or any other bound field is used below, since those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        loadingView = new LoadingView(view);

        list = new ArrayList<>();

        title.setText("个人中心");

        // Registers this fragment as the ReloadListener, so reload() is the hook that refetches
        // data.
        addDataReloadListener(view, this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields. Async callbacks that finish after this point see null
        // views, which is why the balance callback tests FirstOrderBalance.
        ButterKnife.unbind(this);
    }

    @Override
    public void reload() {
        doLoadMemberInfo();
        doGetMemberBalance();

        Log.d("MineFragment", "正在重新加载数据...");
    }

    public void doLoadMemberInfo() {
    }

    /**
     * onPreExecute shows the loading state on the main thread, doInBackground makes the network
     * call off it, and onPostExecute hides the loading state before applying the result.
     */
    public void doGetMemberBalance() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                loadingView.beforeLoading();
            }


            @Override
            protected Result doInBackground(Void... voids) {
                ApplyCashWebService service = new ApplyCashWebService();
                return service.doGetMemberBalance();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();

                if (result.isSuccess()) {
                    List<Balance> balances = result.getResponseObjectList(Balance.class, "content.Balances");
                    // Fields are filled only when exactly one Balance comes back; an empty or
                    // multi-entry list leaves the old text. The FirstOrderBalance null check
                    // stands for all five views, because they are bound and unbound together.
                    if (balances != null && balances.size() == 1 && FirstOrderBalance != null) {
                        Balance balance = balances.get(0);
                        FirstOrderBalance.setText(balance.getFirstOrderBalance());
                        LimitedBalance.setText(balance.getLimitedBalance());
                        BonusBalance.setText(balance.getBonusBalance());
                        MemberCode.setText(balance.getMemberCode());
                        MemberName.setText(balance.getMemberName());
                    }
                }
            }
        };
        task.execute();
    }

    void checkVersionUpdate(final boolean showResult) {
        if (updateManager == null) {
            updateManager = new UpdateManager(this.getActivity());
        }

        // Read on the calling thread before the task starts, so the comparison in onPostExecute
        // uses this installed version code.
        final int currentVersionCode = updateManager.getCurrentVersionCode();

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                VersionWebService service = new VersionWebService();
                return service.doGetLastVersionNew();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result != null) {
                    Version version = result.getResponseObject(Version.class);
                    // Example: with an installed code of 5, a server code of 6 goes to checkUpdate
                    // and returns. A server code of 5, a null version or a null result all fall
                    // through to showVersionInfo.
                    if (version != null && version.getVersionCode() > currentVersionCode) {
                        updateManager.checkUpdate(version, UpdateManager.DialogType.DIALOG);
                        return;
                    }
                }

                updateManager.showVersionInfo(UpdateManager.DialogType.DIALOG);
            }
        };
        task.execute();
    }

    /**
     * Rows that open a screen set clazz and are launched once after the switch. PwdSetting, logout
     * and VersionCheck leave clazz null, so no second navigation happens for them. Only
     * RenewalList adds an extra (OrderType 0); the other screens get an empty bundle.
     */
    public void onItemClick(View view) {
        Class clazz = null;
        Bundle bundle = new Bundle();

        int id = view.getId();
        switch (id) {
            case R.id.OrderList:
                clazz = OrderListActivity.class;
                break;
            case R.id.RenewalList:
                clazz = RenewalListActivity.class;
                bundle.putInt("OrderType", 0);
                break;
            case R.id.PwdSetting:
                Intent intent = new Intent(getActivity(), SettingPwdProtectActivity.class);
                startActivity(intent);
                break;
            case R.id.DeliveryOrder:
                clazz = DeliveryOrderListActivity.class;
                break;
            case R.id.logout:
                doLoginOut();
                break;
            case R.id.WalletBillList:
                clazz = WalletBillListActivity.class;
                break;

            case R.id.ChangePassword:
                clazz = ChangePasswordFormActivity.class;
                break;
            case R.id.VersionCheck:
                checkVersionUpdate(true);
                break;

            case R.id.WalletExchangeList:
                clazz = WalletExchangeListActivity.class;
                break;
            case R.id.BulletinList:
                clazz = BulletinListActivity.class;
                break;
            case R.id.MyPVSummary:
                clazz = MyPVSummaryActivity.class;
                break;
            case R.id.MyCommissionList:
                clazz = MyCommissionListActivity.class;
                break;
            default:
                break;
        }

        if (clazz != null) {
            ActivityHelper.gotoActivity(getActivity(), clazz, bundle);
        }
    }

    private void doLoginOut() {
        Log.d("LOGOUT", "LOGOUT");
        // The activity is captured before the task starts because onPostExecute needs it even if
        // the fragment has detached by then.
        final Activity activity = getActivity();
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                AuthenticationWebService service = new AuthenticationWebService();
                return service.doLoginOut();
            }

            @Override
            protected void onPostExecute(Result result) {
                // Runs whatever the server returned. The local sign-out, the blanking of
                // MEMBER_CODE and the tab refresh happen even when the logout request fails.
                super.onPostExecute(result);

                Rest.getInstance().signOut();
                SharedPreferencesHelper.write(activity, "MEMBER_CODE", "");

                if (getActivity() instanceof FooterItemClickListener) {
                    Log.d("LOGOUT", "LOGOUT and REFRESH FRAGMENT");
                    ((FooterItemClickListener) getActivity()).onFooterItemClick(MineFragment.POSITION);
                }

                // Requires the captured activity to be a FirstActivity, since it is cast here
                // without a check.
                FirstActivity ac = ((FirstActivity) activity);
                ac.ClearConsigneeInformation();

            }
        };
        task.execute();
    }

    /**
     * Follows exactly the same path as tapping the logout row.
     */
    public void TimeOutLogin() {
        doLoginOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The LOCATION_CODE branch expects result code 2 and an imagePath extra naming a file,
        // which is decoded at reduced size. The PICTURE_CODE branch expects RESULT_OK and a Bitmap
        // under the "data" extra. super is called last in both cases.
        if (requestCode == LOCATION_CODE && resultCode == 2) {
            if (data != null) {
                String imagePath = data.getStringExtra("imagePath");
                if (imagePath.length() > 0) {
                    Bitmap bitmap = genBitmap(imagePath);
                    profileImageView.setImageBitmap(bitmap);
                }
            }
        } else if (requestCode == PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            Object object = bundle.get("data");
            if (object != null && object instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) object;
                profileImageView.setImageBitmap(bitmap);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private Bitmap genBitmap(String path) {
        // Read the image size first, then decode it scaled down by the larger ratio to mWH
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        int width = options.outWidth;
        int height = options.outHeight;

        // Integer division. For 1400x700: rw = 4, rh = 2, and the larger value, 4, becomes
        // inSampleSize, giving 350x175. An image under 350 pixels on both sides yields 0, which
        // the decoder treats as 1 (no scaling). The decoder also rounds other values down to a
        // power of two, so 3 acts as 2.
        int rw = width / mWH;
        int rh = height / mWH;

        int ratio = rw < rh ? rh : rw;
        options.inSampleSize = ratio;
        // Must be reset, otherwise the second decodeFile would again return only bounds and no
        // pixels.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }
}
