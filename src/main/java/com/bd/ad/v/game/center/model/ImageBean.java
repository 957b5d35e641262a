package com.bd.ad.v.game.center.model;

/**
 * The image bean under the model package: the same image as api.bean.ImageBean.
 */
public class ImageBean extends com.bd.ad.v.game.center.api.bean.ImageBean {
}
