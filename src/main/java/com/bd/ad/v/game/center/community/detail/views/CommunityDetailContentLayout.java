/*
 * Fills a community post's detail area (author, title badges, publish-time label, fine and top
 * labels, one linked game card, workshop panel, text and images) from a CommunityDetail through
 * one data-binding object inflated at construction. bindDetail is the only public entry point and
 * calls the private setters in a fixed order. bindWorksShop runs after setGameInfo so it can hide
 * the game card, and its result tells the text and image steps whether the workshop panel replaced
 * the plain post. The workshop view button runs an anti-addiction check, then a legal download
 * check, then starts the game plugin's activity if the plugin is installed, or falls back to the
 * game's download button and a toast. Every method first calls PatchProxy.proxy and returns early,
 * or returns the proxy's result, when it reports isSupported.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.pvp.PluginHost;
import com.bd.ad.pvp.exception.DeadMiraException;
import com.bd.ad.v.game.center.RealNameCallback;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.applog.HookBundles;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.ui.FlowLayout;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityStatBean;
import com.bd.ad.v.game.center.community.detail.model.KeyContentBean;
import com.bd.ad.v.game.center.community.detail.model.WorkInfoBean;
import com.bd.ad.v.game.center.community.detail.model.WorkShopBean;
import com.bd.ad.v.game.center.community.detail.util.CommunityContentFormatter;
import com.bd.ad.v.game.center.databinding.ItemGameTagReviewDetailBinding;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailInfoContentBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadprompt.LegalCheckListener;
import com.bd.ad.v.game.center.downloadprompt.LegalDownloadChecker;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.home.model.PostReportWrapper;
import com.bd.ad.v.game.center.logic.plugin.PluginStarter;
import com.bd.ad.v.game.center.mine.manager.ReviewHomepageManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.PluginIdResolver;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.video.model.ContentBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.vmatisse.matisse.ImagePreview;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于社区详情内容区,（普通）图文社区及创意工坊
 */
public class CommunityDetailContentLayout extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Created once in initView and attached to this layout; every bind step reads and writes its
     * child views.
     */
    private LayoutCommunityDetailInfoContentBinding binding;

    /**
     * Starts true and is cleared the first time setGameInfo shows a game, so the game-show event
     * is reported once per view instance even if bindDetail runs again.
     */
    private boolean reportPending = true;

    public CommunityDetailContentLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommunityDetailContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityDetailContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so binding exists before any bind method runs unless the
     * proxy short-circuits.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 11983).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_community_detail_info_content, this, true);
    }


    /**
     * Order matters: setGameInfo may show the game card, and bindWorksShop, which runs later,
     * hides it again when the workshop panel is shown. isReview is passed to setImages as
     * skipImage, so review detail pages never show images.
     */
    public void bindDetail(CommunityDetail detail, boolean isReview) {
        if (PatchProxy.proxy(new Object[]{detail, (byte) (isReview ? 1 : 0)}, this, quickRedirect, false, 11980).isSupported) {
            return;
        }

        // A null detail leaves every view in its previous state.
        if (detail == null) return;

        //作者信息
        setAuthor(detail);
        //作者名称下方title标签
        setNameTitles(detail);
        //发布时间
        String time = DateUtils.formatPublishTime(detail.getPublishedAt());
        //IP属地
        String ipLocation = detail.getIpLocation();
        // The location is appended after a middle dot, so with time T and location L the label
        // becomes "T·L". A null or empty location leaves the formatted time alone.
        if (!TextUtils.isEmpty(ipLocation)) {
            time += ("·" + ipLocation);
        }
        // Sets the label through the binding, so the layout's binding expressions render it.
        binding.setLabel(time);
        //帖子的置顶和精品
        setTopAndBoutique(detail);
        //帖子中关联的游戏信息
        setGameInfo(detail);
        //创意工坊信息
        boolean isOpenWorkViewButton = bindWorksShop(detail);
        //文章的文字内容
        setContentText(detail, isOpenWorkViewButton);
        //文章的图片
        setImages(detail, isReview, isOpenWorkViewButton);
    }

    /**
     * 设置置顶及精品
     */
    private void setTopAndBoutique(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 11981).isSupported) {
            return;
        }

        // isQualityA comes from isFine and controls layoutLabelFine, while isQualityB comes from
        // isQuality and controls layoutLabelDing. A null stat leaves both false.
        boolean isQualityA = false, isQualityB = false;
        CommunityStatBean statBean = detail.getStat();
        if (statBean != null) {
            isQualityA = statBean.isFine();
            isQualityB = statBean.isQuality();
        }

        if (isQualityA) {
            // setVisible gets the container as well, so showing either label also makes
            // detailLabelLayout visible.
            DensityUtils.setVisible(binding.detailLabelLayout, binding.layoutLabelFine);
        } else {
            DensityUtils.setGone(binding.layoutLabelFine);
        }

        if (isQualityB) {
            DensityUtils.setVisible(binding.detailLabelLayout, binding.layoutLabelDing);
        } else {
            DensityUtils.setGone(binding.layoutLabelDing);
        }

        // The container is hidden only when both flags are false. If either label shows, the
        // container stays visible from the setVisible call above.
        if (!isQualityA && !isQualityB) {
            //两种标签都没有时隐藏整个标签区域
            DensityUtils.setGone(binding.detailLabelLayout);
        }
    }

    /**
     * 设置作者信息
     */
    private void setAuthor(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 11993).isSupported) {
            return;
        }

        // The account is captured by both click listeners below. A null account still binds, but
        // taps on the avatar or nickname then do nothing.
        ReviewReplyModel.ReplyBean.AccountBean accountBean = detail.getAuthor();
        binding.setAccount(accountBean);
        // The avatar and nickname open the same homepage by the account's sdk open id and differ
        // only in the click-source string passed ("click_head" vs "click_nickname").
        binding.userInfoLayout.avatarView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11974).isSupported) {
                    return;
                }

                if (accountBean != null)
                    ReviewHomepageManager.getInstance().openHomepage(v.getContext(), accountBean.getSdk_open_id(), "click_head", "content_detailpage");
            }
        });
        binding.userInfoLayout.nicknameView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11975).isSupported) {
                    return;
                }

                if (accountBean != null)
                    ReviewHomepageManager.getInstance().openHomepage(v.getContext(), accountBean.getSdk_open_id(), "click_nickname", "content_detailpage");
            }
        });
    }


    /**
     * 设置作者名称下方title标签
     */
    private void setNameTitles(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 11989).isSupported) {
            return;
        }

        // The badge row under the nickname is hidden for a null detail or a null or empty title
        // list. Otherwise it is shown and filled by BindingAdapter.setTitleIcons.
        LinearLayout titlesLayout = binding.userInfoLayout.containerLayout;
        if (detail == null) {
            titlesLayout.setVisibility(View.GONE);
            return;
        }
        List<User.TitlesBean> titles = detail.getTitles();
        if (titles == null || titles.isEmpty()) {
            titlesLayout.setVisibility(View.GONE);
            return;
        }
        titlesLayout.setVisibility(View.VISIBLE);
        BindingAdapter.setTitleIcons(titlesLayout, titles);
    }

    /**
     * 设置关联游戏
     */
    private void setGameInfo(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 11982).isSupported) {
            return;
        }

        List<GameSummaryBean> games = detail.getGames();
        // The card appears only for exactly one game. For example, a list of two games hides it,
        // and so does an empty or null list.
        if (games == null || games.isEmpty() || games.size() > 1) {
            //列表为空，或有多个游戏
            DensityUtils.setGone(binding.gameInfoLayout.rootLayout);
            return;
        }

        GameSummaryBean gameSummaryBean = games.get(0);
        // A single null entry also hides the card.
        if (gameSummaryBean == null) {
            DensityUtils.setGone(binding.gameInfoLayout.rootLayout);
            return;
        }

        DensityUtils.setVisible(binding.gameInfoLayout.rootLayout);
        binding.setGameSummary(gameSummaryBean);
        //显示游戏评论
        binding.gameInfoLayout.viewGameFiveElements.setData(gameSummaryBean);
        // The divider copies the five-elements view's visibility after setData, so it disappears
        // whenever that view hides itself.
        binding.gameInfoLayout.gameReviewDivider.setVisibility(binding.gameInfoLayout.viewGameFiveElements.getVisibility());
        //显示游戏统计
        DensityUtils.bindGameStat(binding.gameInfoLayout.gameStatView, gameSummaryBean.getStat());
        //设置下载按钮
        GameDownloadModel downloadModel = GameModelManager.getInstance().getGameById(gameSummaryBean.getId());
        // Prefers the manager's live model for this game id so the button reflects current
        // download state. It falls back to a model built from the summary.
        if (downloadModel == null) {
            downloadModel = gameSummaryBean.toDownloadModel();
        }
        //事件上报
        PostReportWrapper wrapper = CommunityEventReporter.reportWrapper;
        // The report bundle is null when CommunityEventReporter holds no wrapper, and the
        // downstream callers handle a null bundle.
        final Bundle gameReport = wrapper != null ? wrapper.getCircleDetailGameReport() : null;
        //下载按钮点击上报
        final DownloadButton downloadButton = binding.gameInfoLayout.downloadButton;
        downloadButton.bindGameModel(downloadModel);
        // The listener forwards the summary, report bundle, detail and button to the static
        // onGameButtonClick, which attaches log info before the button acts.
        downloadButton.setButtonClickListener((v, clickedModel) -> onGameButtonClick(gameSummaryBean, gameReport, detail,
                downloadButton, v, clickedModel));
        binding.gameInfoLayout.downloadLayout.setVisibility(View.VISIBLE);

        //设置游戏标签
        setGameTags(gameSummaryBean);
        //整体游戏区域的点击逻辑
        binding.gameInfoLayout.rootLayout.setOnClickListener(v -> onGameDetailClick(gameReport, detail, gameSummaryBean, v));

        // Only the first successful game bind reports a show. Later binds reuse the flag and skip
        // the report.
        if (reportPending) {
            reportPending = false;
            CommunityEventReporter.reportGameShow(detail, gameSummaryBean, gameReport);
        }
    }

    /**
     * 下载按钮点击监听
     */
    private static boolean onGameButtonClick(GameSummaryBean gameSummaryBean, Bundle gameReport, CommunityDetail detail,
                                             DownloadButton downloadButton, View v, GameDownloadModel model) {
        // Builds log info for the clicked download button from the community-detail scene and the
        // game. The reports start from gameReport and then get community parameters appended with
        // the flag false, unlike the detail click, which passes true. The button is given this log
        // info, and the method returns false unless the proxy supplies a result.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gameSummaryBean, gameReport, detail, downloadButton, v, model},
                null, quickRedirect, true, 11996);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        GameLogInfo logInfo = GameLogInfo.from(GameShowScene.COMMUNITY_DETAIL, null, -1, -1, gameSummaryBean, null);
        logInfo.setReports(gameReport);
        logInfo.setReports(CommunityEventReporter.appendCommunityParams(logInfo.getReports(), detail, false));
        downloadButton.setGameLogInfo(logInfo);

        return false;
    }

    /**
     * 跳转游戏详情页
     */
    private void onGameDetailClick(Bundle gameReport, CommunityDetail detail, GameSummaryBean gameSummaryBean, View v) {
        if (PatchProxy.proxy(new Object[]{gameReport, detail, gameSummaryBean, v}, this, quickRedirect, false, 11997).isSupported) {
            return;
        }

        //点击事件
        GameCardSpec spec = new GameCardSpec(GameShowScene.COMMUNITY_DETAIL) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Map<String, String> appendReportParams(Map<String, String> logBundle) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{logBundle}, this, quickRedirect, false, 11976);
                if (proxyResult.isSupported) {
                    return (Map<String, String>) proxyResult.result;
                }
                // Every key in gameReport is copied as a string. Bundle.getString returns "" for
                // keys whose value is null or not a String, and copied keys overwrite same-named
                // keys already in logBundle. A null logBundle is replaced by a new map first.
                if (gameReport != null) {
                    if (logBundle == null) {
                        logBundle = new HashMap<>();
                    }
                    for (String key : gameReport.keySet()) {
                        logBundle.put(key, gameReport.getString(key, ""));
                    }
                }
                // The community parameters are added last, with the flag true for the detail-page
                // click.
                return CommunityEventReporter.appendCommunityParams(logBundle, detail, true);
            }
        };
        spec.openGameDetail(getContext(), gameSummaryBean);
    }

    /**
     * 设置游戏标签
     */
    private void setGameTags(GameSummaryBean gameSummaryBean) {
        if (PatchProxy.proxy(new Object[]{gameSummaryBean}, this, quickRedirect, false, 11994).isSupported) {
            return;
        }

        List<TagsBean> tags = gameSummaryBean.getTags();
        // No tags leaves the tag layout as it was.
        if (tags == null || tags.isEmpty()) return;

        FlowLayout tagsLayout = binding.gameInfoLayout.tagsLayout;
        //无需更新
        if (tagsLayout.getChildCount() > 0) return;
        final int childCount = tags.size();
        tagsLayout.removeAllViews();
        tagsLayout.setVisibility(View.VISIBLE);

        //最多展示3个标签
        for (int i = 0; i < childCount && i < 3; i++) {
            TagsBean tagsBean = tags.get(i);
            // Each tag inflates its own item binding without attaching, then adds the root view
            // explicitly.
            ItemGameTagReviewDetailBinding b = ItemGameTagReviewDetailBinding.inflate(LayoutInflater.from(getContext()), tagsLayout, false);
            b.setTagsBean(tagsBean);
            tagsLayout.addView(b.getRoot());
        }
    }

    /**
     * 设置文字描述内容
     */
    private void setContentText(CommunityDetail detail, boolean isOpenWorkViewButton) {
        if (PatchProxy.proxy(new Object[]{detail, (byte) (isOpenWorkViewButton ? 1 : 0)}, this, quickRedirect, false, 11990).isSupported) {
            return;
        }

        // When the workshop panel is shown, the post text goes into the panel instead, and
        // bindWorksShop has already hidden contentText.
        if (isOpenWorkViewButton) {
            //打开创意工坊内容时，内容变为插件内容，因此文章内容区域隐藏
            return;
        }

        ContentBean contentBean = detail.getContent();
        //帖子文字
        String scriptText = contentBean != null && !TextUtils.isEmpty(contentBean.getContent()) ?
                contentBean.getContent() : "";
        // The formatter receives the view, its current text size, the router map and the external
        // link, and returns what the text view displays.
        binding.contentText.setText(CommunityContentFormatter.format(getContext(), binding.contentText,
                binding.contentText.getTextSize(), scriptText, detail.getRouterMap(), detail.getExternLink()));
    }


    /**
     * 设置配图
     *
     * @param skipImage            为true时不展示配图
     * @param isOpenWorkViewButton 是否展示创意工坊入口
     */
    private void setImages(CommunityDetail detail, boolean skipImage, boolean isOpenWorkViewButton) {
        if (PatchProxy.proxy(new Object[]{detail, (byte) (skipImage ? 1 : 0), (byte) (isOpenWorkViewButton ? 1 : 0)},
                this, quickRedirect, false, 11985).isSupported) {
            return;
        }

        List<ImageBean> images = detail.getImages();
        // Images are hidden when there are none or when skipImage is true.
        if (images == null || images.isEmpty() || skipImage) {
            DensityUtils.setGone(binding.imgContainer);
            return;
        }
        // Old image views are removed first so re-binding does not append duplicates.
        binding.imgContainer.removeAllViews();

        DensityUtils.setVisible(binding.imgContainer);
        for (int i = 0; i < images.size(); i++) {
            ImageBean imageBean = images.get(i);
            DetailImageView imageView = new DetailImageView(getContext());
            // Workshop posts draw each image with the work type from getWorkType, which is "" when
            // any part of the work info is missing.
            if (isOpenWorkViewButton) {
                imageView.setWorkImage(imageBean, getWorkType(detail));
            } else {
                imageView.setImage(imageBean);
            }
            // The transition name is the image's position as a string, so the third image is named
            // "2".
            ViewCompat.setTransitionName(imageView, String.valueOf(i));
            final int index = i;
            // The final copy of i lets each lambda open the preview at its own image.
            imageView.setOnClickListener(v -> openImagePreview(images, index, v));
            binding.imgContainer.addView(imageView);
        }
    }

    /**
     * 图片预览
     */
    private void openImagePreview(List<ImageBean> images, int index, View v) {
        if (PatchProxy.proxy(new Object[]{images, index, v}, this, quickRedirect, false, 11998).isSupported) {
            return;
        }

        // The URL list keeps the order of images, so index in the preview points at the tapped
        // image.
        ArrayList<String> imageUrls = new ArrayList<>();
        for (ImageBean bean : images) {
            imageUrls.add(bean.getUrl());
        }
        // The view's context must be an Activity for this cast, or the cast throws
        // ClassCastException.
        ImagePreview.show((Activity) getContext(), imageUrls, index);
    }

    /**
     * 设置创意工坊信息及查看按钮的点击监听
     *
     * @return 是否展示创意工坊入口
     */
    private boolean bindWorksShop(CommunityDetail detail) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 11992);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        List<GameSummaryBean> games = detail.getGames();
        // The panel requires a non-empty game list and a post type equal to 2. It also needs a
        // first game with a package name, a WorkShopBean, and a KeyContentBean with a non-empty
        // main activity. Each failing check hides the panel and returns false.
        boolean canOpenWorkView = games != null && !games.isEmpty() && 2 == detail.getType();
        if (!canOpenWorkView) {
            DensityUtils.setGone(binding.worksShopLayout.rootLayout);
            return false;
        }

        GameSummaryBean firstGame = games.get(0);
        if (firstGame == null || TextUtils.isEmpty(firstGame.getPackageName())) {
            DensityUtils.setGone(binding.worksShopLayout.rootLayout);
            return false;
        }

        final WorkShopBean workShopBean = detail.getWorksShop();
        if (workShopBean == null) {
            DensityUtils.setGone(binding.worksShopLayout.rootLayout);
            return false;
        }
        final KeyContentBean keyContent = workShopBean.getKeyContentBean();
        if (keyContent == null || TextUtils.isEmpty(keyContent.getMainAct())) {
            DensityUtils.setGone(binding.worksShopLayout.rootLayout);
            return false;
        }

        // The plain text and the game card give way to the workshop panel. This runs after
        // setGameInfo in bindDetail, so it overrides any card that step made visible.
        DensityUtils.setGone(binding.contentText, binding.gameInfoLayout.rootLayout, binding.gameInfoLayout.rootLayout);
        DensityUtils.setVisible(binding.worksShopLayout.rootLayout);
        ((ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams()).topMargin = 0;

        final ContentBean contentBean = detail.getContent();
        // Null content gives "", which hides the panel's description. Non-empty text is written as
        // is, without the formatter used for plain posts.
        String scriptText = contentBean != null ? contentBean.getContent() : "";
        if (TextUtils.isEmpty(scriptText)) {
            DensityUtils.setGone(binding.worksShopLayout.worksContent);
        } else {
            binding.worksShopLayout.worksContent.setText(scriptText);
        }
        final WorkInfoBean workInfo = workShopBean.getWorkInfoBean();
        // Without work info, the name, number and size views keep whatever text they had.
        if (workInfo != null) {
            binding.worksShopLayout.worksName.setText(workInfo.getWorkName());
            binding.worksShopLayout.worksNum.setText(getContext().getString(R.string.community_works_num, workInfo.getId()));
            binding.worksShopLayout.worksSize.setText(getContext().getString(R.string.community_works_size, String.valueOf(workInfo.getSize())));
        }

        // A tap resolves a download model the same way as setGameInfo, live model first and then
        // one built from the summary. It then passes the anti-addiction gate before the legal
        // check.
        binding.worksShopLayout.viewWorksButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11978).isSupported) {
                    return;
                }

                GameSummaryBean game = firstGame;
                if (game == null) return;

                long gameId = game.getId();
                GameDownloadModel model = GameModelManager.getInstance().getGameById(gameId);
                if (model == null) {
                    model = firstGame.toDownloadModel();
                }
                final GameDownloadModel downloadModel = model;

                //校验通过后的回调
                AntiAddictionLogic.getInstance().setRealNameCallback(new RealNameCallback() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11977).isSupported) {
                            return;
                        }

                        checkInstallPermission(downloadModel, firstGame, keyContent, detail);
                    }
                });
                //是否被防沉迷限制
                boolean checkedGameOpenFromTop = AntiAddictionLogic.getInstance().checkGameOpenFromTop(downloadModel);
                // When the check returns true the tap stops here, and the launch can only continue
                // through the callback above.
                if (checkedGameOpenFromTop) {
                    //被防沉迷拦截了，return
                    return;
                }
                checkInstallPermission(downloadModel, firstGame, keyContent, detail);
            }
        });
        return true;
    }

    /**
     * 下载合规校验通过后启动创意工坊并上报
     */
    private void checkInstallPermission(GameDownloadModel downloadModel, GameSummaryBean firstGame, KeyContentBean keyContent, CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{downloadModel, firstGame, keyContent, detail}, this, quickRedirect, false, 11987).isSupported) {
            return;
        }

        // Only onPass continues: it launches the plugin and then reports the works click. onDenied
        // leaves the page unchanged.
        LegalDownloadChecker.checkBeforeDownload(getContext(), downloadModel, new LegalCheckListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onPass() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11979).isSupported) {
                    return;
                }
                launchWorkPlugin(firstGame, keyContent);
                CommunityEventReporter.reportWorksClick(detail);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * 获取作品类型
     */
    private String getWorkType(CommunityDetail detail) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 11995);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Any null link in detail → workshop → work info yields "" rather than null.
        if (detail == null) {
            return "";
        }

        final WorkShopBean workShopBean = detail.getWorksShop();
        if (workShopBean == null) {
            return "";
        }
        final WorkInfoBean workInfoBean = workShopBean.getWorkInfoBean();
        if (workInfoBean == null) {
            return "";
        }
        return workInfoBean.getType();
    }

    /**
     * 启动创意工坊的插件
     *
     * @param gameSummaryBean 游戏bean
     * @param keyContent      创意工坊关键配置
     */
    private void launchWorkPlugin(GameSummaryBean gameSummaryBean, KeyContentBean keyContent) {
        if (PatchProxy.proxy(new Object[]{gameSummaryBean, keyContent}, this, quickRedirect, false, 11986).isSupported) {
            return;
        }

        // Both arguments are required, and an empty package name also stops the launch.
        if (null == gameSummaryBean || keyContent == null) {
            return;
        }

        String packageName = gameSummaryBean.getPackageName();
        long gameId = gameSummaryBean.getId();
        String pluginType = gameSummaryBean.getPluginType();

        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        //判断插件是否已安装
        PluginHost pluginHost = PluginUtils.getPlugin(PluginIdResolver.resolve(packageName));
        boolean isAppIsInstalled;
        try {
            isAppIsInstalled = pluginHost.isPluginInstalled(packageName);

            VLog.i("CommunityDetailContentLayout", "view works, is app plugin installed:" + isAppIsInstalled);
        } catch (DeadMiraException e) {
            VLog.e("CommunityDetailContentLayout", "view works err:" + e.getMessage());
            return;
        }

        // If the plugin is installed, its activity starts and a game_open event is sent. The
        // event's os_type is "32" or "64" from the live download model, or "Unknown" when the
        // manager has no model for the id.
        if (isAppIsInstalled) {
            //启动创意工坊
            startPluginActivity(gameSummaryBean.getId(), packageName, pluginType, keyContent);
            GameLogInfo logInfo = GameLogInfo.from(GameShowScene.COMMUNITY_DETAIL, null, -1,
                    -1, gameSummaryBean, null);
            GameDownloadModel downloadModel = GameModelManager.getInstance().getGameById(gameId);
            String osType = "Unknown";
            if (downloadModel != null) {
                osType = downloadModel.is32Bit() ? "32" : "64";
            }
            EventTracker.obtain().event("game_open").putAll(logInfo.toBundle())
                    .put("os_type", osType).putAll(HookBundles.buildHookBundleFromDownload(downloadModel))
                    .withAppLog().withServerLog().withDebugLog().send();
        } else {
            //插件未安装，根据游戏状态触发下载按钮
            GameShortInfo gameShortInfo = GameModelManager.getInstance().getApiBeanById(gameId);
            // If the plugin is not installed and the game's status is missing or not 1, the game
            // card's download button is clicked in code. A toast follows either way.
            if (gameShortInfo == null || gameShortInfo.getStatus() != 1) {
                binding.gameInfoLayout.downloadButton.performClick();
            }
            if (com.bytedance.sdk.open.aweme.c.a_2.a(getContext(), packageName)) {
                ToastUtils2.showToast("请前往创意工坊查看");
            } else {
                ToastUtils2.showToast("请先安装游戏并通过新手引导后再试");
            }
        }
    }

    /**
     * 启动创意工坊插件内的页面
     *
     * @param gameId      游戏id
     * @param packageName 插件包名
     * @param pluginType  插件类型
     * @param keyContent  创意工坊关键配置
     */
    private void startPluginActivity(long gameId, String packageName, String pluginType, KeyContentBean keyContent) {
        if (PatchProxy.proxy(new Object[]{gameId, packageName, pluginType, keyContent}, this, quickRedirect, false, 11991).isSupported) {
            return;
        }

        // Nothing starts without a main activity name, even though bindWorksShop already required
        // one.
        String mainAct = keyContent.getMainAct();
        if (TextUtils.isEmpty(mainAct)) {
            return;
        }
        VLog.i("CommunityDetailContentLayout", "start plugin act:" + mainAct);

        // Every entry of mainParams becomes a string extra on an ACTION_MAIN intent, and an empty
        // or null map adds no extras.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        Map<String, String> mainParams = keyContent.getMainParams();
        if (mainParams != null && !mainParams.isEmpty()) {
            for (Map.Entry<String, String> entry : mainParams.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
                VLog.i("CommunityDetailContentLayout", "start plugin act. param:" + entry.getKey() + ":" + entry.getValue());
            }
        } else {
            VLog.i("CommunityDetailContentLayout", "start plugin act. param: is empty.");
        }

        // The explicit component is the plugin's package plus mainAct, and PluginStarter starts it
        // under the game id.
        intent.setComponent(new ComponentName(packageName, mainAct));
        PluginStarter.getInstance().startActivity(gameId, intent);
    }
}
