/*
 * Default pay channel with no payment method of its own. pay passes the purchase, along with the
 * current result handler, to an optional backup channel; with no backup it reports failure for the
 * item id. It offers no ads and no rewarded video.
 */
package org.hq.sdk;

import android.util.Log;

import org.hq.config.GameConfig;
import org.hq.config.GameProps;

public class BasePay extends BaseSDK
{
	protected BasePay bakPay;
	protected IPayResult resultHandler;

	public BasePay getBakPay() {
		return bakPay;
	}

	public void setBakPay(BasePay pay) {
		bakPay = pay;
	}

	public void setResultHandler(IPayResult handler) {
		resultHandler = handler;
	}

	//没有自己的支付通道：交给备用支付，没有备用则支付失败
	public void pay(GameProps props) {
		Log.i(GameConfig.GAME, getName() + ".pay:" + props.id);
		if (bakPay != null) {
			// Handing over the handler makes the backup's result reach the same receiver.
			bakPay.setResultHandler(resultHandler);
			bakPay.pay(props);
		} else {
			// resultHandler must be set before pay, or this line throws NullPointerException.
			resultHandler.buySuccessJava(false, props.id);
		}
	}

	//没有广告通道
	public void showAD(String str) {
	}

	public boolean hasHXVedio(String str) {
		return false;
	}
}
