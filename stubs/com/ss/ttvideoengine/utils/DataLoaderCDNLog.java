// Stand-in for the video engine's CDN log record; the stand-in loader fetches nothing, so it carries a url only.
package com.ss.ttvideoengine.utils;

public class DataLoaderCDNLog {
    public String mUrl;
}
