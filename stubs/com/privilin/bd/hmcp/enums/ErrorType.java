// Stand-in for the cloud-gaming SDK's error kinds.
package com.privilin.bd.hmcp.enums;

public enum ErrorType { OPERATION_ERROR, NETWORK_ERROR, STREAM_ERROR, SERVER_ERROR }
