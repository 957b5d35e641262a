/*
 * Empty subclass that fixes GsonDecoder's type parameter to FpsV3ConfigBean.
 */
package com.bd.ad.game.center.common.settings;

public class FpsV3ConfigSettings extends GsonDecoder<FpsV3ConfigBean> {

}
