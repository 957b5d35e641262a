/*
 * Binds GsonBeanParser to HomeAdDelayConfigBean, so parseJson returns that bean or null.
 */
package com.bd.ad.v.game.center.settings.ad;

/**
 * HomeAdDelayConfigBean 配置解析器.
 */
public class HomeAdDelayConfigParser extends GsonBeanParser<HomeAdDelayConfigBean> {

    public HomeAdDelayConfigParser() {
        super(HomeAdDelayConfigBean.class);
    }

}
