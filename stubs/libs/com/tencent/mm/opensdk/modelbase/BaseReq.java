// Stand-in for the WeChat SDK's request base type (billing SDK, not served).
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here, unlike the SDK's BaseReq, which has fields and abstract methods.
 */
public abstract class BaseReq {
}
