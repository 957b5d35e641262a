package com.bd.ad.v.game.center.community.publish.sdkshare.strategy;

/** Type 2: a shared image, opened in the same image publish page as a work. */
public class ImageShareChannel extends WorkShareChannel {
}
