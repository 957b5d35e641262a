// Stand-in for the mini-game host's share content.
package com.bytedance.minigame.serviceapi.hostimpl.share;

public class BdpShareBaseInfo {
    public String channel;
    public String title;
    public String description;
    public String imageUrl;
    public String linkUrl;

    @Override
    public String toString() { return "BdpShareBaseInfo{" + channel + "," + title + "," + linkUrl + "}"; }
}
