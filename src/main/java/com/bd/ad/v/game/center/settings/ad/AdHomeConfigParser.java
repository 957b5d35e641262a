/*
 * Binds GsonBeanParser to AdHomeConfigBean for JSON parsing.
 */
package com.bd.ad.v.game.center.settings.ad;

/**
 * AdHomeConfigBean 配置解析器.
 */
public class AdHomeConfigParser extends GsonBeanParser<AdHomeConfigBean> {

    public AdHomeConfigParser() {
        super(AdHomeConfigBean.class);
    }

}
