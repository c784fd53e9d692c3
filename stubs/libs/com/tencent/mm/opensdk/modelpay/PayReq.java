// Stand-in for the WeChat SDK's pay request (billing SDK, not served): the order fields sent to WeChat.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Fields only; the SDK's PayReq also has checkArgs and bundle methods.
 */
public class PayReq extends BaseReq {
    public String appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign, extData;
}
