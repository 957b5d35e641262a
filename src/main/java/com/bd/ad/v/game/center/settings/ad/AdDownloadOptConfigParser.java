/*
 * Binds GsonBeanParser to AdDownloadOptConfigBean, so parseJson returns that bean or null.
 */
package com.bd.ad.v.game.center.settings.ad;

/**
 * AdDownloadOptConfigBean 配置解析器.
 */
public class AdDownloadOptConfigParser extends GsonBeanParser<AdDownloadOptConfigBean> {

    public AdDownloadOptConfigParser() {
        super(AdDownloadOptConfigBean.class);
    }

}
