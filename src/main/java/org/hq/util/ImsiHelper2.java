/*
 * Reads the SIM subscriber ID (IMSI) and the device ID through Android telephony, and the methods
 * share no state. getSubscriberId2 reaches the hidden phone-sub-info service by reflection so it
 * can choose a card, while getIMSIstr uses the public TelephonyManager. Both IMSI paths fit the
 * result to 15 characters.
 */
package org.hq.util;

import android.content.Context;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

import org.hq.config.GameConfig;

public class ImsiHelper2
{
	/**
	 * simId 1 picks the second card's service and any other value picks the default one. Returns
	 * null if no binder exists and an empty string if a reflective step fails.
	 */
	public static String getSubscriberId2(int simId) {
		String subscriberId = null;
		try {
			String serviceName = (simId == 1) ? "iphonesubinfo2" : "iphonesubinfo";

			// ServiceManager is hidden API, so its static getService is found and invoked
			// reflectively with a null receiver.
			Class clazz = Class.forName("android.os.ServiceManager");

			Method method = clazz.getDeclaredMethod("getService", String.class);

			method.setAccessible(true);

			Object binder = method.invoke(null, serviceName);

			// fall back to "iphonesubinfo1" for the second card
			if ((binder == null) && (simId == 1)) {
				binder = method.invoke(null, "iphonesubinfo1");
			}
			if (binder != null) {
				Class stubClazz = Class
						.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
				Method asInterface = stubClazz.getDeclaredMethod("asInterface",
						IBinder.class);
				asInterface.setAccessible(true);
				Object iPhoneSubInfo = asInterface.invoke(null, binder);

				// Preset to empty so that a failed inner call returns empty and skips the resizing
				// below.
				subscriberId = "";
				try {
					Method getSubscriberId = iPhoneSubInfo.getClass().getMethod(
							"getSubscriberId");
					subscriberId = (String) getSubscriberId.invoke(iPhoneSubInfo);
				} catch (Exception e) {
					e.printStackTrace();
					if(e.getMessage()!=null)
						Log.i(GameConfig.GAME, e.getMessage());
				}
				
				if (subscriberId != "") {
					// An IMSI has at most 15 digits. A 13-character ID gains two trailing zeros,
					// and a 17-character one loses its last two.
					if (subscriberId.length() > 15) {
						subscriberId = subscriberId.substring(0, 15);
					} else if (subscriberId.length() < 15) {
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < 15 - subscriberId.length(); i++) {
							sb.append("0");
						}
						subscriberId = subscriberId + sb.toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(e.getMessage()!=null)
				Log.i(GameConfig.GAME, e.getMessage());
			subscriberId = "";
		}
		return subscriberId;
	}
	/**
	 * An exception or a null result becomes empty, which the padding then turns into fifteen
	 * zeros.
	 */
	public final static String getIMSIstr(Context _context) {
		//得到Imsi

		TelephonyManager telephonyManager = (TelephonyManager) _context.
												getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = "";
		try
		{
			imsi = telephonyManager.getSubscriberId();
		}catch(Exception e){}
		
		if( imsi==null ){ imsi = ""; }
		
		if (imsi.length() > 15) {
			imsi = imsi.substring(0, 15);
		} else if (imsi.length() < 15) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 15 - imsi.length(); i++) {
				sb.append("0");
			}
			imsi = imsi + sb.toString();
		}
		
		if( imsi==null ){ imsi = ""; }
        return imsi;
    }
	
	
	 
	public final static String getIMEIstr(Context _Context) {//终端唯一码
		//得到imei
		TelephonyManager telephonyManager = (TelephonyManager) _Context.
												getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();

        if( imei==null )
        {
        	imei = "";
        }

		return imei;
    }
}
