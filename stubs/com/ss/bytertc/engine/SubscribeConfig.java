// Stand-in for the RTC engine's subscription settings of a stream.
package com.ss.bytertc.engine;

public class SubscribeConfig {
    public boolean isScreen;
    public int videoIndex;
}
