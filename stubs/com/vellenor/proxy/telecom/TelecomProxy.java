// Stand-in for the virtual engine's telecom service proxy.
package com.vellenor.proxy.telecom;

import com.vellenor.proxy.BaseProxy;

public class TelecomProxy extends BaseProxy {
}
