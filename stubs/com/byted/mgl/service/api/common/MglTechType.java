// Stand-in for the mini-game platform's engine kinds.
package com.byted.mgl.service.api.common;

public enum MglTechType { NATIVE, WEBVIEW, UNITY }
