/*
 * Forwards a game's string-keyed SDK requests to the Umeng game analytics agent. Pause and resume
 * hooks report to UMGameAgent through the shared GameConfig activity. specialCall splits the
 * parameter string with GameUtils and picks a payment, purchase, bonus, event or level-tracking
 * call by its type keyword. Umeng setup runs through specialInit, reached via the "um_init" type;
 * getDeviceInfo builds a JSON identifier string that specialInit only logs.
 */
package com.hq;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.hq.config.GameConfig;
import org.hq.sdk.BaseSDK;
import org.hq.util.GameUtils;

public class UMSdk extends BaseSDK{
	/**
	 * Fixed source code passed as the last argument of both pay variants.
	 */
	private int resSource=2;
	public UMSdk() {
		 super();
	}
	
	@Override
	public void init() {
		super.init();
	}

	public void specialInit() {
		Log.i(getName(), "init2");
		UMGameAgent.init(GameConfig.activity);
		Log.i(getName(), "" + getDeviceInfo(GameConfig.context));
		MobclickAgent.setScenarioType(GameConfig.context, MobclickAgent.EScenarioType.E_UM_GAME);
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(GameConfig.activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(GameConfig.activity);
	}

	@Override
	public String getName() {
		return "UMSdk";
	}



	@Override
	public void onDestory() {
		super.onDestory();
	}
	
   @Override
	public void specialCall(String type, String para) {
	   // Each type reads fixed positions of ps; a short or non-numeric parameter list throws out
	   // of this method, as nothing here catches it.
	   String[] ps=GameUtils.getCommonParams(para);
	   Log.i(getName(), "specialCall:"+type+" para:"+para);
	   if (type.equals("upay")) {
		   UMGameAgent.pay(Double.parseDouble(ps[0]), Integer.parseInt(ps[1]), resSource);
	   }else if (type.equals("upay_item")) {
		   UMGameAgent.pay(Double.parseDouble(ps[0]), ps[1],Integer.parseInt(ps[2]),Integer.parseInt(ps[3]), resSource);
	   }else if (type.equals("buy")) {
		   UMGameAgent.buy(ps[0], Integer.parseInt(ps[1]),Double.parseDouble(ps[2]));
	   }else if (type.equals("use")) {
		   UMGameAgent.use(ps[0], Integer.parseInt(ps[1]), Double.parseDouble(ps[2]));
	   }else if (type.equals("bonus")) {
		   UMGameAgent.bonus(Integer.parseInt(ps[0]), Integer.parseInt(ps[1]));
	   }else if (type.equals("bonus_item")) {
		   UMGameAgent.bonus(ps[0], Integer.parseInt(ps[1]), Integer.parseInt(ps[2]), Integer.parseInt(ps[3]));
	   }else if (type.equals("onEvent")) {
		   // Unlike the other types, the whole unsplit para is the event id.
		   UMGameAgent.onEvent(GameConfig.activity, para);
	   }else if (type.equals("onEvent_long")) {
		   // The second field is turned into a map by getHashByString using "," as separator.
		   UMGameAgent.onEvent(GameConfig.activity, ps[0], GameUtils.getHashByString(ps[1], ","));
	   }else if (type.equals("onEventValue")) {
		   UMGameAgent.onEventValue(GameConfig.activity, ps[0], GameUtils.getHashByString(ps[1], ","), Integer.parseInt(ps[2]));
	   }else if (type.equals("levelRecord")) {
		   // Any sub-keyword other than startLevel or failLevel counts as finishing the level.
		   if (ps[0].equals("startLevel")) {
			   UMGameAgent.startLevel(ps[1]);
		   }else if (ps[0].equals("failLevel")) {
			   UMGameAgent.failLevel(ps[1]);
		   }else {
			   UMGameAgent.finishLevel(ps[1]);
		   }
		   
	   }else if (type.equals("um_init")){
		   specialInit();
	   }
	}
   
   public String getDeviceInfo(Context context) {
		try{  
			org.json.JSONObject json = new org.json.JSONObject();  
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context  
					.getSystemService(Context.TELEPHONY_SERVICE);  
			String device_id = tm.getDeviceId();  
			android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context  
					.getSystemService(Context.WIFI_SERVICE);  
		
			// The raw MAC is stored under "mac" before the fallbacks, so it stays as read even
			// when empty.
			String mac = wifi.getConnectionInfo().getMacAddress();  
			json.put("mac", mac);  
		
			// Fall back to the MAC address, then to ANDROID_ID, when no device id is available
			if( TextUtils.isEmpty(device_id) ){  
				device_id = mac;  
			}  
		
			if( TextUtils.isEmpty(device_id) ){  
				device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);  
			}  
		
			json.put("device_id", device_id);  
		
			return json.toString();  
		} catch(Exception e){  
			e.printStackTrace();  
		}  
		return null;  
}
}
