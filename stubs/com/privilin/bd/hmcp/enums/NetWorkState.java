// Stand-in for the cloud-gaming SDK's network states.
package com.privilin.bd.hmcp.enums;

public enum NetWorkState { NO_NETWORK, ISWIFI, NOTWIFI }
