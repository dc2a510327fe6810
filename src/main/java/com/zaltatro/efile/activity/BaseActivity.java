/*
 * Base activity for the app's screens. onCreate forces immersive full screen, registers a Home-key
 * watcher and a network listener, and starts an update check once when the launching intent asks
 * for it; onDestroy undoes the two registrations. Subclasses call its shared helpers: login and
 * registration gates that open LoginTVV5Activity, chains of fallback intents for system settings,
 * a lock-code dialog backed by the "elinksmart_preferences" store, list dialogs built from
 * IjkVideoView track info, and recording toggles. Each dialog field (selfDialog, menuDialog,
 * oneDialog, msgdialog, feedbackDialog) holds one instance that its show method replaces or
 * reuses. Hooks such as networkError, updateLive, iUnlockSuccess and setSubtitle(int) only log or
 * do nothing here, so a subclass that needs them must override them.
 */
package com.zaltatro.efile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.activity.services.RenewalService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.SortAdapter;
import com.zaltatro.efile.controls.handler.UpdateHandler;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.controls.update.UpdateService;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.match.model.SubscribeMatchServier;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.HomeListener;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MemoryUtil;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SelfDialog;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Implements UpdateInterface, IDialogListener and the network status listener, so the activity
 * itself is handed to UpdateHandler/UpdateCheck, to NetworkUtils and, as the listener argument, to
 * its own dialogs.
 */
public class BaseActivity extends FragmentActivity implements UpdateInterface,IDialogListener, NetworkUtils.OnNetworkStatusChangedListener {
	
	
    /**
     * Filled from getApplication() in onCreate; before that removeALLActivity (and therefore
     * closeAll) finishes nothing.
     */
    private MyApplication application;
	/**
	 * Set in onCreate just before registerHomeListener, so onDestroy stops the watcher only when
	 * onCreate got that far.
	 */
	private boolean isHomeLister = false;
	private static final String TAG = "BaseActivity:abc";
	/**
	 * Not used by the lock-code checks in this class.
	 */
	public static final String PWD_ROOT_LOCK = "7886";//root密码
	/**
	 * Lock code used until "program_lock" is saved. Also the default kept by data cleanup.
	 */
	public static final String PWD_LOCK_DEF = "8888";//默认密码 

	/**
	 * Boolean intent extra read by checkUpdate. It is written back to false after a check and on a
	 * switch to portrait, so one intent triggers at most one check.
	 */
	public  static final String KEY_UPDATE_CHECK = "ischeckupdate";//是否检测升级
	public static final String KEY_FLUSH_LIVE = "isflushlive";//是否接口刷新

	public static final int FULL_SCREEN = 0;
	public int currentSize = 0;
	
	//---->dialog种类
	public static final int TYPE_DIALOG_LIVELIST  = 0;//播放-列表
	/**
	 * Values passed as type to showSelectDialog, which uses them to pick the string array and
	 * initial selection, and handed back unchanged through iSelectDialog.
	 */
	public static final int TYPE_DIALOG_INFORBAR_RATIO  = 1;//信息栏-比例选择
	public static final int TYPE_DIALOG_INFORBAR_SUBTITLES  = 2;//信息栏-字幕选择
	public static final int TYPE_DIALOG_INFORBAR_AUDIOSWITCH  = 3;//信息栏-语言切换
	public static final int TYPE_DIALOG_INFORBAR_FEEDBACK  = 4;//信息栏-信号反馈
	public static final int TYPE_DIALOG_INFORBAR_PIP  = 5;//信息栏-PIP
	public static final int TYPE_DIALOG_CATELIST  = 6;//列表-分类
	public static final int TYPE_DIALOG_LIVELIST_HIS  = 7;//最近观看
	public static final int TYPE_DIALOG_LIVELIST_FAV  = 8;//我的收藏
	public static final int TYPE_DIALOG_RECORDLIST  = 9;//录像
	//---->type_unlock类型
	public static final int TYPE_UNLOCK_VOD_PLAY  = 0;//点播播放
	/**
	 * Values passed to showUnlockDialog and returned untouched through iUnlockSuccess; this class
	 * never branches on them.
	 */
	public static final int TYPE_UNLOCK_VOD_SHOWCATE  = 1;//点播分类显示
	public static final int TYPE_UNLOCK_LIV_REMOVE = 2;//列表模式下 直播移除已录
	public static final int TYPE_UNLOCK_LIV_PLAY = 3;//播放直播除已录
	public static final int TYPE_UNLOCK_LIV_ADD = 4;//添加直播
	public static final int TYPE_UNLOCK_SKIPDIALOG = 5;//跳过家长密码
	public static final int TYPE_UNLOCK_LOCKDIALOG = 6;//直接打开锁的弹窗
	public static final int TYPE_UNLOCK_VOD_RECOMMED = 7;//点播推荐
	public static final int TYPE_UNLOCK_VOD_DETAIL_PLAY = 8;//点播推荐
	public static final int TYPE_UNLOCK_LIVE_DELETELOCK = 9;//直播分类列表长按
	public static final int TYPE_UNLOCK_VOD_DELETELOCK = 10;//直播分类列表长按
	public static final int TYPE_UNLOCK_CATEGORYLIST_LONGCLICK = 11;
	public static final int TYPE_UNLOCK_EDITMODE = 12;//直播分类列表长按
	public static final int TYPE_UNLOCK_ADDLOCK = 13;
	//信息栏选择类型
	public static final int SIZE_DEFAULT = 1;
	/**
	 * Aspect choices for the information bar.
	 */
	public static final int SIZE_16_9 = 2;
	public static final int SIZE_4_3 = 3;

	/**
	 * 判断是否是Pad
	 * @param context
	 * @return true:是Pad。false:不是Pad
	 */
	public static boolean isPad(Context context) {
		// Masks the size bits out of screenLayout; SCREENLAYOUT_SIZE_LARGE and
		// SCREENLAYOUT_SIZE_XLARGE both pass the >= test, while small and normal layouts give
		// false.
		boolean flag = (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
		LogsOut.v(TAG, "判断是否是Pad:" + flag);
		return flag;
	}
	/**
	 * Home键监听器
	 */
    HomeListener mHomeWatcher;
    /**
     * ESC 键
     */
    InputMethodManager imm ;
	public boolean isCompanyBox = false;
	/**
	 * The UNSUPPORTED test uses this app's UID counter, but the value returned is the device-wide
	 * received byte total, divided by 1024 with integer division, or 0 when the per-UID counter is
	 * unsupported.
	 */
	private long getTotalRxBytes() {
		return TrafficStats.getUidRxBytes(getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0
				: (TrafficStats.getTotalRxBytes() / 1024);// 转为KB
	}
	/**
	 * Previous sample for the fallback path of getNetSpeed. Both start at 0, so the first call
	 * divides the whole counter by the full epoch time in milliseconds.
	 */
	private long lastTotalRxBytes = 0;
	private long lastTimeStamp = 0;
	/**
	 * Prefers the player's own speed when it is positive, dividing it by 1024 before labelling.
	 * Otherwise it computes the change in received KB since the last call, scaled to one second.
	 */
	public String getNetSpeed(IjkVideoView ijkPLMediaPlayer) {
		if (ijkPLMediaPlayer != null) {
			long speed = ijkPLMediaPlayer.getSpeed();
			if (speed > 0) {
				return (speed / 1024) + "Kb/S";
			}
		}
		long nowTotalRxBytes = getTotalRxBytes();
		long nowTimeStamp = System.currentTimeMillis();
		long speed = 0;
		try {
			// Skips the division when two calls land in the same millisecond or the clock went
			// backwards; speed then stays 0 and that call reports "0Kb/S".
			if(nowTimeStamp > lastTimeStamp) {
				speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));// 毫秒转换
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// The sample is updated only on the fallback path. After a stretch of player-reported
		// speeds, the next fallback delta therefore spans that whole stretch.
		lastTimeStamp = nowTimeStamp;
		lastTotalRxBytes = nowTotalRxBytes;

		// Example: 3000 KB received over 1500 ms gives 3000*1000/1500 = 2000, which is at least
		// 1024, so 2000/1024 = 1 by integer division and the text is "1Mb/S".
		if(speed >= 1024){
			speed = (speed / 1024);
			return speed + "Mb/S";
		}
		return speed + "Kb/S";
	}
	@SuppressLint("MissingPermission")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: imm is only set further down, so hideInputMethod and showInputMethod must
		// not run before onCreate has finished. checkUpdate runs last, after the listeners are in
		// place.
		super.onCreate(savedInstanceState);
		LogsOut.v(TAG, "onCreate()");
		// Makes the hardware volume keys adjust the music stream while this activity is in front,
		// the same stream setStreamVolume changes.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		//隐藏底部虚拟按键
		hideBottomUIMenu();
		if (application == null) application = (MyApplication) getApplication();
		isCompanyBox = Contant.checkIfOurCompanyBox();
		//监听HOME键
		isHomeLister = true;
		registerHomeListener(this);
		//监听网络
		NetworkUtils.registerNetworkStatusChangedListener(this);
		//esc 键
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		//apk升级-新版
        checkUpdate();
	}

	/**
	 * Stops the Home watcher only if onCreate registered it, and asks NetworkUtils before
	 * unregistering so a listener that was never added is not removed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		LogsOut.v(TAG, "onDestory()");
		//释放HOME键监听
		if (isHomeLister) unRegisterHomeListener();
		//释放
		if(NetworkUtils.isRegisteredNetworkStatusChangedListener(this)){
			LogsOut.v(TAG, "取消监听");
    		//解绑网络
        	NetworkUtils.unregisterNetworkStatusChangedListener(this);
    	}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogsOut.v(TAG, "onPause()");
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogsOut.v(TAG, "onResume()");
		
	}

	/**
	 * Runs only for configuration changes this activity handles itself. In portrait it clears the
	 * update flag on the activity's own intent, so a later checkUpdate call does nothing.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LogsOut.v(TAG, "状态改变:" + newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			//竖屏时不再检测升级
			getIntent().putExtra(KEY_UPDATE_CHECK, false);
		}
	}

	/**
	 * 网络已连接
	 */
	@Override
	public void onConnected(NetworkUtils.NetworkType networkType) {
		// Forwards to the networkResume hook, which only logs here.
		LogsOut.v(TAG, "网络状态监听：" + networkType);
		networkResume(networkType);
	}

	/**
	 * 网络已断开
	 */
	@Override
	public void onDisconnected() {
		LogsOut.v(TAG, "网络断开");
		networkError();
	}

	/**
	 * Called from onDisconnected; the base version only logs, so reacting to lost network requires
	 * an override.
	 */
	public void networkError() {
		LogsOut.v(TAG, "networkError");
	}

	public void networkResume(NetworkUtils.NetworkType networkType) {
		LogsOut.v(TAG, "networkResume");
	}
	
/**
 * Builds a new HomeListener on each call and stores it in mHomeWatcher. A short Home press runs
 * closeAll unless Contant.isEtvLaunch() is true; a long press only logs. The watch keeps running
 * until unRegisterHomeListener calls stopWatch.
 */
public void registerHomeListener(Context context){
		
		LogsOut.v(TAG, "注册Home键监听");
		
		mHomeWatcher = new HomeListener(context);
		
		mHomeWatcher.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {

			@Override
			public void onHomePressed() {
				LogsOut.v(TAG, "短按Home键");
				//退出系统//eTV下，不退出
				if(!Contant.isEtvLaunch()) {
					closeAll();
				}
			}

			@Override
			public void onHomeLongPressed() {
				LogsOut.v(TAG, "长按Home键");
			}
		});
		mHomeWatcher.startWatch();
	}
	public void unRegisterHomeListener(){
		// Null-safe; mHomeWatcher is not cleared, so a later call stops the same watcher again.
		if(mHomeWatcher != null){
			mHomeWatcher.stopWatch();
		}
	}
	/**
	 * 隐藏虚拟按键
	 */
	protected void hideBottomUIMenu() {
		//隐藏虚拟按键，并且全屏
		if (Build.VERSION.SDK_INT >= 19) {
			// Applied only on API 19 and later; older devices keep their bars. With
			// SYSTEM_UI_FLAG_IMMERSIVE, bars brought back by a swipe stay until these flags are
			// set again. The translucent navigation flag is added to the window as well.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE;
			decorView.setSystemUiVisibility(uiOptions);

			//底部导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}
	/**
	 * 检测升级
	 */
	public void checkUpdate() {

		// Defaults to false, so the check runs only when the launching intent carried true under
		// KEY_UPDATE_CHECK. The activity is passed to UpdateHandler and UpdateCheck, and the extra
		// is reset so a second call on this intent is skipped.
		boolean checkUpdate = getIntent().getBooleanExtra(KEY_UPDATE_CHECK, false);
		LogsOut.v(TAG, "检测升级:" + checkUpdate);
		if (checkUpdate) {

			UpdateHandler updateHandler = new UpdateHandler(this);
			UpdateCheck mUpdateCheck = new UpdateCheck(this, updateHandler);
			mUpdateCheck.checkVersion(false);
			getIntent().putExtra(KEY_UPDATE_CHECK, false);
		}
	}
	/**
	 * A null intent is ignored silently. Any other failure is not caught: an intent that nothing
	 * resolves throws ActivityNotFoundException to the caller, and the settings fallback chains
	 * depend on that.
	 */
	public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
	/**
	 * Same null rule as startActivitySafely; the result comes back to onActivityResult of
	 * componentActivity with request code i.
	 */
	public static void startActivityForResultSafely(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }
	/**
	 * Request code for the login screen opened by checkNoCode.
	 */
	public static final int MSG_RESULT_LOGIN = 3000;

	public boolean checkNoCode(){
		// isRegSucc below is true when registration data is missing: both "register_eidt1" and
		// "email_name1" are empty, or "regTimeLong" is 0 or less (absent reads as 0). Example: a
		// stored code with regTime 0 still opens login. Returns true only when the login screen
		// was started.
		String regCode = MySharedPreferences.getString(this, "register_eidt1", "");
		long regTime = MySharedPreferences.getLongValue(this, "regTimeLong",0 );
		boolean isRegSucc = (StringUtils.isEmpty(regCode) && StringUtils.isEmpty(MySharedPreferences.getString(this, "email_name1", ""))) || regTime <= 0;
		if (isRegSucc) {//未注册:跳转至登录界面
			Intent intent = new Intent();
			intent.setClass(this, LoginTVV5Activity.class);
			intent.putExtra("isStartByUser", true);
			startActivityForResultSafely(this,intent,MSG_RESULT_LOGIN);
			return true;
		}
		return false;
	}

	/**
	 * 退出整个系统，释放资源
	 */
	public void closeAll() {
		// Each service is stopped in its own try block, so a failure on one does not keep the
		// others running. The order is services, then HTTP calls, then SeparateS1Product, and
		// finishing every activity comes last.
		try {
			// isServiceWorked matches both class name and this app's package, so only a running
			// instance of this app's own service is stopped.
			if (isServiceWorked(RenewalService.class.getName())) {
				LogsOut.v(TAG, "停止保活服务RenewalService");
				stopService(new Intent(this, RenewalService.class));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			if (isServiceWorked(AppointmentService.class.getName())) {
				stopService(new Intent(this, AppointmentService.class));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			if (isServiceWorked(UpdateService.class.getName())) {
				stopService(new Intent(this, UpdateService.class));
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// 关闭比赛服务
		try{
			if (isServiceWorked(SubscribeMatchServier.class.getName())) {
				stopService(new Intent(this, SubscribeMatchServier.class));
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		try {
			// Cancels every queued and running call on the shared OkHttp client. Their callbacks
			// receive a cancellation failure rather than a response.
			OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();//终止全部请求
		}catch (Exception e){
			e.printStackTrace();
		}

		//取消socket连接，回收回调函数监听适配器，及客户端Activity，释放资源
		SeparateS1Product.clear(true);

		removeALLActivity();
	}
	public boolean hasSim(){
		// Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no SIM. Other states, including PIN
		// required or not ready, make hasSim (and isPhone) return true.
		TelephonyManager mTelephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = mTelephonyManager.getSimState();
		boolean isPhone = !(simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN);
		LogsOut.v(TAG, "是否拥有sim卡:" + isPhone);
		return isPhone;
	}
	public boolean isPhone(){
		return hasSim();
	}
	public boolean isConnectingToInternet() {
		return NetworkUtil.isConnectingToInternet(this);
	}
	/**
	 * 固定字体缩放比例为1
	 */
	public void initFontScale() {
		// Overwrites fontScale on the live Configuration and sets scaledDensity equal to density,
		// so sp text sizes render like dp whatever the system font setting is.
		Configuration configuration = getResources().getConfiguration();
		configuration.fontScale = 1.0f;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		metrics.scaledDensity = configuration.fontScale * metrics.density;
		getResources().updateConfiguration(configuration, metrics);
	}
	/**
	 * IDialogListener callback. showAlertDialog's OK button calls it on the listener it was given,
	 * so passing this activity makes that button open network settings.
	 */
	@Override
	public void iStartNetSet() {
		LogsOut.v(TAG, "iStartNetSet");
		startNetworkSet();
	}
	@Override
	public void iClickDateTimeOk(Object obj, long time) {

	}
	@Override
	public void iFinishTimerTile(Object obj) {

	}
	/**
	 * Tries six intents in order; each later one runs only when the one before threw.
	 * startActivitySafely does not catch, so the first intent that resolves wins. The last
	 * fallback is the generic android.settings.SETTINGS action, and a failure there is only
	 * printed.
	 */
	public void startNetworkSet(){
		LogsOut.v(TAG, "打开网络设置");
    	 Intent intent = new Intent();
         // A custom action; it resolves only when some installed app declares an activity for it,
         // and otherwise the explicit components below are tried.
         intent.setAction("com.settings.NetWorkActivity");
			try {
				startActivitySafely(this,intent);
			} catch (Exception e) {
				e.printStackTrace();
				Intent intent1 = new Intent() ;
				ComponentName nn = new ComponentName("com.bkdisplay.settings",
						"com.bkdisplay.settings.ui.WifiPage");
				intent1.setComponent(nn) ;
				intent1.setAction("android.intent.action.VIEW");
				try {
					startActivitySafely(this,intent1);
				} catch (Exception e1) {
					e1.printStackTrace();
					Intent intent2 = new Intent() ;
					ComponentName nn2 = new ComponentName("com.android.tv.settings",
							"com.android.tv.settings.connectivity.NetworkActivity");
					intent2.setComponent(nn2) ;
					intent2.setAction("android.intent.action.VIEW");
					try {
						startActivitySafely(this,intent2);
					} catch (Exception e2) {
						e2.printStackTrace();
						Intent intent3 = new Intent() ;
						// Two spellings of the wireless settings class are tried in turn: a
						// top-level class, then the nested form with '$'.
						ComponentName nn3 = new ComponentName("com.android.settings",
								"com.android.settings.WirelessSettings");
						intent3.setComponent(nn3) ;
						intent3.setAction("android.intent.action.VIEW");
						try {
							startActivitySafely(this,intent3);
						} catch (Exception e3) {
							e3.printStackTrace();
							Intent intent4 = new Intent() ;
							ComponentName nn4 = new ComponentName("com.android.settings",
									"com.android.settings.Settings$WirelessSettings");
							intent4.setComponent(nn4) ;
							intent4.setAction("android.intent.action.VIEW");
							try {
								startActivitySafely(this,intent4);
							} catch (Exception e4) {
								e4.printStackTrace();
								Intent intent5 = new Intent();
								intent5.setAction("android.settings.SETTINGS");
								try {
									startActivitySafely(this,intent5);
								} catch (Exception e5) {
									e5.printStackTrace();
								}
							}
						}
					}
				}
			
			}
	}
	
	/**
	 * Same fallback pattern as startNetworkSet with four candidates, ending at the stock
	 * com.android.settings.Settings component; a failure there is only printed.
	 */
	public void startSettings(){
		LogsOut.v(TAG, "打开设置");
		 Intent intent = new Intent();
		 ComponentName com = new ComponentName("com.android.ott.ottlauncher", "com.android.ott.ottlauncher.SetsActivity");
		 intent.setAction("com.settings.SetsActivity");
		 try {
			startActivitySafely(this,intent);
		 } catch (Exception e) {
			e.printStackTrace();
			Intent intent1 = new Intent() ;
			ComponentName nn = new ComponentName("com.bkdisplay.settings",
					"com.bkdisplay.settings.ui.MainPage");
			intent1.setComponent(nn) ;
			intent1.setAction("android.intent.action.VIEW");
			try {
				startActivitySafely(this,intent1);
			} catch (Exception e1) {
				e1.printStackTrace();
				Intent intent2 = new Intent() ;
				ComponentName nn2 = new ComponentName("com.android.tv.settings",
						"com.android.tv.settings.MainSettings");
				intent2.setComponent(nn2) ;
				intent2.setAction("android.intent.action.VIEW");
				try {
					startActivitySafely(this,intent2);
				} catch (Exception e2) {
					e2.printStackTrace();
					
					Intent intent3 = new Intent() ;
					ComponentName nn3 = new ComponentName("com.android.settings",
							"com.android.settings.Settings");
					intent3.setComponent(nn3) ;
					intent3.setAction("android.intent.action.VIEW");
					try {
						startActivitySafely(this,intent3);
					} catch (Exception e3) {
						e3.printStackTrace();
					}
				}
			}
		
        }
	}
	
	public void startUsb(){
		LogsOut.v(TAG, "打开usb");
		// One explicit component started in a new task. If it is not installed the exception is
		// printed and nothing else is tried.
		Intent intent = new Intent();
		ComponentName cn = new ComponentName("com.rockchips.mediacenter",
				"com.rockchips.mediacenter.activity.MainActivity");
		intent.setComponent(cn);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
			startActivitySafely(this,intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
    protected void onStart() {
        // The receiver is registered only while SeparateS1Product holds a non-empty token.
        // makeReceiver returns the same instance each time, so stop/start cycles re-register one
        // object.
        super.onStart();
        LogsOut.v(TAG, "onstart");
        if(!StringUtils.isEmpty(SeparateS1Product.getToken())) {
        	LocalBroadcastManager.getInstance(MyApplication.context()).registerReceiver(makeReceiver(),
					makeFilter());
        }
    }

	@Override
	protected void onStop() {
		// Unregisters whenever the receiver object exists, even if onStart skipped registration;
		// LocalBroadcastManager ignores a receiver it does not hold.
		super.onStop();
		if (msgBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(MyApplication.context()).unregisterReceiver(msgBroadcastReceiver);
		}
	}

	/**
	 * Created lazily by makeReceiver and kept for the activity's lifetime.
	 */
	public BroadcastReceiver msgBroadcastReceiver;
	public BroadcastReceiver makeReceiver(){
		if(msgBroadcastReceiver == null){
			msgBroadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// A null action is ignored. The EPG and appointment actions are filtered for
					// but do nothing here. ACTION_UPDATE_LIVE passes the "cateid" extra, or -1
					// when it is absent, to updateLive.
					String action = intent.getAction();
					if(action == null){
						return;
					}
					LogsOut.v(TAG, "BroadcastReceiver zzz - home  receive msg, Action = "+ action);
					switch (action) {
						case "ACTION_GET_EPG_SUCCESS":
							break;
						case "com.zaltatro.Appointment":
							break;
						case SeparateS1Product.ACTION_UPDATE_LIVE:
							updateLive(intent.getIntExtra("cateid", -1));
							break;
					}
				}
			};
		}
		return msgBroadcastReceiver;
	}
	/**
	 * Protected, so a subclass can change the action set. The receiver's switch only reacts to
	 * ACTION_UPDATE_LIVE.
	 */
	protected IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_GET_EPG_SUCCESS");
		filter.addAction("com.zaltatro.Appointment");
		filter.addAction(SeparateS1Product.ACTION_UPDATE_LIVE);
        return filter;
    }
	/** 保活更新了分组的节目，显示节目列表的界面覆盖此方法 */
	protected void updateLive(int cateId) {
	}
	/**
	 * Does nothing until onCreate has cached the application.
	 */
	public void removeALLActivity(){
		if(application != null){
			application.finishActivitys();
		}
	}
	/**
	 *重启保活服务
	 */
	public void startRenewalService(){
		// Restarts both services: each is stopped if running and then started. Both steps share
		// one try block, so an exception on RenewalService skips the AppointmentService restart.
		LogsOut.v(TAG, "开启保活服务");
		try {
			if (isServiceWorked(RenewalService.class.getName())) {
				LogsOut.v(TAG, "停止保活服务RenewalService");
				stopService(new Intent(this, RenewalService.class));
			}
			LogsOut.v(TAG, "启动保活服务RenewalService");
			startService(new Intent(this, RenewalService.class));

			if (isServiceWorked(AppointmentService.class.getName())) {
				LogsOut.v(TAG, "停止预约服务");
				stopService(new Intent(this, AppointmentService.class));
			}
			startService(new Intent(this, AppointmentService.class));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 判断当前的服务是否正在运行 * */
	protected boolean isServiceWorked(String mClass) {
		// Asks ActivityManager for at most 500 running services. A null manager or list, or no
		// entry matching both the class name and this package, gives false.
		List<ActivityManager.RunningServiceInfo> myList = null;
		ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		if (myManager != null){
			myList = (List<ActivityManager.RunningServiceInfo>) myManager
					.getRunningServices(500);
		}
		int size = 0;
		if (myList != null) {
			size = myList.size();
		}
		for (int i = 0; i < size; i++) {
			if (myList.get(i).service.getClassName().equals(mClass) && myList.get(i).service.getPackageName().equals(this.getPackageName())){
				return true;
			}
		}
		return false;
	}

	/**
	 * 直播、点播列表模式下，选择分类，在点击逻辑
	 * @param route 进入点
	 * @return
	 */
	public boolean isToLogin(String route){

		// Mode 0 is MODE_PRIVATE, the same store that showUnlockDialog and showCleanDataDialog
		// use.
		SharedPreferences login_mSP = getSharedPreferences("elinksmart_preferences", 0);

		String code = login_mSP.getString("register_eidt1", "");
		String login_ip = login_mSP.getString("register_eidt", "");
		String user = login_mSP.getString("email_name1", "");
		String pwd = login_mSP.getString("email_pwd1", "");
		String email_ip = login_mSP.getString("email_name", "");
		String email_pwd = login_mSP.getString("email_pwd", "");

		// Login opens when all six stored credential fields pass StringUtils.isEmpty, or when the token alone
		// does. The route is passed on as "activity_start".
		boolean isStartLogin = (StringUtils.isEmpty(code) && StringUtils.isEmpty(login_ip)
				&& StringUtils.isEmpty(user) && StringUtils.isEmpty(pwd)
				&& StringUtils.isEmpty(email_ip) && StringUtils.isEmpty(email_pwd))
				|| StringUtils.isEmpty(SeparateS1Product.getToken());

		// The login screen is started without a request code. A caller that receives true should
		// stop its own navigation, since login is now in front.
		if(isStartLogin){//未登录:跳转至登录界面
			Intent intent = new Intent();
			intent.setClass(this, LoginTVV5Activity.class);
			intent.putExtra("activity_start", route);
			startActivitySafely(this, intent);
			LogsOut.v(TAG, "toLogin()->startLoginTVActivity");
			return true;
		}
		return false;
	}

	/**
	 * 弹出异常处理提示弹窗
	 * @param context
	 * @param url
	 * @param netCode
	 */
	public void showErrorTipsDialog(Context context, String url, String msg, String netCode) {

		// The url and message are joined with one space, and the APK version and device serial
		// from SeparateS1Product are passed along for display.
		MyTipsDialog.showErrorDialog(context, url + " " + msg, netCode, Contant.getAPKVersion(this, false), SeparateS1Product.getShowSN(context));
	}

	/**
	 * 关闭自定义提示框
	 */
	public void dismissSelfDialog(){
		// Dismisses and then cancels the current selfDialog, catching anything thrown, for example
		// when its window is already gone. The field keeps its reference.
		Dialog dialog = selfDialog;
		if (dialog != null && dialog.isShowing()) {
			try {
				selfDialog.dismiss();
				selfDialog.cancel();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Drops any previous selfDialog and builds none while the activity is finishing. The dialog is
	 * not cancelable, so one of the two buttons must close it. Yes runs the dialogLoginAgain hook
	 * before dismissing; the second button only dismisses.
	 */
	public void showLoginSelfDialog(int iconId, String title, String message, String netCode) {
		if (selfDialog != null) {
			selfDialog.dismiss();
		}
		selfDialog = null;
		if(isFinishing()) return;
		selfDialog = new SelfDialog(this);
		selfDialog.setIcon(iconId);
		selfDialog.setTitle(title);
		selfDialog.setMessage(message);
		selfDialog.setMessageCode(netCode);
		selfDialog.setCancelable(false);
		selfDialog.setYesOnclickListener(getString(R.string.dialog_again),
				new SelfDialog.onYesOnclickListener() {
					@Override
					public void onYesClick() {
						// 确定按钮
						dialogLoginAgain();
						// getSelfDialog reads the field when the button is clicked, so it
						// dismisses whatever selfDialog currently holds.
						getSelfDialog(BaseActivity.this).dismiss();
					}
				});
		selfDialog.setNoOnclickListener(getString(R.string.dialog_to_activate),
				new SelfDialog.onNoOnclickListener() {
					@Override
					public void onNoClick() {
						// 取消按钮
						getSelfDialog(BaseActivity.this).dismiss();
					}
				});

		// Checks isFinishing again right before show, because showing a dialog on a finishing
		// activity can throw.
		if (selfDialog != null && !selfDialog.isShowing() && !isFinishing()) {
			selfDialog.show();
		}
	}
	public void showLoginSelfDialog(int iconId, String title, String message, String netCode,int showWhenLocked) {
		// Builds a plain AlertDialog that no field keeps, so stopOneDialog and dismissSelfDialog
		// cannot close it. The message is message, a space, then netCode.
		new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
				.setTitle(title)
				.setMessage(message+" "+netCode)
				.setPositiveButton(getResources().getText(R.string.dialog_ok_str), null)
				.show();
	}
	/**
	 * 没登陆提示
	 */
	public void dialogLoginAgain() {
		// Hook run by the yes button of showLoginSelfDialog before it dismisses; the base only
		// logs.
		LogsOut.v(TAG, "重新登陆和找回");
	}
	/**
	 * 没激活提示
	 */
	public void dialogActiveAgain() {
		// Hook run by the yes button of showActivateSelfDialog; the base only logs.
		LogsOut.v(TAG, "重新激活和续费");
	}
	/**
	 * 重连提示(重新下载直播节目)
	 */
	public void dialogLiveGetAgain() {
		// Hook for subclasses; the base only logs.
		LogsOut.v(TAG, "重新下载直播节目");
	}

	/**
	 * Single feedback dialog; showFeedBackDialog dismisses and replaces it on every call.
	 */
	private Dialog feedbackDialog;
	// 默认 -1，未选择
	private int feedbackDialogCheckedId = -1;

	/**
	 * feedbackDialogCheckedId is not reset here, so a choice from an earlier dialog still counts.
	 * The radio buttons map to codes 900 through 908, and any other id gives -1.
	 */
	public void showFeedBackDialog(){

		if(feedbackDialog != null){
			if(feedbackDialog.isShowing()){
				feedbackDialog.dismiss();
			}
			feedbackDialog = null;
		}
		LayoutInflater factory = LayoutInflater.from(this);
		final View dialogView = factory.inflate(R.layout.jointv_feedback_layout, null);
		feedbackDialog = new Dialog(this);
		feedbackDialog.setContentView(dialogView);
		Display display = getWindowManager().getDefaultDisplay();
		//获取对话框当前的参数值
		Window window = feedbackDialog.getWindow() ;
		android.view.WindowManager.LayoutParams params = window.getAttributes();
		// Sized from the default display, for example 1920x1080 gives a 960x864 dialog.
		params.width = (int) (display.getWidth()*0.5);  //宽度为屏幕的50%
		params.height = (int) (display.getHeight()*0.8);   //高度设置为屏幕的80%
		window.setAttributes(params);
		RadioGroup feedbackRG = (RadioGroup) dialogView.findViewById(R.id.rp_feedback);
		feedbackRG.setOnCheckedChangeListener((group, checkedId) -> {
				switch (checkedId) {
					case R.id.rb_feedback_0:
						feedbackDialogCheckedId = 900;
						break;
					case R.id.rb_feedback_1:
						feedbackDialogCheckedId = 901;
						break;
					case R.id.rb_feedback_2:
						feedbackDialogCheckedId = 902;
						break;
					case R.id.rb_feedback_3:
						feedbackDialogCheckedId = 903;
						break;
					case R.id.rb_feedback_4:
						feedbackDialogCheckedId = 904;
						break;
					case R.id.rb_feedback_5:
						feedbackDialogCheckedId = 905;
						break;
					case R.id.rb_feedback_6:
						feedbackDialogCheckedId = 906;
						break;
					case R.id.rb_feedback_7:
						feedbackDialogCheckedId = 907;
						break;
					case R.id.rb_feedback_8:
						feedbackDialogCheckedId = 908;
						break;
					default:
						feedbackDialogCheckedId = -1;
						break;
				}
		});

		Button saveBt = dialogView.findViewById(R.id.btn_feedback_confirm);
		saveBt.setOnClickListener(v->{
			// With no option chosen, a toast asks for one and the dialog stays open. Otherwise the
			// code is logged, a success toast is shown and the dialog closes.
			if(feedbackDialogCheckedId < 0){
				Contant.makeText(this, R.string.feedback_opption, Toast.LENGTH_LONG);
			}else{
				LogsOut.i(TAG, "showFeedBackDialog-click : "+ feedbackDialogCheckedId);
				Contant.makeText(this,R.string.send_success, Toast.LENGTH_LONG);
				feedbackDialog.dismiss();
			}
		});
		if(!feedbackDialog.isShowing()) {
			feedbackDialog.show();
		}
	}
	AlertDialog menuDialog;
	/**
	 * 显示密码输入框
	 */
	public void showUnlockDialog(final int type_unlock,final IDialogListener listener,final Object obj) {
		// Two dialogs share this store: the code entry built below, and a change-code dialog
		// opened by clicking codeTV. Both compare against "program_lock", with PWD_LOCK_DEF when
		// nothing is saved.
		final SharedPreferences mLast = getSharedPreferences("elinksmart_preferences", 0);
		final MySmDialog.Builder builder = new MySmDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		final View v = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);
		final TextView codeTV = (TextView) v.findViewById(R.id.codeTV);
		codeTV.setOnClickListener(view -> {
			final MySmDialog.Builder builder1 = new MySmDialog.Builder(BaseActivity.this);
			LayoutInflater inflater1 = BaseActivity.this.getLayoutInflater();
			final View v1 = inflater1.inflate(R.layout.lock_set_password_code_input_dialog, null);
			final EditText codeET_old = (EditText) v1.findViewById(R.id.codeET_old);
			final EditText codeET_new = (EditText) v1.findViewById(R.id.codeET_new);
			final EditText codeET_new_two = (EditText) v1.findViewById(R.id.codeET_new_two);
			((TextView) v1.findViewById(R.id.oldPasswordText)).setText(R.string.root_text);
			builder1.setContentView(v1);
			builder1.setTitle(R.string.change_Password);
			// Each failure path shows a toast, focuses the offending field and returns without
			// calling dismiss. Only a successful save dismisses dialog1.
			builder1.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {

				String old_password = codeET_old.getText().toString();
				String new_password = codeET_new.getText().toString();
				String new_two_password = codeET_new_two.getText().toString();
				if (old_password.isEmpty()) {
					Contant.makeTextString(BaseActivity.this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
					codeET_old.requestFocus();
					return;
				} else if (new_password.isEmpty()) {
					Contant.makeTextString(BaseActivity.this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
					codeET_new.requestFocus();
					return;
				} else if (new_two_password.isEmpty()) {
					Contant.makeTextString(BaseActivity.this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
					codeET_new_two.requestFocus();
					return;
				}

				// The old-password field must hold the current lock code ("program_lock", or
				// PWD_LOCK_DEF when nothing has been saved).
				if (old_password.equals(mLast.getString("program_lock", PWD_LOCK_DEF))) {

					// The new code must differ from the current code and match its confirmation.
					// Only then is it saved under "program_lock".
					if (!old_password.equals(new_password)) {

						// 新密码和旧密码不一样
						if (new_two_password.equals(new_password)) {
							Contant.makeTextString(BaseActivity.this, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);

							// commit writes synchronously, so the new code applies to the next
							// comparison in this process.
							mLast.edit().putString("program_lock", new_password).commit();
							dialog1.dismiss();
							return;

						} else {
							Contant.makeTextString(BaseActivity.this, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
							codeET_new_two.requestFocus();
							return;
						}
					} else {
						Contant.makeTextString(BaseActivity.this, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
						codeET_new.requestFocus();
						return;
					}

				} else {
					Contant.makeTextString(BaseActivity.this, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
					codeET_old.requestFocus();
					return;
				}
			});

			builder1.setNegativeButton(R.string.dialog_cancel_str,
					(dialog12, which) -> dialog12.dismiss());
			Dialog dialog1 = builder1.create();
			dialog1.show();
			// Attributes are changed after show(), so these values replace the window's defaults:
			// half the display in each direction, dimmed at 0.6.
			WindowManager.LayoutParams params1 = dialog1.getWindow().getAttributes();
			Display display1 = getWindowManager().getDefaultDisplay();
			params1.dimAmount = 0.6f;
			params1.width = (int) (display1.getWidth() * 0.5);
			params1.height = (int) (display1.getHeight() * 0.5);
			dialog1.getWindow().setAttributes(params1);
			dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		});

		final EditText codeET = (EditText) v.findViewById(R.id.codeET);
		builder.setTitle(getResources().
				getString(R.string.dialog_input_password));
		builder.setContentView(v);
		builder.setPositiveButton(R.string.dialog_ok_str,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						// Reads the saved code at click time, so a change made in the change-code
						// dialog applies at once. An empty entry only shows a toast.
						String cdoe1 = codeET.getText().toString();
						String defCode = mLast.getString("program_lock", PWD_LOCK_DEF);
						if(cdoe1.isEmpty()){
							Contant.makeTextString(BaseActivity.this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
							codeET.requestFocus();
							return;
						}
						//判断密码
						if (cdoe1.equals(defCode)) {
							if(listener != null) {
								listener.iUnlockSuccess(type_unlock, obj);
							}
							dialog.dismiss();

						} else {
							codeET.requestFocus();
							Contant.makeTextString(BaseActivity.this, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
						}
					}

				});
		builder.setNegativeButton(R.string.dialog_cancel_str,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						dialog.dismiss();
					}
				});
		Dialog dialog = builder.create();
		dialog.show();
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		Display display = getWindowManager().getDefaultDisplay();
		params.dimAmount = 0.6f;
		// 40% of the display each way, for example 768x432 on a 1920x1080 display.
		params.width = (int) (display.getWidth() * 0.4);
		params.height = (int) (display.getHeight() * 0.4);
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}
	/**
	 * 输入密码后，解锁成功的回调
	 */
	@Override
	public void iUnlockSuccess(int type_unlock,Object obj) {
		
	}
	/**
	 * Builds the list for the given type; TYPE_DIALOG_LIVELIST_FAV and unknown types get no
	 * adapter, so the list is empty. Any earlier menuDialog is closed first. A click goes to
	 * listener.iSelectDialog when a listener is given, otherwise to the position hook for
	 * subtitles, audio or ratio, and always closes the dialog.
	 */
	public void showSelectDialog(final int type,final IDialogListener listener,final Object obj) {
		LogsOut.v(TAG, "打开了多选框");
		LayoutInflater factory = LayoutInflater.from(this);
		View dialogView = factory.inflate(R.layout.sort_dialog, null);
		ListView listvew = (ListView) dialogView.findViewById(R.id.sort_list);
		final List<String> datas ;
		int indexPop = 0;
		SortAdapter adapter;
		switch (type) {
			case TYPE_DIALOG_RECORDLIST:
				datas = Arrays.asList(getResources().getStringArray(R.array.sort_record));
				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				listvew.setSelection(indexPop);
				adapter.setIndex(-1);
				break;
			case TYPE_DIALOG_LIVELIST_HIS:
				datas = Arrays.asList(getResources().getStringArray(R.array.sort_his));
				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				listvew.setSelection(indexPop);
				adapter.setIndex(-1);
				break;
			case TYPE_DIALOG_LIVELIST_FAV:
				break;
			case TYPE_DIALOG_LIVELIST:
				datas = Arrays.asList(getResources().getStringArray(R.array.sort));
				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				listvew.setSelection(indexPop);
				adapter.setIndex(-1);
				break;
			case TYPE_DIALOG_INFORBAR_RATIO:
				datas = Arrays.asList(getResources().getStringArray(R.array.ratios));

				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				//当前的比例
				if(obj instanceof  IjkVideoView){
					IjkVideoView ijkPLMediaPlayer = (IjkVideoView)obj;
					int currSize = ijkPLMediaPlayer.getCurrAspectRatio();
					if(currSize == 4){
						indexPop = 2;
					}else if(currSize == 5){
						indexPop = 3;
					}else if(currSize != 3){
						indexPop = 1;
					}
					listvew.setSelection(indexPop);
					adapter.setIndex(indexPop);
				}
				break;
			case TYPE_DIALOG_INFORBAR_SUBTITLES:
				// Rows are the languages of the timed-text tracks, and the marked row comes from
				// getCurrSubtitleIndex on the same player.
				IjkVideoView ijkPLMediaPlayer = (IjkVideoView)obj;
				datas = getSubtitles(ijkPLMediaPlayer);
				indexPop = getCurrSubtitleIndex(ijkPLMediaPlayer);
				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				listvew.setSelection(indexPop);
				adapter.setIndex(indexPop);
				break;
			case TYPE_DIALOG_INFORBAR_AUDIOSWITCH:
				ijkPLMediaPlayer = (IjkVideoView)obj;
				datas = getAudioLanguages(ijkPLMediaPlayer);
				indexPop = getCurrAudioIndex(ijkPLMediaPlayer);
				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				listvew.setSelection(indexPop);
				adapter.setIndex(indexPop);
				break;
			case TYPE_DIALOG_INFORBAR_FEEDBACK:
				datas = Arrays.asList(getResources().getStringArray(R.array.feedbacks));
				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				// Feedback and PIP lists start with no row marked.
				listvew.setSelection(-1);
				adapter.setIndex(-1);
				break;
			case TYPE_DIALOG_INFORBAR_PIP:
				datas = Arrays.asList(getResources().getStringArray(R.array.array_pip));
				adapter = new SortAdapter(this, datas);
				listvew.setAdapter(adapter);
				listvew.setSelection(-1);
				adapter.setIndex(-1);
				break;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.function_selection);
		builder.setView(dialogView);
		// Closing the old dialog before create means menuDialog only ever holds the newest one.
		stopSelectDialog();
		menuDialog = builder.create();
		menuDialog.show();
		listvew.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				LogsOut.v(TAG, "打开了多选框->position=" + position);
				if(listener != null) {
					listener.iSelectDialog(type,parent.getItemAtPosition(position),obj);
				}else {
					if (type == TYPE_DIALOG_INFORBAR_SUBTITLES) {
						//switch resolution
						setSubtitle(position);
					} else if (type == TYPE_DIALOG_INFORBAR_AUDIOSWITCH) {
						//switch audio channel
						setAudioSwitch(position);
					} else if (type == TYPE_DIALOG_INFORBAR_RATIO) {
						//switch screen rate
						setScreenRate(position);
					}
				}
				// Runs for every click, whether or not a listener handled it.
				menuDialog.dismiss();
				return;
			}
		});
	}
	/**
	 * 根据播放器获取所有的字幕
	 * @param ijkPLMediaPlayer
	 * @return
	 */
	public List<String> getSubtitles(IjkVideoView ijkPLMediaPlayer) {
		// Collects the language of each timed-text track in track order; a null player, null track
		// array or null entries leave the list shorter or empty. A row index here is what
		// setSubtitle(player, position) maps back to a track index.
		LogsOut.v(TAG, "获得所有字幕");
		List<String> subtitles = new ArrayList<>();
		if(ijkPLMediaPlayer != null) {
			ITrackInfo[] trackInfos = ijkPLMediaPlayer.getTrackInfo();
			if(trackInfos != null){
				for (int i = 0; i< trackInfos.length; ++ i){
					ITrackInfo info = trackInfos[i];
					if(info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT){
						LogsOut.v(TAG, "播放添加字幕："+info.toString());
						subtitles.add(info.getLanguage());
					}
				}
			}
		}
		return subtitles;		
	}
	/**
	 * 根据播放器获取当前字幕index
	 * @param ijkPLMediaPlayer
	 * @return
	 */
	public int getCurrSubtitleIndex(IjkVideoView ijkPLMediaPlayer) {
		// Counts the timed-text tracks that come before the selected one. Example: tracks [video,
		// audio, text, text] with track 3 selected give 1. When no text track matches, the result
		// equals the number of text tracks, one past the last row.
		int index = 0;
		if(ijkPLMediaPlayer != null) {
			int subtitles = ijkPLMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
			ITrackInfo[] trackInfos = ijkPLMediaPlayer.getTrackInfo();
			if (trackInfos != null) {
				for (int i = 0; i < trackInfos.length; ++i) {
					ITrackInfo info = trackInfos[i];
					if(info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT){
						if (subtitles == i) {
							return index;
						}else{
							index = index + 1;
						}
					}
				}
			}
		}
		return index;
	}
	/**
	 * 切换字幕
	 * @param position
	 */
	public void setSubtitle(int position) {
		LogsOut.i(TAG, "切换字幕："+position);
	}
	/**
	 * 切换字幕
	 * @param position
	 */
	public void setSubtitle(IjkVideoView ijkPLMediaPlayer,int position) {
		// Rebuilds the list of track indices for timed-text tracks, in the same order as
		// getSubtitles. It then maps position to a track and selects it only when it differs from
		// the current one. An out-of-range position changes nothing.
		LogsOut.i(TAG, "切换字幕2："+position);
		if(ijkPLMediaPlayer != null) {
			ITrackInfo[] trackInfos = ijkPLMediaPlayer.getTrackInfo();
			LogsOut.v(TAG, "当前字幕播放0："+ijkPLMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
			int subtitles = ijkPLMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
			List<Integer> audios = new ArrayList<>();
			List<String> audioLanguages = new ArrayList<>();
			if(trackInfos != null){
				for (int i = 0; i< trackInfos.length; ++ i){
					ITrackInfo info = trackInfos[i];
					if(info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
						audios.add(i);
						audioLanguages.add(info.getLanguage());
					}
				}
			}

			if(position >=0 && position < audios.size()){
				int audioS = audios.get(position);
				//切换字幕，可能会拉伸画面
				if(audioS != subtitles){
					ijkPLMediaPlayer.selectTrack(audioS);
					LogsOut.v(TAG, "切换字幕到："+"audioS="+audioS);
				}
			}
			LogsOut.v(TAG, "当前字幕播放4："+ijkPLMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));

		}
	}

	/**
	 * Check the audio languages
	 *
	 * @return
	 */
	public List<String> getAudioLanguages(IjkVideoView ijkPLMediaPlayer) {
		// Audio-track counterpart of getSubtitles; row order follows track order.
		LogsOut.v(TAG, "获得所有音轨");
		List<String> audios = new ArrayList<>();
		if(ijkPLMediaPlayer != null) {
			ITrackInfo[] trackInfos = ijkPLMediaPlayer.getTrackInfo();
			if(trackInfos != null){
				for (int i = 0; i< trackInfos.length; ++ i){
					ITrackInfo info = trackInfos[i];
					if(info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
						audios.add(info.getLanguage());
					}
				}
			}
		}
		return audios;
	}
	/**
	 * Check the current audio language index
	 * @return
	 */
	public int getCurrAudioIndex(IjkVideoView ijkPLMediaPlayer) {

		// Stops at the selected audio track. Example: tracks [video, audio, audio] with track 2
		// selected give 1. When no audio track matches, the result is the audio track count.
		int index = 0;
		if(ijkPLMediaPlayer != null) {
			ITrackInfo[] trackInfos = ijkPLMediaPlayer.getTrackInfo();
			int currAudio = ijkPLMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
			if (trackInfos != null) {
				for (int i = 0; i < trackInfos.length; i++) {
					ITrackInfo info = trackInfos[i];
					if(info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
						if (currAudio == i) {
							break;
						}else{
							index = index + 1;
						}
					}
				}
			}
			LogsOut.v(TAG, "当前播放音轨序号："+"currAudio=" + currAudio + ";index=" + index);
		}
		return index;
	}
	/**
	 * Switch the current audio language
	 *
	 * @param position
	 */
	public void setAudioSwitch(int position) {
		LogsOut.i(TAG, "切换音轨："+position);
	}
	/**
	 * Switch the audio language for speical station
	 * 切换音 轨
	 * @param position
	 */
	public void setAudioSwitch(IjkVideoView ijkPLMediaPlayer,int position) {

		// The playback position is captured before selectTrack and sought back to afterwards, so
		// the switch resumes at the same point. Only a position inside the audio list whose track
		// differs from the current one causes a switch.
		LogsOut.i(TAG, "切换音轨2："+position);
		if(ijkPLMediaPlayer != null) {
			ITrackInfo[] trackInfos = ijkPLMediaPlayer.getTrackInfo();
			int currentPosition = (int) ijkPLMediaPlayer.getCurrentPosition();
			int currAudio = ijkPLMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
			List<Integer> audios = new ArrayList<>();
			List<String> audioLanguages = new ArrayList<>();
			if(trackInfos != null){
				for (int i = 0; i< trackInfos.length; ++ i){
					ITrackInfo info = trackInfos[i];
					if(info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
						audios.add(i);
						audioLanguages.add(info.getLanguage());

						LogsOut.v(TAG, "播放序号："+i);
						LogsOut.v(TAG, "播放语言："+info.getLanguage());
						LogsOut.v(TAG, "播放内容："+info.toString());
					}
				}
				if(position >=0 && position < audios.size()){
					int audioS = audios.get(position);
					LogsOut.v(TAG, "audioS=" + audioS + ";currAudio=" + currAudio);
					//有的播放器下 切换音轨，不需要执行，如三合一播放器\
					if(audioS != currAudio){
						ijkPLMediaPlayer.selectTrack(audioS);
						//需要执行 ，如计伟达播放器
						ijkPLMediaPlayer.seekTo(currentPosition);
						LogsOut.v(TAG, "切换音轨到："+"audioS="+audioS);
					}
				}
			}
		}
	}
	/**
	 * 按列表位置切换画面比例，比例编号由IjkVideoView定义
	 */
	public void setScreenRate(IjkVideoView ijkPLMediaPlayer,int position) {
		// Row to ratio code: 0→3, 1→2, 2→4, 3→5; other rows do nothing. This is the reverse of the
		// mapping showSelectDialog uses to mark the current row.
		LogsOut.i(TAG, "### setScreenRate ###");
		if(position == 0) {
			if(ijkPLMediaPlayer != null) {
				LogsOut.i(TAG, "### setScreenRate1 ###");
				ijkPLMediaPlayer.toggleAspectRatio2(3);

			}

		}else if(position == 1){
			if(ijkPLMediaPlayer != null) {
				LogsOut.i(TAG, "### setScreenRate2 ###");
				ijkPLMediaPlayer.toggleAspectRatio2(2);
			}

		}else if(position == 3){
			if(ijkPLMediaPlayer == null) return;
			LogsOut.i(TAG, "### setScreenRate3 ###");
			ijkPLMediaPlayer.toggleAspectRatio2(5);

		}else if(position == 2){
			if(ijkPLMediaPlayer == null) return;
			LogsOut.i(TAG, "### setScreenRate4 ###");
			ijkPLMediaPlayer.toggleAspectRatio2(4);

		}
	}
	/**
	 * Switch the current screen rate
	 *
	 * @param position
	 */
	public void setScreenRate(int position) {
		// Hook used by showSelectDialog when no listener is given; the base only logs. Subclasses
		// holding a player can call setScreenRate(player, position).
		LogsOut.i(TAG, "切换屏幕宽高");
	}
	/**
	 * 停止多选弹出框
	 */
	public void stopSelectDialog() {
		// Clears the field only when the dialog is showing; a dialog that was dismissed elsewhere
		// stays referenced.
		if (isSelectDialogShowing()) {
			menuDialog.dismiss();
			menuDialog = null;
		}
	}
	/**
	 * 判断播放单选框是否显示
	 * 
	 * @return true 显示 false 隐藏
	 */
	public boolean isSelectDialogShowing() {
		return (menuDialog != null && menuDialog.isShowing());
	}
	AlertDialog oneDialog;
	/**
	 * 弹出对话框
	 * 
	 */
	public void showAlertDialog(String title, String message,
								final IDialogListener dialogListener) {
		// Replaces any showing oneDialog. Whatever the title, the OK button calls iStartNetSet on
		// the given listener. Exceptions while building or showing are caught and printed, leaving
		// oneDialog as it was.
		LogsOut.v(TAG, "showAlertDialog");
		stopOneDialog();
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
			oneDialog = 	builder.setTitle(title).setMessage(message)
					.setPositiveButton(
							getResources().getText(R.string.dialog_ok_str),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									LogsOut.v(TAG, "一个按钮的弹框");
									if(dialogListener != null){
										dialogListener.iStartNetSet();
									}
								}
							}).create();
			oneDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 关闭单按钮弹框
	 */
	public void stopOneDialog() {
		if (isOneDialogShowing()) {
			oneDialog.dismiss();
			oneDialog = null;
		}
	}
	/**
	 * 判断一个按钮的弹框是否显示
	 * 
	 * @return true 显示 false 隐藏
	 */
	public boolean isOneDialogShowing() {
		return (oneDialog != null && oneDialog.isShowing());
	}
	AlertDialog msgdialog;
	/**
	 * 消息弹框 ，只有一个ok按钮 不提供操作 只刷新数据
	 * @param title
	 * @param message
	 */
	public void showMessageDialog(String title, String message){
		// While a message dialog is showing, only its message is replaced and the new title is
		// ignored. Otherwise a fresh dialog is built whose OK button simply dismisses it.
		if(msgdialog!=null&&msgdialog.isShowing())
		{
			msgdialog.setMessage(message);
			return;
		}
		msgdialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle(title).setMessage(message)
				.setPositiveButton(
						getResources().getText(R.string.dialog_ok_str),
						null).show();
	}
	private SelfDialog selfDialog;
	
	/**
	 * Static accessor used by the button listeners; it returns the current field value at call
	 * time.
	 */
	static SelfDialog getSelfDialog(BaseActivity activity) {
		return activity.selfDialog;
	}
	//---------------------------------------------<独立dialog
	/**
	 * 显示是否清楚弹框
	 */
	public void showCleanDataDialog() {

		// Replaces any selfDialog. Yes clears the preference store but keeps the child-lock flag
		// and lock code, then runs DataCleanManager, closeAll, opens the login screen flagged as
		// started by the user, and finishes this activity.
		LogsOut.v(TAG, "显示是否清楚弹框");

		if (selfDialog != null) {
			selfDialog.dismiss();
		}
		selfDialog = null;
		selfDialog = new SelfDialog(this);
		selfDialog.setIcon(R.drawable.error);
		selfDialog.setTitle(getString(R.string.dialog_warn));
		selfDialog.setMessage(getString(R.string.dialog_clear));
		selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str),
				() -> {
					// 确定按钮
					SharedPreferences sharedPreferences = getSharedPreferences(
							"elinksmart_preferences", MODE_PRIVATE);
					if (sharedPreferences != null) {

						// The child-lock flag and the lock code ("program_lock") are read before
						// clear() and written back afterwards, so they survive the cleanup.
						boolean isOpenChildLock = sharedPreferences.getBoolean("isOpenChildLock", true);
						String password_str = sharedPreferences.getString("program_lock", PWD_LOCK_DEF);
						// 清除data/data目录下的 SharePerference
						sharedPreferences.edit().clear().apply();

						// When "isOpenChildLock" was absent its default true is written, so after
						// cleanup the flag exists and is on.
						sharedPreferences.edit().putBoolean("isOpenChildLock", isOpenChildLock).apply();
						sharedPreferences.edit().putString("program_lock", password_str).apply();
					}

					DataCleanManager.cleanApplicationData(BaseActivity.this, null);
					closeAll();
					if (selfDialog != null)
						selfDialog.dismiss();

					Intent intent = new Intent();
					intent.setClass(BaseActivity.this, LoginTVV5Activity.class);
					intent.putExtra("isStartByUser", true);
					startActivitySafely(BaseActivity.this, intent);
					finish();
				});
		selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str),
				() -> {
					// 取消按钮
					selfDialog.dismiss();
				});

		if (selfDialog != null && !selfDialog.isShowing()) {

			if (selfDialog != null && !selfDialog.isShowing() && !isFinishing()) {
				LogsOut.v(TAG, "dialog.isShowing");
				selfDialog.show();
			}
		}
	}

	/**
	 * Screen ids for the login flows.
	 */
	public static final int VIEW_LOGIN_ACTIVE = 1;// 登陆界面
	public static final int VIEW_LOGIN_EMAIL = 2;// 第一次登录
	public static final int VIEW_REGISTER_EMAIL = 3;//
	public static final int VIEW_RETRIEVE_EMAIL = 4;//

	/**
	 * Hook run by showMySelfDialog's yes button with that dialog's type, before it dismisses; the
	 * base only logs.
	 */
	public void selfDialogYesClick(int type){
		LogsOut.v(TAG, "点击了确认按钮");
	}
	/**
	 * Type codes read by showMySelfDialog; RELIVEGET is 3 and FINISH is 4 despite their order
	 * here.
	 */
	public static final int SELFDIALOG_TYPE_TORENEW = 0; //续费
	public static final int SELFDIALOG_TYPE_REACTIVE = 1;//展示激活界面
	public static final int SELFDIALOG_TYPE_RELOGIN = 2;//展示登录界面
	public static final int SELFDIALOG_TYPE_FINISH = 4;//退出整个系统
	public static final int SELFDIALOG_TYPE_RELIVEGET = 3;//直播节目
	public static final int SELFDIALOG_TYPE_REACTIVE_EMAIL = 5;//展示登录界面
	public static final int SELFDIALOG_TYPE_EMAILRESET= 6;//更改账号密码重连
	public static final int SELFDIALOG_TYPE_PLAYBACKFINISH= 7;//节目播放完了退出
	public static final int SELFDIALOG_TYPE_CLEANDATE = 8;//清楚数据
	public static final int SELFDIALOG_TYPE_CONTINUE = 9;//继续播放
	public static final int SELFDIALOG_TYPE_STOPRECORD= 10;//停止录制
	public static final int SELFDIALOG_TYPE_DEVICEACTIVEFAIL = 11;//激活失败
	public static final int SELFDIALOG_TYPE_RETURNHOME = 12;//返回首页

	/**
	 * Same flow as showLoginSelfDialog, but the dialog keeps its default cancel behaviour, the
	 * second button says cancel, and yes runs dialogActiveAgain.
	 */
	public void showActivateSelfDialog(int iconId, String title, String message, String netCode) {
		if (selfDialog != null) {
			selfDialog.dismiss();
		}
		selfDialog = null;
		if(isFinishing()) return;
		selfDialog = new SelfDialog(this);
		selfDialog.setIcon(iconId);
		selfDialog.setTitle(title);
		selfDialog.setMessage(message);
		selfDialog.setMessageCode(netCode);
		selfDialog.setYesOnclickListener(getString(R.string.dialog_again),
				new SelfDialog.onYesOnclickListener() {
					@Override
					public void onYesClick() {
						// 确定按钮
						dialogActiveAgain();
						getSelfDialog(BaseActivity.this).dismiss();
					}
				});
		selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str),
				new SelfDialog.onNoOnclickListener() {
					@Override
					public void onNoClick() {
						// 取消按钮
                        getSelfDialog(BaseActivity.this).dismiss();
					}
				});
		if (selfDialog != null && !selfDialog.isShowing() && !isFinishing()) {
			selfDialog.show();
		}
	}

	/**
	 * 自定义消息对话框
	 *
	 * @param type
	 *            SELFDIALOG_TYPE_TORENEW = 0; //续费
	 *            SELFDIALOG_TYPE_REACTIVE = 1;//展示激活界面
	 *            SELFDIALOG_TYPE_RELOGIN = 2;//展示登录界面
	 *            SELFDIALOG_TYPE_FINISH = 4;//退出整个系统
	 *            SELFDIALOG_TYPE_RELIVEGET = 3;//直播节目
	 */
	public void showMySelfDialog(final int type, DialogMsg dataMsg) {
		// Starts from an error icon, a tips title, an exit-confirm message and an empty code. A
		// non-null dataMsg replaces all four, and type then picks the yes label: 0 renew, 1 or 5
		// activate, 2 or 3 login, anything else OK.
		if (selfDialog != null) {
			selfDialog.dismiss();
		}
		selfDialog = null;
		if(isFinishing()) return;
		int iconId = R.drawable.error;
		String title = "";
		String message = "";
		String netCode = "";
		title = (String) getText(R.string.dialog_tips);
		message = (String) getText(R.string.dialog_exit_sure);
		if(dataMsg != null) {
			iconId = dataMsg.getIcon();
			title = dataMsg.getTitle();
			message = dataMsg.getMessage();
			netCode = dataMsg.getMessageCode();
		}
		String yesStr = getString(R.string.dialog_ok_str);
		if (type == BaseActivity.SELFDIALOG_TYPE_TORENEW) {
			yesStr = getString(R.string.login_replace_renew);
		} else if (type == BaseActivity.SELFDIALOG_TYPE_REACTIVE || type == SELFDIALOG_TYPE_REACTIVE_EMAIL) {
			yesStr = getString(R.string.bt_active);
		}else if (type == BaseActivity.SELFDIALOG_TYPE_RELOGIN || type == SELFDIALOG_TYPE_RELIVEGET) {
			yesStr = getString(R.string.email_button_login);
		}else if (type == BaseActivity.SELFDIALOG_TYPE_PLAYBACKFINISH) {
			// These message overrides run after dataMsg was applied, so types 7 and 10 always show
			// their fixed text whatever dataMsg holds.
			message = (String) getText(R.string.dialog_exit_sure_playback);
		}else if (type == BaseActivity.SELFDIALOG_TYPE_STOPRECORD) {
			message = (String) getText(R.string.recordloading_stop);
		}
		selfDialog = new SelfDialog(this);
		selfDialog.setIcon(iconId);
		selfDialog.setTitle(title);
		selfDialog.setMessage(message);
		selfDialog.setMessageCode(netCode);
		// Cancelable, unlike the login dialog, so back dismisses it without running
		// selfDialogYesClick.
		selfDialog.setCancelable(true);
		selfDialog.setYesOnclickListener(yesStr, new SelfDialog.onYesOnclickListener() {
			@Override
			public void onYesClick() {
				// 确定按钮
				selfDialogYesClick(type);
				getSelfDialog(BaseActivity.this).dismiss();
			}
		});
		selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str),
				new SelfDialog.onNoOnclickListener() {
					@Override
					public void onNoClick() {
						// 取消按钮
                        getSelfDialog(BaseActivity.this).dismiss();
					}
				});


		if (selfDialog != null && !selfDialog.isShowing() && !isFinishing()) {
			selfDialog.show();
		}
	}

	//----------------------------------------------------------------->>>>>>信息栏调用接口

	/**
	 * 重写接口的回调
	 * @param type 弹框类型
	 * @param obj
	 */
	@Override
	public void iSelectDialog(int type, Object obj, Object playerObj) {

	}

	/**
	 * 全局的键盘按键事件，处理ESC键
	 * @param event 按键事件
	 * @return
	 */

	//键盘按键事件
	@SuppressLint("RestrictedApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		//关闭临时使用的弹窗
		MyTipsDialog.dismiss();

		// Runs for both down and up events of every key. MODE_IS_TOUCH is static, so the last
		// input kind is shared by all activities of this class. On ESC down, an open keyboard is
		// hidden and the event consumed; otherwise onBackPressed runs and the event is still
		// consumed.
		MODE_IS_TOUCH = false;
		LogsOut.v(TAG, "dispatchKeyEvent 按键事件getAction=" + event.getAction() + " getKeyCode=" + event.getKeyCode());
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE)) {//111ESC键盘按键事件
				boolean rt = hideInputMethod();
				LogsOut.v(TAG, "ESC键盘按键事件 getAction=ESC--> input hideResult=" + rt);
				if(rt){//隐藏了键盘才消费事件，否则请用户再按一次事件
					return true;
				}else {
					onBackPressed();
					return true;//消费事件
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 编辑框收起键盘
	 * @return 是否成功
	 */
	public boolean hideInputMethod() {
		// Returns the result of hideSoftInputFromWindow. It is false when the input method is
		// inactive, no view has focus or the focused view has no window token, and
		// dispatchKeyEvent then treats ESC as back.
		LogsOut.v(TAG, "事件imm.isActive()=" + imm.isActive());
		boolean rt = false;
		if (imm!=null && imm.isActive()
				&& getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {

			rt = imm.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		LogsOut.v(TAG, "事件hideInputMethod=" + rt);
		return rt;
	}

	/**
	 * true after the last touch and false after the last key event, across all instances.
	 */
	public static boolean MODE_IS_TOUCH = false;
	/**
	 * 是否触摸事件，收起键盘，扩展可增加手势
	 * @param event
	 * @return
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		//关闭临时使用的弹窗
		MyTipsDialog.dismiss();

		// MyTipsDialog is closed on every touch, as it is on every key event.
		MODE_IS_TOUCH = true;
		LogsOut.v(TAG, "触摸事件2");
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 是否触摸事件，收起键盘，扩展可增加手势
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		LogsOut.v(TAG, "触摸事件");
		return super.onTouchEvent(event);
	}

	/**
	 * 继承efile,需要重写此接口作为下载完成
	 */
	@Override
	public void downloadSuccess() {

	}
	/**
	 * 继承efile,需要重写此接口作为下载完失败
	 */
	@Override
	public void downloadFail(int type) {

	}
	/**
	 * 继承efile,需要重写此接口作为启动升级界面的提示
	 */
	@Override
	public void startUpdateActivity(Bundle upgradeBundle) {
		// Opens UpdateActivity through startActivitySafely.
		Intent updateIntent = new Intent();
		updateIntent.setClass(this, UpdateActivity.class);
		startActivitySafely(this, updateIntent);
		LogsOut.v(TAG, "启动升级");

	}

	/**
	 * 继承efile,需要重写此接口作为升级成功后的提示信息
	 */
	@Override
	public void showUpdateToast(String message) {

		// Builds "<update label>: <version>" plus a blank line, followed by message. Type -1
		// matches no branch in showMySelfDialog, so the yes button reads OK.
		String toastFirstMess = getString(R.string.settings_function_update) +": "+ Contant.getAPKVersion(BaseActivity.this, false)+"\n\n";

		String log = toastFirstMess + message;

		DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(getString(R.string.dialog_tips));
        dialogMsg.setMessage(log);
        dialogMsg.setMessageCode("");

        showMySelfDialog(-1, dialogMsg);
	}
	/**
	 * Wires D-pad navigation into an EditText. Focus selects the whole text; a click toggles the
	 * keyboard; up and down jump to the given views when they are not null. Left and right leave
	 * the field only at the text's edges, otherwise returning false so the cursor moves.
	 */
	public void setTVEditTextKeyEvent(EditText editText, View upView, View downView, View leftView, View rightView){
		if(editText == null) return;

		//焦点变化，选中
		editText.setOnFocusChangeListener((v, hasFocus) ->{
			if(hasFocus){
				int len = editText.getText().toString().length();
				editText.setSelection(0, len);
			}
		});

		//点击事件
		final View.OnClickListener editOnClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				LogsOut.v(TAG, "edit onClick 按键事件");
				showInputMethod();
			}
		};
		//按键监听事件
		final View.OnKeyListener editTextOnKeyListener = new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN){
					LogsOut.v(TAG, "editTextOnKeyListener按键事件getKeyCode=="+event.getKeyCode()+" keyCode="+keyCode);
					if(v.getId() == editText.getId()){
						if(keyCode == KeyEvent.KEYCODE_DPAD_UP && upView != null){
							LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_UP 按键事件event="+editText.getSelectionEnd());
							upView.requestFocus();
							return true;
						}else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && downView != null){
							LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_DOWN 按键事件event="+editText.getSelectionEnd());
							downView.requestFocus();

							return true;
						}else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT && leftView != null){
							LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_LEFT 按键事件event="+editText.getSelectionEnd());
							//左键  开头光标快
							if(editText.getSelectionStart() == 0){
								leftView.requestFocus();
								return true;
							}
						}else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && rightView != null){
							LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_RIGHT 按键事件event="+editText.getSelectionEnd());
							// Right leaves only when the selection end equals the text length,
							// that is with the cursor after the last character.
							if(editText.getText().length() == editText.getSelectionEnd()){
								rightView.requestFocus();
								return true;
							}
						}
					}
				}
				return false;
			}
		};
		editText.setOnClickListener(editOnClickListener);
		editText.setOnKeyListener(editTextOnKeyListener);
		//软键盘完成点击后隐藏软键盘
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener(){

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				LogsOut.v(TAG, "onEditorAction KEYCODE_ENTER 按键事件event="+event+" actionId="+actionId+" v.getText()"+ v.getText());
				// A down press of DPAD_DOWN from the keyboard is consumed. It hides the keyboard
				// only when actionId is IME_ACTION_DONE; other editor actions return false to the
				// default handling.
				if(event != null && event.getAction() == KeyEvent.ACTION_DOWN){
					int keyCode = event.getKeyCode();
					if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
						if(actionId == EditorInfo.IME_ACTION_DONE){
							//点击键盘完成按键
							hideInputMethod();
						}
						return true;
					}

				}
				return false;
			}
		});
	}

	public void showInputMethod() {
		if(imm != null) {
			// toggleSoftInput flips the keyboard state, so a click while it is shown can hide it.
			imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.SHOW_IMPLICIT);
		}
	}


	//录制相关
	/**
	 * 是否录制中
	 * @param ijkPLMediaPlayer
	 * @return
	 */
	public boolean doisRecord(IjkVideoView ijkPLMediaPlayer){
		// A null player counts as not recording.
		boolean isRecording = false;
		if(ijkPLMediaPlayer!=null){
			isRecording = ijkPLMediaPlayer.isRecording();
		}
		LogsOut.i(TAG, "doisRecord--"+(isRecording));
		return isRecording;
	}
	/**
	 * 停止录制
	 * @param ijkPLMediaPlayer
	 */
	public void stopRecord(IjkVideoView ijkPLMediaPlayer){
		// Calls stopRecord on the player only while it reports recording.
		if(ijkPLMediaPlayer!=null){
			if(doisRecord(ijkPLMediaPlayer)) {
				ijkPLMediaPlayer.stopRecord();
			}
		}
	}
	/**
	 * Success is read back from the player right after startRecord. When recording did not start,
	 * a not-playing toast is shown and false is returned.
	 */
	public boolean startRecord(IjkVideoView ijkPLMediaPlayer,String filePath){
		boolean isStart = false;
		if(ijkPLMediaPlayer!=null){
			ijkPLMediaPlayer.startRecord(filePath);
			isStart = doisRecord(ijkPLMediaPlayer);
			if(!isStart){
				ToastUtils.showShort(R.string.video_not_playing);
			}
		}
		return isStart;
	}
	/**
	 * Toggles recording. If it is recording, recording stops and false is returned. Otherwise, if
	 * the player is playing, a new recording is started at record path + chlName + " " + record
	 * name, and true is returned only when it started. A null or idle player gives a toast, and
	 * exceptions are printed and return false.
	 */
	public boolean recRecord(IjkVideoView ijkPLMediaPlayer,String chlName){
		boolean isRecordingRec = false;
		try {
			if (doisRecord(ijkPLMediaPlayer)) {
				stopRecord(ijkPLMediaPlayer);
			} else {
				if (ijkPLMediaPlayer != null && ijkPLMediaPlayer.isPlaying()) {
					String url = MemoryUtil.getRecordPath(this) + chlName + " " +MemoryUtil.getRecordName();
					LogsOut.v(TAG, "path "+url);
					isRecordingRec = startRecord(ijkPLMediaPlayer, url);
				} else {
					ToastUtils.showShort(getString(R.string.video_not_playing));
				}
			}
		}catch (Exception e){
            e.printStackTrace();
        }
		return isRecordingRec;
	}

	//--------------------------------------------------------------------------一些跳转-------------------------------------------------------------------------------
	/**
	 * 检查存储空间读写权限
	 * @return
	 */
	public boolean checkStoragePermission() {
		// true only when both read and write storage permissions are granted.
		LogsOut.v(TAG, "检查读写权限");
		int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		return (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED);
	}
	public void requestStoragePermission() {
		LogsOut.v(TAG, "请求读写权限");
		// Before API 23 these permissions are granted at install, so nothing is asked. Otherwise
		// both are requested together with request code 1 when either is missing, and the answer
		// arrives in onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			}
		}
	}
	/**
	 * 声音
	 * @param _stream
	 */
	public void setStreamVolume(float _stream) {
		// Only the sign matters: a negative value lowers the music stream by one step, and zero or
		// positive raises it, each time showing the system volume UI.
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (_stream < 0) {//down
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		} else {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}
	}
	/**
	 * 亮度
	 * @param _brightness
	 */
	public void setBrightness(float _brightness) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Adds the delta, scaled by 255, to the window brightness and clamps the result to 0.2–1.
		// Example: 0.5 plus 51/255 gives 0.7. A window with no override starts at -1, so -1 + 0.2
		// = -0.8 is raised to 0.2.
		lp.screenBrightness = lp.screenBrightness + _brightness / 255.0f;
		if (lp.screenBrightness > 1) {
			lp.screenBrightness = 1;

		} else if (lp.screenBrightness < 0.2) {
			lp.screenBrightness = (float) 0.2;
		}
		Log.e(TAG, "lp.screenBrightness= " + lp.screenBrightness);
		getWindow().setAttributes(lp);
	}

}
