// Stand-in for the virtual engine's package manager proxy.
package com.vellenor.proxy.pm;

import com.vellenor.proxy.BaseProxy;

public class PackageManagerProxy extends BaseProxy {
}
