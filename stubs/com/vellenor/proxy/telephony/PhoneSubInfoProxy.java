// Stand-in for the virtual engine's phone sub-info proxy.
package com.vellenor.proxy.telephony;

import com.vellenor.proxy.BaseProxy;

public class PhoneSubInfoProxy extends BaseProxy {
}
