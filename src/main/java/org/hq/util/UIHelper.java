/*
 * Shows short toasts on the UI thread of the activity held in GameConfig, centered and offset 100
 * pixels down. In two mode, a chosen order code shows its text only once. setOrder arms that rule
 * through shared static fields.
 */
package org.hq.util;

import android.view.Gravity;
import android.widget.Toast;

import org.hq.BaseApp;
import org.hq.config.GameConfig;

public class UIHelper
{
	public static int order = -1;
	public static int times = 1;
	public static boolean isTwo = false ;
	/**
	 * The mode is read from BaseApp only here, so a later mode change goes unseen until the next
	 * call.
	 */
	public static void setOrder(int _order)
	{
		order = _order;
		times = 1;
		isTwo = BaseApp.appStatic.isTwoMode();
	}
	public static void showFloatText( String _text )
	{
		showFloatText( _text, -1 );
	}

	public static void showFloatText( String _text, int _order )
	{
		// in two mode, the current order shows its text only once
		if ( !isTwo || order != _order )
			;
		else if ( times == 1 )
			times = 0;
		else
			return;

		final String t = _text;
		GameConfig.activity.runOnUiThread(
				new Runnable() {
					@Override
					public void run()
					{
						Toast toast = Toast.makeText( GameConfig.activity, t, Toast.LENGTH_SHORT );
						toast.setGravity( Gravity.CENTER, 0, 100 );
						toast.show();
					}
				} );
	}
}
