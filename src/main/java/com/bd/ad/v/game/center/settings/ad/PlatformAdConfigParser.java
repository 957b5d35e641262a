/*
 * Binds GsonBeanParser to PlatformAdConfigBean, so parseJson returns that bean or null.
 */
package com.bd.ad.v.game.center.settings.ad;

/**
 * PlatformAdConfigBean 配置解析器.
 */
public class PlatformAdConfigParser extends GsonBeanParser<PlatformAdConfigBean> {

    public PlatformAdConfigParser() {
        super(PlatformAdConfigBean.class);
    }

}
