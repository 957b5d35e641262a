package com.bd.ad.v.game.center.community.settings;

import com.bd.ad.game.center.common.settings.IVSettings;
import com.bd.ad.v.game.center.community.model.CommunityABTestBean;

/**
 * Settings group keyed "community_settings"; the implementation is ICommunitySettings$$Impl.
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "community_settings")
public interface ICommunitySettings extends IVSettings {
    /** The community_sort_type experiment. */
    CommunityABTestBean getCommunitySettings();
}
