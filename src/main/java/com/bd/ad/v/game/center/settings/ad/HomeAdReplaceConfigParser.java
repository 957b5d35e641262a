/*
 * Binds GsonBeanParser to HomeAdReplaceConfigBean, so parseJson returns that bean or null.
 */
package com.bd.ad.v.game.center.settings.ad;

/**
 * HomeAdReplaceConfigBean 配置解析器.
 */
public class HomeAdReplaceConfigParser extends GsonBeanParser<HomeAdReplaceConfigBean> {

    public HomeAdReplaceConfigParser() {
        super(HomeAdReplaceConfigBean.class);
    }

}
