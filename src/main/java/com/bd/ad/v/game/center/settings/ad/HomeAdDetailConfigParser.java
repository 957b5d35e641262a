/*
 * Binds GsonBeanParser to HomeAdDetailConfigBean, so parseJson returns that bean or null.
 */
package com.bd.ad.v.game.center.settings.ad;

/**
 * HomeAdDetailConfigBean 配置解析器.
 */
public class HomeAdDetailConfigParser extends GsonBeanParser<HomeAdDetailConfigBean> {

    public HomeAdDetailConfigParser() {
        super(HomeAdDetailConfigBean.class);
    }

}
