/*
 * Binds GsonBeanParser to HomeAdReleaseConfigBean, so parseJson returns that bean or null.
 */
package com.bd.ad.v.game.center.settings.ad;

/**
 * HomeAdReleaseConfigBean 配置解析器.
 */
public class HomeAdReleaseConfigParser extends GsonBeanParser<HomeAdReleaseConfigBean> {

    public HomeAdReleaseConfigParser() {
        super(HomeAdReleaseConfigBean.class);
    }

}
