// Stand-in for the virtual engine's process start proxy.
package com.vellenor.proxy.am;

import com.vellenor.proxy.BaseProxy;

public class ProcessStartProxy extends BaseProxy {
}
