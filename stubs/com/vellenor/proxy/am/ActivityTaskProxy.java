// Stand-in for the virtual engine's activity task proxy.
package com.vellenor.proxy.am;

import com.vellenor.proxy.BaseProxy;

public class ActivityTaskProxy extends BaseProxy {
}
