/*
 * Fills the router's route table. init writes fixed path-to-activity pairs into the map it is
 * given: each key is a route path and each value is the fully qualified name of the activity that
 * path opens. The class names are plain strings, so the compiler does not check them against the
 * activity classes, and a renamed or moved activity leaves its entry naming a class that no longer
 * exists.
 */
package com.bd.ad.v.game.common.router;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * Reached through the IMappingInitializer interface. It holds no state of its own, so each init
 * call writes the same entries again.
 */
public final class SmartRouterMapping implements IMappingInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Map<String, String> map) {
        // When the patch proxy reports the call as supported, none of the puts below run and the
        // map is left untouched.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 17977).isSupported) {
            return;
        }
        // Map.put replaces any entry already stored under the same key, so these routes override
        // earlier entries with equal paths. The keys within this method are all distinct.
        map.put("//sc/test", "com.bd.ad.v.game.center.bdp.SCTestActivity");
        map.put("//game/detail", "com.bd.ad.v.game.center.gamedetail.GameDetailActivity");
        // The two detail paths are separate routes that open different activity classes.
        map.put("//game/detail2", "com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2");
        map.put("//exchange/center", "com.bd.ad.v.game.center.exchange.ExchangeCenterActivity");
        // //login/login and //account/login are separate routes to two different login activities,
        // as are //me/ad_skip and //userCenter/ad_skip.
        map.put("//login/login", "com.bd.ad.v.game.center.login.activity.GameMobileActivity");
        map.put("//me/ad_skip", "com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity");
        map.put("//dialog/addgroup", "com.bd.ad.v.game.center.view.dialog.activity.addgroup.AddGroupDialogActivity");
        map.put("//userCenter/exchange", "com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity");
        map.put("//dialog/tip", "com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity");
        map.put("//video/feed", "com.bd.ad.v.game.center.video.activity.VideoFeedActivity");
        map.put("//mission/center", "com.bd.ad.v.game.center.mission.MissionCenterActivity");
        map.put("//me/msg_center", "com.bd.ad.v.game.center.message.MessageCenterActivity");
        map.put("//game/upcoming/zone", "com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity");
        map.put("//setting/basic_mode", "com.bd.ad.v.game.center.privacy.BasicModeSettingActivity");
        map.put("//setting/basic_mode_global", "com.bd.ad.v.game.center.privacy.global.BasicModeGlobalActivity");
        map.put("//setting/personal_info_collect", "com.bd.ad.v.game.center.mine.privacy.PersonalInfoCollectActivity");
        map.put("//setting/ad_privacy_setting", "com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity");
        map.put("//download/center", "com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity");
        map.put("//clear/clear", "com.bd.ad.v.game.center.clean.CleanSpaceActivity2");
        map.put("//function", "com.bd.ad.v.game.center.router.FunctionalRouterActivity");
        map.put("//game/review", "com.bd.ad.v.game.center.gamedetail.GameReviewActivity");
        map.put("//userCenter/ad_skip", "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity");
        map.put("//community/detail", "com.bd.ad.v.game.center.community.detail.CommunityDetailActivity");
        map.put("//base/web", "com.bd.ad.v.game.center.base.web.CommonWebActivity");
        map.put("//base/fullweb", "com.bd.ad.v.game.center.base.web.CommonFullWebActivity");
        map.put("//userCenter/mission", "com.bd.ad.v.game.center.mission.GameMissionCenterActivity");
        map.put("//detail/table", "com.bd.ad.v.game.center.classify.GameTagDetailActivity");
        map.put("//game/review_detail", "com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity");
        map.put("//page/topic", "com.bd.ad.v.game.center.topic.SpecialTopicActivity");
        map.put("//base/feedbackweb", "com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity");
        map.put("//game/dispute", "com.bd.ad.v.game.center.gamedetail.dispute.GameDisputeActivity");
        map.put("//search/search", "com.bd.ad.v.game.center.search.SearchActivity");
        map.put("//setting/setting", "com.bd.ad.v.game.center.mine.setting.SettingActivity");
        map.put("//account/login", "com.bd.ad.v.game.center.login.activity.MobileActivity");
        map.put("//main/main", "com.bd.ad.v.game.center.MainInterceptorActivity");
        map.put("//community/home", "com.bd.ad.v.game.center.community.home.CommunityHomeActivity");
        // Unlike every other key here, this one has no leading //, and the map stores it exactly
        // as written.
        map.put("search/result", "com.bd.ad.v.game.center.search.SearchResultActivity");
        map.put("//game/open_game", "com.bd.ad.v.game.center.OpenGameInterceptorActivity");
        map.put("//userSystem", "com.bd.ad.v.game.center.usersystem.UserSystemActivity");
        map.put("//realNameVerify", "com.bd.ad.v.game.center.addiction.act.verify.InputRealNameActivity");
    }
}
