/*
 * Callback telling whether a purchase succeeded, for the item's index.
 */
package org.hq.sdk;

public interface IPayResult
{
	void buySuccessJava(boolean result, int index);
}
