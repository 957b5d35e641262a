package com.bd.ad.v.game.center.mine.settings;

import com.bd.ad.game.center.common.settings.IVSettings;

/**
 * 我的🐱设置
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "is_story_setting")
public interface IMineSettings extends IVSettings {

    /**
     * 获取新手显示LalDialog的AB测试版本
     *
     * @return ab测试配置
     */
    NewbieAbConfig getNewbieShowLalDialogAb();

    /**
     * 获取展示LalDialog的数据
     *
     * @return lalDialog相关的配置
     */
    LalDialogConfig getShowLalDialogConfig();
}
