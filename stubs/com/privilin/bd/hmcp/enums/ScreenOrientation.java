// Stand-in for the cloud-gaming SDK's screen orientations.
package com.privilin.bd.hmcp.enums;

public enum ScreenOrientation { LANDSCAPE, PORTRAIT }
