/*
 * Hosts the game's Android activity and wires payment and helper SDKs around the Cocos2d-x engine.
 * onCreate publishes this activity through static fields and starts online-config fetching; a
 * subclass then calls createSDKs, or createAllSDKs followed by changeLogicAsync, to build the pay
 * chain and other SDKs from class names in GameConfig. Every SDK added to sdks gets the lifecycle,
 * activity-result and specialCall events forwarded here, always under the sdks lock because
 * selectPay can add to it from a background thread. Engine requests arrive through pay,
 * specialCall and specialGet, and results go back to the GL thread through Back.
 */
package org.hq;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxMusic;
import org.hq.config.GameConfig;
import org.hq.config.GameProps;
import org.hq.lib.R;
import org.hq.sdk.BasePay;
import org.hq.sdk.BaseSDK;
import org.hq.sdk.IPayResult;
import org.hq.util.Back;
import org.hq.util.GameUtils;
import org.hq.util.PushReceiver;
import org.hq.util.SdkHelper;
import org.hq.util.UIHelper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BaseApp extends Cocos2dxActivity implements IPayResult{

	/**
	 * Icon resource for local notifications, read from GameUtils once onCreate runs.
	 */
	public static int notifyIcon = 0;
	/**
	 * Set in onCreate and returned by getApp, so it stays null until the activity has been
	 * created.
	 */
	public static BaseApp appStatic;
	protected BasePay pay;
	/**
	 * Every SDK that receives forwarded events; guard each read and write with synchronized(sdks).
	 */
	protected ArrayList<BaseSDK> sdks = new ArrayList<BaseSDK>();
	protected boolean canshowAds = false;
	protected boolean canshowInterstitial = false;
	protected boolean canshowVideo = false;
	protected boolean canshowNative = false;
	/**
	 * Set from the server's ui_isopen in changeLogic; values above zero turn on bChangeFee and
	 * isUseUI, and isTwoMode needs exactly 1.
	 */
	protected int changeUIVar=0;
	protected boolean bUseSdk = false;
	protected boolean bChangeFee = false;
	protected boolean isHaveWifi_ = false;
	/**
	 * Notification intents keyed by notification id, so stopNotify can rebuild the same
	 * PendingIntent to cancel.
	 */
	public HashMap<Integer, Intent> intentMap = new HashMap<Integer, Intent>();
	public HashMap<String, String> params = new HashMap<String, String>();
	/**
	 * Pay SDK instances keyed by class name, filled by createAllSDKs and read by selectPay.
	 */
	public HashMap<String, BasePay> pays = new HashMap<String, BasePay>();

	private boolean _isParamsInited =false;
	private ProgressDialog progressDialog;
	
	/**
	 * Returns the props of the last order parsed by pay(String), or null before any order.
	 */
	public GameProps getProps(){
		return _curInfo;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameConfig.PkgName = GameUtils.getPackageName();
		appStatic = this;
		GameConfig.appContext = this;
		notifyIcon = GameUtils.getIconInt();
		GameConfig.activity = this;
		GameConfig.context = this;
		GameConfig.appbundle = savedInstanceState;
		
		//友盟在线参数
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
		//是否调试模式。没有说明时默认为false，false 为正式模式，true 为测试模式
		OnlineConfigAgent.getInstance().setDebugMode(false);
		
	
	}
	
	/**
	 * Parses GameConfig.gameParams once into params. For "a=1&b=2&c" it stores a→1 and b→2 and
	 * skips c; "x=1=2" is skipped too, since only pieces that split into exactly two parts are
	 * kept. A string containing "$" is not parsed at all, but the flag is still set.
	 */
	protected void createParams(){
		if(! _isParamsInited){
			_isParamsInited = true;
			String str = GameConfig.gameParams;
			if(str.indexOf("$") == -1){
				String[] params1 = str.split("&");
				for(int i=0;i<params1.length;i++){
					String[] cur = params1[i].split("=");
					if(cur.length == 2){
						params.put(cur[0], cur[1]);
					}
				}
			}
			Log.i(GameConfig.GAME, "params:" + GameConfig.gameParams);
		}
	}
	
	/**
	 * Builds a single pay chain: primary, then backup, then a third backup hung on the backup.
	 * EmptyPay replaces only a missing primary. Only the primary goes into sdks, so backups get no
	 * forwarded events from here.
	 */
	protected void createSDKs(){
		Log.i(GameConfig.GAME, "createSDKss");
		// Starts the background time fetch early; the value returned here is ignored.
		getTime();
		createParams();
		GameConfig.PkgName = GameUtils.getPackageName();
		
			pay = (BasePay) createSdkAndInit(GameConfig.PAY_DEF);
			if (pay == null) {
				pay = (BasePay) createSdkAndInit("org.hq.EmptyPay");
			}
			if (pay != null) {
				BasePay pb = (BasePay) createSdkAndInit(GameConfig.BAK_PAY_DEF);
				if (!GameConfig.thirdBakPay.equals("")) {
					BasePay tb = (BasePay) createSdkAndInit(GameConfig.thirdBakPay);
					// The third pay is attached only when both backups exist and the third has no
					// backup of its own.
					if (pb != null && tb != null && tb.getBakPay() == null) {
						pb.setBakPay(tb);
					}
				}
				pay.setBakPay(pb);
				// Makes this activity the IPayResult that receives buySuccessJava calls from the
				// pay SDK.
				pay.setResultHandler(this);
				addSdk(pay);
			}
		createOtherSDK();
	}
	/**
	 * Pre-creates every candidate pay SDK so selectPay can choose among them after the server
	 * reply, without reflection at that point. A name already in pays is not built again, and a
	 * name that fails maps to an EmptyPay instance.
	 */
	protected void createAllSDKs(){
		createParams();
		GameConfig.PkgName = GameUtils.getPackageName();
		
		String[] str = new String[]{GameConfig.PAY_DEF,GameConfig.BAK_PAY_DEF,GameConfig.PAY_CHANGE,GameConfig.BAK_PAY_CHANGE,GameConfig.thirdBakPay};
		for(int i=0;i<str.length;i++){
			BasePay pdef = pays.get(str[i]);
			if (pdef == null) {
				pdef = (BasePay) createSdkAndInit(str[i]);
				if (pdef == null) {
					pdef = (BasePay) createSdkAndInit("org.hq.EmptyPay");
				}
				pays.put(str[i], pdef);
				
			}
		}
		createOtherSDK();
	}
	/**
	 * Links the pays entries chosen by the current PAY_DEF, BAK_PAY_DEF and thirdBakPay into a
	 * chain and adds the primary to sdks. An EmptyPay backup cuts the chain at that link. It needs
	 * createAllSDKs to have filled pays first.
	 */
	protected void selectPay(){
			pay = pays.get(GameConfig.PAY_DEF);
			if (pay != null) {
				BasePay bp = pays.get(GameConfig.BAK_PAY_DEF);
				if(bp.getClass().getName().equals("org.hq.EmptyPay")){
					pay.setBakPay(null);
				}else{
					pay.setBakPay(bp);
					BasePay tp = pays.get(GameConfig.thirdBakPay);
					if(tp.getClass().getName().equals("org.hq.EmptyPay")){
						bp.setBakPay(null);
					} else {
						bp.setBakPay(tp);
					}
				}
				
				pay.setResultHandler(this);
				addSdk(pay);
			}
		
	}
	
	
	
	protected void createOtherSDK(){
		// SDK class names are separated by "|"; each name that fails to build yields null, which
		// addSdk drops.
		String[] ss = GameConfig.SDKs.split("\\|");
		for (int i = 0; i < ss.length; i++) {
			addSdk(createSdkAndInit(ss[i]));
		}
		Log.i(GameConfig.GAME, "createSDKs:" + GameConfig.SDKs + ":"+sdks.size());
	}
	/**
	 * Blocking network call, so run it off the UI thread (changeLogicAsync does this). It asks the
	 * change server for this channel, IMSI and version, then reads two switches. For
	 * {"sdk_isopen":1,"ui_isopen":0}: bUseSdk is true and bChangeFee false. If the reply cannot be
	 * parsed, both flags keep their earlier values.
	 */
	protected void changeLogic(String key){
		
		String url = GameConfig.CHANGE_URL+"?channel="+Uri.encode(key)+"&imsi="+Uri.encode(SdkHelper.getIMSI(this))+"&ver="+Uri.encode(GameUtils.getVersionName());
		Log.e(GameConfig.GAME,"changeLogic");
		String res  = GameUtils.getHttpData(url);
		Log.i(GameConfig.GAME, "url  "+url+" "+res);
		if(res != ""){
			try{
				 JSONTokener jsonParser = new JSONTokener(res);
				 JSONObject ret = (JSONObject) jsonParser.nextValue();

				int nSdk  = ret.getInt("sdk_isopen");
				changeUIVar = ret.getInt("ui_isopen");
				
				bUseSdk = nSdk>0;
				bChangeFee = changeUIVar>0;

				Log.i(GameConfig.GAME, "changeUIVar  "+changeUIVar);
				Log.i(GameConfig.GAME, "bUseSdk  "+bUseSdk);
				Log.i(GameConfig.GAME, "bChangeFee  "+bChangeFee);
				
			}catch(Exception e1){
				Log.e(GameConfig.GAME,"changeLogic");
				Log.e(GameConfig.GAME, e1.toString());
			}
		}
		
		// When the server enables the SDK and an alternate pay is configured, the default pay
		// names are swapped before selectPay reads them.
		if(bUseSdk && GameConfig.PAY_CHANGE != ""){
			GameConfig.PAY_DEF = GameConfig.PAY_CHANGE;
			GameConfig.BAK_PAY_DEF = GameConfig.BAK_PAY_CHANGE;
		}
			
		isHaveWifi_ = SdkHelper.isNetworkConnected(getApplicationContext());
	}
	/**
	 * Handed from changeLogicAsync to downloadRun; a second call before the thread reads it
	 * replaces the key.
	 */
	private String _changeKey;
	Runnable downloadRun = new Runnable() {
        public void run() {
        	changeLogic(_changeKey);
        	// Must come after changeLogic, because the pay names it looks up may have just been
        	// swapped.
        	selectPay();
        } 
    }; 
	protected void changeLogicAsync(String key){
		_changeKey = key;
		Thread thread = new Thread(downloadRun);
		thread.start();
	}
	public String getPayName(){
		return (pay != null) ? pay.getName() : "";
	}
	protected void addSdk(BaseSDK sdk) {
		synchronized (sdks) {
			if (sdk != null) {
				sdks.add(sdk);
			}
		}
	}

	/**
	 * Builds an SDK by reflection, so the class needs a public no-argument constructor. Any
	 * failure in loading, construction or init is logged and returns null.
	 */
	protected BaseSDK createSdkAndInit(String name) {
		BaseSDK sdk;
		if (name == "") {
			sdk = null;
		}else{
			try {
				sdk = (BaseSDK) Class.forName(name).newInstance();
				sdk.init();
			} catch (Exception e) {
				Log.e(GameConfig.GAME, "createSdkAndInit:" + e.toString());
				sdk = null;
			}
		}
		return sdk;
	}

	/**
	 * Each registered SDK gets onResume after the activity's own.
	 */
	protected void onResume() {
		super.onResume();
		Log.i(GameConfig.GAME, "onResume  ");
		synchronized (sdks) {
			for (BaseSDK sdk : sdks) {
				sdk.onResume();
			}
		}
	}
	
	protected void onPause(){
		super.onPause();
		Log.i(GameConfig.GAME, "onPause  ");
		synchronized(sdks){
			for(BaseSDK sdk:sdks){
				sdk.onPause();
			}
		}
		
	}
	
	/**
	 * Only one dialog exists at a time; a call while one is showing does nothing until hideLoading
	 * clears the field.
	 */
	public void showLoading(){
		Log.i(GameConfig.GAME, "showLoading  ");
		if(progressDialog==null){
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getText(R.string.loading));
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			
		}
	}
	
	public void showLoading(String tips){
		if(progressDialog==null){
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(tips);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			
		}
	}
	
	public void hideLoading(){
		if(progressDialog!=null){
			progressDialog.cancel();
			progressDialog=null;
		}
		
	}
	
	
	protected void onDestroy(){
		Log.e(GameConfig.GAME, "onDestroy onDestroy onDestroy");
		super.onDestroy();
		// The engine's music flag is set so its playback loop stops.
		Cocos2dxMusic.destroy_game=1;//停止循环
		Log.i("testmusicstart", "1");
		synchronized (sdks) {
			for (BaseSDK sdk : sdks) {
				sdk.onDestory();
			}
		}
	}

	/**
	 * Opens the given address in a viewer; if launching throws, a fixed fallback page is opened
	 * instead.
	 */
	public void loadmUrl(String str){


			try {
				
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(str);
				intent.setData(content_url);
				startActivity(intent);
				
			}catch (Exception e) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse("http://h5.m.jd.com/active/download/download.html?channel=jd-mxz5&M_sourceFrom=H5");
				intent.setData(content_url);
				startActivity(intent);
			}

	}
	
	public void showHaoXinAD(String str){
		if(pay != null){pay.showAD(str);}
	}
	
	public boolean hasHXVedio(String str){
		if(pay != null){return pay.hasHXVedio(str);}
		return false;
	}

	public void pay(int index) {
		Log.e(GameConfig.GAME, "BaseApp.pay"+index);
	}

	/**
	 * The order string is "|"-separated with six required fields and an optional seventh extCode.
	 * The first, third and fourth fields, and the seventh when present, must parse as integers.
	 * When isCanPay is false, the failure callback is sent at once without charging.
	 */
	public void pay(String str) {
		String[] arr = str.split("\\|");
		Log.e(GameConfig.GAME, "paypay:" + str);
		GameProps gp = new GameProps(Integer.parseInt(arr[0]), arr[1], Integer.parseInt(arr[2]),Integer.parseInt(arr[3]), arr[4],arr[5]);
		if (arr.length > 6) {
			gp.extCode = Integer.parseInt(arr[6]);
		}
		UIHelper.setOrder(gp.id);
		_curInfo = gp;
		if(!isCanPay())
			buySuccessJava(false, gp.id);
		else
		{
			if (pay != null) {
				pay.pay(gp);
			}
			// SDKs are told of the order after the pay call starts.
			specialCall("pay", String.valueOf(gp.id));
		}
	}
	private GameProps _curInfo;
	public String getPayStr(int id){
		return "";
	}
	
	@Override
	public void buySuccessJava(final boolean result, final int index) {
		
		specialCall("payResult", String.valueOf(result));
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		
			@Override
			public void run() {
				try {
					Back.payCallBack(result, index);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}
	public String getPayNum(int id,String sdkName){
		return Back.getPayNum(id,sdkName);
	}

	/**
	 * Handles "notify", "notify_stop" and "callphone" here, then forwards every call, these
	 * included, to each SDK. For notify the parameter is "tick|title|content|delayMs|id".
	 */
	public void specialCall(String name, String para) {
		Log.e(GameConfig.GAME, "specialCall:" + name + "," + para);
		if (name.equals("notify")) {
			String[] arr = para.split("\\|");
			notifyMsg(arr[0], arr[1], arr[2], Integer.parseInt(arr[3]),Integer.parseInt(arr[4]));
		} else if (name.equals("notify_stop")) {
			stopNotify(Integer.parseInt(para));
		} else if (name.equals("callphone")) {
			Intent intent = new Intent(Intent.ACTION_DIAL);  
			Uri data = Uri.parse("tel:" + para);  
			intent.setData(data);  
			startActivity(intent);

		} 
		synchronized (sdks) {
			for (BaseSDK sdk : sdks) {
				sdk.specialCall(name, para);
			}
		}
	}
	/**
	 * Turns a little-endian int address into dotted text, low byte first: 0x0100A8C0 gives
	 * 192.168.0.1.
	 */
	public static String intIP2StringIP(int ip) {
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF)
		+ "." + (ip >> 24 & 0xFF);
		} 
	/**
	 * Answers fixed keys locally and tries the rest on each SDK in order, returning the first
	 * non-empty reply. A "_params_" key missing from params also falls through to the SDKs. With
	 * no SDKs registered, the result is null.
	 */
	public String specialGet(String name, String para) {
		Log.e(GameConfig.GAME, "specialGet:" + name + "," + para);
		String umengchanel;
		if (name.equals("version")) {
			return GameUtils.getVersionName();
		}  else if (name.equals("mac")) {
			return GameUtils.getMacAddress();
		}else if (name.equals("app_name")) {
			return GameUtils.getGameString("app_name");
		}else if (name.equals("imei")) {
			return SdkHelper.getIMEI(this);
		}else if (name.equals("imsi")) {
			return SdkHelper.getIMSI(this);
		}else if (name.equals("model")) {
			return Build.MODEL;
		} else if (name.equals("systemlanguage")) {
			return Locale.getDefault().getLanguage();
		}else if (name.equals("systemCountry")){
			return Locale.getDefault().getCountry();
		
		} else if (name.equals("systemName")) {
			return Build.PRODUCT;
		} else if (name.equals("systemVersion")) {
			return Build.VERSION.RELEASE;
		} else if (name.equals("phoneNum")) {
			TelephonyManager telephonyManager = (TelephonyManager)GameConfig.activity.
					getSystemService(Context.TELEPHONY_SERVICE);
			return telephonyManager.getLine1Number();
			
		} else if (name.equals("umengChanel")) {
			//友盟渠道号
			    try {
				//获取manifest中meta-data节点下的渠道号内容
			    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
				// Reads the channel from the manifest's application meta-data.
				umengchanel= appInfo.metaData.getString("UMENG_CHANNEL");
				Log.e("uemng", "umengchanel="+umengchanel);
			    } catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			    	umengchanel="";
			    }
				return umengchanel;
		} else if (name.equals("ip")) {
			ConnectivityManager connectivityManager = (ConnectivityManager)GameConfig.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    	NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
	    	if (activeNetInfo != null && activeNetInfo.isConnected()) {           
	    	    // On mobile data, returns the first non-loopback IPv4 address of any interface. On
	    	    // Wi-Fi, converts the Wi-Fi address. Otherwise it returns "".
	    	    if(activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE){
	                try {
                        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                            NetworkInterface intf = en.nextElement();
                            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                                InetAddress inetAddress = enumIpAddr.nextElement();
                                if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                    return (inetAddress.getHostAddress());
                                }
                            }
                        }
	                } catch (SocketException e) {
	                        e.printStackTrace();
	                        }
	                } else if (activeNetInfo.getType() == 
                                 ConnectivityManager.TYPE_WIFI) {              
                    WifiManager wifiManager = (WifiManager)GameConfig.activity.getSystemService(Context.WIFI_SERVICE);             
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();             
                    return intIP2StringIP(wifiInfo.getIpAddress());
			        }
	    	   }	    	
	    	return "";
		}else if (name.equals("_params_")) {
			if(params.containsKey(para)){
				return params.get(para);
			}

		}else if (name.equals("remote")) {
			return "http://www.remote-host.example/";
		}

		String str = null;
		synchronized (sdks) {
			for (BaseSDK sdk : sdks) {
				str = sdk.specialGet(name, para);
				if (str.compareTo("") != 0) {
					break;
				}
			}
		}
		return str;
	}

	/**
	 * Rebuilds a PendingIntent with the same id, action and receiver as the one notifyMsg set, so
	 * AlarmManager can find and cancel the alarm. Extras do not affect that match.
	 */
	public void stopNotify(int nId) {
        Intent intent;
		if(intentMap.containsKey(nId)){
        	intent = intentMap.get(nId);
        }else{
        	intent = new Intent(getContext(), PushReceiver.class);
        	intent.setAction("org.hq.util.pushAction");
        }
		PendingIntent pi = PendingIntent.getBroadcast(this, nId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(pi);
	}
	/**
	 * Schedules a wake-up broadcast to PushReceiver delay milliseconds from now. The title extra
	 * comes from the application name, not from the title argument.
	 */
	public void notifyMsg(String tickText, String title, String content, int delay,int nId) {
        Intent intent = new Intent(getContext(), PushReceiver.class);
        intent.putExtra("tick", tickText);
        intent.putExtra("title", GameUtils.getApplicationName());
        intent.putExtra("content", content);
        intent.putExtra("id", nId);
        intent.setAction("org.hq.util.pushAction");
        // Keeps the intent so stopNotify can cancel it by id.
        intentMap.put(nId, intent);
        PendingIntent pi = PendingIntent.getBroadcast(GameConfig.activity, nId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pi);

	}
    private volatile int _time = 0;
	/**
	 * Starts a thread that reads the Date header of a fixed site and stores it in seconds, but
	 * returns _time at once. The first call returns 0, and later calls return the result of an
	 * earlier fetch.
	 */
	public int getTime() {
		new Thread(new Runnable() {
			public void run() {
				URL url;
				try {
					url = new URL("http://www.baidu.com");
					try {
						URLConnection uc = url.openConnection();// 生成连接对象
						uc.connect(); // 发出连接
						long ld = uc.getDate()/1000; // 取得网站日期时间
						Log.e(GameConfig.GAME, "gettime:"+ld+"  "+(int)ld);
						_time = (int)ld;
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
		}).start();
		return _time;
	}
	
    /**
     * Returns GameConfig.uiVar unchanged; these getters log each read.
     */
    public  String getUIVar() {
		Log.e(GameConfig.GAME, "getUIVar:"+GameConfig.uiVar);
    	return GameConfig.uiVar;
	};

	public  boolean isHaveWifi() {
		return isHaveWifi_;
	};

	public  boolean isCanShowAds() {
		Log.e(GameConfig.GAME, "isCanShowAds"+canshowAds);
		return canshowAds;
	};
	public  boolean isCanShowInterstitial(){
		Log.e(GameConfig.GAME, "isCanShowInterstitial"+canshowInterstitial);
		return canshowInterstitial;
	}
	public boolean isCanShowVideo(){
		Log.e(GameConfig.GAME, "isCanShowVideo"+canshowVideo);
		return canshowVideo;
	}
	public boolean isCanShowNative(){
		Log.e(GameConfig.GAME, "isCanShowNative"+canshowNative);
		return canshowNative;
	}
	public   void setCanShowAds( boolean val){
		canshowAds=val;
	};
	public void setCanShowInterstitias( boolean val){
		canshowInterstitial = val;
	}
	public void setCanShowVideo( boolean val){
		canshowVideo = val;
	}
	public void setCanShowNative( boolean val){
		canshowNative = val;
	}


	 public int getChangeUIVar() {
		 Log.e(GameConfig.GAME, "bUseUI 2 "+changeUIVar);
		 return changeUIVar;
	 
	 };
	 public void setChangeUIVar( int val){changeUIVar=val;};
	 public boolean isUseSdk(){
		 Log.e(GameConfig.GAME, "bUseSdk 2 "+bUseSdk);
		 return bUseSdk;
	 };
	 public boolean isChangeFee(){
		 Log.e(GameConfig.GAME, "bUseFee 2 "+bChangeFee);
		 return bChangeFee;
	 };
	 public boolean isUseUI(){
		 Log.e(GameConfig.GAME, "bUseUI 2 "+changeUIVar);
		 return (changeUIVar>0);
	 }
	
	 /**
	  * Returns the instance as Object for callers that look it up statically.
	  */
	 public static Object getApp(){
		 return appStatic;
	 }
	 
	 @Override
		protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			synchronized (sdks) {
				for (BaseSDK sdk: sdks) {
					sdk.onActivityResult(requestCode, resultCode, data);
				}	
	        }
		 }
	 
	public  boolean islogin(){return true;};
	
	public void login(){};
	
	//true为可以付费购买
	public boolean isCanPay(){return true;};
	
	/**
	 * True only when params has two=1 and the server's ui_isopen was exactly 1.
	 */
	public boolean isTwoMode(){
		String v = specialGet("_params_", "two");
		boolean isTwoMode = "1".equals(v);
		return isTwoMode && (getChangeUIVar() == 1);
	};
	
	/**
	 * Connected means an active network exists and reports the CONNECTED state.
	 */
	public boolean isOnline(){
		ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Posts the video result to the GL thread, like buySuccessJava does for payments.
	 */
	public void videoResultJava(final boolean result,final String gid ){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			
			@Override
			public void run() {
				try {
					Back.videoResultCallBack(result, gid);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}
	/*
     * 友盟获取在线参数的方法
     */
    public boolean getUmengOnlineBool(String key){
    	
    	JSONObject configParamsJson = OnlineConfigAgent.getInstance().getConfigParamsJson(this);
		boolean value = true;
		try {
			// A missing key or a value that is not boolean throws, and the method answers true.
			value = configParamsJson.getBoolean(key);
		} catch (Exception e) {
				 // in case there is not set it online, we need to set a default value for it
				 value = true;
		}
		return value;
    }
    
    
    public int getUmengOnlineInt(String key){
    	
    	JSONObject configParamsJson = OnlineConfigAgent.getInstance().getConfigParamsJson(this);
		// -1 is returned when the key is missing or not an int.
		int value = -1;
		try {
			value = configParamsJson.getInt(key);
		} catch (Exception e) {
		}
		return value;
    }
    
    /**
     * Joins a JSON string array with "&": ["a","b"] gives "a&b". A missing key gives "", and a
     * failing element ends the join early.
     */
    public String getUmengOnlineList(String key){
    	JSONObject json = OnlineConfigAgent.getInstance().getConfigParamsJson(this);
    	StringBuilder str = new StringBuilder();
		try {
			JSONArray bvalue = json.getJSONArray(key);
			for(int i=0;i<bvalue.length();i++){
				String v = (String)bvalue.get(i);
				if(str != null && str.length()>0){str.append("&");}
				str.append(v);
			}
		} catch (Exception e) {}
		return str.toString();
    }
    
    /**
     * Posts the copy to the UI thread and returns true before the copy actually runs.
     */
    public boolean copy(final String content){
	        runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	                mClipboardManager.setText(content);
	                Toast.makeText(GameConfig.activity,"复制成功",Toast.LENGTH_SHORT).show();
	            }
	        });
	        return true;
	}
	
}
