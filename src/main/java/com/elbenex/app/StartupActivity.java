/*
 * Splash screen that resets some session values, picks the WeChat app id and splash image by
 * package name, then waits on policy terms and runtime permissions before checking for a newer app
 * version. Control runs checkSelfPermissionss, then the permission prompt and
 * onRequestPermissionsResult if needed, then checkVersionManager, then checkVersionUpdate. That
 * background query either hands over to UpdateManager or calls gotoMainActivity. It also registers
 * chat listeners; a disconnect with error 206 logs out on the server and restarts at LoginActivity
 * in a cleared task.
 */
package com.elbenex.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.Version;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.IConfirmCancelView;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.VersionWebService;
import com.elbenex.app.xpopup.CurrencyXpopup;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;

import java.util.List;

public class StartupActivity extends BaseActivity {

	ImageView ivProductImg;

	/**
	 * Created lazily in checkVersionManager. checkVersionUpdate dereferences it, so it must only
	 * run after that method.
	 */
	UpdateManager updateManager;

	/**
	 * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
	 * this request.
	 */
	int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

	/**
	 * All five are requested together. checkSelfPermissionss decides whether to ask by checking
	 * only write storage and camera.
	 */
	String[] PERMISSION_STORAGES = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_PHONE_STATE
	};

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startup);

		ButterKnife.bind(this);

		context= this;

		// Reset on every launch, so each start begins with an empty stored member code.
		SystemParameter.SP_REQUEST= "1";
		SharedPreferencesHelper.write(context, "MEMBER_CODE", "");

		// Reads false when the key has never been written, so a first launch of a non-legacy
		// package shows the terms dialog.
		boolean isOneShowPolicyTerms = SPStaticUtils.getBoolean("isOneShowPolicyTerms");

		Log.i("TAG", "onCreate: AppUtils.getAppPackageName()" + AppUtils.getAppPackageName());
		// The "com.elbenex.app" package skips the policy-terms dialog and asks for permissions
		// straight away. Other packages ask only after the terms are accepted once, and declining
		// closes the app.
		if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
			checkSelfPermissionss();
			Constants.APP_NEW_ID= "YOUR_WECHAT_APP_ID_LEGACY";
			ivProductImg.setImageResource(R.mipmap.startup);
		} else {
			Constants.APP_NEW_ID= "YOUR_WECHAT_APP_ID";
			ivProductImg.setImageResource(R.drawable.startup);
			if (isOneShowPolicyTerms) {
				checkSelfPermissionss();
			} else {
				CurrencyXpopup.confirm(this,"服务协议 和 隐私政策",getString(R.string.tip_policy_terms),() -> {
					checkSelfPermissionss();
				},(IConfirmCancelView) () -> {
					finish();
				});
			}
		}

        ScreenUtils.getScreenWidth();
        ScreenUtils.getScreenHeight();

		//单聊监听
		ChatClient.getInstance().getChat().addMessageListener(new ChatManager.MessageListener() {
			@Override
			public void onMessage(List<Message> msgs) {//收到消息
			}

			@Override
			public void onCmdMessage(List<Message> messages) {//收到透传消息
			}

			@Override
			public void onMessageStatusUpdate() {//消息状态变动
			}

			@Override
			public void onMessageSent() {//发出消息的回执
			}
		});

		// Adds the connection listener after the message listener. Both are registered on the
		// shared ChatClient instance, once for each onCreate.
		goLoginKeFu();
	}

	/**
	 * Each call adds another listener; the shown code never removes one.
	 */
	private void goLoginKeFu() {
		// 添加与服务器的连接状态监听
		ChatClient.getInstance().addConnectionListener(new ChatClient.ConnectionListener() {

			@Override
			public void onConnected() {
				Log.i("TAG", "onConnected: >>>>>>>>>>>>>>连接中");
			}

			@Override
			public void onDisconnected(final int error) {
				// Every disconnect is logged; only the code checked below leads to a logout.
				Log.i("TAG", "onConnected: >>>>>>>>>>>>>>连接失败"+error);

				if (error == 206) {	// 帐号在其他设备登录
					Log.i("TAG", "onConnected: >>>>>>>>>"+error);
					doLoginOut();
				}
			}

		});
	}

	/**
	 * Logs out on the server first. Local cleanup and the jump to login happen only if that call
	 * reports success; on failure nothing visible happens.
	 */
	private void doLoginOut() {
		new AsyncTask<Void, Void, Result>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Result doInBackground(Void... params) {
				AuthenticationWebService defaultContent = new AuthenticationWebService();
				return defaultContent.doLoginOut();
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				if (result.isSuccess()) {
					setToastTips(getApplicationContext(), "该账号在其他设备登录，请重新登录");

					LoginTimeAdministration.doOutLoginTimeInit();

					new Rest().signOut();
					Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
					// FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK.
					// Together they drop the existing back stack so the user cannot return past
					// login.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
				}
			}
		}.execute();
	}

	/**
	 * Reuses one UpdateManager across calls and then starts the version query.
	 */
	private void checkVersionManager() {
		if (updateManager== null) {
			updateManager = new UpdateManager(StartupActivity.this);
		}

		checkVersionUpdate(false);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The version check runs whatever the user chose, so denying a permission does not block
		// startup.
		if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
			int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
			checkVersionManager();
		}
	}

	private void checkSelfPermissionss() {
		// Below API 23 permissions are granted at install time, so there is nothing to ask.
		if (Build.VERSION.SDK_INT >= 23) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				checkVersionManager();
			} else {
				ActivityCompat.requestPermissions(this, PERMISSION_STORAGES, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
			}
		} else {//SDK小于23
			checkVersionManager();
		}
	}

	void checkVersionUpdate(final boolean isQueryRunningStatus) {
		// Read on the main thread before the task starts, then compared in onPostExecute with the
		// server's version code.
		final int currentVersionCode = updateManager.getCurrentVersionCode();
		new AsyncTask<Void, Void, Result>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Result doInBackground(Void... params) {
				VersionWebService versionWebService = new VersionWebService();
				// Same package split as in onCreate: the legacy package queries a different
				// version endpoint.
				if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
					return versionWebService.doOldGetLastVersionNew();
				}
				return versionWebService.doGetLastVersionNew();
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				// A null result, like an empty list, still moves on to the main screen, so a
				// failed query does not block startup.
				if (result != null) {
					// Versions are read from the "content.Versions" path of the response.
					List<Version> versionList = result.getResponseObjectList(Version.class, "content.Versions");
					if (versionList != null && !versionList.isEmpty()) {
						// Only the first list entry is compared. An empty list goes straight
						// to the main screen. When an update exists, updateManager takes over and
						// gotoMainActivity is not called from here.
						if (versionList.get(0).getVersionCode() > currentVersionCode) {
							// toContext is given "isStartup" before checkUpdate runs, and the rest
							// of startup is left to UpdateManager.
							updateManager.toContext(StartupActivity.this, "isStartup");
							updateManager.checkUpdate(versionList.get(0), UpdateManager.DialogType.NONE);
						}
						else
							gotoMainActivity();
					} else
						gotoMainActivity();
				} else
					gotoMainActivity();
			}
		}.execute();
	}

	/**
	 * Both branches open FirstNewActivity. With automatic login it goes through
	 * IntentUtil.goActivity; otherwise through ActivityHelper, and this screen is then closed
	 * explicitly.
	 */
	void gotoMainActivity() {
		boolean isOnAutomaticLogin = LoginTimeAdministration.onAutomaticLogin(StartupActivity.this);

		if (isOnAutomaticLogin) {
            IntentUtil.goActivity(StartupActivity.this, FirstNewActivity.class, null, true);
		} else {
			SharedPreferencesHelper.read(context, "ForTheFirstTime", "0");
			ActivityHelper.gotoActivity(StartupActivity.this, FirstNewActivity.class);
			finish();
		}
	}

	void doLogin() {
		new AsyncTask<Void, Void, Result>() {

			@Override
			protected Result doInBackground(Void... params) {
				AuthenticationWebService authenticationWebService = new AuthenticationWebService();
				return authenticationWebService.doAuthenticate("YOUR_MEMBER_CODE", "YOUR_PASSWORD");
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
			}
		}.execute();
	}

}
