package com.bd.ad.v.game.center;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.ActivityAboutBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAboutForPrivacyBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAccountSecurityBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAdLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAdPrivacySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddicitionDownloadLimitTipBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionCurfewLimitBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameOriginBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameOriginLandScapeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV1BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV2BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV3BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV4BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameWeakBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionVerifySucBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAreaSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutGameReviewRatingBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutSearchResultTitleBarBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutGameDetailPromotionBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalIconItemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasePublishBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasicModeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasicModeGlobalBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasicModeSettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBit64InstallLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCleanSpace2BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityClearSpaceBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommonWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityMineBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolBindConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolGameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolNavigationBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityDouyinGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityEasyCaptureBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeRecordBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeResultBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFeedAdDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFloatBallBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFloatBallLandscapeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFloatBallLandscapeRightBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameDetail2BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameDisputeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameFeedbackWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGamePermissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameTagDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityHighlightPreviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityInstallFailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityInstallSuccessBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMessageCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMissionCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMultiCutSamePreviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityNewcomerGiftSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityNewcomerMainBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityNoTitleWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityOrderConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPackageInstallerBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPersonalHomePageBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPersonalInfoCollectBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPersonalQueryBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPrivacySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPublishVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityRealNameCertificationUnderAgeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityRelatedGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityReserveRemindPhoneBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySkipAdCouponDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySystemInstallGameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityTestBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityUgcGameDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityUpComingGameZoneBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityUpdateAddressBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVeSdkInitBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVideoFeedBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVideoPlaySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVirtualRecordRuleBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityWxreservesettingBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAddGroupActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAddictionInputRealNameStayBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAdgameFirstGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAppActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogBasicModeAlertBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogBasicModeConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogBottomListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCleanSpaceGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCommentBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCommunityDetailReviewItemMenuBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomActivityV2BindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomSingleBtnBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomSingleBtnWithCloseBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDanmuBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDouyinGameDislikeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDouyinGameFinishBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDownload64gameRun32ForbiddenBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDownloadLegalForbiddenBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDownloadLegalInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogEditLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogExcitationFirstGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogExcitationKeepStayBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogFeedDislikeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameAttributeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameAttributeDescBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameDetail2BindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameDetailReviewItemMenuBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameGiftListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameLimitFreeErrLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameLimitFreeHelpOtherLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameReserveBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameReturnFeedbakBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGetDoubleBuffBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGiftGetBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGiftSelectSucBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogHomeLauncherFirstGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogHomeLauncherHighlightGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogIgnoreBatteryBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogLoadingSmoothLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogPartyRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogPrivacyBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogPrivacyKeepBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogQuitBasicModeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameChangeAlertBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameChangeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRelatedGameBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRelatedGameFiveElementsInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRelatedGamePermissionListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogReserveActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogReserveOnlineRemindActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogReviewAwardAdCouponActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRewardReceiveSucBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRewardRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSaveSucBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSearchResultFeedbackBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSecondEnsureExitBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogShareChoseListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSharePaidGameBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSpaceTipsCommonBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSubGameLinkLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSubPlateBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogTimeoutRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUgcGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUgcGameOperatorBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUltimatePrizeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUseMobileDataAlertBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUserAccountBlockLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogVideoCompileFinishBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedBannerBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedGameIncomeRankHorizontalListBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedGameIncomeRankVerticalListBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedNewGameRecommendationListBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedVideoIncomeRankListBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentAnheiWebFragmentBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentBaseBindingBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentClassifyBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentClassifyMainBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentClassifyTagBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentCommunityHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentDouyinRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentFeaturedBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentHomeLauncherFirstBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentHomeLauncherOtherBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentInterestSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentMineBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentPersonalCommunityHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentPersonalHomepageReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentPersonalHomepageVideoWorksBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentRelatedGameBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentRelatedGameSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentReserveRetainDialogBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentSplashInterestSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentSplashMaskBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentGameDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentStarVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentVideoWorksBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentWebFragmentBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoAdDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentWebBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentWxBindFailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentWxReserveRemindDialogBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityContentFooterBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityContentHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailBtmEditLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailGameInfoLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailInfoWorksShopLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailReviewListLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailUserInfoLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityThreadDeleteLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeFloatBallContentBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMimeGiftPackBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMineMissionModuleBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMineTalentStarBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMissionTopBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMissionTopWhiteBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeShareMethodLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemAdLaunchBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemBasicModeDoubleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyChoiceTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyMainTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagChoiceGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCleanSpaceBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClearMainRecyclerviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommentCommonBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommentListBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommentReplyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommonMineDialogLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityAnnounceBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageMoreThanThreeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleHorizontalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleSquareBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleVerticalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleVerticalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageThreeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageTwoBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentMiniModeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentTextOnlyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleHorizontalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleSquareBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleVerticalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleVerticalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReplyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReplyReviewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReviewListTitleLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCpToolHomeInstallGameLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCpToolSearchHistoryBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCpToolSearchRecommendBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemDialogAddGroupBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemDialogGameGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeRecordBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExcitationFirstGuideGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFastBulletScreenBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFeedbackTextBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardOptBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardOptBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallRewardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallTopViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleAdCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatLatestDownloadBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameAdWithScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameAttributeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameAttributeV2BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetail2BulletScreenBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailAttributeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailAttributeInnerBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailAwardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailRankingBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailScreenshotHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailScreenshotVerticalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameGiftDescBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameIncomeRankSectionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameNotice0BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameNotice1BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamePermissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameRedeemNameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameReviewImageThreeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagHighlightSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameWithScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamedetail2AdViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamedetail2CardViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamedetail2UgcViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdAndVideoAdOnlyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdAndVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerAndVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerInnerItemBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedCommonVideoGameCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedDislikeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedDoubleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedGameRecommendCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedIconAndVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedIconCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardInnerV1BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV1BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV2BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostAndVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardOptBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncher2FirstBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncher2ItemBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncher2OtherBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemInterestGenreBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemInviteGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemInviteGiftCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageLikesLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageReplyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageSystemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameCircleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameCircleEmptyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameEmptyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameLocalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameReserveBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameVirtualBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineRelatedGameLocalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionDailyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionGroupBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionSignInBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMultiCutSameTemplateBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerBulletBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerDialogBulletBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerDialogGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerMissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemOfficialRecommendationSectionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemPersonalHomepageReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemPersonalHomepageVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemPersonalPermissionExplainBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRecommendationGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRedeemCodeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRedeemCodeMilePostBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedGameChooseLocalFileBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedGamePermissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedGameTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedUploadGameLocalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewFooterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRewardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRewardUltimatePrizeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchFeedAdSmallBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHistoryBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHotKeywordBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHotLabelBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchRecommendBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultFooterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultScreenShotsBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultTypeLowBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultUgcGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSkipAdCouponBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemStarSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemStarSelectGameOpenBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSugSearchAdIconBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSugSearchFeedAdBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTablayoutTitle0BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTablayoutTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTalentRecommendGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTalentStarVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTalentVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTimeLineCardViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUpcomingGameZoneSingleGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUpcomingGameZoneTimelineBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUpcomingGameZoneTimelineGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUserBackFlowGameBindingImpl;
import com.bd.ad.v.game.center.databinding.LaodingPublishBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutBulletFullscreenVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommonFiveElementsBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityAnnounceBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityContentHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailContainerBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailInfoContentBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailOperationPopBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReplyListBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReviewListTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailVideoContainerBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityReplyItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityReviewItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityTitleBarBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutDouinGameHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutDouyinGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutDouyinGameNoVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutFloatLatestDownloadViewBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutGameDetailTagFlowContainerBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutGameDetailTagFlowItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutHighlightPreviewShareBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutImagePublishBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutLeftActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutNewcomerExpiredBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRecyclerviewBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRewardListBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRightActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutToolbarBindingImpl;
import com.bd.ad.v.game.center.databinding.MessageCommonFragmentBindingImpl;
import com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.NetworkStateLoadingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupCerAgreementTipLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupCleanSpaceAutoSeleteTipsBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupGameDetailCommentListOrderBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupMineReviewOperationBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupwindowLauncherOperatorViewBindingImpl;
import com.bd.ad.v.game.center.databinding.PreviewGameDetailLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.PreviewMineLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.RelatedUploadGameActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentActivityStarBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentGameDetailHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentInspirationFooterLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentInspirationHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentInspirationTabLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentNewGameRecommendiationItemBindingImpl;
import com.bd.ad.v.game.center.databinding.UActivityModifyUserInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityDebugSettingBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityFrontierPushTestBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityGameDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityGameDetailFreeplayLabelBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityGameGiftListBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityJsbTestBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivitySearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivitySpecialTopicLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityWechatMinigameTestBindingImpl;
import com.bd.ad.v.game.center.databinding.VClassifyGameListItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VClassifyTypeNameItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VCpAssistSearchHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.VDebugSettingsConfigLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VDialogGameCommentBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentApkListLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentClassifyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentCommentListBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentCommentReplyBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingMainBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingNewBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeCardDownloadInfoLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalSingleTabVideoViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoTabItemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDebugFrontierPushMsgLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDebugSettingConfigLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDetailOtherInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterDividerBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterMiniBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailCommentsBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailRecommendGamesBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailScreenshotBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameRankingTagBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameTagBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeBannerViewBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeHorizontalVideoListBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeSmallVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeTimelineBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchAdIconLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchExtraGameBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchNoGameBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchRecommendationBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VLayoutEmptyBizPageBindingImpl;
import com.bd.ad.v.game.center.databinding.VLoadingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VLoadingWhiteBgLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VMineLoginedItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VMineLogoutItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VPlainPopupWindowBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupDownloadOperateBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupGameSortBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupOperateBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupOperateUgcDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupWindowReservationBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingDescribeLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingHeadItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingListItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VRelatedGameItemSearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VSearchEntranceBindingImpl;
import com.bd.ad.v.game.center.databinding.VSearchHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.VShareGameDetailImageBindingImpl;
import com.bd.ad.v.game.center.databinding.VShareMineImageBindingImpl;
import com.bd.ad.v.game.center.databinding.VVideoRelatedGameSearchHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewBulletScreenEditTextBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewClassifyGameTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFacePanelBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFaceToolbarBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFeedAdLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFeedAdRewardHBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFeedAdRewardVBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFloatEmptyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewGameDetailScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewMissionSignInBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewNoReviewsHomePageLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewNoWorksHomePageLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewNoWorksLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewOfflineBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewPublishSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewPublishTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewPublishTypeSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewShareImageForLimitFreeGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewVideoUploadBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewstubReviewNullBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailTitleBarBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout resource id to a dense positive index. The table is private and
 * written only in the static block below. It is therefore complete before any method of the class
 * can read it, and it never changes afterwards. Class initialization finishes before any thread
 * can use the class, so every thread sees all 523 entries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Never assigned in this class, so it holds null unless other code sets it. It is public and
     * not final, so any class can replace it at run time.
     */
    public static ChangeQuickRedirect patchRedirect;
    // Maps each layout resource id to its index in this mapper.
    private static final SparseIntArray layoutIds = new SparseIntArray(523);
    static {
        // Numbering starts at 1, not 0, because SparseIntArray.get(key) returns 0 for a key it
        // does not hold. That keeps 0 free to mean "this layout has no entry here". For example,
        // get(R.layout.activity_about) gives 1, and get of any layout id not in the table gives 0.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_about_for_privacy, 2);
        layoutIds.put(R.layout.activity_account_security, 3);
        layoutIds.put(R.layout.activity_ad_loading, 4);
        layoutIds.put(R.layout.activity_ad_privacy_setting, 5);
        layoutIds.put(R.layout.activity_addicition_download_limit_tip, 6);
        layoutIds.put(R.layout.activity_addiction_curfew_limit, 7);
        layoutIds.put(R.layout.activity_addiction_input_real_name_origin, 8);
        layoutIds.put(R.layout.activity_addiction_input_real_name_origin_land_scape, 9);
        layoutIds.put(R.layout.activity_addiction_input_real_name_v1, 10);
        layoutIds.put(R.layout.activity_addiction_input_real_name_v2, 11);
        layoutIds.put(R.layout.activity_addiction_input_real_name_v3, 12);
        layoutIds.put(R.layout.activity_addiction_input_real_name_v4, 13);
        layoutIds.put(R.layout.activity_addiction_input_real_name_weak, 14);
        layoutIds.put(R.layout.activity_addiction_verify_suc, 15);
        layoutIds.put(R.layout.activity_area_selector, 16);
        layoutIds.put(R.layout.activity_base_publish, 17);
        layoutIds.put(R.layout.activity_basic_mode, 18);
        layoutIds.put(R.layout.activity_basic_mode_global, 19);
        layoutIds.put(R.layout.activity_basic_mode_setting, 20);
        layoutIds.put(R.layout.activity_bit64_install_loading, 21);
        layoutIds.put(R.layout.activity_clean_space2, 22);
        layoutIds.put(R.layout.activity_clear_space, 23);
        layoutIds.put(R.layout.activity_common_web, 24);
        layoutIds.put(R.layout.activity_community_detail, 25);
        layoutIds.put(R.layout.activity_community_home, 26);
        layoutIds.put(R.layout.activity_community_mine, 27);
        layoutIds.put(R.layout.activity_community_review, 28);
        layoutIds.put(R.layout.activity_community_tag, 29);
        layoutIds.put(R.layout.activity_cp_tool_bind_confirm, 30);
        layoutIds.put(R.layout.activity_cp_tool_game_loading, 31);
        layoutIds.put(R.layout.activity_cp_tool_home, 32);
        layoutIds.put(R.layout.activity_cp_tool_navigation, 33);
        layoutIds.put(R.layout.activity_cp_tool_search, 34);
        layoutIds.put(R.layout.activity_douyin_game, 35);
        layoutIds.put(R.layout.activity_easy_capture, 36);
        layoutIds.put(R.layout.activity_exchange_center, 37);
        layoutIds.put(R.layout.activity_exchange_detail, 38);
        layoutIds.put(R.layout.activity_exchange_record, 39);
        layoutIds.put(R.layout.activity_exchange_result, 40);
        layoutIds.put(R.layout.activity_feed_ad_detail, 41);
        layoutIds.put(R.layout.activity_float_ball, 42);
        layoutIds.put(R.layout.activity_float_ball_landscape, 43);
        layoutIds.put(R.layout.activity_float_ball_landscape_right, 44);
        layoutIds.put(R.layout.activity_game_detail_2, 45);
        layoutIds.put(R.layout.activity_game_dispute, 46);
        layoutIds.put(R.layout.activity_game_feedback_web, 47);
        layoutIds.put(R.layout.activity_game_permission, 48);
        layoutIds.put(R.layout.activity_game_tag_detail, 49);
        layoutIds.put(R.layout.activity_highlight_preview, 50);
        layoutIds.put(R.layout.activity_install_fail, 51);
        layoutIds.put(R.layout.activity_install_success, 52);
        layoutIds.put(R.layout.activity_message_center, 53);
        layoutIds.put(R.layout.activity_mission_center, 54);
        layoutIds.put(R.layout.activity_multi_cut_same_preview, 55);
        layoutIds.put(R.layout.activity_newcomer_gift_select, 56);
        layoutIds.put(R.layout.activity_newcomer_main, 57);
        layoutIds.put(R.layout.activity_no_title_web, 58);
        layoutIds.put(R.layout.activity_order_confirm, 59);
        layoutIds.put(R.layout.activity_package_installer, 60);
        layoutIds.put(R.layout.activity_personal_home_page, 61);
        layoutIds.put(R.layout.activity_personal_info_collect, 62);
        layoutIds.put(R.layout.activity_personal_query, 63);
        layoutIds.put(R.layout.activity_privacy_setting, 64);
        layoutIds.put(R.layout.activity_publish_video, 65);
        layoutIds.put(R.layout.activity_real_name_certification_under_age, 66);
        layoutIds.put(R.layout.activity_related_game, 67);
        layoutIds.put(R.layout.activity_reserve_remind_phone, 68);
        layoutIds.put(R.layout.activity_review_detail, 69);
        layoutIds.put(R.layout.activity_search, 70);
        layoutIds.put(R.layout.activity_setting, 71);
        layoutIds.put(R.layout.activity_skip_ad_coupon_detail, 72);
        layoutIds.put(R.layout.activity_system_install_game_loading, 73);
        layoutIds.put(R.layout.activity_test, 74);
        layoutIds.put(R.layout.activity_ugc_game_detail, 75);
        layoutIds.put(R.layout.activity_up_coming_game_zone, 76);
        layoutIds.put(R.layout.activity_update_address, 77);
        layoutIds.put(R.layout.activity_ve_sdk_init, 78);
        layoutIds.put(R.layout.activity_video_feed, 79);
        layoutIds.put(R.layout.activity_video_play_setting, 80);
        layoutIds.put(R.layout.activity_virtual_record_rule, 81);
        layoutIds.put(R.layout.activity_wxreservesetting, 82);
        // The dialog_ layouts take 83 through 155, which is 73 entries. They start right after the
        // last activity_ entry at 82.
        layoutIds.put(R.layout.dialog_add_group_activity, 83);
        layoutIds.put(R.layout.dialog_addiction_input_real_name_stay, 84);
        layoutIds.put(R.layout.dialog_adgame_first_guide, 85);
        layoutIds.put(R.layout.dialog_app_activity, 86);
        layoutIds.put(R.layout.dialog_basic_mode_alert, 87);
        layoutIds.put(R.layout.dialog_basic_mode_confirm, 88);
        layoutIds.put(R.layout.dialog_bottom_list, 89);
        layoutIds.put(R.layout.dialog_clean_space_guide, 90);
        layoutIds.put(R.layout.dialog_comment, 91);
        layoutIds.put(R.layout.dialog_community_detail_review_item_menu, 92);
        layoutIds.put(R.layout.dialog_custom_activity_v2, 93);
        layoutIds.put(R.layout.dialog_custom_single_btn, 94);
        layoutIds.put(R.layout.dialog_custom_single_btn_with_close, 95);
        layoutIds.put(R.layout.dialog_danmu, 96);
        layoutIds.put(R.layout.dialog_douyin_game_dislike, 97);
        layoutIds.put(R.layout.dialog_douyin_game_finish, 98);
        layoutIds.put(R.layout.dialog_download_64game_run32_forbidden, 99);
        layoutIds.put(R.layout.dialog_download_legal_forbidden, 100);
        layoutIds.put(R.layout.dialog_download_legal_info, 101);
        layoutIds.put(R.layout.dialog_edit_loading, 102);
        layoutIds.put(R.layout.dialog_excitation_first_guide, 103);
        layoutIds.put(R.layout.dialog_excitation_keep_stay, 104);
        layoutIds.put(R.layout.dialog_feed_dislike, 105);
        layoutIds.put(R.layout.dialog_game_attribute, 106);
        layoutIds.put(R.layout.dialog_game_attribute_desc, 107);
        layoutIds.put(R.layout.dialog_game_detail2, 108);
        layoutIds.put(R.layout.dialog_game_detail_review_item_menu, 109);
        layoutIds.put(R.layout.dialog_game_gift, 110);
        layoutIds.put(R.layout.dialog_game_gift_list, 111);
        layoutIds.put(R.layout.dialog_game_info, 112);
        layoutIds.put(R.layout.dialog_game_limit_free_err_layout, 113);
        layoutIds.put(R.layout.dialog_game_limit_free_help_other_layout, 114);
        layoutIds.put(R.layout.dialog_game_reserve, 115);
        layoutIds.put(R.layout.dialog_game_return_feedbak, 116);
        layoutIds.put(R.layout.dialog_game_review, 117);
        layoutIds.put(R.layout.dialog_get_double_buff, 118);
        layoutIds.put(R.layout.dialog_gift_get, 119);
        layoutIds.put(R.layout.dialog_gift_select_suc, 120);
        layoutIds.put(R.layout.dialog_home_launcher_first_guide, 121);
        layoutIds.put(R.layout.dialog_home_launcher_highlight_guide, 122);
        layoutIds.put(R.layout.dialog_ignore_battery, 123);
        layoutIds.put(R.layout.dialog_loading_smooth_layout, 124);
        layoutIds.put(R.layout.dialog_party_remind, 125);
        layoutIds.put(R.layout.dialog_privacy, 126);
        layoutIds.put(R.layout.dialog_privacy_keep, 127);
        layoutIds.put(R.layout.dialog_quit_basic_mode, 128);
        layoutIds.put(R.layout.dialog_real_name, 129);
        layoutIds.put(R.layout.dialog_real_name_change, 130);
        layoutIds.put(R.layout.dialog_real_name_change_alert, 131);
        layoutIds.put(R.layout.dialog_real_name_confirm, 132);
        layoutIds.put(R.layout.dialog_related_game, 133);
        layoutIds.put(R.layout.dialog_related_game_five_elements_info, 134);
        layoutIds.put(R.layout.dialog_related_game_permission_list, 135);
        layoutIds.put(R.layout.dialog_reserve_activity, 136);
        layoutIds.put(R.layout.dialog_reserve_online_remind_activity, 137);
        layoutIds.put(R.layout.dialog_review_award_ad_coupon_activity, 138);
        layoutIds.put(R.layout.dialog_reward_receive_suc, 139);
        layoutIds.put(R.layout.dialog_reward_remind, 140);
        layoutIds.put(R.layout.dialog_save_suc, 141);
        layoutIds.put(R.layout.dialog_search_result_feedback, 142);
        layoutIds.put(R.layout.dialog_second_ensure_exit, 143);
        layoutIds.put(R.layout.dialog_share_chose_list, 144);
        layoutIds.put(R.layout.dialog_share_paid_game, 145);
        layoutIds.put(R.layout.dialog_space_tips_common, 146);
        layoutIds.put(R.layout.dialog_sub_game_link_layout, 147);
        layoutIds.put(R.layout.dialog_sub_plate, 148);
        layoutIds.put(R.layout.dialog_timeout_remind, 149);
        layoutIds.put(R.layout.dialog_ugc_game_info, 150);
        layoutIds.put(R.layout.dialog_ugc_game_operator, 151);
        layoutIds.put(R.layout.dialog_ultimate_prize, 152);
        layoutIds.put(R.layout.dialog_use_mobile_data_alert, 153);
        layoutIds.put(R.layout.dialog_user_account_block_layout, 154);
        layoutIds.put(R.layout.dialog_video_compile_finish, 155);
        // The featured_ layouts take 156 through 161, which is 6 entries.
        layoutIds.put(R.layout.featured_banner, 156);
        layoutIds.put(R.layout.featured_game_income_rank_horizontal_list, 157);
        layoutIds.put(R.layout.featured_game_income_rank_vertical_list, 158);
        layoutIds.put(R.layout.featured_new_game_recommendation_list, 159);
        layoutIds.put(R.layout.featured_title, 160);
        layoutIds.put(R.layout.featured_video_income_rank_list, 161);
        // The fragment_ layouts take 162 through 195, which is 34 entries.
        layoutIds.put(R.layout.fragment_anhei_web_fragment, 162);
        layoutIds.put(R.layout.fragment_base_binding, 163);
        layoutIds.put(R.layout.fragment_classify, 164);
        layoutIds.put(R.layout.fragment_classify_main, 165);
        layoutIds.put(R.layout.fragment_classify_tag, 166);
        layoutIds.put(R.layout.fragment_community_home, 167);
        layoutIds.put(R.layout.fragment_douyin_remind, 168);
        layoutIds.put(R.layout.fragment_download_center, 169);
        layoutIds.put(R.layout.fragment_featured, 170);
        layoutIds.put(R.layout.fragment_game_review, 171);
        layoutIds.put(R.layout.fragment_home_launcher_first, 172);
        layoutIds.put(R.layout.fragment_home_launcher_other, 173);
        layoutIds.put(R.layout.fragment_interest_selector, 174);
        layoutIds.put(R.layout.fragment_mine, 175);
        layoutIds.put(R.layout.fragment_personal_community_home, 176);
        layoutIds.put(R.layout.fragment_personal_homepage_review, 177);
        layoutIds.put(R.layout.fragment_personal_homepage_video_works, 178);
        layoutIds.put(R.layout.fragment_related_game, 179);
        layoutIds.put(R.layout.fragment_related_game_search, 180);
        layoutIds.put(R.layout.fragment_reserve_retain_dialog, 181);
        layoutIds.put(R.layout.fragment_splash_interest_selector, 182);
        layoutIds.put(R.layout.fragment_splash_mask, 183);
        layoutIds.put(R.layout.fragment_talent, 184);
        layoutIds.put(R.layout.fragment_talent_game_detail, 185);
        layoutIds.put(R.layout.fragment_talent_star_video_tab, 186);
        layoutIds.put(R.layout.fragment_talent_video_works, 187);
        layoutIds.put(R.layout.fragment_talent_web_fragment, 188);
        layoutIds.put(R.layout.fragment_video, 189);
        layoutIds.put(R.layout.fragment_video_ad_detail, 190);
        layoutIds.put(R.layout.fragment_video_detail, 191);
        layoutIds.put(R.layout.fragment_video_tab, 192);
        layoutIds.put(R.layout.fragment_web, 193);
        layoutIds.put(R.layout.fragment_wx_bind_fail, 194);
        layoutIds.put(R.layout.fragment_wx_reserve_remind_dialog, 195);
        // The include_ layouts take 196 through 211, which is 16 entries. include_mime_gift_pack
        // comes before include_mine_mission_module because 'm' sorts before 'n'.
        layoutIds.put(R.layout.include_community_content_footer, 196);
        layoutIds.put(R.layout.include_community_content_header, 197);
        layoutIds.put(R.layout.include_community_detail_btm_edit_layout, 198);
        layoutIds.put(R.layout.include_community_detail_game_info_layout, 199);
        layoutIds.put(R.layout.include_community_detail_info_works_shop_layout, 200);
        layoutIds.put(R.layout.include_community_detail_review_list_layout, 201);
        layoutIds.put(R.layout.include_community_detail_user_info_layout, 202);
        layoutIds.put(R.layout.include_community_header, 203);
        layoutIds.put(R.layout.include_community_thread_delete_layout, 204);
        layoutIds.put(R.layout.include_float_ball_content, 205);
        layoutIds.put(R.layout.include_mime_gift_pack, 206);
        layoutIds.put(R.layout.include_mine_mission_module, 207);
        layoutIds.put(R.layout.include_mine_talent_star, 208);
        layoutIds.put(R.layout.include_mission_top, 209);
        layoutIds.put(R.layout.include_mission_top_white, 210);
        layoutIds.put(R.layout.include_share_method_layout, 211);
        // The item_ layouts take 212 through 383. At 172 entries this is the largest block, so a
        // layout added here in name order shifts the most numbers after it.
        layoutIds.put(R.layout.item_ad_launch, 212);
        layoutIds.put(R.layout.item_basic_mode_double_video_card, 213);
        layoutIds.put(R.layout.item_classify_choice_tag, 214);
        layoutIds.put(R.layout.item_classify_game, 215);
        layoutIds.put(R.layout.item_classify_main_title, 216);
        layoutIds.put(R.layout.item_classify_tag_choice_game, 217);
        layoutIds.put(R.layout.item_classify_tag_header, 218);
        layoutIds.put(R.layout.item_clean_space, 219);
        layoutIds.put(R.layout.item_clear_main_recyclerview, 220);
        layoutIds.put(R.layout.item_comment_common, 221);
        layoutIds.put(R.layout.item_comment_list, 222);
        layoutIds.put(R.layout.item_comment_reply, 223);
        layoutIds.put(R.layout.item_common_mine_dialog_layout, 224);
        layoutIds.put(R.layout.item_community_announce, 225);
        layoutIds.put(R.layout.item_community_content_header, 226);
        layoutIds.put(R.layout.item_community_content_image_more_than_three, 227);
        layoutIds.put(R.layout.item_community_content_image_single_horizontal, 228);
        layoutIds.put(R.layout.item_community_content_image_single_horizontal_large, 229);
        layoutIds.put(R.layout.item_community_content_image_single_square, 230);
        layoutIds.put(R.layout.item_community_content_image_single_vertical, 231);
        layoutIds.put(R.layout.item_community_content_image_single_vertical_large, 232);
        layoutIds.put(R.layout.item_community_content_image_three, 233);
        layoutIds.put(R.layout.item_community_content_image_two, 234);
        layoutIds.put(R.layout.item_community_content_mini_mode, 235);
        layoutIds.put(R.layout.item_community_content_text_only, 236);
        layoutIds.put(R.layout.item_community_content_video_single_horizontal, 237);
        layoutIds.put(R.layout.item_community_content_video_single_horizontal_large, 238);
        layoutIds.put(R.layout.item_community_content_video_single_square, 239);
        layoutIds.put(R.layout.item_community_content_video_single_vertical, 240);
        layoutIds.put(R.layout.item_community_content_video_single_vertical_large, 241);
        layoutIds.put(R.layout.item_community_detail, 242);
        layoutIds.put(R.layout.item_community_reply_layout, 243);
        layoutIds.put(R.layout.item_community_reply_review_layout, 244);
        layoutIds.put(R.layout.item_community_review, 245);
        layoutIds.put(R.layout.item_community_review_list_title_layout, 246);
        layoutIds.put(R.layout.item_cp_tool_home_install_game_layout, 247);
        layoutIds.put(R.layout.item_cp_tool_search_history, 248);
        layoutIds.put(R.layout.item_cp_tool_search_recommend, 249);
        layoutIds.put(R.layout.item_dialog_add_group, 250);
        layoutIds.put(R.layout.item_dialog_game_gift, 251);
        layoutIds.put(R.layout.item_exchange_center, 252);
        layoutIds.put(R.layout.item_exchange_center_header, 253);
        layoutIds.put(R.layout.item_exchange_record, 254);
        layoutIds.put(R.layout.item_excitation_first_guide_gift, 255);
        layoutIds.put(R.layout.item_fast_bullet_screen, 256);
        layoutIds.put(R.layout.item_feedback_text, 257);
        layoutIds.put(R.layout.item_float_ball_double_ad_card, 258);
        layoutIds.put(R.layout.item_float_ball_double_ad_card_opt, 259);
        layoutIds.put(R.layout.item_float_ball_double_video_card, 260);
        layoutIds.put(R.layout.item_float_ball_double_video_card_opt, 261);
        layoutIds.put(R.layout.item_float_ball_reward, 262);
        layoutIds.put(R.layout.item_float_ball_top_view, 263);
        layoutIds.put(R.layout.item_float_ball_triple_ad_card, 264);
        layoutIds.put(R.layout.item_float_ball_triple_video_card, 265);
        layoutIds.put(R.layout.item_float_latest_download, 266);
        layoutIds.put(R.layout.item_game_activity, 267);
        layoutIds.put(R.layout.item_game_ad_with_score, 268);
        layoutIds.put(R.layout.item_game_attribute, 269);
        layoutIds.put(R.layout.item_game_attribute_v2, 270);
        layoutIds.put(R.layout.item_game_detail_2_bullet_screen, 271);
        layoutIds.put(R.layout.item_game_detail_attribute, 272);
        layoutIds.put(R.layout.item_game_detail_attribute_inner, 273);
        layoutIds.put(R.layout.item_game_detail_award, 274);
        layoutIds.put(R.layout.item_game_detail_ranking, 275);
        layoutIds.put(R.layout.item_game_detail_screenshot_horizontal, 276);
        layoutIds.put(R.layout.item_game_detail_screenshot_vertical, 277);
        layoutIds.put(R.layout.item_game_detail_tag, 278);
        layoutIds.put(R.layout.item_game_gift_desc, 279);
        layoutIds.put(R.layout.item_game_income_rank_section, 280);
        layoutIds.put(R.layout.item_game_notice_0, 281);
        layoutIds.put(R.layout.item_game_notice_1, 282);
        layoutIds.put(R.layout.item_game_permission, 283);
        layoutIds.put(R.layout.item_game_redeem_name, 284);
        layoutIds.put(R.layout.item_game_review, 285);
        layoutIds.put(R.layout.item_game_review_image_three, 286);
        layoutIds.put(R.layout.item_game_tag_highlight_search, 287);
        layoutIds.put(R.layout.item_game_tag_review_detail, 288);
        layoutIds.put(R.layout.item_game_tag_search, 289);
        layoutIds.put(R.layout.item_game_tag_selector, 290);
        layoutIds.put(R.layout.item_game_tag_selector_header, 291);
        layoutIds.put(R.layout.item_game_tag_selector_tag, 292);
        layoutIds.put(R.layout.item_game_with_score, 293);
        layoutIds.put(R.layout.item_gamedetail2_ad_view, 294);
        layoutIds.put(R.layout.item_gamedetail2_card_view, 295);
        layoutIds.put(R.layout.item_gamedetail2_ugc_view, 296);
        layoutIds.put(R.layout.item_home_feed_ad_and_video_ad_only, 297);
        layoutIds.put(R.layout.item_home_feed_ad_and_video_card, 298);
        layoutIds.put(R.layout.item_home_feed_ad_card, 299);
        layoutIds.put(R.layout.item_home_feed_banner_and_video_card, 300);
        layoutIds.put(R.layout.item_home_feed_banner_card, 301);
        layoutIds.put(R.layout.item_home_feed_banner_inner_item, 302);
        layoutIds.put(R.layout.item_home_feed_common_video_game_card, 303);
        layoutIds.put(R.layout.item_home_feed_dislike, 304);
        layoutIds.put(R.layout.item_home_feed_double_video_card, 305);
        layoutIds.put(R.layout.item_home_feed_game_recommend_card, 306);
        layoutIds.put(R.layout.item_home_feed_icon_and_video_card, 307);
        layoutIds.put(R.layout.item_home_feed_icon_card, 308);
        layoutIds.put(R.layout.item_home_feed_interest_card_inner_v1, 309);
        layoutIds.put(R.layout.item_home_feed_interest_card_v1, 310);
        layoutIds.put(R.layout.item_home_feed_interest_card_v2, 311);
        layoutIds.put(R.layout.item_home_feed_post_and_video_card, 312);
        layoutIds.put(R.layout.item_home_feed_post_card, 313);
        layoutIds.put(R.layout.item_home_feed_top_video_game_card, 314);
        layoutIds.put(R.layout.item_home_feed_top_video_game_card_opt, 315);
        layoutIds.put(R.layout.item_home_feed_video_card, 316);
        layoutIds.put(R.layout.item_home_launcher2_first, 317);
        layoutIds.put(R.layout.item_home_launcher2_item, 318);
        layoutIds.put(R.layout.item_home_launcher2_other, 319);
        layoutIds.put(R.layout.item_interest_genre, 320);
        layoutIds.put(R.layout.item_invite_gift, 321);
        layoutIds.put(R.layout.item_invite_gift_card, 322);
        layoutIds.put(R.layout.item_message_likes_layout, 323);
        layoutIds.put(R.layout.item_message_reply_layout, 324);
        layoutIds.put(R.layout.item_message_system_layout, 325);
        layoutIds.put(R.layout.item_mine_game_circle, 326);
        layoutIds.put(R.layout.item_mine_game_circle_empty, 327);
        layoutIds.put(R.layout.item_mine_game_empty, 328);
        layoutIds.put(R.layout.item_mine_game_local, 329);
        layoutIds.put(R.layout.item_mine_game_reserve, 330);
        layoutIds.put(R.layout.item_mine_game_virtual, 331);
        layoutIds.put(R.layout.item_mine_related_game_local, 332);
        layoutIds.put(R.layout.item_mission_daily, 333);
        layoutIds.put(R.layout.item_mission_group, 334);
        layoutIds.put(R.layout.item_mission_header, 335);
        layoutIds.put(R.layout.item_mission_sign_in, 336);
        layoutIds.put(R.layout.item_multi_cut_same_template, 337);
        layoutIds.put(R.layout.item_newcomer_bullet, 338);
        layoutIds.put(R.layout.item_newcomer_dialog_bullet, 339);
        layoutIds.put(R.layout.item_newcomer_dialog_gift, 340);
        layoutIds.put(R.layout.item_newcomer_gift, 341);
        layoutIds.put(R.layout.item_newcomer_mission, 342);
        layoutIds.put(R.layout.item_official_recommendation_section, 343);
        layoutIds.put(R.layout.item_personal_homepage_review_detail, 344);
        layoutIds.put(R.layout.item_personal_homepage_video, 345);
        layoutIds.put(R.layout.item_personal_permission_explain, 346);
        layoutIds.put(R.layout.item_recommendation_game, 347);
        layoutIds.put(R.layout.item_redeem_code, 348);
        layoutIds.put(R.layout.item_redeem_code_mile_post, 349);
        layoutIds.put(R.layout.item_related_game, 350);
        layoutIds.put(R.layout.item_related_game_choose_local_file, 351);
        layoutIds.put(R.layout.item_related_game_permission, 352);
        layoutIds.put(R.layout.item_related_game_title, 353);
        layoutIds.put(R.layout.item_related_upload_game_local, 354);
        layoutIds.put(R.layout.item_review_detail, 355);
        layoutIds.put(R.layout.item_review_footer, 356);
        layoutIds.put(R.layout.item_review_title, 357);
        layoutIds.put(R.layout.item_reward, 358);
        layoutIds.put(R.layout.item_reward_ultimate_prize, 359);
        layoutIds.put(R.layout.item_search_feed_ad_small, 360);
        layoutIds.put(R.layout.item_search_history, 361);
        layoutIds.put(R.layout.item_search_hot_keyword, 362);
        layoutIds.put(R.layout.item_search_hot_label, 363);
        layoutIds.put(R.layout.item_search_recommend, 364);
        layoutIds.put(R.layout.item_search_result_footer, 365);
        layoutIds.put(R.layout.item_search_result_screen_shots, 366);
        layoutIds.put(R.layout.item_search_result_type_low, 367);
        layoutIds.put(R.layout.item_search_result_ugc_game, 368);
        layoutIds.put(R.layout.item_skip_ad_coupon, 369);
        layoutIds.put(R.layout.item_star_select, 370);
        layoutIds.put(R.layout.item_star_select_game_open, 371);
        layoutIds.put(R.layout.item_sug_search_ad_icon, 372);
        layoutIds.put(R.layout.item_sug_search_feed_ad, 373);
        layoutIds.put(R.layout.item_tablayout_title, 374);
        layoutIds.put(R.layout.item_tablayout_title_0, 375);
        layoutIds.put(R.layout.item_talent_recommend_game, 376);
        layoutIds.put(R.layout.item_talent_star_video_tab, 377);
        layoutIds.put(R.layout.item_talent_video, 378);
        layoutIds.put(R.layout.item_time_line_card_view, 379);
        layoutIds.put(R.layout.item_upcoming_game_zone_single_game, 380);
        layoutIds.put(R.layout.item_upcoming_game_zone_timeline, 381);
        layoutIds.put(R.layout.item_upcoming_game_zone_timeline_game, 382);
        layoutIds.put(R.layout.item_user_back_flow_game, 383);
        // laoding_publish sorts between the item_ and layout_ blocks because "lao" comes before
        // "lay". It holds 384 on its own.
        layoutIds.put(R.layout.laoding_publish, 384);
        // The layout_ layouts take 385 through 417, which is 33 entries.
        layoutIds.put(R.layout.layout_addiction_goto_auth_loading, 385);
        layoutIds.put(R.layout.layout_addiction_real_name_loading, 386);
        layoutIds.put(R.layout.layout_bullet_fullscreen_video_tab, 387);
        layoutIds.put(R.layout.layout_common_five_elements, 388);
        layoutIds.put(R.layout.layout_community_announce, 389);
        layoutIds.put(R.layout.layout_community_content_header, 390);
        layoutIds.put(R.layout.layout_community_detail_container, 391);
        layoutIds.put(R.layout.layout_community_detail_info_content, 392);
        layoutIds.put(R.layout.layout_community_detail_operation_pop, 393);
        layoutIds.put(R.layout.layout_community_detail_reply_list, 394);
        layoutIds.put(R.layout.layout_community_detail_review_list_title, 395);
        layoutIds.put(R.layout.layout_community_detail_video_container, 396);
        layoutIds.put(R.layout.layout_community_header, 397);
        layoutIds.put(R.layout.layout_community_reply_item, 398);
        layoutIds.put(R.layout.layout_community_review_item, 399);
        layoutIds.put(R.layout.layout_community_title_bar, 400);
        layoutIds.put(R.layout.layout_douin_game_horizontal, 401);
        layoutIds.put(R.layout.layout_douyin_game_info, 402);
        layoutIds.put(R.layout.layout_douyin_game_no_video, 403);
        layoutIds.put(R.layout.layout_float_latest_download_view, 404);
        layoutIds.put(R.layout.layout_game_detail_tag_flow_container, 405);
        layoutIds.put(R.layout.layout_game_detail_tag_flow_item, 406);
        layoutIds.put(R.layout.layout_highlight_preview_share, 407);
        layoutIds.put(R.layout.layout_home_launcher2_item, 408);
        layoutIds.put(R.layout.layout_image_publish, 409);
        layoutIds.put(R.layout.layout_left_activity, 410);
        layoutIds.put(R.layout.layout_newcomer_expired, 411);
        layoutIds.put(R.layout.layout_recyclerview, 412);
        layoutIds.put(R.layout.layout_reply_edit_item, 413);
        layoutIds.put(R.layout.layout_reward_list, 414);
        layoutIds.put(R.layout.layout_right_activity, 415);
        layoutIds.put(R.layout.layout_title, 416);
        layoutIds.put(R.layout.layout_toolbar, 417);
        // From here to 434, message_, network_, popup_, popupwindow_, preview_, related_ and
        // talent_ layouts follow each other in name order. popupwindow_launcher_operator_view
        // (425) comes after the popup_ entries because '_' sorts before 'w'.
        layoutIds.put(R.layout.message_common_fragment, 418);
        layoutIds.put(R.layout.network_state_error_layout, 419);
        layoutIds.put(R.layout.network_state_loading_layout, 420);
        layoutIds.put(R.layout.popup_cer_agreement_tip_layout, 421);
        layoutIds.put(R.layout.popup_clean_space_auto_selete_tips, 422);
        layoutIds.put(R.layout.popup_game_detail_comment_list_order, 423);
        layoutIds.put(R.layout.popup_mine_review_operation, 424);
        layoutIds.put(R.layout.popupwindow_launcher_operator_view, 425);
        layoutIds.put(R.layout.preview_game_detail_layout, 426);
        layoutIds.put(R.layout.preview_mine_layout, 427);
        layoutIds.put(R.layout.related_upload_game_activity, 428);
        layoutIds.put(R.layout.talent_activity_star, 429);
        layoutIds.put(R.layout.talent_game_detail_header, 430);
        layoutIds.put(R.layout.talent_inspiration_footer_layout, 431);
        layoutIds.put(R.layout.talent_inspiration_header, 432);
        layoutIds.put(R.layout.talent_inspiration_tab_layout, 433);
        layoutIds.put(R.layout.talent_new_game_recommendiation_item, 434);
        // u_activity_modify_user_info sits alone at 435, between the talent_ entries and the v_
        // entries.
        layoutIds.put(R.layout.u_activity_modify_user_info, 435);
        // The v_ layouts take 436 through 503, which is 68 entries. Every v_ name sorts before
        // every view_ name because '_' comes before 'i'.
        layoutIds.put(R.layout.v_activity_debug_setting, 436);
        layoutIds.put(R.layout.v_activity_download_center, 437);
        layoutIds.put(R.layout.v_activity_frontier_push_test, 438);
        layoutIds.put(R.layout.v_activity_game_detail, 439);
        layoutIds.put(R.layout.v_activity_game_detail_freeplay_label, 440);
        layoutIds.put(R.layout.v_activity_game_gift_list, 441);
        layoutIds.put(R.layout.v_activity_jsb_test, 442);
        layoutIds.put(R.layout.v_activity_search_result, 443);
        layoutIds.put(R.layout.v_activity_special_topic_layout, 444);
        layoutIds.put(R.layout.v_activity_wechat_minigame_test, 445);
        layoutIds.put(R.layout.v_classify_game_list_item, 446);
        layoutIds.put(R.layout.v_classify_type_name_item, 447);
        layoutIds.put(R.layout.v_common_vm_error_layout, 448);
        layoutIds.put(R.layout.v_cp_assist_search_header, 449);
        layoutIds.put(R.layout.v_debug_settings_config_layout, 450);
        layoutIds.put(R.layout.v_dialog_game_comment, 451);
        layoutIds.put(R.layout.v_fragment_apk_list_layout, 452);
        layoutIds.put(R.layout.v_fragment_classify_layout, 453);
        layoutIds.put(R.layout.v_fragment_comment_list, 454);
        layoutIds.put(R.layout.v_fragment_comment_reply, 455);
        layoutIds.put(R.layout.v_fragment_game_info, 456);
        layoutIds.put(R.layout.v_fragment_ranking_layout, 457);
        layoutIds.put(R.layout.v_fragment_ranking_main, 458);
        layoutIds.put(R.layout.v_fragment_ranking_new, 459);
        layoutIds.put(R.layout.v_home_card_download_info_layout, 460);
        layoutIds.put(R.layout.v_home_horizontal_single_tab_video_view_layout, 461);
        layoutIds.put(R.layout.v_home_horizontal_video_tab_item_layout, 462);
        layoutIds.put(R.layout.v_item_debug_frontier_push_msg_layout, 463);
        layoutIds.put(R.layout.v_item_debug_setting_config_layout, 464);
        layoutIds.put(R.layout.v_item_detail_other_info, 465);
        layoutIds.put(R.layout.v_item_download_center, 466);
        layoutIds.put(R.layout.v_item_download_center_divider, 467);
        layoutIds.put(R.layout.v_item_download_center_mini, 468);
        layoutIds.put(R.layout.v_item_download_title, 469);
        layoutIds.put(R.layout.v_item_game_detail_comments, 470);
        layoutIds.put(R.layout.v_item_game_detail_recommend_games, 471);
        layoutIds.put(R.layout.v_item_game_detail_screenshot, 472);
        layoutIds.put(R.layout.v_item_game_ranking_tag, 473);
        layoutIds.put(R.layout.v_item_game_tag, 474);
        layoutIds.put(R.layout.v_item_home_banner_view, 475);
        layoutIds.put(R.layout.v_item_home_horizontal_video_list, 476);
        layoutIds.put(R.layout.v_item_home_small_video, 477);
        layoutIds.put(R.layout.v_item_home_timeline, 478);
        layoutIds.put(R.layout.v_item_search_ad_icon_layout, 479);
        layoutIds.put(R.layout.v_item_search_extra_game, 480);
        layoutIds.put(R.layout.v_item_search_no_game, 481);
        layoutIds.put(R.layout.v_item_search_recommendation, 482);
        layoutIds.put(R.layout.v_item_search_result, 483);
        layoutIds.put(R.layout.v_layout_empty_biz_page, 484);
        layoutIds.put(R.layout.v_loading_layout, 485);
        layoutIds.put(R.layout.v_loading_white_bg_layout, 486);
        layoutIds.put(R.layout.v_mine_logined_item, 487);
        layoutIds.put(R.layout.v_mine_logout_item, 488);
        layoutIds.put(R.layout.v_plain_popup_window, 489);
        layoutIds.put(R.layout.v_popup_download_operate, 490);
        layoutIds.put(R.layout.v_popup_game_sort, 491);
        layoutIds.put(R.layout.v_popup_operate, 492);
        layoutIds.put(R.layout.v_popup_operate_ugc_detail, 493);
        layoutIds.put(R.layout.v_popup_window_reservation, 494);
        layoutIds.put(R.layout.v_ranking_describe_layout, 495);
        layoutIds.put(R.layout.v_ranking_head_item, 496);
        layoutIds.put(R.layout.v_ranking_list_item, 497);
        layoutIds.put(R.layout.v_related_game_item_search_result, 498);
        layoutIds.put(R.layout.v_search_entrance, 499);
        layoutIds.put(R.layout.v_search_header, 500);
        layoutIds.put(R.layout.v_share_game_detail_image, 501);
        layoutIds.put(R.layout.v_share_mine_image, 502);
        layoutIds.put(R.layout.v_video_related_game_search_header, 503);
        // The view_ layouts take 504 through 522, which is 19 entries.
        layoutIds.put(R.layout.view_bullet_screen_edit_text, 504);
        layoutIds.put(R.layout.view_classify_game_tag, 505);
        layoutIds.put(R.layout.view_face_panel, 506);
        layoutIds.put(R.layout.view_face_toolbar, 507);
        layoutIds.put(R.layout.view_feed_ad_loading, 508);
        layoutIds.put(R.layout.view_feed_ad_reward_h, 509);
        layoutIds.put(R.layout.view_feed_ad_reward_v, 510);
        layoutIds.put(R.layout.view_float_empty_layout, 511);
        layoutIds.put(R.layout.view_game_detail_score, 512);
        layoutIds.put(R.layout.view_mission_sign_in, 513);
        layoutIds.put(R.layout.view_no_reviews_home_page_layout, 514);
        layoutIds.put(R.layout.view_no_works_home_page_layout, 515);
        layoutIds.put(R.layout.view_no_works_layout, 516);
        layoutIds.put(R.layout.view_offline, 517);
        layoutIds.put(R.layout.view_publish_select, 518);
        layoutIds.put(R.layout.view_publish_title, 519);
        layoutIds.put(R.layout.view_publish_type_select, 520);
        layoutIds.put(R.layout.view_share_image_for_limit_free_game, 521);
        layoutIds.put(R.layout.view_video_upload, 522);
        // This last entry holds 523, which equals both the entry count and the initial capacity,
        // so the table fills without reallocating. A layout appended after it would take 524 and
        // go past the capacity hint. SparseIntArray grows on demand, so that still works. A layout
        // inserted in name order anywhere earlier means renumbering every later entry to keep the
        // sequence gap-free.
        layoutIds.put(R.layout.viewstub_review_null, 523);
        layoutIds.put(R.layout.layout_community_detail_title_bar, 524);
        layoutIds.put(R.layout.activity_game_loading, 525);
        layoutIds.put(R.layout.layout_game_review_rating, 526);
        layoutIds.put(R.layout.layout_game_detail_promotion, 527);
        layoutIds.put(R.layout.layout_search_result_title_bar, 528);
        layoutIds.put(R.layout.v_home_horizontal_icon_item_layout, 529);
    }

    /**
     * Each switch value maps to exactly one tag string and one binding class; adding a layout means
     * adding a matching import, a case with an unused number, and a tag string spelled exactly like
     * that layout's name.
     */
    // Builds the binding for the given layout id after checking the view's tag; a hotfix patch may take over first.
    private final ViewDataBinding createBinderForLayoutId(DataBindingComponent component, View view, int i, Object o) {
        // The argument array keeps the method's parameter order (component, view, i, o), so
        // anything that reads it by position depends on that order. The int is boxed so that it
        // fits in an Object array. If parameters are added, removed or reordered, this array must
        // change with them.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{component, view, new Integer(i), o}, this, patchRedirect, false, 2911);
        // When the proxy reports support, its result is returned as is: the switch and every tag
        // check are skipped. The cast throws ClassCastException if that result is not a
        // ViewDataBinding, and a null result is passed on as null.
        if (result.isSupported) return (ViewDataBinding) result.result;
        // Only the values 1 to 50 are handled. Each case compares the tag first and builds the
        // binding only after the check passes, so a wrong tag never yields a half-built binding.
        // The constant is written first in each comparison, so a null tag fails the check and
        // throws IllegalArgumentException rather than NullPointerException. The message then reads
        // "Received: null".
        switch (i) {
            // Every accepted tag has the form "layout/" + layout name + "_0". For example, this
            // case accepts only "layout/activity_about_0". Both "layout/activity_about" and
            // "layout/activity_about_1" are rejected.
            case 1: {
                if (!"layout/activity_about_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + o);
                }
                // A new binding object is created on every call; nothing is cached or reused
                // between views.
                return new ActivityAboutBindingImpl(component, view);
            }
            case 2: {
                if (!"layout/activity_about_for_privacy_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_about_for_privacy is invalid. Received: " + o);
                }
                return new ActivityAboutForPrivacyBindingImpl(component, view);
            }
            case 3: {
                if (!"layout/activity_account_security_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + o);
                }
                return new ActivityAccountSecurityBindingImpl(component, view);
            }
            case 4: {
                if (!"layout/activity_ad_loading_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_ad_loading is invalid. Received: " + o);
                }
                return new ActivityAdLoadingBindingImpl(component, view);
            }
            case 5: {
                if (!"layout/activity_ad_privacy_setting_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_ad_privacy_setting is invalid. Received: " + o);
                }
                return new ActivityAdPrivacySettingBindingImpl(component, view);
            }
            // The "addicition" spelling is shared by the tag string, the message and the class
            // name. Renaming one without the others breaks the match for this case.
            case 6: {
                if (!"layout/activity_addicition_download_limit_tip_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addicition_download_limit_tip is invalid. Received: " + o);
                }
                return new ActivityAddicitionDownloadLimitTipBindingImpl(component, view);
            }
            case 7: {
                if (!"layout/activity_addiction_curfew_limit_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_curfew_limit is invalid. Received: " + o);
                }
                return new ActivityAddictionCurfewLimitBindingImpl(component, view);
            }
            case 8: {
                if (!"layout/activity_addiction_input_real_name_origin_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_origin is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameOriginBindingImpl(component, view);
            }
            // The tag keeps the underscore in "land_scape" while the class is named "LandScape".
            // The string must match the layout name exactly, not the class name.
            case 9: {
                if (!"layout/activity_addiction_input_real_name_origin_land_scape_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_origin_land_scape is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameOriginLandScapeBindingImpl(component, view);
            }
            // Cases 10 to 13 differ only by the "v1" to "v4" part of the name. Each suffix must
            // stay paired with its own class, because a swapped string would bind the wrong class
            // to a view without any error.
            case 10: {
                if (!"layout/activity_addiction_input_real_name_v1_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v1 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV1BindingImpl(component, view);
            }
            case 11: {
                if (!"layout/activity_addiction_input_real_name_v2_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v2 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV2BindingImpl(component, view);
            }
            case 12: {
                if (!"layout/activity_addiction_input_real_name_v3_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v3 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV3BindingImpl(component, view);
            }
            case 13: {
                if (!"layout/activity_addiction_input_real_name_v4_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v4 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV4BindingImpl(component, view);
            }
            case 14: {
                if (!"layout/activity_addiction_input_real_name_weak_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_weak is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameWeakBindingImpl(component, view);
            }
            case 15: {
                if (!"layout/activity_addiction_verify_suc_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_verify_suc is invalid. Received: " + o);
                }
                return new ActivityAddictionVerifySucBindingImpl(component, view);
            }
            case 16: {
                if (!"layout/activity_area_selector_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_area_selector is invalid. Received: " + o);
                }
                return new ActivityAreaSelectorBindingImpl(component, view);
            }
            case 17: {
                if (!"layout/activity_base_publish_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_base_publish is invalid. Received: " + o);
                }
                return new ActivityBasePublishBindingImpl(component, view);
            }
            case 18: {
                if (!"layout/activity_basic_mode_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_basic_mode is invalid. Received: " + o);
                }
                return new ActivityBasicModeBindingImpl(component, view);
            }
            case 19: {
                if (!"layout/activity_basic_mode_global_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_basic_mode_global is invalid. Received: " + o);
                }
                return new ActivityBasicModeGlobalBindingImpl(component, view);
            }
            case 20: {
                if (!"layout/activity_basic_mode_setting_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_basic_mode_setting is invalid. Received: " + o);
                }
                return new ActivityBasicModeSettingBindingImpl(component, view);
            }
            case 21: {
                if (!"layout/activity_bit64_install_loading_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_bit64_install_loading is invalid. Received: " + o);
                }
                return new ActivityBit64InstallLoadingBindingImpl(component, view);
            }
            // "clean_space2" here and "clear_space" in the next case are two separate layouts with
            // separate classes. They are not variants of one layout.
            case 22: {
                if (!"layout/activity_clean_space2_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_clean_space2 is invalid. Received: " + o);
                }
                return new ActivityCleanSpace2BindingImpl(component, view);
            }
            case 23: {
                if (!"layout/activity_clear_space_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_clear_space is invalid. Received: " + o);
                }
                return new ActivityClearSpaceBindingImpl(component, view);
            }
            case 24: {
                if (!"layout/activity_common_web_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + o);
                }
                return new ActivityCommonWebBindingImpl(component, view);
            }
            case 25: {
                if (!"layout/activity_community_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + o);
                }
                return new ActivityCommunityDetailBindingImpl(component, view);
            }
            case 26: {
                if (!"layout/activity_community_home_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_home is invalid. Received: " + o);
                }
                return new ActivityCommunityHomeBindingImpl(component, view);
            }
            case 27: {
                if (!"layout/activity_community_mine_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_mine is invalid. Received: " + o);
                }
                return new ActivityCommunityMineBindingImpl(component, view);
            }
            case 28: {
                if (!"layout/activity_community_review_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_review is invalid. Received: " + o);
                }
                return new ActivityCommunityReviewBindingImpl(component, view);
            }
            case 29: {
                if (!"layout/activity_community_tag_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_tag is invalid. Received: " + o);
                }
                return new ActivityCommunityTagBindingImpl(component, view);
            }
            case 30: {
                if (!"layout/activity_cp_tool_bind_confirm_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_bind_confirm is invalid. Received: " + o);
                }
                return new ActivityCpToolBindConfirmBindingImpl(component, view);
            }
            case 31: {
                if (!"layout/activity_cp_tool_game_loading_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_game_loading is invalid. Received: " + o);
                }
                return new ActivityCpToolGameLoadingBindingImpl(component, view);
            }
            case 32: {
                if (!"layout/activity_cp_tool_home_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_home is invalid. Received: " + o);
                }
                return new ActivityCpToolHomeBindingImpl(component, view);
            }
            case 33: {
                if (!"layout/activity_cp_tool_navigation_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_navigation is invalid. Received: " + o);
                }
                return new ActivityCpToolNavigationBindingImpl(component, view);
            }
            case 34: {
                if (!"layout/activity_cp_tool_search_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_search is invalid. Received: " + o);
                }
                return new ActivityCpToolSearchBindingImpl(component, view);
            }
            case 35: {
                if (!"layout/activity_douyin_game_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_douyin_game is invalid. Received: " + o);
                }
                return new ActivityDouyinGameBindingImpl(component, view);
            }
            case 36: {
                if (!"layout/activity_easy_capture_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_easy_capture is invalid. Received: " + o);
                }
                return new ActivityEasyCaptureBindingImpl(component, view);
            }
            case 37: {
                if (!"layout/activity_exchange_center_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_center is invalid. Received: " + o);
                }
                return new ActivityExchangeCenterBindingImpl(component, view);
            }
            case 38: {
                if (!"layout/activity_exchange_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_detail is invalid. Received: " + o);
                }
                return new ActivityExchangeDetailBindingImpl(component, view);
            }
            case 39: {
                if (!"layout/activity_exchange_record_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + o);
                }
                return new ActivityExchangeRecordBindingImpl(component, view);
            }
            case 40: {
                if (!"layout/activity_exchange_result_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_result is invalid. Received: " + o);
                }
                return new ActivityExchangeResultBindingImpl(component, view);
            }
            case 41: {
                if (!"layout/activity_feed_ad_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_feed_ad_detail is invalid. Received: " + o);
                }
                return new ActivityFeedAdDetailBindingImpl(component, view);
            }
            case 42: {
                if (!"layout/activity_float_ball_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_float_ball is invalid. Received: " + o);
                }
                return new ActivityFloatBallBindingImpl(component, view);
            }
            // Cases 42 to 44 are three separate layouts with a shared prefix.
            // "float_ball_landscape_0" does not match "float_ball_landscape_right_0", because the
            // comparison is exact equality rather than a prefix test.
            case 43: {
                if (!"layout/activity_float_ball_landscape_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_float_ball_landscape is invalid. Received: " + o);
                }
                return new ActivityFloatBallLandscapeBindingImpl(component, view);
            }
            case 44: {
                if (!"layout/activity_float_ball_landscape_right_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_float_ball_landscape_right is invalid. Received: " + o);
                }
                return new ActivityFloatBallLandscapeRightBindingImpl(component, view);
            }
            // The name itself ends in "_2", and the "_0" is added after it. The accepted tag is
            // therefore "layout/activity_game_detail_2_0", and "layout/activity_game_detail_2" on
            // its own is rejected.
            case 45: {
                if (!"layout/activity_game_detail_2_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_detail_2 is invalid. Received: " + o);
                }
                return new ActivityGameDetail2BindingImpl(component, view);
            }
            case 46: {
                if (!"layout/activity_game_dispute_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_dispute is invalid. Received: " + o);
                }
                return new ActivityGameDisputeBindingImpl(component, view);
            }
            case 47: {
                if (!"layout/activity_game_feedback_web_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_feedback_web is invalid. Received: " + o);
                }
                return new ActivityGameFeedbackWebBindingImpl(component, view);
            }
            case 48: {
                if (!"layout/activity_game_permission_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_permission is invalid. Received: " + o);
                }
                return new ActivityGamePermissionBindingImpl(component, view);
            }
            case 49: {
                if (!"layout/activity_game_tag_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_tag_detail is invalid. Received: " + o);
                }
                return new ActivityGameTagDetailBindingImpl(component, view);
            }
            case 50: {
                if (!"layout/activity_highlight_preview_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_highlight_preview is invalid. Received: " + o);
                }
                return new ActivityHighlightPreviewBindingImpl(component, view);
            }
        }
        // Reached for any value outside 1 to 50, for example 0, a negative number or 51. No
        // exception is thrown here, so callers must handle a null binding.
        return null;
    }

    /**
     * Maps integer layout ids to generated binding classes for the Android data binding library. The
     * part shown covers ids 51 to 100, one layout per id. Each id must stay paired with the same
     * layout name in both the case label and the tag check, or a view gets bound with the wrong class.
     */
    /**
     * Creates the binding for one of layout ids 51 to 100, but only when the view's tag names that
     * same layout. A matching id with any other tag, including null, throws
     * IllegalArgumentException. An id outside 51 to 100 returns null instead of throwing, so null
     * here means the id is not handled by this group, not that the tag was bad.
     */
    private final ViewDataBinding createBindingGroup1(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // A hotfix patch may supply the result instead of the code below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, view, new Integer(layoutId), tag}, this, patchRedirect, false, 2907);
        // When the patch reports itself supported, its result is returned as is and the switch
        // never runs. The cast means a patch result of another type fails with ClassCastException
        // at this line, and a null result is passed through as null.
        if (proxy.isSupported) {
            // The patch's result skips the tag check below, so the tag rule applies only when no
            // patch handles the call.
            return (ViewDataBinding) proxy.result;
        }
        // Case labels run in steps of one from 51 to 100, which is 100 - 51 + 1 = 50 layouts. They
        // follow the alphabetical order of the layout names, activity_* first and then dialog_*.
        switch (layoutId) {
            // Lowest id in this group. Anything below it falls to the default branch.
            case 51:
                // equals is called on the literal, so a null tag gives false rather than a
                // NullPointerException and falls through to the throw. Only the exact
                // "layout/<name>_0" string passes. A tag for a different layout, or with a
                // different prefix or suffix, is rejected even when the id matches.
                if ("layout/activity_install_fail_0".equals(tag)) {
                    return new ActivityInstallFailBindingImpl(dataBindingComponent, view);
                }
                // The message names the layout and the tag actually received, so a mismatch
                // between id and tag can be traced. String concatenation turns a null tag into the
                // text "null", giving "Received: null".
                throw new IllegalArgumentException("The tag for activity_install_fail is invalid. Received: " + tag);
            case 52:
                if ("layout/activity_install_success_0".equals(tag)) {
                    return new ActivityInstallSuccessBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_install_success is invalid. Received: " + tag);
            case 53:
                if ("layout/activity_message_center_0".equals(tag)) {
                    return new ActivityMessageCenterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
            case 54:
                if ("layout/activity_mission_center_0".equals(tag)) {
                    return new ActivityMissionCenterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mission_center is invalid. Received: " + tag);
            case 55:
                if ("layout/activity_multi_cut_same_preview_0".equals(tag)) {
                    return new ActivityMultiCutSamePreviewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_multi_cut_same_preview is invalid. Received: " + tag);
            // The tag string and the class name must stay in step when a layout is renamed. Here
            // the digits inside the name are part of the name itself.
            case 56:
                if ("layout/activity_newcomer_gift_select_0".equals(tag)) {
                    return new ActivityNewcomerGiftSelectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_newcomer_gift_select is invalid. Received: " + tag);
            case 57:
                if ("layout/activity_newcomer_main_0".equals(tag)) {
                    return new ActivityNewcomerMainBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_newcomer_main is invalid. Received: " + tag);
            case 58:
                if ("layout/activity_no_title_web_0".equals(tag)) {
                    return new ActivityNoTitleWebBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_no_title_web is invalid. Received: " + tag);
            case 59:
                if ("layout/activity_order_confirm_0".equals(tag)) {
                    return new ActivityOrderConfirmBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
            case 60:
                if ("layout/activity_package_installer_0".equals(tag)) {
                    return new ActivityPackageInstallerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_package_installer is invalid. Received: " + tag);
            case 61:
                if ("layout/activity_personal_home_page_0".equals(tag)) {
                    return new ActivityPersonalHomePageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_home_page is invalid. Received: " + tag);
            case 62:
                if ("layout/activity_personal_info_collect_0".equals(tag)) {
                    return new ActivityPersonalInfoCollectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info_collect is invalid. Received: " + tag);
            case 63:
                if ("layout/activity_personal_query_0".equals(tag)) {
                    return new ActivityPersonalQueryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_query is invalid. Received: " + tag);
            case 64:
                if ("layout/activity_privacy_setting_0".equals(tag)) {
                    return new ActivityPrivacySettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
            case 65:
                if ("layout/activity_publish_video_0".equals(tag)) {
                    return new ActivityPublishVideoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_publish_video is invalid. Received: " + tag);
            case 66:
                if ("layout/activity_real_name_certification_under_age_0".equals(tag)) {
                    return new ActivityRealNameCertificationUnderAgeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_real_name_certification_under_age is invalid. Received: " + tag);
            case 67:
                if ("layout/activity_related_game_0".equals(tag)) {
                    return new ActivityRelatedGameBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_related_game is invalid. Received: " + tag);
            case 68:
                if ("layout/activity_reserve_remind_phone_0".equals(tag)) {
                    return new ActivityReserveRemindPhoneBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reserve_remind_phone is invalid. Received: " + tag);
            case 69:
                if ("layout/activity_review_detail_0".equals(tag)) {
                    return new ActivityReviewDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
            case 70:
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case 71:
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 72:
                if ("layout/activity_skip_ad_coupon_detail_0".equals(tag)) {
                    return new ActivitySkipAdCouponDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_skip_ad_coupon_detail is invalid. Received: " + tag);
            case 73:
                if ("layout/activity_system_install_game_loading_0".equals(tag)) {
                    return new ActivitySystemInstallGameLoadingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_install_game_loading is invalid. Received: " + tag);
            case 74:
                if ("layout/activity_test_0".equals(tag)) {
                    return new ActivityTestBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            case 75:
                if ("layout/activity_ugc_game_detail_0".equals(tag)) {
                    return new ActivityUgcGameDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ugc_game_detail is invalid. Received: " + tag);
            case 76:
                if ("layout/activity_up_coming_game_zone_0".equals(tag)) {
                    return new ActivityUpComingGameZoneBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_up_coming_game_zone is invalid. Received: " + tag);
            case 77:
                if ("layout/activity_update_address_0".equals(tag)) {
                    return new ActivityUpdateAddressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_address is invalid. Received: " + tag);
            case 78:
                if ("layout/activity_ve_sdk_init_0".equals(tag)) {
                    return new ActivityVeSdkInitBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ve_sdk_init is invalid. Received: " + tag);
            case 79:
                if ("layout/activity_video_feed_0".equals(tag)) {
                    return new ActivityVideoFeedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_feed is invalid. Received: " + tag);
            case 80:
                if ("layout/activity_video_play_setting_0".equals(tag)) {
                    return new ActivityVideoPlaySettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_play_setting is invalid. Received: " + tag);
            case 81:
                if ("layout/activity_virtual_record_rule_0".equals(tag)) {
                    return new ActivityVirtualRecordRuleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_virtual_record_rule is invalid. Received: " + tag);
            case 82:
                if ("layout/activity_wxreservesetting_0".equals(tag)) {
                    return new ActivityWxreservesettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wxreservesetting is invalid. Received: " + tag);
            case 83:
                if ("layout/dialog_add_group_activity_0".equals(tag)) {
                    return new DialogAddGroupActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_group_activity is invalid. Received: " + tag);
            case 84:
                if ("layout/dialog_addiction_input_real_name_stay_0".equals(tag)) {
                    return new DialogAddictionInputRealNameStayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_addiction_input_real_name_stay is invalid. Received: " + tag);
            case 85:
                if ("layout/dialog_adgame_first_guide_0".equals(tag)) {
                    return new DialogAdgameFirstGuideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_adgame_first_guide is invalid. Received: " + tag);
            case 86:
                if ("layout/dialog_app_activity_0".equals(tag)) {
                    return new DialogAppActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_activity is invalid. Received: " + tag);
            case 87:
                if ("layout/dialog_basic_mode_alert_0".equals(tag)) {
                    return new DialogBasicModeAlertBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_basic_mode_alert is invalid. Received: " + tag);
            case 88:
                if ("layout/dialog_basic_mode_confirm_0".equals(tag)) {
                    return new DialogBasicModeConfirmBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_basic_mode_confirm is invalid. Received: " + tag);
            case 89:
                if ("layout/dialog_bottom_list_0".equals(tag)) {
                    return new DialogBottomListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottom_list is invalid. Received: " + tag);
            case 90:
                if ("layout/dialog_clean_space_guide_0".equals(tag)) {
                    return new DialogCleanSpaceGuideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_clean_space_guide is invalid. Received: " + tag);
            case 91:
                if ("layout/dialog_comment_0".equals(tag)) {
                    return new DialogCommentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
            case 92:
                if ("layout/dialog_community_detail_review_item_menu_0".equals(tag)) {
                    return new DialogCommunityDetailReviewItemMenuBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_community_detail_review_item_menu is invalid. Received: " + tag);
            case 93:
                if ("layout/dialog_custom_activity_v2_0".equals(tag)) {
                    return new DialogCustomActivityV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_activity_v2 is invalid. Received: " + tag);
            case 94:
                if ("layout/dialog_custom_single_btn_0".equals(tag)) {
                    return new DialogCustomSingleBtnBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_single_btn is invalid. Received: " + tag);
            case 95:
                if ("layout/dialog_custom_single_btn_with_close_0".equals(tag)) {
                    return new DialogCustomSingleBtnWithCloseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_single_btn_with_close is invalid. Received: " + tag);
            case 96:
                if ("layout/dialog_danmu_0".equals(tag)) {
                    return new DialogDanmuBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_danmu is invalid. Received: " + tag);
            case 97:
                if ("layout/dialog_douyin_game_dislike_0".equals(tag)) {
                    return new DialogDouyinGameDislikeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_douyin_game_dislike is invalid. Received: " + tag);
            case 98:
                if ("layout/dialog_douyin_game_finish_0".equals(tag)) {
                    return new DialogDouyinGameFinishBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_douyin_game_finish is invalid. Received: " + tag);
            case 99:
                if ("layout/dialog_download_64game_run32_forbidden_0".equals(tag)) {
                    return new DialogDownload64gameRun32ForbiddenBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_download_64game_run32_forbidden is invalid. Received: " + tag);
            // Highest id in this group. Ids from 101 upward reach the default branch.
            case 100:
                if ("layout/dialog_download_legal_forbidden_0".equals(tag)) {
                    return new DialogDownloadLegalForbiddenBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_download_legal_forbidden is invalid. Received: " + tag);
            // Returning null instead of throwing keeps an unknown id distinct from a known id with
            // a bad tag. Only the second is treated as an error here.
            default:
                return null;
        }
    }

    /**
     * Maps a layout id plus the root view's tag to the generated binding class for that layout. This
     * method covers only the dialog layouts numbered 101 to 150, and each id accepts exactly one tag
     * string.
     */
    // Builds the bindings for layout ids 101 to 150 from the dialog layouts.
    private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int layoutId, Object tag) {
        ViewDataBinding result;
        ViewDataBinding result2;
        // The arguments go over in parameter order, with layoutId boxed as an Integer. Reordering
        // or dropping entries changes what PatchProxy receives. The 2900 value is passed through
        // unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId), tag}, this, patchRedirect, false, 2900);
        // When the proxy reports the call as supported, its result is cast and returned as-is. No
        // id or tag check runs on that path. A non-binding result would fail here with
        // ClassCastException; a null result is returned as null.
        if (proxyResult.isSupported) {
            return (ViewDataBinding) proxyResult.result;
        }
        // Ids in this group run in alphabetical order of layout name, and each case pairs one id
        // with one tag string. If a layout is renamed or renumbered, the case label, the tag
        // literal and the binding class must change together, or inflation of that layout throws
        // below.
        switch (layoutId) {
            case 101:
                // The literal is the receiver of equals, so a null tag does not raise
                // NullPointerException. It falls through to the IllegalArgumentException, whose
                // message then ends in "Received: null". The match is exact, so a tag for the same
                // layout with any suffix other than _0 is rejected too.
                if ("layout/dialog_download_legal_info_0".equals(tag)) {
                    result = new DialogDownloadLegalInfoBindingImpl(component, view);
                    return result;
                }
                // A known id with a wrong tag is an error rather than a null result. Callers can
                // therefore tell an id outside this group (null from the default branch) from a
                // view whose tag does not match its id (exception).
                throw new IllegalArgumentException("The tag for dialog_download_legal_info is invalid. Received: " + tag);
            case 102:
                if ("layout/dialog_edit_loading_0".equals(tag)) {
                    result2 = new DialogEditLoadingBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_edit_loading is invalid. Received: " + tag);
            case 103:
                if ("layout/dialog_excitation_first_guide_0".equals(tag)) {
                    result2 = new DialogExcitationFirstGuideBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_excitation_first_guide is invalid. Received: " + tag);
            case 104:
                if ("layout/dialog_excitation_keep_stay_0".equals(tag)) {
                    result2 = new DialogExcitationKeepStayBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_excitation_keep_stay is invalid. Received: " + tag);
            case 105:
                if ("layout/dialog_feed_dislike_0".equals(tag)) {
                    result2 = new DialogFeedDislikeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_feed_dislike is invalid. Received: " + tag);
            case 106:
                if ("layout/dialog_game_attribute_0".equals(tag)) {
                    result2 = new DialogGameAttributeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_attribute is invalid. Received: " + tag);
            case 107:
                if ("layout/dialog_game_attribute_desc_0".equals(tag)) {
                    result2 = new DialogGameAttributeDescBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_attribute_desc is invalid. Received: " + tag);
            // Alphabetical order is by character, so dialog_game_detail2 at 108 comes before
            // dialog_game_detail_review_item_menu at 109, because '2' sorts before '_'.
            case 108:
                if ("layout/dialog_game_detail2_0".equals(tag)) {
                    result2 = new DialogGameDetail2BindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_detail2 is invalid. Received: " + tag);
            case 109:
                if ("layout/dialog_game_detail_review_item_menu_0".equals(tag)) {
                    result2 = new DialogGameDetailReviewItemMenuBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_detail_review_item_menu is invalid. Received: " + tag);
            // Likewise dialog_real_name_change takes 130 and dialog_real_name_change_alert takes
            // 131, since a name sorts before any longer name it is the start of.
            case 110:
                if ("layout/dialog_game_gift_0".equals(tag)) {
                    result2 = new DialogGameGiftBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_gift is invalid. Received: " + tag);
            case 111:
                if ("layout/dialog_game_gift_list_0".equals(tag)) {
                    result2 = new DialogGameGiftListBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_gift_list is invalid. Received: " + tag);
            case 112:
                if ("layout/dialog_game_info_0".equals(tag)) {
                    result2 = new DialogGameInfoBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_info is invalid. Received: " + tag);
            case 113:
                if ("layout/dialog_game_limit_free_err_layout_0".equals(tag)) {
                    result2 = new DialogGameLimitFreeErrLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_limit_free_err_layout is invalid. Received: " + tag);
            case 114:
                if ("layout/dialog_game_limit_free_help_other_layout_0".equals(tag)) {
                    result2 = new DialogGameLimitFreeHelpOtherLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_limit_free_help_other_layout is invalid. Received: " + tag);
            case 115:
                if ("layout/dialog_game_reserve_0".equals(tag)) {
                    result2 = new DialogGameReserveBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_reserve is invalid. Received: " + tag);
            case 116:
                if ("layout/dialog_game_return_feedbak_0".equals(tag)) {
                    result2 = new DialogGameReturnFeedbakBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_return_feedbak is invalid. Received: " + tag);
            case 117:
                if ("layout/dialog_game_review_0".equals(tag)) {
                    result2 = new DialogGameReviewBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_review is invalid. Received: " + tag);
            case 118:
                if ("layout/dialog_get_double_buff_0".equals(tag)) {
                    result2 = new DialogGetDoubleBuffBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_get_double_buff is invalid. Received: " + tag);
            case 119:
                if ("layout/dialog_gift_get_0".equals(tag)) {
                    result2 = new DialogGiftGetBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_gift_get is invalid. Received: " + tag);
            case 120:
                if ("layout/dialog_gift_select_suc_0".equals(tag)) {
                    result2 = new DialogGiftSelectSucBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_gift_select_suc is invalid. Received: " + tag);
            case 121:
                if ("layout/dialog_home_launcher_first_guide_0".equals(tag)) {
                    result2 = new DialogHomeLauncherFirstGuideBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_home_launcher_first_guide is invalid. Received: " + tag);
            case 122:
                if ("layout/dialog_home_launcher_highlight_guide_0".equals(tag)) {
                    result2 = new DialogHomeLauncherHighlightGuideBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_home_launcher_highlight_guide is invalid. Received: " + tag);
            case 123:
                if ("layout/dialog_ignore_battery_0".equals(tag)) {
                    result2 = new DialogIgnoreBatteryBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_ignore_battery is invalid. Received: " + tag);
            case 124:
                if ("layout/dialog_loading_smooth_layout_0".equals(tag)) {
                    result2 = new DialogLoadingSmoothLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_loading_smooth_layout is invalid. Received: " + tag);
            case 125:
                if ("layout/dialog_party_remind_0".equals(tag)) {
                    result2 = new DialogPartyRemindBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_party_remind is invalid. Received: " + tag);
            case 126:
                if ("layout/dialog_privacy_0".equals(tag)) {
                    result2 = new DialogPrivacyBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
            case 127:
                if ("layout/dialog_privacy_keep_0".equals(tag)) {
                    result2 = new DialogPrivacyKeepBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_privacy_keep is invalid. Received: " + tag);
            case 128:
                if ("layout/dialog_quit_basic_mode_0".equals(tag)) {
                    result2 = new DialogQuitBasicModeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_quit_basic_mode is invalid. Received: " + tag);
            case 129:
                if ("layout/dialog_real_name_0".equals(tag)) {
                    result2 = new DialogRealNameBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
            case 130:
                if ("layout/dialog_real_name_change_0".equals(tag)) {
                    result2 = new DialogRealNameChangeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name_change is invalid. Received: " + tag);
            case 131:
                if ("layout/dialog_real_name_change_alert_0".equals(tag)) {
                    result2 = new DialogRealNameChangeAlertBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name_change_alert is invalid. Received: " + tag);
            case 132:
                if ("layout/dialog_real_name_confirm_0".equals(tag)) {
                    result2 = new DialogRealNameConfirmBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name_confirm is invalid. Received: " + tag);
            case 133:
                if ("layout/dialog_related_game_0".equals(tag)) {
                    result2 = new DialogRelatedGameBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_related_game is invalid. Received: " + tag);
            case 134:
                if ("layout/dialog_related_game_five_elements_info_0".equals(tag)) {
                    result2 = new DialogRelatedGameFiveElementsInfoBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_related_game_five_elements_info is invalid. Received: " + tag);
            case 135:
                if ("layout/dialog_related_game_permission_list_0".equals(tag)) {
                    result2 = new DialogRelatedGamePermissionListBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_related_game_permission_list is invalid. Received: " + tag);
            case 136:
                if ("layout/dialog_reserve_activity_0".equals(tag)) {
                    result2 = new DialogReserveActivityBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reserve_activity is invalid. Received: " + tag);
            case 137:
                if ("layout/dialog_reserve_online_remind_activity_0".equals(tag)) {
                    result2 = new DialogReserveOnlineRemindActivityBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reserve_online_remind_activity is invalid. Received: " + tag);
            case 138:
                if ("layout/dialog_review_award_ad_coupon_activity_0".equals(tag)) {
                    result2 = new DialogReviewAwardAdCouponActivityBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_review_award_ad_coupon_activity is invalid. Received: " + tag);
            case 139:
                if ("layout/dialog_reward_receive_suc_0".equals(tag)) {
                    result2 = new DialogRewardReceiveSucBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reward_receive_suc is invalid. Received: " + tag);
            case 140:
                if ("layout/dialog_reward_remind_0".equals(tag)) {
                    result2 = new DialogRewardRemindBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reward_remind is invalid. Received: " + tag);
            case 141:
                if ("layout/dialog_save_suc_0".equals(tag)) {
                    result2 = new DialogSaveSucBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_save_suc is invalid. Received: " + tag);
            case 142:
                if ("layout/dialog_search_result_feedback_0".equals(tag)) {
                    result2 = new DialogSearchResultFeedbackBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_search_result_feedback is invalid. Received: " + tag);
            case 143:
                if ("layout/dialog_second_ensure_exit_0".equals(tag)) {
                    result2 = new DialogSecondEnsureExitBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_second_ensure_exit is invalid. Received: " + tag);
            case 144:
                if ("layout/dialog_share_chose_list_0".equals(tag)) {
                    result2 = new DialogShareChoseListBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_share_chose_list is invalid. Received: " + tag);
            case 145:
                if ("layout/dialog_share_paid_game_0".equals(tag)) {
                    // Unlike every other case, this binding's constructor takes an array of views.
                    // The single root view is wrapped in a one-element array, and the result is
                    // returned directly instead of through result2.
                    return new DialogSharePaidGameBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for dialog_share_paid_game is invalid. Received: " + tag);
            case 146:
                if ("layout/dialog_space_tips_common_0".equals(tag)) {
                    result2 = new DialogSpaceTipsCommonBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_space_tips_common is invalid. Received: " + tag);
            case 147:
                if ("layout/dialog_sub_game_link_layout_0".equals(tag)) {
                    result2 = new DialogSubGameLinkLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_sub_game_link_layout is invalid. Received: " + tag);
            case 148:
                if ("layout/dialog_sub_plate_0".equals(tag)) {
                    result2 = new DialogSubPlateBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_sub_plate is invalid. Received: " + tag);
            case 149:
                if ("layout/dialog_timeout_remind_0".equals(tag)) {
                    result2 = new DialogTimeoutRemindBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_timeout_remind is invalid. Received: " + tag);
            case 150:
                if ("layout/dialog_ugc_game_info_0".equals(tag)) {
                    result2 = new DialogUgcGameInfoBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_ugc_game_info is invalid. Received: " + tag);
            // Any id outside 101 to 150 returns null without looking at the tag, including zero
            // and negative ids. Null here means "not one of this group's layouts", not a failed
            // tag check.
            default:
                return null;
        }
    }

  /**
   * Resolves generated data-binding classes from a layout id and a view tag. Only ids 151 to 200 are
   * covered here. Each id is tied to one layout name and one tag string of the form
   * "layout/<name>_0".
   */
  /**
   * Builds the binding for a view whose layout id falls in this class's range, 151 to 200. The id
   * picks the layout, and the tag must then equal that layout's exact root tag string. A matching
   * id with any other tag, null included, throws IllegalArgumentException. An id outside the range
   * returns null rather than throwing.
   */
  private final ViewDataBinding createBindingByTag(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A hotfix patch may replace this method's result.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(localizedLayoutId), tag}, this, patchRedirect, false, 2906);
    // When the patch claims the call, its result is returned as it is and none of the tag checks
    // below run, so a patched result skips every IllegalArgumentException path. The cast throws
    // ClassCastException if the patch hands back anything that is not a ViewDataBinding.
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // Each id from 151 to 200 maps to exactly one layout, and the ids rise in alphabetical order
    // of layout name. For example, 189 is fragment_video and 190 is fragment_video_ad_detail.
    // Every case either returns or throws, so no case falls through into the next.
    switch (localizedLayoutId){
      case  151: {
        // The string literal is the receiver of equals, so a null tag is simply unequal and
        // reaches the throw below instead of raising NullPointerException. The match is exact: a
        // tag naming the same layout with another suffix, such as "_1", is rejected.
        if ("layout/dialog_ugc_game_operator_0".equals(tag)) {
          return new DialogUgcGameOperatorBindingImpl(component, view);
        }
        // Reached when the id says dialog_ugc_game_operator but the view's tag names another
        // layout or is missing. The message embeds the received tag and prints "null" when there
        // was none. Every other case below ends the same way for its own layout.
        throw new IllegalArgumentException("The tag for dialog_ugc_game_operator is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/dialog_ultimate_prize_0".equals(tag)) {
          return new DialogUltimatePrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ultimate_prize is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/dialog_use_mobile_data_alert_0".equals(tag)) {
          return new DialogUseMobileDataAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_mobile_data_alert is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/dialog_user_account_block_layout_0".equals(tag)) {
          return new DialogUserAccountBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_account_block_layout is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/dialog_video_compile_finish_0".equals(tag)) {
          return new DialogVideoCompileFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_compile_finish is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/featured_banner_0".equals(tag)) {
          return new FeaturedBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_banner is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/featured_game_income_rank_horizontal_list_0".equals(tag)) {
          return new FeaturedGameIncomeRankHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_game_income_rank_horizontal_list is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/featured_game_income_rank_vertical_list_0".equals(tag)) {
          return new FeaturedGameIncomeRankVerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_game_income_rank_vertical_list is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/featured_new_game_recommendation_list_0".equals(tag)) {
          return new FeaturedNewGameRecommendationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_new_game_recommendation_list is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/featured_title_0".equals(tag)) {
          return new FeaturedTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_title is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/featured_video_income_rank_list_0".equals(tag)) {
          return new FeaturedVideoIncomeRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_video_income_rank_list is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_anhei_web_fragment_0".equals(tag)) {
          return new FragmentAnheiWebFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anhei_web_fragment is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_base_binding_0".equals(tag)) {
          return new FragmentBaseBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_binding is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_classify_0".equals(tag)) {
          return new FragmentClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_classify_main_0".equals(tag)) {
          return new FragmentClassifyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_main is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_classify_tag_0".equals(tag)) {
          return new FragmentClassifyTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_tag is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_community_home_0".equals(tag)) {
          return new FragmentCommunityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_home is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_douyin_remind_0".equals(tag)) {
          return new FragmentDouyinRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_douyin_remind is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_download_center_0".equals(tag)) {
          return new FragmentDownloadCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_center is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_featured_0".equals(tag)) {
          return new FragmentFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_game_review_0".equals(tag)) {
          return new FragmentGameReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_review is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_home_launcher_first_0".equals(tag)) {
          return new FragmentHomeLauncherFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_launcher_first is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_home_launcher_other_0".equals(tag)) {
          return new FragmentHomeLauncherOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_launcher_other is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_interest_selector_0".equals(tag)) {
          return new FragmentInterestSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interest_selector is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_personal_community_home_0".equals(tag)) {
          return new FragmentPersonalCommunityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_community_home is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_personal_homepage_review_0".equals(tag)) {
          return new FragmentPersonalHomepageReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_homepage_review is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_personal_homepage_video_works_0".equals(tag)) {
          return new FragmentPersonalHomepageVideoWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_homepage_video_works is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_related_game_0".equals(tag)) {
          return new FragmentRelatedGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_game is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_related_game_search_0".equals(tag)) {
          return new FragmentRelatedGameSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_game_search is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_reserve_retain_dialog_0".equals(tag)) {
          return new FragmentReserveRetainDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reserve_retain_dialog is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_splash_interest_selector_0".equals(tag)) {
          return new FragmentSplashInterestSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_interest_selector is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_splash_mask_0".equals(tag)) {
          return new FragmentSplashMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_mask is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_talent_0".equals(tag)) {
          return new FragmentTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_talent_game_detail_0".equals(tag)) {
          return new FragmentTalentGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_game_detail is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_talent_star_video_tab_0".equals(tag)) {
          return new FragmentTalentStarVideoTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_star_video_tab is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_talent_video_works_0".equals(tag)) {
          return new FragmentTalentVideoWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_video_works is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_talent_web_fragment_0".equals(tag)) {
          return new FragmentTalentWebFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_web_fragment is invalid. Received: " + tag);
      }
      // Ids 189 and 190 sit next to each other and their layout names share a prefix. Only the
      // exact tag string selects the binding, so a view tagged for one of them never yields the
      // other's binding.
      case  189: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_video_ad_detail_0".equals(tag)) {
          return new FragmentVideoAdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ad_detail is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_video_tab_0".equals(tag)) {
          return new FragmentVideoTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_tab is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_wx_bind_fail_0".equals(tag)) {
          return new FragmentWxBindFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_bind_fail is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_wx_reserve_remind_dialog_0".equals(tag)) {
          return new FragmentWxReserveRemindDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_reserve_remind_dialog is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/include_community_content_footer_0".equals(tag)) {
          return new IncludeCommunityContentFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_content_footer is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/include_community_content_header_0".equals(tag)) {
          return new IncludeCommunityContentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_content_header is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/include_community_detail_btm_edit_layout_0".equals(tag)) {
          return new IncludeCommunityDetailBtmEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_detail_btm_edit_layout is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/include_community_detail_game_info_layout_0".equals(tag)) {
          return new IncludeCommunityDetailGameInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_detail_game_info_layout is invalid. Received: " + tag);
      }
      // This is the highest id handled here. A larger id, such as 201, matches no case and falls
      // out of the switch to the null return.
      case  200: {
        if ("layout/include_community_detail_info_works_shop_layout_0".equals(tag)) {
          return new IncludeCommunityDetailInfoWorksShopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_detail_info_works_shop_layout is invalid. Received: " + tag);
      }
    }
    // Null, not an exception, signals that the id is outside 151 to 200, so callers must check for
    // it before using the result. Tag mismatches for ids inside the range never reach this line,
    // because their cases throw first.
    return null;
  }

  // Maps layout tags to generated binding classes.
  // Builds the binding for an internal layout id after checking the view's tag.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every argument is packed into an Object array, with the int id boxed, so the hotfix redirect
    // can see the same inputs the body below would use. The redirect field is passed in as it
    // stands, and the false flag and the numeric key go along unchanged. The switch runs only when
    // the returned result does not report support.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 2909);
    // When the redirect claims this call, its result stands in for the whole body. None of the tag
    // checks below run, and no IllegalArgumentException can come from this method on that path.
    if (result.isSupported) {
      // The cast is unchecked until runtime. A redirect result that is not a ViewDataBinding
      // throws ClassCastException here, while a null result passes the cast and is returned as
      // null.
      return (ViewDataBinding) result.result;
    }
        // Only ids 201 through 250 are handled, one per layout, with no gaps and no shared ids.
        // Each id is tied to a single expected tag and a single binding class. Renumbering a case
        // or reusing an id without changing both the tag and the class would build the wrong
        // binding or reject a valid view.
        switch(internalId) {
          // Each case compares the tag against one exact string made of "layout/", the layout
          // name, and "_0". A tag for the same layout with any other suffix does not match and
          // throws, even though the id is valid.
          case  201:
          {
            // The literal is the receiver of equals, so a null tag never causes a
            // NullPointerException. It simply fails the comparison and reaches the throw below
            // with "Received: null" in the message. The same holds for every case in this switch.
            if ("layout/include_community_detail_review_list_layout_0".equals(tag)) {
              return new IncludeCommunityDetailReviewListLayoutBindingImpl(component, view);
            }
            // A matching id with a tag that is missing or different is treated as a caller error
            // and throws, unlike an unmatched id, which returns null. The message drops the
            // "layout/" prefix and the "_0" suffix from the layout name and appends the raw tag
            // that was received, so a mismatch can be traced to the view that carried it.
            throw new IllegalArgumentException("The tag for include_community_detail_review_list_layout is invalid. Received: " + tag);
          }
          // The cases are listed in ascending id order, following the alphabetical order of the
          // layout names. Adding a layout in the middle would mean either breaking that order or
          // shifting the ids of every later layout.
          case  202:
          {
            if ("layout/include_community_detail_user_info_layout_0".equals(tag)) {
              return new IncludeCommunityDetailUserInfoLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_community_detail_user_info_layout is invalid. Received: " + tag);
          }
          case  203:
          {
            if ("layout/include_community_header_0".equals(tag)) {
              return new IncludeCommunityHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_community_header is invalid. Received: " + tag);
          }
          case  204:
          {
            if ("layout/include_community_thread_delete_layout_0".equals(tag)) {
              return new IncludeCommunityThreadDeleteLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_community_thread_delete_layout is invalid. Received: " + tag);
          }
          case  205:
          {
            if ("layout/include_float_ball_content_0".equals(tag)) {
              return new IncludeFloatBallContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_float_ball_content is invalid. Received: " + tag);
          }
          case  206:
          {
            if ("layout/include_mime_gift_pack_0".equals(tag)) {
              return new IncludeMimeGiftPackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mime_gift_pack is invalid. Received: " + tag);
          }
          case  207:
          {
            if ("layout/include_mine_mission_module_0".equals(tag)) {
              return new IncludeMineMissionModuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mine_mission_module is invalid. Received: " + tag);
          }
          case  208:
          {
            if ("layout/include_mine_talent_star_0".equals(tag)) {
              return new IncludeMineTalentStarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mine_talent_star is invalid. Received: " + tag);
          }
          case  209:
          {
            if ("layout/include_mission_top_0".equals(tag)) {
              return new IncludeMissionTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mission_top is invalid. Received: " + tag);
          }
          case  210:
          {
            if ("layout/include_mission_top_white_0".equals(tag)) {
              return new IncludeMissionTopWhiteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mission_top_white is invalid. Received: " + tag);
          }
          case  211:
          {
            if ("layout/include_share_method_layout_0".equals(tag)) {
              return new IncludeShareMethodLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_share_method_layout is invalid. Received: " + tag);
          }
          // From here on the layout names change from the include_ prefix to the item_ prefix. Ids
          // keep counting up from the previous case without a break.
          case  212:
          {
            if ("layout/item_ad_launch_0".equals(tag)) {
              return new ItemAdLaunchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ad_launch is invalid. Received: " + tag);
          }
          case  213:
          {
            if ("layout/item_basic_mode_double_video_card_0".equals(tag)) {
              return new ItemBasicModeDoubleVideoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_basic_mode_double_video_card is invalid. Received: " + tag);
          }
          case  214:
          {
            if ("layout/item_classify_choice_tag_0".equals(tag)) {
              return new ItemClassifyChoiceTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_choice_tag is invalid. Received: " + tag);
          }
          case  215:
          {
            if ("layout/item_classify_game_0".equals(tag)) {
              return new ItemClassifyGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_game is invalid. Received: " + tag);
          }
          case  216:
          {
            if ("layout/item_classify_main_title_0".equals(tag)) {
              return new ItemClassifyMainTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_main_title is invalid. Received: " + tag);
          }
          case  217:
          {
            if ("layout/item_classify_tag_choice_game_0".equals(tag)) {
              return new ItemClassifyTagChoiceGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag_choice_game is invalid. Received: " + tag);
          }
          case  218:
          {
            if ("layout/item_classify_tag_header_0".equals(tag)) {
              return new ItemClassifyTagHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag_header is invalid. Received: " + tag);
          }
          case  219:
          {
            if ("layout/item_clean_space_0".equals(tag)) {
              return new ItemCleanSpaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_clean_space is invalid. Received: " + tag);
          }
          case  220:
          {
            if ("layout/item_clear_main_recyclerview_0".equals(tag)) {
              return new ItemClearMainRecyclerviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_clear_main_recyclerview is invalid. Received: " + tag);
          }
          case  221:
          {
            if ("layout/item_comment_common_0".equals(tag)) {
              return new ItemCommentCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_common is invalid. Received: " + tag);
          }
          case  222:
          {
            if ("layout/item_comment_list_0".equals(tag)) {
              return new ItemCommentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
          }
          case  223:
          {
            if ("layout/item_comment_reply_0".equals(tag)) {
              return new ItemCommentReplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
          }
          // Case 224 differs from its neighbours only in how the view is handed to the
          // constructor. The expected tag and the error path follow the same pattern as every
          // other case.
          case  224:
          {
            if ("layout/item_common_mine_dialog_layout_0".equals(tag)) {
              // This is the only case that wraps the view in a one-element View array instead of
              // passing the View itself. This binding class is built from an array of root views,
              // so passing the single view here would not match the constructor used. With one
              // view, the array holds exactly that view at index 0.
              return new ItemCommonMineDialogLayoutBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for item_common_mine_dialog_layout is invalid. Received: " + tag);
          }
          case  225:
          {
            if ("layout/item_community_announce_0".equals(tag)) {
              return new ItemCommunityAnnounceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_announce is invalid. Received: " + tag);
          }
          case  226:
          {
            if ("layout/item_community_content_header_0".equals(tag)) {
              return new ItemCommunityContentHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_header is invalid. Received: " + tag);
          }
          case  227:
          {
            if ("layout/item_community_content_image_more_than_three_0".equals(tag)) {
              return new ItemCommunityContentImageMoreThanThreeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_more_than_three is invalid. Received: " + tag);
          }
          case  228:
          {
            if ("layout/item_community_content_image_single_horizontal_0".equals(tag)) {
              return new ItemCommunityContentImageSingleHorizontalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_horizontal is invalid. Received: " + tag);
          }
          case  229:
          {
            if ("layout/item_community_content_image_single_horizontal_large_0".equals(tag)) {
              return new ItemCommunityContentImageSingleHorizontalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_horizontal_large is invalid. Received: " + tag);
          }
          case  230:
          {
            if ("layout/item_community_content_image_single_square_0".equals(tag)) {
              return new ItemCommunityContentImageSingleSquareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_square is invalid. Received: " + tag);
          }
          case  231:
          {
            if ("layout/item_community_content_image_single_vertical_0".equals(tag)) {
              return new ItemCommunityContentImageSingleVerticalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_vertical is invalid. Received: " + tag);
          }
          case  232:
          {
            if ("layout/item_community_content_image_single_vertical_large_0".equals(tag)) {
              return new ItemCommunityContentImageSingleVerticalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_vertical_large is invalid. Received: " + tag);
          }
          case  233:
          {
            if ("layout/item_community_content_image_three_0".equals(tag)) {
              return new ItemCommunityContentImageThreeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_three is invalid. Received: " + tag);
          }
          case  234:
          {
            if ("layout/item_community_content_image_two_0".equals(tag)) {
              return new ItemCommunityContentImageTwoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_two is invalid. Received: " + tag);
          }
          case  235:
          {
            if ("layout/item_community_content_mini_mode_0".equals(tag)) {
              return new ItemCommunityContentMiniModeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_mini_mode is invalid. Received: " + tag);
          }
          case  236:
          {
            if ("layout/item_community_content_text_only_0".equals(tag)) {
              return new ItemCommunityContentTextOnlyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_text_only is invalid. Received: " + tag);
          }
          case  237:
          {
            if ("layout/item_community_content_video_single_horizontal_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleHorizontalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_horizontal is invalid. Received: " + tag);
          }
          case  238:
          {
            if ("layout/item_community_content_video_single_horizontal_large_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleHorizontalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_horizontal_large is invalid. Received: " + tag);
          }
          case  239:
          {
            if ("layout/item_community_content_video_single_square_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleSquareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_square is invalid. Received: " + tag);
          }
          case  240:
          {
            if ("layout/item_community_content_video_single_vertical_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleVerticalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_vertical is invalid. Received: " + tag);
          }
          case  241:
          {
            if ("layout/item_community_content_video_single_vertical_large_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleVerticalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_vertical_large is invalid. Received: " + tag);
          }
          case  242:
          {
            if ("layout/item_community_detail_0".equals(tag)) {
              return new ItemCommunityDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_detail is invalid. Received: " + tag);
          }
          case  243:
          {
            if ("layout/item_community_reply_layout_0".equals(tag)) {
              return new ItemCommunityReplyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_reply_layout is invalid. Received: " + tag);
          }
          case  244:
          {
            if ("layout/item_community_reply_review_layout_0".equals(tag)) {
              return new ItemCommunityReplyReviewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_reply_review_layout is invalid. Received: " + tag);
          }
          case  245:
          {
            if ("layout/item_community_review_0".equals(tag)) {
              return new ItemCommunityReviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_review is invalid. Received: " + tag);
          }
          case  246:
          {
            if ("layout/item_community_review_list_title_layout_0".equals(tag)) {
              return new ItemCommunityReviewListTitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_review_list_title_layout is invalid. Received: " + tag);
          }
          case  247:
          {
            if ("layout/item_cp_tool_home_install_game_layout_0".equals(tag)) {
              return new ItemCpToolHomeInstallGameLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cp_tool_home_install_game_layout is invalid. Received: " + tag);
          }
          case  248:
          {
            if ("layout/item_cp_tool_search_history_0".equals(tag)) {
              return new ItemCpToolSearchHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cp_tool_search_history is invalid. Received: " + tag);
          }
          case  249:
          {
            if ("layout/item_cp_tool_search_recommend_0".equals(tag)) {
              return new ItemCpToolSearchRecommendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cp_tool_search_recommend is invalid. Received: " + tag);
          }
          case  250:
          {
            if ("layout/item_dialog_add_group_0".equals(tag)) {
              return new ItemDialogAddGroupBindingImpl(component, view);
            }
            // This is the last case that can throw. After it, only the null return remains for ids
            // the switch does not cover.
            throw new IllegalArgumentException("The tag for item_dialog_add_group is invalid. Received: " + tag);
          }
        }
    // Any id outside 201 to 250 falls through the switch and reaches this line, so callers must be
    // ready for a null binding rather than an exception. The tag check happens only after an id
    // matches, which means an unknown id returns null even when its tag is null or mismatched.
    return null;
  }

    /**
     * Turns a layout id and the tag on that layout's root view into the matching generated binding,
     * for the ids handled in createBindingForLayout (251 to 300).
     */
    /**
     * Returns a new binding for the view when layoutId is one of 251 to 300 and tag is exactly the
     * string expected for that id. Throws IllegalArgumentException when the id is known but the
     * tag differs, and returns null for any other id. The view is passed straight to the binding
     * constructor and is not checked here.
     */
    private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view, int layoutId,
            Object tag) {
        // A hotfix patch, when installed, supplies the result instead of this method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId), tag}, this,
                patchRedirect, false, 2908);
        // The proxy check runs before the switch, so an installed patch takes over every id,
        // including those that would otherwise reach the default branch and return null.
        if (proxy.isSupported) {
            // The patch result is cast without a check; a result that is not a ViewDataBinding
            // raises ClassCastException here rather than reaching the caller.
            return (ViewDataBinding) proxy.result;
        }
        // Each case accepts exactly one tag, of the form "layout/<layout name>_0", and builds
        // exactly one binding class. Adding a layout means adding both a case and its tag test; a
        // case with a tag test but no return would fall into the next case.
        switch (layoutId) {
            // The ids run without gaps from 251 to 300, one per imported binding class, in the
            // same order as the imports.
            case 251:
                // The literal is the receiver of equals, so a null tag makes the test false
                // instead of throwing NullPointerException. A tag that is not a String, or a
                // String that differs in any character or in case, is also rejected.
                if ("layout/item_dialog_game_gift_0".equals(tag)) {
                    return new ItemDialogGameGiftBindingImpl(bindingComponent, view);
                }
                // A known id with the wrong tag is treated as an error, not as an unknown layout.
                // The message includes the tag as received; string concatenation prints a null tag
                // as "null".
                throw new IllegalArgumentException(
                        "The tag for item_dialog_game_gift is invalid. Received: " + tag);
            case 252:
                if ("layout/item_exchange_center_0".equals(tag)) {
                    return new ItemExchangeCenterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_exchange_center is invalid. Received: " + tag);
            case 253:
                if ("layout/item_exchange_center_header_0".equals(tag)) {
                    return new ItemExchangeCenterHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_exchange_center_header is invalid. Received: " + tag);
            case 254:
                if ("layout/item_exchange_record_0".equals(tag)) {
                    return new ItemExchangeRecordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_exchange_record is invalid. Received: " + tag);
            case 255:
                if ("layout/item_excitation_first_guide_gift_0".equals(tag)) {
                    return new ItemExcitationFirstGuideGiftBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_excitation_first_guide_gift is invalid. Received: " + tag);
            case 256:
                if ("layout/item_fast_bullet_screen_0".equals(tag)) {
                    return new ItemFastBulletScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_fast_bullet_screen is invalid. Received: " + tag);
            case 257:
                if ("layout/item_feedback_text_0".equals(tag)) {
                    return new ItemFeedbackTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_feedback_text is invalid. Received: " + tag);
            case 258:
                if ("layout/item_float_ball_double_ad_card_0".equals(tag)) {
                    return new ItemFloatBallDoubleAdCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_ad_card is invalid. Received: " + tag);
            case 259:
                if ("layout/item_float_ball_double_ad_card_opt_0".equals(tag)) {
                    return new ItemFloatBallDoubleAdCardOptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_ad_card_opt is invalid. Received: " + tag);
            case 260:
                if ("layout/item_float_ball_double_video_card_0".equals(tag)) {
                    return new ItemFloatBallDoubleVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_video_card is invalid. Received: " + tag);
            case 261:
                if ("layout/item_float_ball_double_video_card_opt_0".equals(tag)) {
                    return new ItemFloatBallDoubleVideoCardOptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_video_card_opt is invalid. Received: " + tag);
            case 262:
                if ("layout/item_float_ball_reward_0".equals(tag)) {
                    return new ItemFloatBallRewardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_reward is invalid. Received: " + tag);
            case 263:
                if ("layout/item_float_ball_top_view_0".equals(tag)) {
                    return new ItemFloatBallTopViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_top_view is invalid. Received: " + tag);
            case 264:
                if ("layout/item_float_ball_triple_ad_card_0".equals(tag)) {
                    return new ItemFloatBallTripleAdCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_triple_ad_card is invalid. Received: " + tag);
            case 265:
                if ("layout/item_float_ball_triple_video_card_0".equals(tag)) {
                    return new ItemFloatBallTripleVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_triple_video_card is invalid. Received: " + tag);
            case 266:
                if ("layout/item_float_latest_download_0".equals(tag)) {
                    return new ItemFloatLatestDownloadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_latest_download is invalid. Received: " + tag);
            case 267:
                if ("layout/item_game_activity_0".equals(tag)) {
                    return new ItemGameActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_activity is invalid. Received: " + tag);
            case 268:
                if ("layout/item_game_ad_with_score_0".equals(tag)) {
                    return new ItemGameAdWithScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_ad_with_score is invalid. Received: " + tag);
            case 269:
                if ("layout/item_game_attribute_0".equals(tag)) {
                    return new ItemGameAttributeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_attribute is invalid. Received: " + tag);
            case 270:
                if ("layout/item_game_attribute_v2_0".equals(tag)) {
                    return new ItemGameAttributeV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_attribute_v2 is invalid. Received: " + tag);
            case 271:
                if ("layout/item_game_detail_2_bullet_screen_0".equals(tag)) {
                    return new ItemGameDetail2BulletScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_2_bullet_screen is invalid. Received: " + tag);
            case 272:
                if ("layout/item_game_detail_attribute_0".equals(tag)) {
                    return new ItemGameDetailAttributeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_attribute is invalid. Received: " + tag);
            case 273:
                if ("layout/item_game_detail_attribute_inner_0".equals(tag)) {
                    return new ItemGameDetailAttributeInnerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_attribute_inner is invalid. Received: " + tag);
            case 274:
                if ("layout/item_game_detail_award_0".equals(tag)) {
                    return new ItemGameDetailAwardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_award is invalid. Received: " + tag);
            case 275:
                if ("layout/item_game_detail_ranking_0".equals(tag)) {
                    return new ItemGameDetailRankingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_ranking is invalid. Received: " + tag);
            case 276:
                if ("layout/item_game_detail_screenshot_horizontal_0".equals(tag)) {
                    return new ItemGameDetailScreenshotHorizontalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_screenshot_horizontal is invalid. Received: " + tag);
            case 277:
                if ("layout/item_game_detail_screenshot_vertical_0".equals(tag)) {
                    return new ItemGameDetailScreenshotVerticalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_screenshot_vertical is invalid. Received: " + tag);
            case 278:
                if ("layout/item_game_detail_tag_0".equals(tag)) {
                    return new ItemGameDetailTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_tag is invalid. Received: " + tag);
            case 279:
                if ("layout/item_game_gift_desc_0".equals(tag)) {
                    return new ItemGameGiftDescBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_gift_desc is invalid. Received: " + tag);
            case 280:
                if ("layout/item_game_income_rank_section_0".equals(tag)) {
                    return new ItemGameIncomeRankSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_income_rank_section is invalid. Received: " + tag);
            // Example: id 281 with tag "layout/item_game_notice_0_0" yields
            // ItemGameNotice0BindingImpl. The doubled "_0" comes from the layout name
            // item_game_notice_0 plus the "_0" suffix every tag in this switch carries. The same
            // id with "layout/item_game_notice_1_0" throws, because that tag belongs to id 282.
            case 281:
                if ("layout/item_game_notice_0_0".equals(tag)) {
                    return new ItemGameNotice0BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_notice_0 is invalid. Received: " + tag);
            case 282:
                if ("layout/item_game_notice_1_0".equals(tag)) {
                    return new ItemGameNotice1BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_notice_1 is invalid. Received: " + tag);
            case 283:
                if ("layout/item_game_permission_0".equals(tag)) {
                    return new ItemGamePermissionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_permission is invalid. Received: " + tag);
            case 284:
                if ("layout/item_game_redeem_name_0".equals(tag)) {
                    return new ItemGameRedeemNameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_redeem_name is invalid. Received: " + tag);
            case 285:
                if ("layout/item_game_review_0".equals(tag)) {
                    return new ItemGameReviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_review is invalid. Received: " + tag);
            case 286:
                if ("layout/item_game_review_image_three_0".equals(tag)) {
                    return new ItemGameReviewImageThreeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_review_image_three is invalid. Received: " + tag);
            case 287:
                if ("layout/item_game_tag_highlight_search_0".equals(tag)) {
                    return new ItemGameTagHighlightSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_highlight_search is invalid. Received: " + tag);
            case 288:
                if ("layout/item_game_tag_review_detail_0".equals(tag)) {
                    return new ItemGameTagReviewDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_review_detail is invalid. Received: " + tag);
            case 289:
                if ("layout/item_game_tag_search_0".equals(tag)) {
                    return new ItemGameTagSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_search is invalid. Received: " + tag);
            case 290:
                if ("layout/item_game_tag_selector_0".equals(tag)) {
                    return new ItemGameTagSelectorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_selector is invalid. Received: " + tag);
            case 291:
                if ("layout/item_game_tag_selector_header_0".equals(tag)) {
                    return new ItemGameTagSelectorHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_selector_header is invalid. Received: " + tag);
            case 292:
                if ("layout/item_game_tag_selector_tag_0".equals(tag)) {
                    return new ItemGameTagSelectorTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_selector_tag is invalid. Received: " + tag);
            case 293:
                if ("layout/item_game_with_score_0".equals(tag)) {
                    return new ItemGameWithScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_with_score is invalid. Received: " + tag);
            case 294:
                if ("layout/item_gamedetail2_ad_view_0".equals(tag)) {
                    return new ItemGamedetail2AdViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_gamedetail2_ad_view is invalid. Received: " + tag);
            case 295:
                if ("layout/item_gamedetail2_card_view_0".equals(tag)) {
                    return new ItemGamedetail2CardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_gamedetail2_card_view is invalid. Received: " + tag);
            case 296:
                if ("layout/item_gamedetail2_ugc_view_0".equals(tag)) {
                    return new ItemGamedetail2UgcViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_gamedetail2_ugc_view is invalid. Received: " + tag);
            case 297:
                if ("layout/item_home_feed_ad_and_video_ad_only_0".equals(tag)) {
                    return new ItemHomeFeedAdAndVideoAdOnlyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_ad_and_video_ad_only is invalid. Received: " + tag);
            case 298:
                if ("layout/item_home_feed_ad_and_video_card_0".equals(tag)) {
                    return new ItemHomeFeedAdAndVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_ad_and_video_card is invalid. Received: " + tag);
            case 299:
                if ("layout/item_home_feed_ad_card_0".equals(tag)) {
                    return new ItemHomeFeedAdCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_ad_card is invalid. Received: " + tag);
            case 300:
                if ("layout/item_home_feed_banner_and_video_card_0".equals(tag)) {
                    return new ItemHomeFeedBannerAndVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_banner_and_video_card is invalid. Received: " + tag);
            // Ids below 251 or above 300 are not an error here and fall through to null.
            default:
                // Callers must handle null; it means this mapper has no binding for the id, while
                // a bad tag for a known id always throws instead.
                return null;
        }
    }

  /**
   * Maps internal layout indexes to binding classes; the method shown covers indexes 301 to 350
   * only, one case per layout, and both the index and the tag string must match before a binding is
   * built.
   */
  // Creates the generated binding for internal layout indexes 301..350 after checking the root view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View root, int layoutId, Object tag) {
    // Arguments are packed in parameter order, with layoutId boxed as an Integer. The numeric
    // constant and the false flag are passed through unchanged and must be kept as they are for
    // this method.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataBindingComponent, root, new Integer(layoutId), tag}, this, patchRedirect, false, 2913);
    // A supported redirect short-circuits the switch below, so no tag check happens on that path
    // and the redirect alone decides what is returned.
    if(proxyResult.isSupported) {
      // The redirect result is cast without a check. A null result is returned as null, but an
      // object that is not a ViewDataBinding fails here with ClassCastException.
      return (ViewDataBinding) proxyResult.result;
    }
    // Each index from 301 to 350 is bound to exactly one layout name. The number a caller passes
    // must agree with this table, or the tag check in the matched case rejects the view. Adding a
    // layout means adding a case whose index, tag string, binding class and error text all name
    // the same layout.
    switch(layoutId) {
      // Every case below follows this pattern: an exact tag comparison, then either a new binding
      // over root or an exception.
      case 301: {
        // The literal is the receiver of equals, so a null tag is simply a mismatch and reaches
        // the throw below instead of causing a NullPointerException. The comparison is exact and
        // case-sensitive, and the trailing "_0" must be present.
        if ("layout/item_home_feed_banner_card_0".equals(tag)) {
          // A new binding object is created on every call. Nothing is cached here, so calling this
          // twice for the same root yields two separate bindings.
          return new ItemHomeFeedBannerCardBindingImpl(dataBindingComponent, root);
        }
        // Reached when the root view carries a tag from another layout, no tag, or a non-String
        // tag. Failing here keeps a binding class from being attached to a view tree it was not
        // built for. The message prints the received tag, including "null".
        throw new IllegalArgumentException("The tag for item_home_feed_banner_card is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_home_feed_banner_inner_item_0".equals(tag)) {
          return new ItemHomeFeedBannerInnerItemBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_banner_inner_item is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_home_feed_common_video_game_card_0".equals(tag)) {
          return new ItemHomeFeedCommonVideoGameCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_common_video_game_card is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_home_feed_dislike_0".equals(tag)) {
          return new ItemHomeFeedDislikeBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_dislike is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_home_feed_double_video_card_0".equals(tag)) {
          return new ItemHomeFeedDoubleVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_double_video_card is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_home_feed_game_recommend_card_0".equals(tag)) {
          return new ItemHomeFeedGameRecommendCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_game_recommend_card is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_home_feed_icon_and_video_card_0".equals(tag)) {
          return new ItemHomeFeedIconAndVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_icon_and_video_card is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_home_feed_icon_card_0".equals(tag)) {
          return new ItemHomeFeedIconCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_icon_card is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/item_home_feed_interest_card_inner_v1_0".equals(tag)) {
          return new ItemHomeFeedInterestCardInnerV1BindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_interest_card_inner_v1 is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/item_home_feed_interest_card_v1_0".equals(tag)) {
          return new ItemHomeFeedInterestCardV1BindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_interest_card_v1 is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_home_feed_interest_card_v2_0".equals(tag)) {
          return new ItemHomeFeedInterestCardV2BindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_interest_card_v2 is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_home_feed_post_and_video_card_0".equals(tag)) {
          return new ItemHomeFeedPostAndVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_post_and_video_card is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_home_feed_post_card_0".equals(tag)) {
          return new ItemHomeFeedPostCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_post_card is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_home_feed_top_video_game_card_0".equals(tag)) {
          return new ItemHomeFeedTopVideoGameCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_top_video_game_card is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_home_feed_top_video_game_card_opt_0".equals(tag)) {
          return new ItemHomeFeedTopVideoGameCardOptBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_top_video_game_card_opt is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_home_feed_video_card_0".equals(tag)) {
          return new ItemHomeFeedVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_video_card is invalid. Received: " + tag);
      }
      case 317: {
        // The launcher2 layouts take three consecutive indexes (317 first, 318 item, 319 other);
        // each has its own tag and binding class and they are not interchangeable.
        if ("layout/item_home_launcher2_first_0".equals(tag)) {
          return new ItemHomeLauncher2FirstBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher2_first is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/item_home_launcher2_item_0".equals(tag)) {
          return new ItemHomeLauncher2ItemBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher2_item is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/item_home_launcher2_other_0".equals(tag)) {
          return new ItemHomeLauncher2OtherBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher2_other is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/item_interest_genre_0".equals(tag)) {
          return new ItemInterestGenreBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_interest_genre is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/item_invite_gift_0".equals(tag)) {
          return new ItemInviteGiftBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_invite_gift is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/item_invite_gift_card_0".equals(tag)) {
          return new ItemInviteGiftCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_invite_gift_card is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/item_message_likes_layout_0".equals(tag)) {
          return new ItemMessageLikesLayoutBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_message_likes_layout is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/item_message_reply_layout_0".equals(tag)) {
          return new ItemMessageReplyLayoutBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_message_reply_layout is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/item_message_system_layout_0".equals(tag)) {
          return new ItemMessageSystemLayoutBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_message_system_layout is invalid. Received: " + tag);
      }
      case 326: {
        // The mine_game cases from 326 to 332 differ only in their suffix, so a tag for
        // item_mine_game_circle_empty never matches item_mine_game_circle, since the comparison is
        // whole-string.
        if ("layout/item_mine_game_circle_0".equals(tag)) {
          return new ItemMineGameCircleBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_circle is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/item_mine_game_circle_empty_0".equals(tag)) {
          return new ItemMineGameCircleEmptyBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_circle_empty is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/item_mine_game_empty_0".equals(tag)) {
          return new ItemMineGameEmptyBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_empty is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/item_mine_game_local_0".equals(tag)) {
          return new ItemMineGameLocalBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_local is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/item_mine_game_reserve_0".equals(tag)) {
          return new ItemMineGameReserveBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_reserve is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/item_mine_game_virtual_0".equals(tag)) {
          return new ItemMineGameVirtualBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_virtual is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/item_mine_related_game_local_0".equals(tag)) {
          return new ItemMineRelatedGameLocalBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_related_game_local is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/item_mission_daily_0".equals(tag)) {
          return new ItemMissionDailyBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_daily is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/item_mission_group_0".equals(tag)) {
          return new ItemMissionGroupBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_group is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/item_mission_header_0".equals(tag)) {
          return new ItemMissionHeaderBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_header is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/item_mission_sign_in_0".equals(tag)) {
          return new ItemMissionSignInBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_sign_in is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/item_multi_cut_same_template_0".equals(tag)) {
          return new ItemMultiCutSameTemplateBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_multi_cut_same_template is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/item_newcomer_bullet_0".equals(tag)) {
          return new ItemNewcomerBulletBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_bullet is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/item_newcomer_dialog_bullet_0".equals(tag)) {
          return new ItemNewcomerDialogBulletBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_dialog_bullet is invalid. Received: " + tag);
      }
      case 340: {
        // The newcomer dialog and non-dialog layouts use separate indexes and tags; a view from
        // item_newcomer_gift is rejected at 340 and accepted only at 341.
        if ("layout/item_newcomer_dialog_gift_0".equals(tag)) {
          return new ItemNewcomerDialogGiftBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_dialog_gift is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/item_newcomer_gift_0".equals(tag)) {
          return new ItemNewcomerGiftBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_gift is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/item_newcomer_mission_0".equals(tag)) {
          return new ItemNewcomerMissionBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_mission is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/item_official_recommendation_section_0".equals(tag)) {
          return new ItemOfficialRecommendationSectionBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_official_recommendation_section is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/item_personal_homepage_review_detail_0".equals(tag)) {
          return new ItemPersonalHomepageReviewDetailBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_personal_homepage_review_detail is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/item_personal_homepage_video_0".equals(tag)) {
          return new ItemPersonalHomepageVideoBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_personal_homepage_video is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/item_personal_permission_explain_0".equals(tag)) {
          return new ItemPersonalPermissionExplainBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_personal_permission_explain is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/item_recommendation_game_0".equals(tag)) {
          return new ItemRecommendationGameBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_game is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/item_redeem_code_0".equals(tag)) {
          return new ItemRedeemCodeBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_redeem_code is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/item_redeem_code_mile_post_0".equals(tag)) {
          return new ItemRedeemCodeMilePostBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_redeem_code_mile_post is invalid. Received: " + tag);
      }
      case 350: {
        // Highest index handled in this method; anything above 350 falls through to the null
        // return.
        if ("layout/item_related_game_0".equals(tag)) {
          return new ItemRelatedGameBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_related_game is invalid. Received: " + tag);
      }
    }
    // Indexes outside 301 to 350 return null without checking the tag and without throwing, so
    // callers must treat null as meaning no binding here rather than as an error. Only a known
    // index with a wrong tag throws.
    return null;
  }

  /**
   * Maps the integer layout ids 351 through 400 to their binding classes, checking each view's tag
   * before building one. Every layout here has exactly one constant, one case and one binding class,
   * so adding a layout means adding all three together. The new constant must not reuse a value
   * already taken, because duplicate case labels do not compile.
   */
  /**
   * The ids run consecutively from 351 to 400, in the same order as the layout names, with no
   * gaps. Each value must equal the id callers pass for that layout. If it does not, the view
   * reaches a different case, where the tag check throws, or falls through to the null return.
   */
  private static final int LAYOUT_ITEMRELATEDGAMECHOOSELOCALFILE = 351;

  private static final int LAYOUT_ITEMRELATEDGAMEPERMISSION = 352;

  private static final int LAYOUT_ITEMRELATEDGAMETITLE = 353;

  private static final int LAYOUT_ITEMRELATEDUPLOADGAMELOCAL = 354;

  private static final int LAYOUT_ITEMREVIEWDETAIL = 355;

  private static final int LAYOUT_ITEMREVIEWFOOTER = 356;

  private static final int LAYOUT_ITEMREVIEWTITLE = 357;

  private static final int LAYOUT_ITEMREWARD = 358;

  private static final int LAYOUT_ITEMREWARDULTIMATEPRIZE = 359;

  private static final int LAYOUT_ITEMSEARCHFEEDADSMALL = 360;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 361;

  private static final int LAYOUT_ITEMSEARCHHOTKEYWORD = 362;

  private static final int LAYOUT_ITEMSEARCHHOTLABEL = 363;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 364;

  private static final int LAYOUT_ITEMSEARCHRESULTFOOTER = 365;

  private static final int LAYOUT_ITEMSEARCHRESULTSCREENSHOTS = 366;

  private static final int LAYOUT_ITEMSEARCHRESULTTYPELOW = 367;

  private static final int LAYOUT_ITEMSEARCHRESULTUGCGAME = 368;

  private static final int LAYOUT_ITEMSKIPADCOUPON = 369;

  private static final int LAYOUT_ITEMSTARSELECT = 370;

  private static final int LAYOUT_ITEMSTARSELECTGAMEOPEN = 371;

  private static final int LAYOUT_ITEMSUGSEARCHADICON = 372;

  private static final int LAYOUT_ITEMSUGSEARCHFEEDAD = 373;

  /**
   * This constant (374) and the next (375) differ only by a trailing 0 in the name. The tag
   * strings in createBinding2 are what keep the two layouts apart.
   */
  private static final int LAYOUT_ITEMTABLAYOUTTITLE = 374;

  private static final int LAYOUT_ITEMTABLAYOUTTITLE0 = 375;

  private static final int LAYOUT_ITEMTALENTRECOMMENDGAME = 376;

  private static final int LAYOUT_ITEMTALENTSTARVIDEOTAB = 377;

  private static final int LAYOUT_ITEMTALENTVIDEO = 378;

  private static final int LAYOUT_ITEMTIMELINECARDVIEW = 379;

  private static final int LAYOUT_ITEMUPCOMINGGAMEZONESINGLEGAME = 380;

  private static final int LAYOUT_ITEMUPCOMINGGAMEZONETIMELINE = 381;

  private static final int LAYOUT_ITEMUPCOMINGGAMEZONETIMELINEGAME = 382;

  private static final int LAYOUT_ITEMUSERBACKFLOWGAME = 383;

  private static final int LAYOUT_LAODINGPUBLISH = 384;

  private static final int LAYOUT_LAYOUTADDICTIONGOTOAUTHLOADING = 385;

  private static final int LAYOUT_LAYOUTADDICTIONREALNAMELOADING = 386;

  private static final int LAYOUT_LAYOUTBULLETFULLSCREENVIDEOTAB = 387;

  private static final int LAYOUT_LAYOUTCOMMONFIVEELEMENTS = 388;

  private static final int LAYOUT_LAYOUTCOMMUNITYANNOUNCE = 389;

  private static final int LAYOUT_LAYOUTCOMMUNITYCONTENTHEADER = 390;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILCONTAINER = 391;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILINFOCONTENT = 392;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILOPERATIONPOP = 393;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILREPLYLIST = 394;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILREVIEWLISTTITLE = 395;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILVIDEOCONTAINER = 396;

  private static final int LAYOUT_LAYOUTCOMMUNITYHEADER = 397;

  private static final int LAYOUT_LAYOUTCOMMUNITYREPLYITEM = 398;

  private static final int LAYOUT_LAYOUTCOMMUNITYREVIEWITEM = 399;

  /**
   * 400 is the highest id handled here, and the comment on createBinding2 names the same upper
   * bound. Adding a layout past it means updating both.
   */
  private static final int LAYOUT_LAYOUTCOMMUNITYTITLEBAR = 400;

  // Builds the binding for a layout id in the range 351 to 400; returns null for any other id.
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The proxy runs before the switch and before any tag check. The arguments are boxed into the
    // array in declared order, with layoutId autoboxed to Integer. A result flagged as supported
    // bypasses every check below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{bindingComponent, view, layoutId, tag}, this, patchRedirect, false, 2914);
    if (result.isSupported) {
      // The supported result is returned as is. If it is null the cast passes and null comes back.
      // Any other non-ViewDataBinding object throws ClassCastException here.
      return (ViewDataBinding) result.result;
    }

    // There is no default branch. Every case block either returns or throws, so no case falls
    // through into the next one.
    switch(layoutId) {
      case  LAYOUT_ITEMRELATEDGAMECHOOSELOCALFILE: {
        // The expected tag is "layout/" plus the layout name plus "_0". For example,
        // item_related_game_choose_local_file becomes
        // "layout/item_related_game_choose_local_file_0". Calling equals on the literal means a
        // null tag cannot cause a NullPointerException. A null tag simply fails the match and
        // reaches the IllegalArgumentException below.
        if ("layout/item_related_game_choose_local_file_0".equals(tag)) {
          return new ItemRelatedGameChooseLocalFileBindingImpl(bindingComponent, view);
        }
        // A known id with a mismatched tag always throws rather than returning null. Callers
        // therefore get null only for ids this method does not handle, and an exception when a
        // handled id comes with the wrong view. The message includes the received tag, printed as
        // "null" when the tag is null.
        throw new IllegalArgumentException("The tag for item_related_game_choose_local_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDGAMEPERMISSION: {
        if ("layout/item_related_game_permission_0".equals(tag)) {
          return new ItemRelatedGamePermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_game_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDGAMETITLE: {
        if ("layout/item_related_game_title_0".equals(tag)) {
          return new ItemRelatedGameTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_game_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDUPLOADGAMELOCAL: {
        if ("layout/item_related_upload_game_local_0".equals(tag)) {
          return new ItemRelatedUploadGameLocalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_upload_game_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWDETAIL: {
        if ("layout/item_review_detail_0".equals(tag)) {
          return new ItemReviewDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWFOOTER: {
        if ("layout/item_review_footer_0".equals(tag)) {
          return new ItemReviewFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWTITLE: {
        if ("layout/item_review_title_0".equals(tag)) {
          return new ItemReviewTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARD: {
        if ("layout/item_reward_0".equals(tag)) {
          return new ItemRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDULTIMATEPRIZE: {
        if ("layout/item_reward_ultimate_prize_0".equals(tag)) {
          return new ItemRewardUltimatePrizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_ultimate_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFEEDADSMALL: {
        if ("layout/item_search_feed_ad_small_0".equals(tag)) {
          return new ItemSearchFeedAdSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_feed_ad_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTKEYWORD: {
        if ("layout/item_search_hot_keyword_0".equals(tag)) {
          return new ItemSearchHotKeywordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTLABEL: {
        if ("layout/item_search_hot_label_0".equals(tag)) {
          return new ItemSearchHotLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMEND: {
        if ("layout/item_search_recommend_0".equals(tag)) {
          return new ItemSearchRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTFOOTER: {
        if ("layout/item_search_result_footer_0".equals(tag)) {
          return new ItemSearchResultFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTSCREENSHOTS: {
        if ("layout/item_search_result_screen_shots_0".equals(tag)) {
          return new ItemSearchResultScreenShotsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_screen_shots is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTTYPELOW: {
        if ("layout/item_search_result_type_low_0".equals(tag)) {
          return new ItemSearchResultTypeLowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_type_low is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTUGCGAME: {
        if ("layout/item_search_result_ugc_game_0".equals(tag)) {
          return new ItemSearchResultUgcGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_ugc_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKIPADCOUPON: {
        if ("layout/item_skip_ad_coupon_0".equals(tag)) {
          return new ItemSkipAdCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_skip_ad_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSELECT: {
        if ("layout/item_star_select_0".equals(tag)) {
          return new ItemStarSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_star_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSELECTGAMEOPEN: {
        if ("layout/item_star_select_game_open_0".equals(tag)) {
          return new ItemStarSelectGameOpenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_star_select_game_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGSEARCHADICON: {
        if ("layout/item_sug_search_ad_icon_0".equals(tag)) {
          return new ItemSugSearchAdIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sug_search_ad_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGSEARCHFEEDAD: {
        if ("layout/item_sug_search_feed_ad_0".equals(tag)) {
          return new ItemSugSearchFeedAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sug_search_feed_ad is invalid. Received: " + tag);
      }
      // This case and the next must stay distinct. Their tags differ only by a trailing "_0" that
      // the other one lacks.
      case  LAYOUT_ITEMTABLAYOUTTITLE: {
        if ("layout/item_tablayout_title_0".equals(tag)) {
          return new ItemTablayoutTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tablayout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABLAYOUTTITLE0: {
        // This layout's name already ends in _0, so its tag carries the suffix twice:
        // "layout/item_tablayout_title_0_0". The tag "layout/item_tablayout_title_0" belongs to id
        // 374. If that tag arrives with id 375, this case throws instead of building the title
        // binding.
        if ("layout/item_tablayout_title_0_0".equals(tag)) {
          return new ItemTablayoutTitle0BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tablayout_title_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENTRECOMMENDGAME: {
        if ("layout/item_talent_recommend_game_0".equals(tag)) {
          return new ItemTalentRecommendGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talent_recommend_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENTSTARVIDEOTAB: {
        if ("layout/item_talent_star_video_tab_0".equals(tag)) {
          return new ItemTalentStarVideoTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talent_star_video_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENTVIDEO: {
        if ("layout/item_talent_video_0".equals(tag)) {
          return new ItemTalentVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talent_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINECARDVIEW: {
        if ("layout/item_time_line_card_view_0".equals(tag)) {
          return new ItemTimeLineCardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_time_line_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGGAMEZONESINGLEGAME: {
        if ("layout/item_upcoming_game_zone_single_game_0".equals(tag)) {
          return new ItemUpcomingGameZoneSingleGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_game_zone_single_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGGAMEZONETIMELINE: {
        if ("layout/item_upcoming_game_zone_timeline_0".equals(tag)) {
          return new ItemUpcomingGameZoneTimelineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_game_zone_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGGAMEZONETIMELINEGAME: {
        if ("layout/item_upcoming_game_zone_timeline_game_0".equals(tag)) {
          return new ItemUpcomingGameZoneTimelineGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_game_zone_timeline_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBACKFLOWGAME: {
        if ("layout/item_user_back_flow_game_0".equals(tag)) {
          return new ItemUserBackFlowGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_back_flow_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAODINGPUBLISH: {
        // The comparison is exact and case-sensitive, so the tag must keep the layout's spelling
        // laoding_publish. Changing the spelling in this string alone makes every view with id 384
        // throw.
        if ("layout/laoding_publish_0".equals(tag)) {
          return new LaodingPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for laoding_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDICTIONGOTOAUTHLOADING: {
        if ("layout/layout_addiction_goto_auth_loading_0".equals(tag)) {
          return new LayoutAddictionGotoAuthLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_addiction_goto_auth_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDICTIONREALNAMELOADING: {
        if ("layout/layout_addiction_real_name_loading_0".equals(tag)) {
          return new LayoutAddictionRealNameLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_addiction_real_name_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBULLETFULLSCREENVIDEOTAB: {
        if ("layout/layout_bullet_fullscreen_video_tab_0".equals(tag)) {
          return new LayoutBulletFullscreenVideoTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bullet_fullscreen_video_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONFIVEELEMENTS: {
        if ("layout/layout_common_five_elements_0".equals(tag)) {
          return new LayoutCommonFiveElementsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_five_elements is invalid. Received: " + tag);
      }
      // The community layouts from 389 to 400 follow the same pattern. Each one accepts only its
      // own tag, so two layouts sharing a prefix, such as layout_community_header and
      // layout_community_content_header, never accept each other's views.
      case  LAYOUT_LAYOUTCOMMUNITYANNOUNCE: {
        if ("layout/layout_community_announce_0".equals(tag)) {
          return new LayoutCommunityAnnounceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_announce is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYCONTENTHEADER: {
        if ("layout/layout_community_content_header_0".equals(tag)) {
          return new LayoutCommunityContentHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_content_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILCONTAINER: {
        if ("layout/layout_community_detail_container_0".equals(tag)) {
          return new LayoutCommunityDetailContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILINFOCONTENT: {
        if ("layout/layout_community_detail_info_content_0".equals(tag)) {
          return new LayoutCommunityDetailInfoContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_info_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILOPERATIONPOP: {
        if ("layout/layout_community_detail_operation_pop_0".equals(tag)) {
          return new LayoutCommunityDetailOperationPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_operation_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILREPLYLIST: {
        if ("layout/layout_community_detail_reply_list_0".equals(tag)) {
          return new LayoutCommunityDetailReplyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_reply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILREVIEWLISTTITLE: {
        if ("layout/layout_community_detail_review_list_title_0".equals(tag)) {
          return new LayoutCommunityDetailReviewListTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_review_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILVIDEOCONTAINER: {
        if ("layout/layout_community_detail_video_container_0".equals(tag)) {
          return new LayoutCommunityDetailVideoContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_video_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYHEADER: {
        if ("layout/layout_community_header_0".equals(tag)) {
          return new LayoutCommunityHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYREPLYITEM: {
        if ("layout/layout_community_reply_item_0".equals(tag)) {
          return new LayoutCommunityReplyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYREVIEWITEM: {
        if ("layout/layout_community_review_item_0".equals(tag)) {
          return new LayoutCommunityReviewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_review_item is invalid. Received: " + tag);
      }
      // This is the last case. An id of 401 or above skips every block and ends at the null
      // return.
      case  LAYOUT_LAYOUTCOMMUNITYTITLEBAR: {
        if ("layout/layout_community_title_bar_0".equals(tag)) {
          return new LayoutCommunityTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_title_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for ids below 351 or above 400, or any other id without a case. Apart from a
    // proxy result, this is the only way this method returns null.
    return null;
  }

  /**
   * Maps layout ids to their generated binding classes. This method handles one fixed block of ids;
   * any id outside that block falls through to null, so callers must treat null as "not mine" rather
   * than as a failure.
   */
  // Creates bindings for layout ids 401..450
  private final ViewDataBinding createBindingGroup8(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A hotfix patch may replace this method's result
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 2902);
    // When a patch claims the call, its result goes back as is. The switch never runs, so neither
    // the tag check nor the exceptions below apply. The cast fails with ClassCastException if the
    // patch returns anything that is not a ViewDataBinding.
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // Each case pairs one id with exactly one layout name, one expected tag and one binding class.
    // Adding or renaming a layout means changing all four together; a mismatch only shows up at
    // inflation time as the exception in that case.
    switch(internalId) {
      case 401: {
        // The literal is on the left, so a null tag does not throw NullPointerException. It simply
        // fails the comparison and reaches the IllegalArgumentException below, whose message then
        // reads "Received: null".
        if ("layout/layout_douin_game_horizontal_0".equals(tag)) {
          return new LayoutDouinGameHorizontalBindingImpl(component, view);
        }
        // Reached when the view's root tag differs from the expected "layout/..._0" form. That
        // covers a missing tag, a tag from another layout, and any other configuration variant of
        // the same layout. No fallback binding is created, because a binding built on the wrong
        // tree would bind to the wrong child views.
        throw new IllegalArgumentException("The tag for layout_douin_game_horizontal is invalid. Received: " + tag);
      }
      case 402: {
        // Only the "_0" variant in the default "layout/" folder is accepted. A tag from any other
        // folder or index throws, even if the layout name matches.
        if ("layout/layout_douyin_game_info_0".equals(tag)) {
          return new LayoutDouyinGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_douyin_game_info is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/layout_douyin_game_no_video_0".equals(tag)) {
          return new LayoutDouyinGameNoVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_douyin_game_no_video is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/layout_float_latest_download_view_0".equals(tag)) {
          // This binding class takes an array of root views rather than a single view, so the one
          // root is wrapped in a one-element array. Passing the bare view would not match its
          // constructor.
          return new LayoutFloatLatestDownloadViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_float_latest_download_view is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/layout_game_detail_tag_flow_container_0".equals(tag)) {
          return new LayoutGameDetailTagFlowContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_detail_tag_flow_container is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/layout_game_detail_tag_flow_item_0".equals(tag)) {
          return new LayoutGameDetailTagFlowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_detail_tag_flow_item is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/layout_highlight_preview_share_0".equals(tag)) {
          return new LayoutHighlightPreviewShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_highlight_preview_share is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/layout_home_launcher2_item_0".equals(tag)) {
          return new LayoutHomeLauncher2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_launcher2_item is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/layout_image_publish_0".equals(tag)) {
          return new LayoutImagePublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_publish is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/layout_left_activity_0".equals(tag)) {
          // Same array-of-roots constructor as case 404. The single incoming view is wrapped
          // rather than passed directly.
          return new LayoutLeftActivityBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_left_activity is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/layout_newcomer_expired_0".equals(tag)) {
          return new LayoutNewcomerExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_newcomer_expired is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/layout_recyclerview_0".equals(tag)) {
          return new LayoutRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/layout_reply_edit_item_0".equals(tag)) {
          return new LayoutReplyEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_edit_item is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/layout_reward_list_0".equals(tag)) {
          return new LayoutRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/layout_right_activity_0".equals(tag)) {
          // Same array-of-roots constructor as cases 404 and 410. Keep the wrapping if this
          // layout's binding is regenerated with the same shape.
          return new LayoutRightActivityBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_right_activity is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/message_common_fragment_0".equals(tag)) {
          // The tag prefix is always "layout/", whatever the layout's name says it is used for.
          // Here a fragment layout is matched the same way as every activity or item layout.
          return new MessageCommonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_common_fragment is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/network_state_error_layout_0".equals(tag)) {
          return new NetworkStateErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_state_error_layout is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/network_state_loading_layout_0".equals(tag)) {
          return new NetworkStateLoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_state_loading_layout is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/popup_cer_agreement_tip_layout_0".equals(tag)) {
          return new PopupCerAgreementTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cer_agreement_tip_layout is invalid. Received: " + tag);
      }
      case 422: {
        // The tag string must match the layout resource name exactly, spelling included. Changing
        // the text here without renaming the resource would make this case always throw.
        if ("layout/popup_clean_space_auto_selete_tips_0".equals(tag)) {
          return new PopupCleanSpaceAutoSeleteTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_clean_space_auto_selete_tips is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/popup_game_detail_comment_list_order_0".equals(tag)) {
          return new PopupGameDetailCommentListOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_game_detail_comment_list_order is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/popup_mine_review_operation_0".equals(tag)) {
          return new PopupMineReviewOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_mine_review_operation is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/popupwindow_launcher_operator_view_0".equals(tag)) {
          return new PopupwindowLauncherOperatorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_launcher_operator_view is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/preview_game_detail_layout_0".equals(tag)) {
          return new PreviewGameDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_game_detail_layout is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/preview_mine_layout_0".equals(tag)) {
          return new PreviewMineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_mine_layout is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/related_upload_game_activity_0".equals(tag)) {
          return new RelatedUploadGameActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_upload_game_activity is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/talent_activity_star_0".equals(tag)) {
          return new TalentActivityStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_activity_star is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/talent_game_detail_header_0".equals(tag)) {
          return new TalentGameDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_game_detail_header is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/talent_inspiration_footer_layout_0".equals(tag)) {
          return new TalentInspirationFooterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_inspiration_footer_layout is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/talent_inspiration_header_0".equals(tag)) {
          return new TalentInspirationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_inspiration_header is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/talent_inspiration_tab_layout_0".equals(tag)) {
          return new TalentInspirationTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_inspiration_tab_layout is invalid. Received: " + tag);
      }
      case 434: {
        // As in case 422, the resource name's spelling is part of the contract. The tag, class
        // name and message all repeat it and must be kept in step.
        if ("layout/talent_new_game_recommendiation_item_0".equals(tag)) {
          return new TalentNewGameRecommendiationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_new_game_recommendiation_item is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/u_activity_modify_user_info_0".equals(tag)) {
          return new UActivityModifyUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for u_activity_modify_user_info is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/v_activity_debug_setting_0".equals(tag)) {
          // Debug and test screens share this same id range and path. Removing one of these
          // layouts means dropping its case too, or the import and constructor will no longer
          // compile.
          return new VActivityDebugSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_debug_setting is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/v_activity_download_center_0".equals(tag)) {
          return new VActivityDownloadCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_download_center is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/v_activity_frontier_push_test_0".equals(tag)) {
          return new VActivityFrontierPushTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_frontier_push_test is invalid. Received: " + tag);
      }
      case 439: {
        if ("layout/v_activity_game_detail_0".equals(tag)) {
          return new VActivityGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_game_detail is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/v_activity_game_detail_freeplay_label_0".equals(tag)) {
          return new VActivityGameDetailFreeplayLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_game_detail_freeplay_label is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/v_activity_game_gift_list_0".equals(tag)) {
          return new VActivityGameGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_game_gift_list is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/v_activity_jsb_test_0".equals(tag)) {
          return new VActivityJsbTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_jsb_test is invalid. Received: " + tag);
      }
      case 443: {
        if ("layout/v_activity_search_result_0".equals(tag)) {
          return new VActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_search_result is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/v_activity_special_topic_layout_0".equals(tag)) {
          return new VActivitySpecialTopicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_special_topic_layout is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/v_activity_wechat_minigame_test_0".equals(tag)) {
          return new VActivityWechatMinigameTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_wechat_minigame_test is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/v_classify_game_list_item_0".equals(tag)) {
          return new VClassifyGameListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_classify_game_list_item is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/v_classify_type_name_item_0".equals(tag)) {
          return new VClassifyTypeNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_classify_type_name_item is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/v_common_vm_error_layout_0".equals(tag)) {
          return new VCommonVmErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_common_vm_error_layout is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/v_cp_assist_search_header_0".equals(tag)) {
          return new VCpAssistSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_cp_assist_search_header is invalid. Received: " + tag);
      }
      case 450: {
        // The last id this method covers is 450. Ids above it must be handled elsewhere, because
        // they reach the null return below.
        if ("layout/v_debug_settings_config_layout_0".equals(tag)) {
          return new VDebugSettingsConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_debug_settings_config_layout is invalid. Received: " + tag);
      }
    }
    // Reached for every id without a case, including zero and negative values. No exception is
    // thrown here, unlike a tag mismatch within a known id, so an unknown id and a known id with a
    // bad tag fail in different ways.
    return null;
  }

  /**
   * Maps a layout id and the view's layout tag to the generated binding class for that layout. The
   * method shown covers one group of fifty ids, and each call builds a new binding object for the
   * given view.
   */
  // Builds the binding for layout ids 451..500 after checking the view's layout tag.
  private final ViewDataBinding createBindingGroup9(DataBindingComponent param1DataBindingComponent, View param1View, int param1Int, Object param1Object) {
    // Any patch installed through patchRedirect gets the first chance to handle this call. The
    // four arguments go in parameter order, with the layout id boxed, and 2905 is passed along
    // unchanged. The switch below runs only when the returned result is not marked isSupported.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { param1DataBindingComponent, param1View, Integer.valueOf(param1Int), param1Object }, this, patchRedirect, false, 2905);
    // A supported patch result is returned as it stands after the cast, so it replaces the whole
    // tag check and no exception is raised here for that call.
    if (patchProxyResult.isSupported)
      return (ViewDataBinding)patchProxyResult.result; 
    // Each case pairs one layout id with one tag string and one binding class. The three must stay
    // in step: changing an id without changing its tag and class makes every view with that layout
    // fail the check.
    switch (param1Int) {
      // Ids outside 451..500 return null and never throw. Java matches switch cases by value, so
      // placing default first does not change which case is picked.
      default:
        return null;
      // The cases run downward from 500, and each one either returns or throws, so none falls
      // through into the next.
      case 500:
        // The tag is compared as "layout/<layout name>_0" with equals called on the literal, so a
        // null tag compares false and reaches the throw below instead of causing a
        // NullPointerException. For example, id 500 with tag "layout/v_search_header_0" builds a
        // VSearchHeaderBindingImpl. The same id with "layout/v_search_entrance_0" throws, even
        // though that tag is valid for id 499.
        if ("layout/v_search_header_0".equals(param1Object))
          return (ViewDataBinding)new VSearchHeaderBindingImpl(param1DataBindingComponent, param1View); 
        // A known id with a wrong tag throws rather than returning null. That keeps a view
        // inflated from one layout from being bound with another layout's binding class. The
        // message includes the received value, which prints "null" when no tag was set.
        throw new IllegalArgumentException("The tag for v_search_header is invalid. Received: " + param1Object);
      case 499:
        if ("layout/v_search_entrance_0".equals(param1Object))
          return (ViewDataBinding)new VSearchEntranceBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_search_entrance is invalid. Received: " + param1Object);
      case 498:
        if ("layout/v_related_game_item_search_result_0".equals(param1Object))
          return (ViewDataBinding)new VRelatedGameItemSearchResultBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_related_game_item_search_result is invalid. Received: " + param1Object);
      case 497:
        if ("layout/v_ranking_list_item_0".equals(param1Object))
          return (ViewDataBinding)new VRankingListItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_ranking_list_item is invalid. Received: " + param1Object);
      case 496:
        if ("layout/v_ranking_head_item_0".equals(param1Object))
          return (ViewDataBinding)new VRankingHeadItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_ranking_head_item is invalid. Received: " + param1Object);
      case 495:
        if ("layout/v_ranking_describe_layout_0".equals(param1Object))
          return (ViewDataBinding)new VRankingDescribeLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_ranking_describe_layout is invalid. Received: " + param1Object);
      case 494:
        if ("layout/v_popup_window_reservation_0".equals(param1Object))
          return (ViewDataBinding)new VPopupWindowReservationBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_window_reservation is invalid. Received: " + param1Object);
      case 493:
        if ("layout/v_popup_operate_ugc_detail_0".equals(param1Object))
          return (ViewDataBinding)new VPopupOperateUgcDetailBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_operate_ugc_detail is invalid. Received: " + param1Object);
      case 492:
        if ("layout/v_popup_operate_0".equals(param1Object))
          return (ViewDataBinding)new VPopupOperateBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_operate is invalid. Received: " + param1Object);
      case 491:
        if ("layout/v_popup_game_sort_0".equals(param1Object))
          return (ViewDataBinding)new VPopupGameSortBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_game_sort is invalid. Received: " + param1Object);
      case 490:
        if ("layout/v_popup_download_operate_0".equals(param1Object))
          return (ViewDataBinding)new VPopupDownloadOperateBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_download_operate is invalid. Received: " + param1Object);
      case 489:
        if ("layout/v_plain_popup_window_0".equals(param1Object))
          return (ViewDataBinding)new VPlainPopupWindowBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_plain_popup_window is invalid. Received: " + param1Object);
      case 488:
        if ("layout/v_mine_logout_item_0".equals(param1Object))
          return (ViewDataBinding)new VMineLogoutItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_mine_logout_item is invalid. Received: " + param1Object);
      case 487:
        if ("layout/v_mine_logined_item_0".equals(param1Object))
          return (ViewDataBinding)new VMineLoginedItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_mine_logined_item is invalid. Received: " + param1Object);
      case 486:
        if ("layout/v_loading_white_bg_layout_0".equals(param1Object))
          return (ViewDataBinding)new VLoadingWhiteBgLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_loading_white_bg_layout is invalid. Received: " + param1Object);
      case 485:
        if ("layout/v_loading_layout_0".equals(param1Object))
          return (ViewDataBinding)new VLoadingLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_loading_layout is invalid. Received: " + param1Object);
      case 484:
        if ("layout/v_layout_empty_biz_page_0".equals(param1Object))
          return (ViewDataBinding)new VLayoutEmptyBizPageBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_layout_empty_biz_page is invalid. Received: " + param1Object);
      case 483:
        if ("layout/v_item_search_result_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchResultBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_result is invalid. Received: " + param1Object);
      case 482:
        if ("layout/v_item_search_recommendation_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchRecommendationBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_recommendation is invalid. Received: " + param1Object);
      case 481:
        if ("layout/v_item_search_no_game_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchNoGameBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_no_game is invalid. Received: " + param1Object);
      case 480:
        if ("layout/v_item_search_extra_game_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchExtraGameBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_extra_game is invalid. Received: " + param1Object);
      case 479:
        if ("layout/v_item_search_ad_icon_layout_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchAdIconLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_ad_icon_layout is invalid. Received: " + param1Object);
      case 478:
        if ("layout/v_item_home_timeline_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeTimelineBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_timeline is invalid. Received: " + param1Object);
      case 477:
        if ("layout/v_item_home_small_video_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeSmallVideoBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_small_video is invalid. Received: " + param1Object);
      case 476:
        if ("layout/v_item_home_horizontal_video_list_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeHorizontalVideoListBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_horizontal_video_list is invalid. Received: " + param1Object);
      case 475:
        if ("layout/v_item_home_banner_view_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeBannerViewBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_banner_view is invalid. Received: " + param1Object);
      case 474:
        if ("layout/v_item_game_tag_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameTagBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_tag is invalid. Received: " + param1Object);
      case 473:
        if ("layout/v_item_game_ranking_tag_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameRankingTagBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_ranking_tag is invalid. Received: " + param1Object);
      case 472:
        if ("layout/v_item_game_detail_screenshot_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameDetailScreenshotBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_detail_screenshot is invalid. Received: " + param1Object);
      case 471:
        if ("layout/v_item_game_detail_recommend_games_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameDetailRecommendGamesBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_detail_recommend_games is invalid. Received: " + param1Object);
      case 470:
        if ("layout/v_item_game_detail_comments_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameDetailCommentsBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_detail_comments is invalid. Received: " + param1Object);
      case 469:
        if ("layout/v_item_download_title_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadTitleBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_title is invalid. Received: " + param1Object);
      case 468:
        if ("layout/v_item_download_center_mini_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadCenterMiniBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_center_mini is invalid. Received: " + param1Object);
      case 467:
        if ("layout/v_item_download_center_divider_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadCenterDividerBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_center_divider is invalid. Received: " + param1Object);
      case 466:
        if ("layout/v_item_download_center_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadCenterBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_center is invalid. Received: " + param1Object);
      case 465:
        if ("layout/v_item_detail_other_info_0".equals(param1Object))
          return (ViewDataBinding)new VItemDetailOtherInfoBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_detail_other_info is invalid. Received: " + param1Object);
      case 464:
        if ("layout/v_item_debug_setting_config_layout_0".equals(param1Object))
          return (ViewDataBinding)new VItemDebugSettingConfigLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_debug_setting_config_layout is invalid. Received: " + param1Object);
      case 463:
        if ("layout/v_item_debug_frontier_push_msg_layout_0".equals(param1Object))
          return (ViewDataBinding)new VItemDebugFrontierPushMsgLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_debug_frontier_push_msg_layout is invalid. Received: " + param1Object);
      case 462:
        if ("layout/v_home_horizontal_video_tab_item_layout_0".equals(param1Object))
          return (ViewDataBinding)new VHomeHorizontalVideoTabItemLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_home_horizontal_video_tab_item_layout is invalid. Received: " + param1Object);
      case 461:
        if ("layout/v_home_horizontal_single_tab_video_view_layout_0".equals(param1Object))
          return (ViewDataBinding)new VHomeHorizontalSingleTabVideoViewLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_home_horizontal_single_tab_video_view_layout is invalid. Received: " + param1Object);
      case 460:
        if ("layout/v_home_card_download_info_layout_0".equals(param1Object))
          return (ViewDataBinding)new VHomeCardDownloadInfoLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_home_card_download_info_layout is invalid. Received: " + param1Object);
      case 459:
        if ("layout/v_fragment_ranking_new_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentRankingNewBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_ranking_new is invalid. Received: " + param1Object);
      case 458:
        if ("layout/v_fragment_ranking_main_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentRankingMainBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_ranking_main is invalid. Received: " + param1Object);
      case 457:
        if ("layout/v_fragment_ranking_layout_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentRankingLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_ranking_layout is invalid. Received: " + param1Object);
      case 456:
        if ("layout/v_fragment_game_info_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentGameInfoBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_game_info is invalid. Received: " + param1Object);
      case 455:
        if ("layout/v_fragment_comment_reply_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentCommentReplyBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_comment_reply is invalid. Received: " + param1Object);
      case 454:
        if ("layout/v_fragment_comment_list_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentCommentListBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_comment_list is invalid. Received: " + param1Object);
      case 453:
        if ("layout/v_fragment_classify_layout_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentClassifyLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_classify_layout is invalid. Received: " + param1Object);
      case 452:
        if ("layout/v_fragment_apk_list_layout_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentApkListLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_apk_list_layout is invalid. Received: " + param1Object);
      // Id 451 is the only case that breaks out of the switch. Every other case returns or throws,
      // so the code after the switch is reached only for 451. Any case added after this point must
      // return or throw on its own, or it will reach the v_dialog_game_comment check.
      case 451:
        break;
    } 
    // Handles id 451. The tag must be exactly "layout/v_dialog_game_comment_0", just as each case
    // inside the switch checks its own layout.
    if ("layout/v_dialog_game_comment_0".equals(param1Object))
      return (ViewDataBinding)new VDialogGameCommentBindingImpl(param1DataBindingComponent, param1View); 
    throw new IllegalArgumentException("The tag for v_dialog_game_comment is invalid. Received: " + param1Object);
  }

  /*
   * Maps layout ids and binding tags to generated data binding classes.
   */
  // Creates bindings for the internal layout ids 501..523.
  private final ViewDataBinding createBindingGroup10(DataBindingComponent component, View view, int internalId, Object tag) {
    // When the proxy reports isSupported, its result replaces the whole method body. Each method
    // passes its own constant, so reusing one across methods would route calls to the wrong
    // handler.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(internalId), tag}, this,
        patchRedirect, false, 2903);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    switch(internalId) {
        case 501: {
          // The tag is compared exactly. A view inflated from a different layout but passed with
          // this id fails here rather than binding the wrong fields.
          if ("layout/v_share_game_detail_image_0".equals(tag)) {
            // This layout's binding takes a View array, so the single root view is wrapped in a
            // one-element array. The same id also has a case in the View[] overload.
            return new VShareGameDetailImageBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_share_game_detail_image is invalid. Received: " + tag);
        }
        case 502: {
          if ("layout/v_share_mine_image_0".equals(tag)) {
            return new VShareMineImageBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_share_mine_image is invalid. Received: " + tag);
        }
        case 503: {
          if ("layout/v_video_related_game_search_header_0".equals(tag)) {
            // This layout's binding takes a single root view directly, and it has no case in the
            // View[] overload.
            return new VVideoRelatedGameSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v_video_related_game_search_header is invalid. Received: " + tag);
        }
        case 504: {
          if ("layout/view_bullet_screen_edit_text_0".equals(tag)) {
            return new ViewBulletScreenEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bullet_screen_edit_text is invalid. Received: " + tag);
        }
        case 505: {
          if ("layout/view_classify_game_tag_0".equals(tag)) {
            return new ViewClassifyGameTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_classify_game_tag is invalid. Received: " + tag);
        }
        case 506: {
          if ("layout/view_face_panel_0".equals(tag)) {
            return new ViewFacePanelBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_face_panel is invalid. Received: " + tag);
        }
        case 507: {
          if ("layout/view_face_toolbar_0".equals(tag)) {
            return new ViewFaceToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_face_toolbar is invalid. Received: " + tag);
        }
        case 508: {
          if ("layout/view_feed_ad_loading_0".equals(tag)) {
            return new ViewFeedAdLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feed_ad_loading is invalid. Received: " + tag);
        }
        case 509: {
          if ("layout/view_feed_ad_reward_h_0".equals(tag)) {
            return new ViewFeedAdRewardHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feed_ad_reward_h is invalid. Received: " + tag);
        }
        case 510: {
          if ("layout/view_feed_ad_reward_v_0".equals(tag)) {
            return new ViewFeedAdRewardVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feed_ad_reward_v is invalid. Received: " + tag);
        }
        case 511: {
          if ("layout/view_float_empty_layout_0".equals(tag)) {
            return new ViewFloatEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_float_empty_layout is invalid. Received: " + tag);
        }
        case 512: {
          if ("layout/view_game_detail_score_0".equals(tag)) {
            return new ViewGameDetailScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_detail_score is invalid. Received: " + tag);
        }
        case 513: {
          if ("layout/view_mission_sign_in_0".equals(tag)) {
            return new ViewMissionSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mission_sign_in is invalid. Received: " + tag);
        }
        case 514: {
          if ("layout/view_no_reviews_home_page_layout_0".equals(tag)) {
            return new ViewNoReviewsHomePageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_reviews_home_page_layout is invalid. Received: " + tag);
        }
        case 515: {
          if ("layout/view_no_works_home_page_layout_0".equals(tag)) {
            return new ViewNoWorksHomePageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_works_home_page_layout is invalid. Received: " + tag);
        }
        case 516: {
          if ("layout/view_no_works_layout_0".equals(tag)) {
            return new ViewNoWorksLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_works_layout is invalid. Received: " + tag);
        }
        case 517: {
          if ("layout/view_offline_0".equals(tag)) {
            return new ViewOfflineBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_offline is invalid. Received: " + tag);
        }
        case 518: {
          if ("layout/view_publish_select_0".equals(tag)) {
            return new ViewPublishSelectBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_publish_select is invalid. Received: " + tag);
        }
        case 519: {
          if ("layout/view_publish_title_0".equals(tag)) {
            return new ViewPublishTitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_publish_title is invalid. Received: " + tag);
        }
        case 520: {
          if ("layout/view_publish_type_select_0".equals(tag)) {
            return new ViewPublishTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_publish_type_select is invalid. Received: " + tag);
        }
        case 521: {
          if ("layout/view_share_image_for_limit_free_game_0".equals(tag)) {
            return new ViewShareImageForLimitFreeGameBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_share_image_for_limit_free_game is invalid. Received: " + tag);
        }
        case 522: {
          if ("layout/view_video_upload_0".equals(tag)) {
            return new ViewVideoUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_upload is invalid. Received: " + tag);
        }
        case 523: {
          if ("layout/viewstub_review_null_0".equals(tag)) {
            return new ViewstubReviewNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_review_null is invalid. Received: " + tag);
        }
        case 524: {
          if ("layout/layout_community_detail_title_bar_0".equals(tag)) {
            return new LayoutCommunityDetailTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_detail_title_bar is invalid. Received: " + tag);
        }
        case 525: {
          if ("layout/activity_game_loading_0".equals(tag)) {
            return new ActivityGameLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_loading is invalid. Received: " + tag);
        }
        case 526: {
          if ("layout/layout_game_review_rating_0".equals(tag)) {
            return new LayoutGameReviewRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_review_rating is invalid. Received: " + tag);
        }
        case 527: {
          if ("layout/layout_game_detail_promotion_0".equals(tag)) {
            return new LayoutGameDetailPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_detail_promotion is invalid. Received: " + tag);
        }
        case 528: {
          if ("layout/layout_search_result_title_bar_0".equals(tag)) {
            return new LayoutSearchResultTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_result_title_bar is invalid. Received: " + tag);
        }
        case 529: {
          if ("layout/v_home_horizontal_icon_item_layout_0".equals(tag)) {
            return new VHomeHorizontalIconItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v_home_horizontal_icon_item_layout is invalid. Received: " + tag);
        }
    }
    // Reached only when the internal id has no case in this group.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this,
        patchRedirect, false, 2910);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // The platform layout id is translated to a dense internal id (1 to 524) before dispatching,
    // and every switch below works only on that internal id.
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id it does not hold, so 0 means "not this module's
    // layout" and the method returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a binding class, and this is treated as an error,
      // not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each creation method handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 go here, since (50 - 1) / 50 = 0 while 51 gives (51 - 1) / 50 = 1 and moves
        // to the next group.
        case 0: {
            return createBinderForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 1: {
            return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case 2: {
            return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case 3: {
            return createBindingByTag(component, view, localizedLayoutId, tag);
        }
        case 4: {
            return createBindingForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 5: {
            return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 6: {
            return createBinding(component, view, localizedLayoutId, tag);
        }
        case 7: {
            return createBinding2(component, view, localizedLayoutId, tag);
        }
        case 8: {
            return createBindingGroup8(component, view, localizedLayoutId, tag);
        }
        case 9: {
            return createBindingGroup9(component, view, localizedLayoutId, tag);
        }
        // Internal ids 501 to 550 land here because (501 - 1) / 50 = 10, but only ids up to 524
        // have a case, so anything higher falls through to null.
        case 10: {
            return createBindingGroup10(component, view, localizedLayoutId, tag);
        }
      }
    }
    // A null result tells the caller this mapper does not own the layout, leaving it to the
    // mappers returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this,
        patchRedirect, false, 2912);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are passed on
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists only layouts whose bindings accept several root views. A valid internal
      // id without a case here returns null. Case order does not matter in a switch.
      switch(localizedLayoutId) {
        case  145: {
          if ("layout/dialog_share_paid_game_0".equals(tag)) {
            return new DialogSharePaidGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for dialog_share_paid_game is invalid. Received: " + tag);
        }
        case  224: {
          if ("layout/item_common_mine_dialog_layout_0".equals(tag)) {
            return new ItemCommonMineDialogLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_common_mine_dialog_layout is invalid. Received: " + tag);
        }
        case  404: {
          if ("layout/layout_float_latest_download_view_0".equals(tag)) {
            return new LayoutFloatLatestDownloadViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_float_latest_download_view is invalid. Received: " + tag);
        }
        case  410: {
          if ("layout/layout_left_activity_0".equals(tag)) {
            return new LayoutLeftActivityBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_left_activity is invalid. Received: " + tag);
        }
        case  415: {
          if ("layout/layout_right_activity_0".equals(tag)) {
            return new LayoutRightActivityBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_right_activity is invalid. Received: " + tag);
        }
        case  521: {
          if ("layout/view_share_image_for_limit_free_game_0".equals(tag)) {
            return new ViewShareImageForLimitFreeGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_share_image_for_limit_free_game is invalid. Received: " + tag);
        }
        case  501: {
          if ("layout/v_share_game_detail_image_0".equals(tag)) {
            return new VShareGameDetailImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_share_game_detail_image is invalid. Received: " + tag);
        }
        case  502: {
          if ("layout/v_share_mine_image_0".equals(tag)) {
            return new VShareMineImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_share_mine_image is invalid. Received: " + tag);
        }
        case  506: {
          if ("layout/view_face_panel_0".equals(tag)) {
            return new ViewFacePanelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_face_panel is invalid. Received: " + tag);
        }
        case  507: {
          if ("layout/view_face_toolbar_0".equals(tag)) {
            return new ViewFaceToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_face_toolbar is invalid. Received: " + tag);
        }
        case  517: {
          if ("layout/view_offline_0".equals(tag)) {
            return new ViewOfflineBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_offline is invalid. Received: " + tag);
        }
        case  518: {
          if ("layout/view_publish_select_0".equals(tag)) {
            return new ViewPublishSelectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_publish_select is invalid. Received: " + tag);
        }
        case  519: {
          if ("layout/view_publish_title_0".equals(tag)) {
            return new ViewPublishTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_publish_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 2904);
    if (proxyResult.isSupported) {
      // The proxied result must be an Integer. It is unboxed here, and a null would throw.
      return (Integer) proxyResult.result;
    }
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // A tag without an entry also yields 0, so callers cannot tell a null tag from an unknown one.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, patchRedirect, false,
        2915);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // The value is returned as stored, with no fallback name for an id that has no entry.
    String tmpVal = BindableNameLookup.bindableNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2901);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // The capacity matches the eight mappers added below. Every call builds new instances, so
    // nothing is shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The library's base adapters mapper comes first, followed by the app's own modules and then
    // the adapter library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.ad.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.login.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.pluginslim.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.share.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

    // Lookup tables that map layout keys to layout ids and binding ids to bindable property names.
    /**
     * Java initializes a nested class only on its first active use. So the puts below run the
     * first time layoutIds is read, not when DataBinderMapperImpl is loaded. The JVM runs the
     * static block once, under the class initialization lock, before any thread can see layoutIds.
     * After that the map is only read.
     */
    private static class LayoutIdHolder {
        /**
         * The map holds exactly 523 entries, one per put below. HashMap rounds the requested
         * capacity of 523 up to a table of 1024 buckets. With the default load factor of 0.75 it
         * resizes only once it holds more than 768 entries, so filling it never rehashes. Up to
         * 245 more layouts fit before that threshold. Keep this number in step with the entry
         * count when the list changes. Every key must be unique: a second put with the same key
         * replaces the earlier id without error, and the map ends up one entry short of the put
         * count.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(523);

        static {
            // Each key is "layout/" plus the layout name plus "_0", mapped to the generated id of
            // that same layout. For example, "layout/activity_about_0" gives
            // R.layout.activity_about. Put order has no effect on a HashMap; what matters is that
            // each key is unique. For a key that is absent, get returns null rather than 0, so a
            // reader must check for null before unboxing the value to an int.
            layoutIds.put("layout/activity_about_0", R.layout.activity_about);
            layoutIds.put("layout/activity_about_for_privacy_0", R.layout.activity_about_for_privacy);
            layoutIds.put("layout/activity_account_security_0", R.layout.activity_account_security);
            layoutIds.put("layout/activity_ad_loading_0", R.layout.activity_ad_loading);
            layoutIds.put("layout/activity_ad_privacy_setting_0", R.layout.activity_ad_privacy_setting);
            layoutIds.put("layout/activity_addicition_download_limit_tip_0", R.layout.activity_addicition_download_limit_tip);
            layoutIds.put("layout/activity_addiction_curfew_limit_0", R.layout.activity_addiction_curfew_limit);
            layoutIds.put("layout/activity_addiction_input_real_name_origin_0", R.layout.activity_addiction_input_real_name_origin);
            layoutIds.put("layout/activity_addiction_input_real_name_origin_land_scape_0", R.layout.activity_addiction_input_real_name_origin_land_scape);
            layoutIds.put("layout/activity_addiction_input_real_name_v1_0", R.layout.activity_addiction_input_real_name_v1);
            layoutIds.put("layout/activity_addiction_input_real_name_v2_0", R.layout.activity_addiction_input_real_name_v2);
            layoutIds.put("layout/activity_addiction_input_real_name_v3_0", R.layout.activity_addiction_input_real_name_v3);
            layoutIds.put("layout/activity_addiction_input_real_name_v4_0", R.layout.activity_addiction_input_real_name_v4);
            layoutIds.put("layout/activity_addiction_input_real_name_weak_0", R.layout.activity_addiction_input_real_name_weak);
            layoutIds.put("layout/activity_addiction_verify_suc_0", R.layout.activity_addiction_verify_suc);
            layoutIds.put("layout/activity_area_selector_0", R.layout.activity_area_selector);
            layoutIds.put("layout/activity_base_publish_0", R.layout.activity_base_publish);
            layoutIds.put("layout/activity_basic_mode_0", R.layout.activity_basic_mode);
            layoutIds.put("layout/activity_basic_mode_global_0", R.layout.activity_basic_mode_global);
            layoutIds.put("layout/activity_basic_mode_setting_0", R.layout.activity_basic_mode_setting);
            layoutIds.put("layout/activity_bit64_install_loading_0", R.layout.activity_bit64_install_loading);
            layoutIds.put("layout/activity_clean_space2_0", R.layout.activity_clean_space2);
            layoutIds.put("layout/activity_clear_space_0", R.layout.activity_clear_space);
            layoutIds.put("layout/activity_common_web_0", R.layout.activity_common_web);
            layoutIds.put("layout/activity_community_detail_0", R.layout.activity_community_detail);
            layoutIds.put("layout/activity_community_home_0", R.layout.activity_community_home);
            layoutIds.put("layout/activity_community_mine_0", R.layout.activity_community_mine);
            layoutIds.put("layout/activity_community_review_0", R.layout.activity_community_review);
            layoutIds.put("layout/activity_community_tag_0", R.layout.activity_community_tag);
            layoutIds.put("layout/activity_cp_tool_bind_confirm_0", R.layout.activity_cp_tool_bind_confirm);
            layoutIds.put("layout/activity_cp_tool_game_loading_0", R.layout.activity_cp_tool_game_loading);
            layoutIds.put("layout/activity_cp_tool_home_0", R.layout.activity_cp_tool_home);
            layoutIds.put("layout/activity_cp_tool_navigation_0", R.layout.activity_cp_tool_navigation);
            layoutIds.put("layout/activity_cp_tool_search_0", R.layout.activity_cp_tool_search);
            layoutIds.put("layout/activity_douyin_game_0", R.layout.activity_douyin_game);
            layoutIds.put("layout/activity_easy_capture_0", R.layout.activity_easy_capture);
            layoutIds.put("layout/activity_exchange_center_0", R.layout.activity_exchange_center);
            layoutIds.put("layout/activity_exchange_detail_0", R.layout.activity_exchange_detail);
            layoutIds.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
            layoutIds.put("layout/activity_exchange_result_0", R.layout.activity_exchange_result);
            layoutIds.put("layout/activity_feed_ad_detail_0", R.layout.activity_feed_ad_detail);
            layoutIds.put("layout/activity_float_ball_0", R.layout.activity_float_ball);
            layoutIds.put("layout/activity_float_ball_landscape_0", R.layout.activity_float_ball_landscape);
            layoutIds.put("layout/activity_float_ball_landscape_right_0", R.layout.activity_float_ball_landscape_right);
            // The name ends in a digit here too: "activity_game_detail_2" is stored under
            // "layout/activity_game_detail_2_0".
            layoutIds.put("layout/activity_game_detail_2_0", R.layout.activity_game_detail_2);
            layoutIds.put("layout/activity_game_dispute_0", R.layout.activity_game_dispute);
            layoutIds.put("layout/activity_game_feedback_web_0", R.layout.activity_game_feedback_web);
            layoutIds.put("layout/activity_game_permission_0", R.layout.activity_game_permission);
            layoutIds.put("layout/activity_game_tag_detail_0", R.layout.activity_game_tag_detail);
            layoutIds.put("layout/activity_highlight_preview_0", R.layout.activity_highlight_preview);
            layoutIds.put("layout/activity_install_fail_0", R.layout.activity_install_fail);
            layoutIds.put("layout/activity_install_success_0", R.layout.activity_install_success);
            layoutIds.put("layout/activity_message_center_0", R.layout.activity_message_center);
            layoutIds.put("layout/activity_mission_center_0", R.layout.activity_mission_center);
            layoutIds.put("layout/activity_multi_cut_same_preview_0", R.layout.activity_multi_cut_same_preview);
            layoutIds.put("layout/activity_newcomer_gift_select_0", R.layout.activity_newcomer_gift_select);
            layoutIds.put("layout/activity_newcomer_main_0", R.layout.activity_newcomer_main);
            layoutIds.put("layout/activity_no_title_web_0", R.layout.activity_no_title_web);
            layoutIds.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
            layoutIds.put("layout/activity_package_installer_0", R.layout.activity_package_installer);
            layoutIds.put("layout/activity_personal_home_page_0", R.layout.activity_personal_home_page);
            layoutIds.put("layout/activity_personal_info_collect_0", R.layout.activity_personal_info_collect);
            layoutIds.put("layout/activity_personal_query_0", R.layout.activity_personal_query);
            layoutIds.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
            layoutIds.put("layout/activity_publish_video_0", R.layout.activity_publish_video);
            layoutIds.put("layout/activity_real_name_certification_under_age_0", R.layout.activity_real_name_certification_under_age);
            layoutIds.put("layout/activity_related_game_0", R.layout.activity_related_game);
            layoutIds.put("layout/activity_reserve_remind_phone_0", R.layout.activity_reserve_remind_phone);
            layoutIds.put("layout/activity_review_detail_0", R.layout.activity_review_detail);
            layoutIds.put("layout/activity_search_0", R.layout.activity_search);
            layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
            layoutIds.put("layout/activity_skip_ad_coupon_detail_0", R.layout.activity_skip_ad_coupon_detail);
            layoutIds.put("layout/activity_system_install_game_loading_0", R.layout.activity_system_install_game_loading);
            layoutIds.put("layout/activity_test_0", R.layout.activity_test);
            layoutIds.put("layout/activity_ugc_game_detail_0", R.layout.activity_ugc_game_detail);
            layoutIds.put("layout/activity_up_coming_game_zone_0", R.layout.activity_up_coming_game_zone);
            layoutIds.put("layout/activity_update_address_0", R.layout.activity_update_address);
            layoutIds.put("layout/activity_ve_sdk_init_0", R.layout.activity_ve_sdk_init);
            layoutIds.put("layout/activity_video_feed_0", R.layout.activity_video_feed);
            layoutIds.put("layout/activity_video_play_setting_0", R.layout.activity_video_play_setting);
            layoutIds.put("layout/activity_virtual_record_rule_0", R.layout.activity_virtual_record_rule);
            layoutIds.put("layout/activity_wxreservesetting_0", R.layout.activity_wxreservesetting);
            layoutIds.put("layout/dialog_add_group_activity_0", R.layout.dialog_add_group_activity);
            layoutIds.put("layout/dialog_addiction_input_real_name_stay_0", R.layout.dialog_addiction_input_real_name_stay);
            layoutIds.put("layout/dialog_adgame_first_guide_0", R.layout.dialog_adgame_first_guide);
            layoutIds.put("layout/dialog_app_activity_0", R.layout.dialog_app_activity);
            layoutIds.put("layout/dialog_basic_mode_alert_0", R.layout.dialog_basic_mode_alert);
            layoutIds.put("layout/dialog_basic_mode_confirm_0", R.layout.dialog_basic_mode_confirm);
            layoutIds.put("layout/dialog_bottom_list_0", R.layout.dialog_bottom_list);
            layoutIds.put("layout/dialog_clean_space_guide_0", R.layout.dialog_clean_space_guide);
            layoutIds.put("layout/dialog_comment_0", R.layout.dialog_comment);
            layoutIds.put("layout/dialog_community_detail_review_item_menu_0", R.layout.dialog_community_detail_review_item_menu);
            layoutIds.put("layout/dialog_custom_activity_v2_0", R.layout.dialog_custom_activity_v2);
            layoutIds.put("layout/dialog_custom_single_btn_0", R.layout.dialog_custom_single_btn);
            layoutIds.put("layout/dialog_custom_single_btn_with_close_0", R.layout.dialog_custom_single_btn_with_close);
            layoutIds.put("layout/dialog_danmu_0", R.layout.dialog_danmu);
            layoutIds.put("layout/dialog_douyin_game_dislike_0", R.layout.dialog_douyin_game_dislike);
            layoutIds.put("layout/dialog_douyin_game_finish_0", R.layout.dialog_douyin_game_finish);
            layoutIds.put("layout/dialog_download_64game_run32_forbidden_0", R.layout.dialog_download_64game_run32_forbidden);
            layoutIds.put("layout/dialog_download_legal_forbidden_0", R.layout.dialog_download_legal_forbidden);
            layoutIds.put("layout/dialog_download_legal_info_0", R.layout.dialog_download_legal_info);
            layoutIds.put("layout/dialog_edit_loading_0", R.layout.dialog_edit_loading);
            layoutIds.put("layout/dialog_excitation_first_guide_0", R.layout.dialog_excitation_first_guide);
            layoutIds.put("layout/dialog_excitation_keep_stay_0", R.layout.dialog_excitation_keep_stay);
            layoutIds.put("layout/dialog_feed_dislike_0", R.layout.dialog_feed_dislike);
            layoutIds.put("layout/dialog_game_attribute_0", R.layout.dialog_game_attribute);
            layoutIds.put("layout/dialog_game_attribute_desc_0", R.layout.dialog_game_attribute_desc);
            layoutIds.put("layout/dialog_game_detail2_0", R.layout.dialog_game_detail2);
            layoutIds.put("layout/dialog_game_detail_review_item_menu_0", R.layout.dialog_game_detail_review_item_menu);
            layoutIds.put("layout/dialog_game_gift_0", R.layout.dialog_game_gift);
            layoutIds.put("layout/dialog_game_gift_list_0", R.layout.dialog_game_gift_list);
            layoutIds.put("layout/dialog_game_info_0", R.layout.dialog_game_info);
            layoutIds.put("layout/dialog_game_limit_free_err_layout_0", R.layout.dialog_game_limit_free_err_layout);
            layoutIds.put("layout/dialog_game_limit_free_help_other_layout_0", R.layout.dialog_game_limit_free_help_other_layout);
            layoutIds.put("layout/dialog_game_reserve_0", R.layout.dialog_game_reserve);
            layoutIds.put("layout/dialog_game_return_feedbak_0", R.layout.dialog_game_return_feedbak);
            layoutIds.put("layout/dialog_game_review_0", R.layout.dialog_game_review);
            layoutIds.put("layout/dialog_get_double_buff_0", R.layout.dialog_get_double_buff);
            layoutIds.put("layout/dialog_gift_get_0", R.layout.dialog_gift_get);
            layoutIds.put("layout/dialog_gift_select_suc_0", R.layout.dialog_gift_select_suc);
            layoutIds.put("layout/dialog_home_launcher_first_guide_0", R.layout.dialog_home_launcher_first_guide);
            layoutIds.put("layout/dialog_home_launcher_highlight_guide_0", R.layout.dialog_home_launcher_highlight_guide);
            layoutIds.put("layout/dialog_ignore_battery_0", R.layout.dialog_ignore_battery);
            layoutIds.put("layout/dialog_loading_smooth_layout_0", R.layout.dialog_loading_smooth_layout);
            layoutIds.put("layout/dialog_party_remind_0", R.layout.dialog_party_remind);
            layoutIds.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
            layoutIds.put("layout/dialog_privacy_keep_0", R.layout.dialog_privacy_keep);
            layoutIds.put("layout/dialog_quit_basic_mode_0", R.layout.dialog_quit_basic_mode);
            layoutIds.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
            layoutIds.put("layout/dialog_real_name_change_0", R.layout.dialog_real_name_change);
            layoutIds.put("layout/dialog_real_name_change_alert_0", R.layout.dialog_real_name_change_alert);
            layoutIds.put("layout/dialog_real_name_confirm_0", R.layout.dialog_real_name_confirm);
            layoutIds.put("layout/dialog_related_game_0", R.layout.dialog_related_game);
            layoutIds.put("layout/dialog_related_game_five_elements_info_0", R.layout.dialog_related_game_five_elements_info);
            layoutIds.put("layout/dialog_related_game_permission_list_0", R.layout.dialog_related_game_permission_list);
            layoutIds.put("layout/dialog_reserve_activity_0", R.layout.dialog_reserve_activity);
            layoutIds.put("layout/dialog_reserve_online_remind_activity_0", R.layout.dialog_reserve_online_remind_activity);
            layoutIds.put("layout/dialog_review_award_ad_coupon_activity_0", R.layout.dialog_review_award_ad_coupon_activity);
            layoutIds.put("layout/dialog_reward_receive_suc_0", R.layout.dialog_reward_receive_suc);
            layoutIds.put("layout/dialog_reward_remind_0", R.layout.dialog_reward_remind);
            layoutIds.put("layout/dialog_save_suc_0", R.layout.dialog_save_suc);
            layoutIds.put("layout/dialog_search_result_feedback_0", R.layout.dialog_search_result_feedback);
            layoutIds.put("layout/dialog_second_ensure_exit_0", R.layout.dialog_second_ensure_exit);
            layoutIds.put("layout/dialog_share_chose_list_0", R.layout.dialog_share_chose_list);
            layoutIds.put("layout/dialog_share_paid_game_0", R.layout.dialog_share_paid_game);
            layoutIds.put("layout/dialog_space_tips_common_0", R.layout.dialog_space_tips_common);
            layoutIds.put("layout/dialog_sub_game_link_layout_0", R.layout.dialog_sub_game_link_layout);
            layoutIds.put("layout/dialog_sub_plate_0", R.layout.dialog_sub_plate);
            layoutIds.put("layout/dialog_timeout_remind_0", R.layout.dialog_timeout_remind);
            layoutIds.put("layout/dialog_ugc_game_info_0", R.layout.dialog_ugc_game_info);
            layoutIds.put("layout/dialog_ugc_game_operator_0", R.layout.dialog_ugc_game_operator);
            layoutIds.put("layout/dialog_ultimate_prize_0", R.layout.dialog_ultimate_prize);
            layoutIds.put("layout/dialog_use_mobile_data_alert_0", R.layout.dialog_use_mobile_data_alert);
            layoutIds.put("layout/dialog_user_account_block_layout_0", R.layout.dialog_user_account_block_layout);
            layoutIds.put("layout/dialog_video_compile_finish_0", R.layout.dialog_video_compile_finish);
            layoutIds.put("layout/featured_banner_0", R.layout.featured_banner);
            layoutIds.put("layout/featured_game_income_rank_horizontal_list_0", R.layout.featured_game_income_rank_horizontal_list);
            layoutIds.put("layout/featured_game_income_rank_vertical_list_0", R.layout.featured_game_income_rank_vertical_list);
            layoutIds.put("layout/featured_new_game_recommendation_list_0", R.layout.featured_new_game_recommendation_list);
            layoutIds.put("layout/featured_title_0", R.layout.featured_title);
            layoutIds.put("layout/featured_video_income_rank_list_0", R.layout.featured_video_income_rank_list);
            layoutIds.put("layout/fragment_anhei_web_fragment_0", R.layout.fragment_anhei_web_fragment);
            layoutIds.put("layout/fragment_base_binding_0", R.layout.fragment_base_binding);
            layoutIds.put("layout/fragment_classify_0", R.layout.fragment_classify);
            layoutIds.put("layout/fragment_classify_main_0", R.layout.fragment_classify_main);
            layoutIds.put("layout/fragment_classify_tag_0", R.layout.fragment_classify_tag);
            layoutIds.put("layout/fragment_community_home_0", R.layout.fragment_community_home);
            layoutIds.put("layout/fragment_douyin_remind_0", R.layout.fragment_douyin_remind);
            layoutIds.put("layout/fragment_download_center_0", R.layout.fragment_download_center);
            layoutIds.put("layout/fragment_featured_0", R.layout.fragment_featured);
            layoutIds.put("layout/fragment_game_review_0", R.layout.fragment_game_review);
            layoutIds.put("layout/fragment_home_launcher_first_0", R.layout.fragment_home_launcher_first);
            layoutIds.put("layout/fragment_home_launcher_other_0", R.layout.fragment_home_launcher_other);
            layoutIds.put("layout/fragment_interest_selector_0", R.layout.fragment_interest_selector);
            layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutIds.put("layout/fragment_personal_community_home_0", R.layout.fragment_personal_community_home);
            layoutIds.put("layout/fragment_personal_homepage_review_0", R.layout.fragment_personal_homepage_review);
            layoutIds.put("layout/fragment_personal_homepage_video_works_0", R.layout.fragment_personal_homepage_video_works);
            layoutIds.put("layout/fragment_related_game_0", R.layout.fragment_related_game);
            layoutIds.put("layout/fragment_related_game_search_0", R.layout.fragment_related_game_search);
            layoutIds.put("layout/fragment_reserve_retain_dialog_0", R.layout.fragment_reserve_retain_dialog);
            layoutIds.put("layout/fragment_splash_interest_selector_0", R.layout.fragment_splash_interest_selector);
            layoutIds.put("layout/fragment_splash_mask_0", R.layout.fragment_splash_mask);
            layoutIds.put("layout/fragment_talent_0", R.layout.fragment_talent);
            layoutIds.put("layout/fragment_talent_game_detail_0", R.layout.fragment_talent_game_detail);
            layoutIds.put("layout/fragment_talent_star_video_tab_0", R.layout.fragment_talent_star_video_tab);
            layoutIds.put("layout/fragment_talent_video_works_0", R.layout.fragment_talent_video_works);
            layoutIds.put("layout/fragment_talent_web_fragment_0", R.layout.fragment_talent_web_fragment);
            layoutIds.put("layout/fragment_video_0", R.layout.fragment_video);
            layoutIds.put("layout/fragment_video_ad_detail_0", R.layout.fragment_video_ad_detail);
            layoutIds.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
            layoutIds.put("layout/fragment_video_tab_0", R.layout.fragment_video_tab);
            layoutIds.put("layout/fragment_web_0", R.layout.fragment_web);
            layoutIds.put("layout/fragment_wx_bind_fail_0", R.layout.fragment_wx_bind_fail);
            layoutIds.put("layout/fragment_wx_reserve_remind_dialog_0", R.layout.fragment_wx_reserve_remind_dialog);
            layoutIds.put("layout/include_community_content_footer_0", R.layout.include_community_content_footer);
            layoutIds.put("layout/include_community_content_header_0", R.layout.include_community_content_header);
            layoutIds.put("layout/include_community_detail_btm_edit_layout_0", R.layout.include_community_detail_btm_edit_layout);
            layoutIds.put("layout/include_community_detail_game_info_layout_0", R.layout.include_community_detail_game_info_layout);
            layoutIds.put("layout/include_community_detail_info_works_shop_layout_0", R.layout.include_community_detail_info_works_shop_layout);
            layoutIds.put("layout/include_community_detail_review_list_layout_0", R.layout.include_community_detail_review_list_layout);
            layoutIds.put("layout/include_community_detail_user_info_layout_0", R.layout.include_community_detail_user_info_layout);
            layoutIds.put("layout/include_community_header_0", R.layout.include_community_header);
            layoutIds.put("layout/include_community_thread_delete_layout_0", R.layout.include_community_thread_delete_layout);
            layoutIds.put("layout/include_float_ball_content_0", R.layout.include_float_ball_content);
            layoutIds.put("layout/include_mime_gift_pack_0", R.layout.include_mime_gift_pack);
            layoutIds.put("layout/include_mine_mission_module_0", R.layout.include_mine_mission_module);
            layoutIds.put("layout/include_mine_talent_star_0", R.layout.include_mine_talent_star);
            layoutIds.put("layout/include_mission_top_0", R.layout.include_mission_top);
            layoutIds.put("layout/include_mission_top_white_0", R.layout.include_mission_top_white);
            layoutIds.put("layout/include_share_method_layout_0", R.layout.include_share_method_layout);
            layoutIds.put("layout/item_ad_launch_0", R.layout.item_ad_launch);
            layoutIds.put("layout/item_basic_mode_double_video_card_0", R.layout.item_basic_mode_double_video_card);
            layoutIds.put("layout/item_classify_choice_tag_0", R.layout.item_classify_choice_tag);
            layoutIds.put("layout/item_classify_game_0", R.layout.item_classify_game);
            layoutIds.put("layout/item_classify_main_title_0", R.layout.item_classify_main_title);
            layoutIds.put("layout/item_classify_tag_choice_game_0", R.layout.item_classify_tag_choice_game);
            layoutIds.put("layout/item_classify_tag_header_0", R.layout.item_classify_tag_header);
            layoutIds.put("layout/item_clean_space_0", R.layout.item_clean_space);
            layoutIds.put("layout/item_clear_main_recyclerview_0", R.layout.item_clear_main_recyclerview);
            layoutIds.put("layout/item_comment_common_0", R.layout.item_comment_common);
            layoutIds.put("layout/item_comment_list_0", R.layout.item_comment_list);
            layoutIds.put("layout/item_comment_reply_0", R.layout.item_comment_reply);
            layoutIds.put("layout/item_common_mine_dialog_layout_0", R.layout.item_common_mine_dialog_layout);
            layoutIds.put("layout/item_community_announce_0", R.layout.item_community_announce);
            layoutIds.put("layout/item_community_content_header_0", R.layout.item_community_content_header);
            layoutIds.put("layout/item_community_content_image_more_than_three_0", R.layout.item_community_content_image_more_than_three);
            layoutIds.put("layout/item_community_content_image_single_horizontal_0", R.layout.item_community_content_image_single_horizontal);
            layoutIds.put("layout/item_community_content_image_single_horizontal_large_0", R.layout.item_community_content_image_single_horizontal_large);
            layoutIds.put("layout/item_community_content_image_single_square_0", R.layout.item_community_content_image_single_square);
            layoutIds.put("layout/item_community_content_image_single_vertical_0", R.layout.item_community_content_image_single_vertical);
            layoutIds.put("layout/item_community_content_image_single_vertical_large_0", R.layout.item_community_content_image_single_vertical_large);
            layoutIds.put("layout/item_community_content_image_three_0", R.layout.item_community_content_image_three);
            layoutIds.put("layout/item_community_content_image_two_0", R.layout.item_community_content_image_two);
            layoutIds.put("layout/item_community_content_mini_mode_0", R.layout.item_community_content_mini_mode);
            layoutIds.put("layout/item_community_content_text_only_0", R.layout.item_community_content_text_only);
            layoutIds.put("layout/item_community_content_video_single_horizontal_0", R.layout.item_community_content_video_single_horizontal);
            layoutIds.put("layout/item_community_content_video_single_horizontal_large_0", R.layout.item_community_content_video_single_horizontal_large);
            layoutIds.put("layout/item_community_content_video_single_square_0", R.layout.item_community_content_video_single_square);
            layoutIds.put("layout/item_community_content_video_single_vertical_0", R.layout.item_community_content_video_single_vertical);
            layoutIds.put("layout/item_community_content_video_single_vertical_large_0", R.layout.item_community_content_video_single_vertical_large);
            layoutIds.put("layout/item_community_detail_0", R.layout.item_community_detail);
            layoutIds.put("layout/item_community_reply_layout_0", R.layout.item_community_reply_layout);
            layoutIds.put("layout/item_community_reply_review_layout_0", R.layout.item_community_reply_review_layout);
            layoutIds.put("layout/item_community_review_0", R.layout.item_community_review);
            layoutIds.put("layout/item_community_review_list_title_layout_0", R.layout.item_community_review_list_title_layout);
            layoutIds.put("layout/item_cp_tool_home_install_game_layout_0", R.layout.item_cp_tool_home_install_game_layout);
            layoutIds.put("layout/item_cp_tool_search_history_0", R.layout.item_cp_tool_search_history);
            layoutIds.put("layout/item_cp_tool_search_recommend_0", R.layout.item_cp_tool_search_recommend);
            layoutIds.put("layout/item_dialog_add_group_0", R.layout.item_dialog_add_group);
            layoutIds.put("layout/item_dialog_game_gift_0", R.layout.item_dialog_game_gift);
            layoutIds.put("layout/item_exchange_center_0", R.layout.item_exchange_center);
            layoutIds.put("layout/item_exchange_center_header_0", R.layout.item_exchange_center_header);
            layoutIds.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
            layoutIds.put("layout/item_excitation_first_guide_gift_0", R.layout.item_excitation_first_guide_gift);
            layoutIds.put("layout/item_fast_bullet_screen_0", R.layout.item_fast_bullet_screen);
            layoutIds.put("layout/item_feedback_text_0", R.layout.item_feedback_text);
            layoutIds.put("layout/item_float_ball_double_ad_card_0", R.layout.item_float_ball_double_ad_card);
            layoutIds.put("layout/item_float_ball_double_ad_card_opt_0", R.layout.item_float_ball_double_ad_card_opt);
            layoutIds.put("layout/item_float_ball_double_video_card_0", R.layout.item_float_ball_double_video_card);
            layoutIds.put("layout/item_float_ball_double_video_card_opt_0", R.layout.item_float_ball_double_video_card_opt);
            layoutIds.put("layout/item_float_ball_reward_0", R.layout.item_float_ball_reward);
            layoutIds.put("layout/item_float_ball_top_view_0", R.layout.item_float_ball_top_view);
            layoutIds.put("layout/item_float_ball_triple_ad_card_0", R.layout.item_float_ball_triple_ad_card);
            layoutIds.put("layout/item_float_ball_triple_video_card_0", R.layout.item_float_ball_triple_video_card);
            layoutIds.put("layout/item_float_latest_download_0", R.layout.item_float_latest_download);
            layoutIds.put("layout/item_game_activity_0", R.layout.item_game_activity);
            layoutIds.put("layout/item_game_ad_with_score_0", R.layout.item_game_ad_with_score);
            layoutIds.put("layout/item_game_attribute_0", R.layout.item_game_attribute);
            layoutIds.put("layout/item_game_attribute_v2_0", R.layout.item_game_attribute_v2);
            layoutIds.put("layout/item_game_detail_2_bullet_screen_0", R.layout.item_game_detail_2_bullet_screen);
            layoutIds.put("layout/item_game_detail_attribute_0", R.layout.item_game_detail_attribute);
            layoutIds.put("layout/item_game_detail_attribute_inner_0", R.layout.item_game_detail_attribute_inner);
            layoutIds.put("layout/item_game_detail_award_0", R.layout.item_game_detail_award);
            layoutIds.put("layout/item_game_detail_ranking_0", R.layout.item_game_detail_ranking);
            layoutIds.put("layout/item_game_detail_screenshot_horizontal_0", R.layout.item_game_detail_screenshot_horizontal);
            layoutIds.put("layout/item_game_detail_screenshot_vertical_0", R.layout.item_game_detail_screenshot_vertical);
            layoutIds.put("layout/item_game_detail_tag_0", R.layout.item_game_detail_tag);
            layoutIds.put("layout/item_game_gift_desc_0", R.layout.item_game_gift_desc);
            layoutIds.put("layout/item_game_income_rank_section_0", R.layout.item_game_income_rank_section);
            // The layout name already ends in a digit, so the key carries two trailing numbers.
            // "item_game_notice_0" becomes "layout/item_game_notice_0_0", and "item_game_notice_1"
            // on the next line becomes "layout/item_game_notice_1_0".
            layoutIds.put("layout/item_game_notice_0_0", R.layout.item_game_notice_0);
            layoutIds.put("layout/item_game_notice_1_0", R.layout.item_game_notice_1);
            layoutIds.put("layout/item_game_permission_0", R.layout.item_game_permission);
            layoutIds.put("layout/item_game_redeem_name_0", R.layout.item_game_redeem_name);
            layoutIds.put("layout/item_game_review_0", R.layout.item_game_review);
            layoutIds.put("layout/item_game_review_image_three_0", R.layout.item_game_review_image_three);
            layoutIds.put("layout/item_game_tag_highlight_search_0", R.layout.item_game_tag_highlight_search);
            layoutIds.put("layout/item_game_tag_review_detail_0", R.layout.item_game_tag_review_detail);
            layoutIds.put("layout/item_game_tag_search_0", R.layout.item_game_tag_search);
            layoutIds.put("layout/item_game_tag_selector_0", R.layout.item_game_tag_selector);
            layoutIds.put("layout/item_game_tag_selector_header_0", R.layout.item_game_tag_selector_header);
            layoutIds.put("layout/item_game_tag_selector_tag_0", R.layout.item_game_tag_selector_tag);
            layoutIds.put("layout/item_game_with_score_0", R.layout.item_game_with_score);
            layoutIds.put("layout/item_gamedetail2_ad_view_0", R.layout.item_gamedetail2_ad_view);
            layoutIds.put("layout/item_gamedetail2_card_view_0", R.layout.item_gamedetail2_card_view);
            layoutIds.put("layout/item_gamedetail2_ugc_view_0", R.layout.item_gamedetail2_ugc_view);
            layoutIds.put("layout/item_home_feed_ad_and_video_ad_only_0", R.layout.item_home_feed_ad_and_video_ad_only);
            layoutIds.put("layout/item_home_feed_ad_and_video_card_0", R.layout.item_home_feed_ad_and_video_card);
            layoutIds.put("layout/item_home_feed_ad_card_0", R.layout.item_home_feed_ad_card);
            layoutIds.put("layout/item_home_feed_banner_and_video_card_0", R.layout.item_home_feed_banner_and_video_card);
            layoutIds.put("layout/item_home_feed_banner_card_0", R.layout.item_home_feed_banner_card);
            layoutIds.put("layout/item_home_feed_banner_inner_item_0", R.layout.item_home_feed_banner_inner_item);
            layoutIds.put("layout/item_home_feed_common_video_game_card_0", R.layout.item_home_feed_common_video_game_card);
            layoutIds.put("layout/item_home_feed_dislike_0", R.layout.item_home_feed_dislike);
            layoutIds.put("layout/item_home_feed_double_video_card_0", R.layout.item_home_feed_double_video_card);
            layoutIds.put("layout/item_home_feed_game_recommend_card_0", R.layout.item_home_feed_game_recommend_card);
            layoutIds.put("layout/item_home_feed_icon_and_video_card_0", R.layout.item_home_feed_icon_and_video_card);
            layoutIds.put("layout/item_home_feed_icon_card_0", R.layout.item_home_feed_icon_card);
            layoutIds.put("layout/item_home_feed_interest_card_inner_v1_0", R.layout.item_home_feed_interest_card_inner_v1);
            layoutIds.put("layout/item_home_feed_interest_card_v1_0", R.layout.item_home_feed_interest_card_v1);
            layoutIds.put("layout/item_home_feed_interest_card_v2_0", R.layout.item_home_feed_interest_card_v2);
            layoutIds.put("layout/item_home_feed_post_and_video_card_0", R.layout.item_home_feed_post_and_video_card);
            layoutIds.put("layout/item_home_feed_post_card_0", R.layout.item_home_feed_post_card);
            layoutIds.put("layout/item_home_feed_top_video_game_card_0", R.layout.item_home_feed_top_video_game_card);
            layoutIds.put("layout/item_home_feed_top_video_game_card_opt_0", R.layout.item_home_feed_top_video_game_card_opt);
            layoutIds.put("layout/item_home_feed_video_card_0", R.layout.item_home_feed_video_card);
            layoutIds.put("layout/item_home_launcher2_first_0", R.layout.item_home_launcher2_first);
            layoutIds.put("layout/item_home_launcher2_item_0", R.layout.item_home_launcher2_item);
            layoutIds.put("layout/item_home_launcher2_other_0", R.layout.item_home_launcher2_other);
            layoutIds.put("layout/item_interest_genre_0", R.layout.item_interest_genre);
            layoutIds.put("layout/item_invite_gift_0", R.layout.item_invite_gift);
            layoutIds.put("layout/item_invite_gift_card_0", R.layout.item_invite_gift_card);
            layoutIds.put("layout/item_message_likes_layout_0", R.layout.item_message_likes_layout);
            layoutIds.put("layout/item_message_reply_layout_0", R.layout.item_message_reply_layout);
            layoutIds.put("layout/item_message_system_layout_0", R.layout.item_message_system_layout);
            layoutIds.put("layout/item_mine_game_circle_0", R.layout.item_mine_game_circle);
            layoutIds.put("layout/item_mine_game_circle_empty_0", R.layout.item_mine_game_circle_empty);
            layoutIds.put("layout/item_mine_game_empty_0", R.layout.item_mine_game_empty);
            layoutIds.put("layout/item_mine_game_local_0", R.layout.item_mine_game_local);
            layoutIds.put("layout/item_mine_game_reserve_0", R.layout.item_mine_game_reserve);
            layoutIds.put("layout/item_mine_game_virtual_0", R.layout.item_mine_game_virtual);
            layoutIds.put("layout/item_mine_related_game_local_0", R.layout.item_mine_related_game_local);
            layoutIds.put("layout/item_mission_daily_0", R.layout.item_mission_daily);
            layoutIds.put("layout/item_mission_group_0", R.layout.item_mission_group);
            layoutIds.put("layout/item_mission_header_0", R.layout.item_mission_header);
            layoutIds.put("layout/item_mission_sign_in_0", R.layout.item_mission_sign_in);
            layoutIds.put("layout/item_multi_cut_same_template_0", R.layout.item_multi_cut_same_template);
            layoutIds.put("layout/item_newcomer_bullet_0", R.layout.item_newcomer_bullet);
            layoutIds.put("layout/item_newcomer_dialog_bullet_0", R.layout.item_newcomer_dialog_bullet);
            layoutIds.put("layout/item_newcomer_dialog_gift_0", R.layout.item_newcomer_dialog_gift);
            layoutIds.put("layout/item_newcomer_gift_0", R.layout.item_newcomer_gift);
            layoutIds.put("layout/item_newcomer_mission_0", R.layout.item_newcomer_mission);
            layoutIds.put("layout/item_official_recommendation_section_0", R.layout.item_official_recommendation_section);
            layoutIds.put("layout/item_personal_homepage_review_detail_0", R.layout.item_personal_homepage_review_detail);
            layoutIds.put("layout/item_personal_homepage_video_0", R.layout.item_personal_homepage_video);
            layoutIds.put("layout/item_personal_permission_explain_0", R.layout.item_personal_permission_explain);
            layoutIds.put("layout/item_recommendation_game_0", R.layout.item_recommendation_game);
            layoutIds.put("layout/item_redeem_code_0", R.layout.item_redeem_code);
            layoutIds.put("layout/item_redeem_code_mile_post_0", R.layout.item_redeem_code_mile_post);
            layoutIds.put("layout/item_related_game_0", R.layout.item_related_game);
            layoutIds.put("layout/item_related_game_choose_local_file_0", R.layout.item_related_game_choose_local_file);
            layoutIds.put("layout/item_related_game_permission_0", R.layout.item_related_game_permission);
            layoutIds.put("layout/item_related_game_title_0", R.layout.item_related_game_title);
            layoutIds.put("layout/item_related_upload_game_local_0", R.layout.item_related_upload_game_local);
            layoutIds.put("layout/item_review_detail_0", R.layout.item_review_detail);
            layoutIds.put("layout/item_review_footer_0", R.layout.item_review_footer);
            layoutIds.put("layout/item_review_title_0", R.layout.item_review_title);
            layoutIds.put("layout/item_reward_0", R.layout.item_reward);
            layoutIds.put("layout/item_reward_ultimate_prize_0", R.layout.item_reward_ultimate_prize);
            layoutIds.put("layout/item_search_feed_ad_small_0", R.layout.item_search_feed_ad_small);
            layoutIds.put("layout/item_search_history_0", R.layout.item_search_history);
            layoutIds.put("layout/item_search_hot_keyword_0", R.layout.item_search_hot_keyword);
            layoutIds.put("layout/item_search_hot_label_0", R.layout.item_search_hot_label);
            layoutIds.put("layout/item_search_recommend_0", R.layout.item_search_recommend);
            layoutIds.put("layout/item_search_result_footer_0", R.layout.item_search_result_footer);
            layoutIds.put("layout/item_search_result_screen_shots_0", R.layout.item_search_result_screen_shots);
            layoutIds.put("layout/item_search_result_type_low_0", R.layout.item_search_result_type_low);
            layoutIds.put("layout/item_search_result_ugc_game_0", R.layout.item_search_result_ugc_game);
            layoutIds.put("layout/item_skip_ad_coupon_0", R.layout.item_skip_ad_coupon);
            layoutIds.put("layout/item_star_select_0", R.layout.item_star_select);
            layoutIds.put("layout/item_star_select_game_open_0", R.layout.item_star_select_game_open);
            layoutIds.put("layout/item_sug_search_ad_icon_0", R.layout.item_sug_search_ad_icon);
            layoutIds.put("layout/item_sug_search_feed_ad_0", R.layout.item_sug_search_feed_ad);
            // The text of this key is the exact name of the next layout, item_tablayout_title_0.
            // Only the extra "_0" on the next key keeps the two apart, so the suffix can never be
            // dropped or matched loosely.
            layoutIds.put("layout/item_tablayout_title_0", R.layout.item_tablayout_title);
            // This key ends in "_0_0" because the layout's own name already ends in "_0" and the
            // usual "_0" suffix is added on top of it. It must not be confused with the key just
            // above: "layout/item_tablayout_title_0" belongs to item_tablayout_title, not to
            // item_tablayout_title_0. Code that builds or strips a key has to add or remove the
            // suffix exactly once, or these two layouts swap.
            layoutIds.put("layout/item_tablayout_title_0_0", R.layout.item_tablayout_title_0);
            layoutIds.put("layout/item_talent_recommend_game_0", R.layout.item_talent_recommend_game);
            layoutIds.put("layout/item_talent_star_video_tab_0", R.layout.item_talent_star_video_tab);
            layoutIds.put("layout/item_talent_video_0", R.layout.item_talent_video);
            layoutIds.put("layout/item_time_line_card_view_0", R.layout.item_time_line_card_view);
            layoutIds.put("layout/item_upcoming_game_zone_single_game_0", R.layout.item_upcoming_game_zone_single_game);
            layoutIds.put("layout/item_upcoming_game_zone_timeline_0", R.layout.item_upcoming_game_zone_timeline);
            layoutIds.put("layout/item_upcoming_game_zone_timeline_game_0", R.layout.item_upcoming_game_zone_timeline_game);
            layoutIds.put("layout/item_user_back_flow_game_0", R.layout.item_user_back_flow_game);
            layoutIds.put("layout/laoding_publish_0", R.layout.laoding_publish);
            layoutIds.put("layout/layout_addiction_goto_auth_loading_0", R.layout.layout_addiction_goto_auth_loading);
            layoutIds.put("layout/layout_addiction_real_name_loading_0", R.layout.layout_addiction_real_name_loading);
            layoutIds.put("layout/layout_bullet_fullscreen_video_tab_0", R.layout.layout_bullet_fullscreen_video_tab);
            layoutIds.put("layout/layout_common_five_elements_0", R.layout.layout_common_five_elements);
            layoutIds.put("layout/layout_community_announce_0", R.layout.layout_community_announce);
            layoutIds.put("layout/layout_community_content_header_0", R.layout.layout_community_content_header);
            layoutIds.put("layout/layout_community_detail_container_0", R.layout.layout_community_detail_container);
            layoutIds.put("layout/layout_community_detail_info_content_0", R.layout.layout_community_detail_info_content);
            layoutIds.put("layout/layout_community_detail_operation_pop_0", R.layout.layout_community_detail_operation_pop);
            layoutIds.put("layout/layout_community_detail_reply_list_0", R.layout.layout_community_detail_reply_list);
            layoutIds.put("layout/layout_community_detail_review_list_title_0", R.layout.layout_community_detail_review_list_title);
            layoutIds.put("layout/layout_community_detail_video_container_0", R.layout.layout_community_detail_video_container);
            layoutIds.put("layout/layout_community_header_0", R.layout.layout_community_header);
            layoutIds.put("layout/layout_community_reply_item_0", R.layout.layout_community_reply_item);
            layoutIds.put("layout/layout_community_review_item_0", R.layout.layout_community_review_item);
            layoutIds.put("layout/layout_community_title_bar_0", R.layout.layout_community_title_bar);
            layoutIds.put("layout/layout_douin_game_horizontal_0", R.layout.layout_douin_game_horizontal);
            layoutIds.put("layout/layout_douyin_game_info_0", R.layout.layout_douyin_game_info);
            layoutIds.put("layout/layout_douyin_game_no_video_0", R.layout.layout_douyin_game_no_video);
            layoutIds.put("layout/layout_float_latest_download_view_0", R.layout.layout_float_latest_download_view);
            layoutIds.put("layout/layout_game_detail_tag_flow_container_0", R.layout.layout_game_detail_tag_flow_container);
            layoutIds.put("layout/layout_game_detail_tag_flow_item_0", R.layout.layout_game_detail_tag_flow_item);
            layoutIds.put("layout/layout_highlight_preview_share_0", R.layout.layout_highlight_preview_share);
            layoutIds.put("layout/layout_home_launcher2_item_0", R.layout.layout_home_launcher2_item);
            layoutIds.put("layout/layout_image_publish_0", R.layout.layout_image_publish);
            layoutIds.put("layout/layout_left_activity_0", R.layout.layout_left_activity);
            layoutIds.put("layout/layout_newcomer_expired_0", R.layout.layout_newcomer_expired);
            layoutIds.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
            layoutIds.put("layout/layout_reply_edit_item_0", R.layout.layout_reply_edit_item);
            layoutIds.put("layout/layout_reward_list_0", R.layout.layout_reward_list);
            layoutIds.put("layout/layout_right_activity_0", R.layout.layout_right_activity);
            layoutIds.put("layout/layout_title_0", R.layout.layout_title);
            layoutIds.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
            layoutIds.put("layout/message_common_fragment_0", R.layout.message_common_fragment);
            layoutIds.put("layout/network_state_error_layout_0", R.layout.network_state_error_layout);
            layoutIds.put("layout/network_state_loading_layout_0", R.layout.network_state_loading_layout);
            layoutIds.put("layout/popup_cer_agreement_tip_layout_0", R.layout.popup_cer_agreement_tip_layout);
            layoutIds.put("layout/popup_clean_space_auto_selete_tips_0", R.layout.popup_clean_space_auto_selete_tips);
            layoutIds.put("layout/popup_game_detail_comment_list_order_0", R.layout.popup_game_detail_comment_list_order);
            layoutIds.put("layout/popup_mine_review_operation_0", R.layout.popup_mine_review_operation);
            layoutIds.put("layout/popupwindow_launcher_operator_view_0", R.layout.popupwindow_launcher_operator_view);
            layoutIds.put("layout/preview_game_detail_layout_0", R.layout.preview_game_detail_layout);
            layoutIds.put("layout/preview_mine_layout_0", R.layout.preview_mine_layout);
            layoutIds.put("layout/related_upload_game_activity_0", R.layout.related_upload_game_activity);
            layoutIds.put("layout/talent_activity_star_0", R.layout.talent_activity_star);
            layoutIds.put("layout/talent_game_detail_header_0", R.layout.talent_game_detail_header);
            layoutIds.put("layout/talent_inspiration_footer_layout_0", R.layout.talent_inspiration_footer_layout);
            layoutIds.put("layout/talent_inspiration_header_0", R.layout.talent_inspiration_header);
            layoutIds.put("layout/talent_inspiration_tab_layout_0", R.layout.talent_inspiration_tab_layout);
            layoutIds.put("layout/talent_new_game_recommendiation_item_0", R.layout.talent_new_game_recommendiation_item);
            layoutIds.put("layout/u_activity_modify_user_info_0", R.layout.u_activity_modify_user_info);
            layoutIds.put("layout/v_activity_debug_setting_0", R.layout.v_activity_debug_setting);
            layoutIds.put("layout/v_activity_download_center_0", R.layout.v_activity_download_center);
            layoutIds.put("layout/v_activity_frontier_push_test_0", R.layout.v_activity_frontier_push_test);
            layoutIds.put("layout/v_activity_game_detail_0", R.layout.v_activity_game_detail);
            layoutIds.put("layout/v_activity_game_detail_freeplay_label_0", R.layout.v_activity_game_detail_freeplay_label);
            layoutIds.put("layout/v_activity_game_gift_list_0", R.layout.v_activity_game_gift_list);
            layoutIds.put("layout/v_activity_jsb_test_0", R.layout.v_activity_jsb_test);
            layoutIds.put("layout/v_activity_search_result_0", R.layout.v_activity_search_result);
            layoutIds.put("layout/v_activity_special_topic_layout_0", R.layout.v_activity_special_topic_layout);
            layoutIds.put("layout/v_activity_wechat_minigame_test_0", R.layout.v_activity_wechat_minigame_test);
            layoutIds.put("layout/v_classify_game_list_item_0", R.layout.v_classify_game_list_item);
            layoutIds.put("layout/v_classify_type_name_item_0", R.layout.v_classify_type_name_item);
            layoutIds.put("layout/v_common_vm_error_layout_0", R.layout.v_common_vm_error_layout);
            layoutIds.put("layout/v_cp_assist_search_header_0", R.layout.v_cp_assist_search_header);
            layoutIds.put("layout/v_debug_settings_config_layout_0", R.layout.v_debug_settings_config_layout);
            layoutIds.put("layout/v_dialog_game_comment_0", R.layout.v_dialog_game_comment);
            layoutIds.put("layout/v_fragment_apk_list_layout_0", R.layout.v_fragment_apk_list_layout);
            layoutIds.put("layout/v_fragment_classify_layout_0", R.layout.v_fragment_classify_layout);
            layoutIds.put("layout/v_fragment_comment_list_0", R.layout.v_fragment_comment_list);
            layoutIds.put("layout/v_fragment_comment_reply_0", R.layout.v_fragment_comment_reply);
            layoutIds.put("layout/v_fragment_game_info_0", R.layout.v_fragment_game_info);
            layoutIds.put("layout/v_fragment_ranking_layout_0", R.layout.v_fragment_ranking_layout);
            layoutIds.put("layout/v_fragment_ranking_main_0", R.layout.v_fragment_ranking_main);
            layoutIds.put("layout/v_fragment_ranking_new_0", R.layout.v_fragment_ranking_new);
            layoutIds.put("layout/v_home_card_download_info_layout_0", R.layout.v_home_card_download_info_layout);
            layoutIds.put("layout/v_home_horizontal_single_tab_video_view_layout_0", R.layout.v_home_horizontal_single_tab_video_view_layout);
            layoutIds.put("layout/v_home_horizontal_video_tab_item_layout_0", R.layout.v_home_horizontal_video_tab_item_layout);
            layoutIds.put("layout/v_item_debug_frontier_push_msg_layout_0", R.layout.v_item_debug_frontier_push_msg_layout);
            layoutIds.put("layout/v_item_debug_setting_config_layout_0", R.layout.v_item_debug_setting_config_layout);
            layoutIds.put("layout/v_item_detail_other_info_0", R.layout.v_item_detail_other_info);
            layoutIds.put("layout/v_item_download_center_0", R.layout.v_item_download_center);
            layoutIds.put("layout/v_item_download_center_divider_0", R.layout.v_item_download_center_divider);
            layoutIds.put("layout/v_item_download_center_mini_0", R.layout.v_item_download_center_mini);
            layoutIds.put("layout/v_item_download_title_0", R.layout.v_item_download_title);
            layoutIds.put("layout/v_item_game_detail_comments_0", R.layout.v_item_game_detail_comments);
            layoutIds.put("layout/v_item_game_detail_recommend_games_0", R.layout.v_item_game_detail_recommend_games);
            layoutIds.put("layout/v_item_game_detail_screenshot_0", R.layout.v_item_game_detail_screenshot);
            layoutIds.put("layout/v_item_game_ranking_tag_0", R.layout.v_item_game_ranking_tag);
            layoutIds.put("layout/v_item_game_tag_0", R.layout.v_item_game_tag);
            layoutIds.put("layout/v_item_home_banner_view_0", R.layout.v_item_home_banner_view);
            layoutIds.put("layout/v_item_home_horizontal_video_list_0", R.layout.v_item_home_horizontal_video_list);
            layoutIds.put("layout/v_item_home_small_video_0", R.layout.v_item_home_small_video);
            layoutIds.put("layout/v_item_home_timeline_0", R.layout.v_item_home_timeline);
            layoutIds.put("layout/v_item_search_ad_icon_layout_0", R.layout.v_item_search_ad_icon_layout);
            layoutIds.put("layout/v_item_search_extra_game_0", R.layout.v_item_search_extra_game);
            layoutIds.put("layout/v_item_search_no_game_0", R.layout.v_item_search_no_game);
            layoutIds.put("layout/v_item_search_recommendation_0", R.layout.v_item_search_recommendation);
            layoutIds.put("layout/v_item_search_result_0", R.layout.v_item_search_result);
            layoutIds.put("layout/v_layout_empty_biz_page_0", R.layout.v_layout_empty_biz_page);
            layoutIds.put("layout/v_loading_layout_0", R.layout.v_loading_layout);
            layoutIds.put("layout/v_loading_white_bg_layout_0", R.layout.v_loading_white_bg_layout);
            layoutIds.put("layout/v_mine_logined_item_0", R.layout.v_mine_logined_item);
            layoutIds.put("layout/v_mine_logout_item_0", R.layout.v_mine_logout_item);
            layoutIds.put("layout/v_plain_popup_window_0", R.layout.v_plain_popup_window);
            layoutIds.put("layout/v_popup_download_operate_0", R.layout.v_popup_download_operate);
            layoutIds.put("layout/v_popup_game_sort_0", R.layout.v_popup_game_sort);
            layoutIds.put("layout/v_popup_operate_0", R.layout.v_popup_operate);
            layoutIds.put("layout/v_popup_operate_ugc_detail_0", R.layout.v_popup_operate_ugc_detail);
            layoutIds.put("layout/v_popup_window_reservation_0", R.layout.v_popup_window_reservation);
            layoutIds.put("layout/v_ranking_describe_layout_0", R.layout.v_ranking_describe_layout);
            layoutIds.put("layout/v_ranking_head_item_0", R.layout.v_ranking_head_item);
            layoutIds.put("layout/v_ranking_list_item_0", R.layout.v_ranking_list_item);
            layoutIds.put("layout/v_related_game_item_search_result_0", R.layout.v_related_game_item_search_result);
            layoutIds.put("layout/v_search_entrance_0", R.layout.v_search_entrance);
            layoutIds.put("layout/v_search_header_0", R.layout.v_search_header);
            layoutIds.put("layout/v_share_game_detail_image_0", R.layout.v_share_game_detail_image);
            layoutIds.put("layout/v_share_mine_image_0", R.layout.v_share_mine_image);
            layoutIds.put("layout/v_video_related_game_search_header_0", R.layout.v_video_related_game_search_header);
            layoutIds.put("layout/view_bullet_screen_edit_text_0", R.layout.view_bullet_screen_edit_text);
            layoutIds.put("layout/view_classify_game_tag_0", R.layout.view_classify_game_tag);
            layoutIds.put("layout/view_face_panel_0", R.layout.view_face_panel);
            layoutIds.put("layout/view_face_toolbar_0", R.layout.view_face_toolbar);
            layoutIds.put("layout/view_feed_ad_loading_0", R.layout.view_feed_ad_loading);
            layoutIds.put("layout/view_feed_ad_reward_h_0", R.layout.view_feed_ad_reward_h);
            layoutIds.put("layout/view_feed_ad_reward_v_0", R.layout.view_feed_ad_reward_v);
            layoutIds.put("layout/view_float_empty_layout_0", R.layout.view_float_empty_layout);
            layoutIds.put("layout/view_game_detail_score_0", R.layout.view_game_detail_score);
            layoutIds.put("layout/view_mission_sign_in_0", R.layout.view_mission_sign_in);
            layoutIds.put("layout/view_no_reviews_home_page_layout_0", R.layout.view_no_reviews_home_page_layout);
            layoutIds.put("layout/view_no_works_home_page_layout_0", R.layout.view_no_works_home_page_layout);
            layoutIds.put("layout/view_no_works_layout_0", R.layout.view_no_works_layout);
            layoutIds.put("layout/view_offline_0", R.layout.view_offline);
            layoutIds.put("layout/view_publish_select_0", R.layout.view_publish_select);
            layoutIds.put("layout/view_publish_title_0", R.layout.view_publish_title);
            layoutIds.put("layout/view_publish_type_select_0", R.layout.view_publish_type_select);
            layoutIds.put("layout/view_share_image_for_limit_free_game_0", R.layout.view_share_image_for_limit_free_game);
            layoutIds.put("layout/view_video_upload_0", R.layout.view_video_upload);
            layoutIds.put("layout/viewstub_review_null_0", R.layout.viewstub_review_null);
            layoutIds.put("layout/layout_community_detail_title_bar_0", R.layout.layout_community_detail_title_bar);
            layoutIds.put("layout/activity_game_loading_0", R.layout.activity_game_loading);
            layoutIds.put("layout/layout_game_review_rating_0", R.layout.layout_game_review_rating);
            layoutIds.put("layout/layout_search_result_title_bar_0", R.layout.layout_search_result_title_bar);
            layoutIds.put("layout/layout_game_detail_promotion_0", R.layout.layout_game_detail_promotion);
            layoutIds.put("layout/v_home_horizontal_icon_item_layout_0", R.layout.v_home_horizontal_icon_item_layout);
        }
    }

    /**
     * Maps each bindable id to the name of the property it stands for. It uses the same holder
     * pattern as LayoutIdHolder, so the 66 puts run only on the first use of bindableNames, once,
     * under the class initialization lock.
     */
    private static class BindableNameLookup {

        /**
         * 66 names are stored under the dense ids 0 to 65. The capacity of 67 leaves room for at
         * least one more id (66) before the backing arrays grow. Raise the capacity along with the
         * entry count when names are added. SparseArray.get returns null for an id that has no
         * entry, such as 66 or any negative number.
         */
        static final SparseArray<String> bindableNames = new SparseArray<String>(67);

        static {
            // Id 0 is "_all", the name the data binding library uses for a change to every
            // property at once. It must stay at 0, and no single property may take that id. The
            // ids rise by one with each put, so each one lands after the last key in SparseArray's
            // sorted arrays and nothing has to shift. A new name belongs at 66. Putting an id that
            // is already present replaces its name without error.
            bindableNames.put(0, "_all");
            bindableNames.put(1, "title");
            bindableNames.put(2, "user");
            bindableNames.put(3, "dialog");
            bindableNames.put(4, "netError");
            bindableNames.put(5, "loading");
            bindableNames.put(6, "emptyContent");
            bindableNames.put(7, "userInfo");
            bindableNames.put(8, "uiViewModel");
            bindableNames.put(9, "disputeInfo");
            bindableNames.put(10, "tipsInfo");
            bindableNames.put(11, "headerBean");
            bindableNames.put(12, "postUserInfo");
            bindableNames.put(13, "postingInfo");
            bindableNames.put(14, "likeNum");
            bindableNames.put(15, "userLiveData");
            bindableNames.put(16, "scoreReview");
            bindableNames.put(17, "model");
            bindableNames.put(18, "tag");
            bindableNames.put(19, "state");
            bindableNames.put(20, "gameDetail");
            bindableNames.put(21, "bean");
            bindableNames.put(22, "group");
            bindableNames.put(23, "videoBean");
            bindableNames.put(24, "item");
            bindableNames.put(25, "tabName");
            bindableNames.put(26, "replyBean");
            bindableNames.put(27, "msgItem");
            bindableNames.put(28, "game1");
            bindableNames.put(29, "videoInfo");
            bindableNames.put(30, "mission");
            bindableNames.put(31, "isVertical");
            bindableNames.put(32, "viewModel");
            bindableNames.put(33, "position");
            bindableNames.put(34, "card");
            bindableNames.put(35, "downloadInfo");
            bindableNames.put(36, "game");
            bindableNames.put(37, "itemBean");
            bindableNames.put(38, "activity");
            bindableNames.put(39, "gameBean");
            bindableNames.put(40, "gameInfo");
            bindableNames.put(41, "typeName");
            bindableNames.put(42, "dataModel");
            bindableNames.put(43, "icon");
            bindableNames.put(44, "ugcInfo");
            bindableNames.put(45, "content");
            bindableNames.put(46, "gold");
            bindableNames.put(47, "netErrorState");
            // The ids do not follow the order of the names: game1 is 28, while game3 is 48 and
            // game2 is 49. An id cannot be worked out from a name's neighbours; it has to be read
            // from this table.
            bindableNames.put(48, "game3");
            bindableNames.put(49, "game2");
            bindableNames.put(50, "reviewBean");
            bindableNames.put(51, "bullet");
            bindableNames.put(52, "classifyViewModel");
            bindableNames.put(53, "gameCircle");
            bindableNames.put(54, "downloadModel");
            bindableNames.put(55, "legalBean");
            bindableNames.put(56, "rankingViewModel");
            bindableNames.put(57, "allReviewNum");
            bindableNames.put(58, "messageDetailBean");
            bindableNames.put(59, "fromVideoId");
            bindableNames.put(60, "fullLoading");
            bindableNames.put(61, "comment");
            bindableNames.put(62, "time");
            bindableNames.put(63, "parentGameInfo");
            bindableNames.put(64, "config");
            bindableNames.put(65, "talentInfo");
            // Names that the bindings read after the first 66.
            bindableNames.put(66, "gameSummary");
            bindableNames.put(67, "tagsBean");
            bindableNames.put(68, "status");
            bindableNames.put(69, "ac");
            bindableNames.put(70, "videoInfoBean");
            bindableNames.put(71, "tagText");
            bindableNames.put(72, "review");
            bindableNames.put(73, "replyAccount");
            bindableNames.put(74, "personalInfo");
            bindableNames.put(75, "label");
            bindableNames.put(76, "groupBean");
            bindableNames.put(77, "goldBean");
            bindableNames.put(78, "gameSummaryBean");
            bindableNames.put(79, "dailyBean");
            bindableNames.put(80, "communityHome");
            bindableNames.put(81, "account");
            bindableNames.put(82, "networkViewModel");
            bindableNames.put(83, "bestMatch");
            bindableNames.put(84, "data");
            bindableNames.put(85, "extraGame");
            bindableNames.put(86, "videoPosition");
            bindableNames.put(87, "networkStateViewModel");
            bindableNames.put(88, "header");
            bindableNames.put(89, "redeemCode");
            bindableNames.put(90, "ugcPostingInfo");
        }
    }
}
