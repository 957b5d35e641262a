// Stand-in for the RTC engine's remote stream description.
package com.ss.bytertc.engine;

public class RTCStream {
    public String userId;
    public boolean isScreen;
}
