// Stand-in for the cloud-gaming SDK's message kinds.
package com.privilin.bd.hmcp.enums;

public enum MessageType { SYSTEM_TYPE, PAY_TYPE }
