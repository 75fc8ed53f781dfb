package org.hq;

import org.hq.sdk.BasePay;

//没有支付通道，从不支付成功
public class EmptyPay extends BasePay
{
}
