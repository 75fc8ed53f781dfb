/*
 * Turns an "org.hq.util.pushAction" broadcast into a status-bar notification that opens the
 * activity class named in GameConfig. The extras supply the ticker, title, body and an integer id.
 * Other actions are ignored.
 */
package org.hq.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.hq.config.GameConfig;

public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager mNM  = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if ("org.hq.util.pushAction".equals(intent.getAction())) {
			Bundle b = intent.getExtras();
			String tickerText 	= b.getString("tick");
			String contentTitle = b.getString("title");
			String contentText 	= b.getString("content");
			// The id is both the PendingIntent request code and the notification id, so a later
			// push with the same id replaces the earlier one. A missing id defaults to 0.
			int id 				= b.getInt("id", 0);
			@SuppressWarnings("deprecation")
			Notification noti = new Notification();
			noti.icon = GameUtils.getIconInt();
			// Auto-cancel removes the notification when it is tapped. DEFAULT_ALL adds the system
			// sound, vibration and lights.
			noti.flags = Notification.FLAG_AUTO_CANCEL;
			noti.tickerText = tickerText;
			noti.when = System.currentTimeMillis();
			noti.defaults = Notification.DEFAULT_ALL;
			Intent openIntent = new Intent(context, GameConfig.appClass);
			// Failures while building or posting the notification are logged rather than rethrown.
			try {
				PendingIntent pendingIntent = PendingIntent.getActivity(context, id, openIntent, 0);
				noti.setLatestEventInfo(context, contentTitle, contentText, pendingIntent);
				mNM.notify(id, noti);
			} catch (Exception e) {
				if(e.getMessage()!=null)
					Log.e("pushReceiver", e.getMessage());
			}
		}
	}
}
