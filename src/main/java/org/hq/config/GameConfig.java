/*
 * Holds process-wide settings as mutable static fields that startup code reads and tests
 * overwrite, so a value set once is seen everywhere until changed. Several class-name fields
 * default to an empty string, meaning no class.
 */
package org.hq.config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class GameConfig
{
	public static String GAME = "HQGame";
	public static String PkgName = "";
	public static Context appContext;
	public static Activity activity;
	public static Context context;
	public static Bundle appbundle;
	//通知打开的界面
	public static Class<?> appClass;
	//游戏参数 k=v&k2=v2
	public static String gameParams = "";
	//支付类名，""为没有
	public static String PAY_DEF = "";
	/**
	 * Class name of a backup pay channel; PayTest sets it to a channel that then completes the
	 * purchase.
	 */
	public static String BAK_PAY_DEF = "";
	/**
	 * Pay class used when the server at CHANGE_URL turns the SDK on, as ParamsTest checks.
	 */
	public static String PAY_CHANGE = "";
	public static String BAK_PAY_CHANGE = "";
	public static String thirdBakPay = "";
	//其它SDK类名，用|分隔
	public static String SDKs = "com.hq.UMSdk";
	public static String uiVar = "";
	//切换服务器地址
	public static String CHANGE_URL = "http://203.0.113.10/h.php";
}
