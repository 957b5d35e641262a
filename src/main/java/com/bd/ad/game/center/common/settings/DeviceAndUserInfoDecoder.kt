/*
 * A Gson decoder whose bean type, DeviceAndUserInfoBean, comes from its generic superclass.
 */
package com.bd.ad.game.center.common.settings

class DeviceAndUserInfoDecoder : GsonDecoder<DeviceAndUserInfoBean>()
