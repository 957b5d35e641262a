// Stand-in for the virtual engine's telephony manager proxy.
package com.vellenor.proxy.telephony;

import com.vellenor.proxy.BaseProxy;

public class TelephonyManagerProxy extends BaseProxy {
}
