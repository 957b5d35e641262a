package com.bd.ad.v.game.center.install.installer.activity

/**
 * 安装时Activity意外销毁
 */
class ActivityDestroyException(msg: String) : RuntimeException(msg)
