/*
 * Binds the rows of a "my games" list: each bean's item type picks a layout and a bind routine,
 * and each row gets open, community-circle and delete-menu taps. Before binding, convert looks up
 * a community circle by game id and stores it on the bean, and the bind routines use that circle
 * to show or hide the circle button. Open taps go through the GameModelManager download model when
 * one exists for the game id. Otherwise they launch the installed package, or pass a click on the
 * bean's summary to GameTaskManager. The adapter observes the fragment's lifecycle: it registers
 * with the default EventBus on create, and on destroy it unregisters, stops observing and releases
 * the GameCleaner that the first delete creates.
 */
package com.bd.ad.v.game.center.mine.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.clean.GameCleanTask;
import com.bd.ad.v.game.center.clean.GameCleaner;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.databinding.ItemMineGameLocalBinding;
import com.bd.ad.v.game.center.databinding.ItemMineGameReserveBinding;
import com.bd.ad.v.game.center.databinding.ItemMineGameVirtualBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.view.popup.GamePopupMenu;
import com.bd.ad.v.game.center.view.popup.PopupItemListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Multi-type list adapter over MineLocalGameBean rows. The fragment supplies the lifecycle, the
 * context for the footer and the activity for opening a community.
 */
public class MineGameListAdapter extends BaseMultiItemQuickAdapter<MineLocalGameBean, BaseViewHolder> implements LifecycleObserver {
    public static ChangeQuickRedirect patchRedirect;
    private final Fragment fragment;
    /**
     * Null until the first delete from the popup, then reused for every later delete;
     * onActivityDestroy releases it.
     */
    private GameCleaner cleaner;

    /**
     * Types 1 and 8 share the local layout, so convert sends both to bindLocalGame. Adding the
     * observer makes the lifecycle replay events up to its current state, so onActivityCreate
     * still registers with EventBus when the fragment is already created.
     */
    public MineGameListAdapter(Fragment fragment) {
        addItemType(1, R.layout.item_mine_game_local);
        addItemType(8, R.layout.item_mine_game_local);
        addItemType(2, R.layout.item_mine_game_reserve);
        addItemType(4, R.layout.item_mine_game_virtual);
        fragment.getLifecycle().addObserver(this);
        this.fragment = fragment;
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // When the patch proxy reports the call as handled, the method returns before its own body
        // runs. Most methods in this class open with the same check, each with its own numeric id.
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType)}, this, patchRedirect, false, 26254).isSupported) {
            return;
        }
        //绑定view
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MineLocalGameBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, patchRedirect, false, 26250).isSupported) {
            return;
        }
        // The circle is only assigned when the lookup finds one, so a circle already on the bean
        // stays when the lookup returns null.
        GameCircle circle = CommunityFollowHelper.INSTANCE.getCircleByGameId(item.gameId);
        if (circle != null) {
            item.circle = circle;
        }
        // 1 and 8: local games, 2: reserved games, 4: virtual games
        switch (item.getItemType()) {
            // Item types other than 1, 8, 4 and 2 fall through the switch without being bound.
            case 8:
            case 1:
                bindLocalGame(viewHolder, item);
                break;
            case 4:
                bindVirtualGame(viewHolder, item);
                break;
            case 2:
                bindReserveGame(viewHolder, item);
                break;
        }
    }

    /**
     * Sends one me_game_list event per type-1 bean, with its package, name and formatted install
     * date. Type-8 beans use the same layout but are not reported, and an empty list sends
     * nothing.
     */
    public void reportGameListShow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26245).isSupported) {
            return;
        }
        final List<MineLocalGameBean> list = getData();
        if (!list.isEmpty()) {
            for (MineLocalGameBean bean : list) {
                if (bean.getItemType() == 1) {
                    EventTracker.builder()
                            .setEvent("me_game_list")
                            .addParam("pkg_name", bean.packageName)
                            .addParam("game_name", bean.appName)
                            .addParam("install_date", DateUtils.formatDate(bean.installTime))
                            .report();
                }
            }
        }
    }

    /**
     * Fills a local row. The name comes from the download model's name and first label image when
     * a model exists, and from the bean's appName otherwise. The play-time line shows install days
     * unless the bean has posting info.
     */
    private void bindLocalGame(BaseViewHolder helper, MineLocalGameBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, patchRedirect, false, 26258).isSupported) {
            return;
        }
        ItemMineGameLocalBinding binding = (ItemMineGameLocalBinding) helper.getBinding();

        if (binding != null) {
            binding.setGameBean(item);
            setupOperateIcon(binding.operateIcon, item);

            // The model is looked up once per bind and captured by the click lambda, so a tap acts
            // on the model as it was at bind time, including when it was null then.
            GameDownloadModel gameInfo = GameModelManager.getInstance().getGameById(item.gameId);

            binding.openText.setOnClickListener(view -> onLocalOpenClick(item, helper, gameInfo, binding, view));

            binding.circleText.setVisibility(item.circle == null ? View.GONE : View.VISIBLE);
            binding.circleText.setOnClickListener(v -> onLocalCircleClick(item, v));
            // Status 14 switches the row to the update state via showUpdateState. Every other case
            // sets the view label for cloud-reserve beans or the open label, hides the update text
            // and resets the play-time top margin to 6dp. That reset undoes the 3dp margin a
            // recycled holder may keep from an earlier update row.
            if (gameInfo != null && gameInfo.getGameInfo().getStatus() == 14) {
                showUpdateState(helper, gameInfo.getGameInfo().getUpdateInfo());
            } else {
                if (item.isCloudGameReserveStatus()) {
                    binding.openText.setText("查看");
                } else {
                    binding.openText.setText("打开");
                }
                ViewGroup.MarginLayoutParams playTImeLl = (ViewGroup.MarginLayoutParams) binding.playTimeText.getLayoutParams();
                playTImeLl.topMargin = DensityUtils.dpToPx(6f);
                binding.updateInfoText.setVisibility(View.GONE);
                binding.playTimeText.setLayoutParams(playTImeLl);
            }
            if (gameInfo != null) {
                setGameName(binding.gameNameText, gameInfo.getGameInfo());
            } else {
                binding.gameNameText.setText(item.appName);
            }

            if (item != null && item.getUgcPostingInfo() != null) {
                binding.playTimeText.setText("启动送小鱼币");
            } else {
                binding.playTimeText.setText(item.getInstallDayString());
            }
            item.bindLocalImage(binding.gameIcon, item.imgUrl);

        }
    }

    /**
     * Handles a tap on a local row's open button. The logged position is the adapter position
     * minus the header count, so it is the index into the data list; for example, adapter position
     * 3 with one header logs 2.
     */
    private void onLocalOpenClick(MineLocalGameBean item, BaseViewHolder helper, GameDownloadModel gameInfo, ItemMineGameLocalBinding binding, View view) {
        if (PatchProxy.proxy(new Object[]{item, helper, gameInfo, binding, view}, this, patchRedirect, false, 26248).isSupported) {
            return;
        }

        GameLogInfo gameLogInfo = AppLogReporter.buildLocalGameLogInfo(item.packageName,
                helper.getAdapterPosition() - getHeaderLayoutCount(),
                GameShowScene.ME,
                DateUtils.formatDate(item.installTime));
        // buildLocalGameLogInfo's result is null-checked, so the game id and type are only set on
        // a non-null result. Without a download model the type is logged as normal.
        if (gameLogInfo != null) {
            gameLogInfo.setGameId(item.gameId);
            if (gameInfo != null) {
                gameLogInfo.setGameType(gameInfo.getGameInfo().getGameType());
            } else {
                gameLogInfo.setGameType("normal");
            }
        }

        // With a model, cloud-reserve beans open the detail page with null and -1 for the middle
        // arguments, and other beans go to handleGameEntry. Without a model, an installed package
        // is launched directly and the click reported. An uninstalled package with a summary goes
        // through handleGameClick with fresh log info, and with neither the tap does nothing.
        if (gameInfo != null) {
            // The log info is attached to the model before either branch hands the model on.
            gameInfo.getGameInfo().setGameLogInfo(gameLogInfo);
            if (item.isCloudGameReserveStatus()) {
                GameDetailStarter.startGameDetail(getContext(), gameInfo.getGameInfo().toGameSummaryBean(), null, -1L, gameLogInfo);
            } else {
                GameTaskManager.getInstance().handleGameEntry(binding.openText.getContext(), gameInfo);
            }
        } else {
            if (PackageUtil.isAppInstalled(item.packageName)) {
                GameTaskManager.getInstance().openInstalledGame(getContext(), item.packageName);

                AppLogReporter.reportGameClick(gameLogInfo, false);
            } else {
                if (item.summaryBean != null) {
                    GameLogInfo logInfo = GameLogInfo.newInstance()
                            .fillBasicInfo(item.summaryBean)
                            .setGamePosition(helper.getAdapterPosition() - getHeaderLayoutCount())
                            .setSource(GameShowScene.ME)
                            .setFrom(EventContext.getCurrentFrom());
                    GameTaskManager.getInstance().handleGameClick(binding.openText.getContext(), item.summaryBean, logInfo);

                }
            }
        }
    }

    private void onLocalCircleClick(MineLocalGameBean item, View v) {
        if (PatchProxy.proxy(new Object[]{item, v}, this, patchRedirect, false, 26247).isSupported) return;
        openCommunity(item);
    }

    /**
     * Same flow as bindLocalGame, with three differences: the update state is keyed on status 13,
     * the open label reads install when the model reports isPluginToNative, and the play-time line
     * shows play time instead of install days.
     */
    private void bindVirtualGame(BaseViewHolder helper, MineLocalGameBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, patchRedirect, false, 26264).isSupported) {
            return;
        }
        ItemMineGameVirtualBinding binding = (ItemMineGameVirtualBinding) helper.getBinding();

        if (binding != null) {
            binding.setGameBean(item);

            setupOperateIcon(binding.operateIcon, item);

            GameDownloadModel gameInfo = GameModelManager.getInstance().getGameById(item.gameId);
            binding.openText.setOnClickListener(view -> onVirtualOpenClick(gameInfo, helper, item, binding, view));
            binding.circleText.setVisibility(item.circle == null ? View.GONE : View.VISIBLE);
            binding.circleText.setOnClickListener(v -> onVirtualCircleClick(item, v));
            if (gameInfo != null && gameInfo.getGameInfo().getStatus() == 13) {
                showUpdateState(helper, gameInfo.getGameInfo().getUpdateInfo());
            } else {
                if (item.isCloudGameReserveStatus()) {
                    binding.openText.setText("查看");
                } else {
                    binding.openText.setText(gameInfo != null && gameInfo.isPluginToNative() ? "安装" : "打开");
                }
                ViewGroup.MarginLayoutParams playTImeLl = (ViewGroup.MarginLayoutParams) binding.playTimeText.getLayoutParams();
                playTImeLl.topMargin = DensityUtils.dpToPx(6f);
                binding.updateInfoText.setVisibility(View.GONE);
                binding.playTimeText.setLayoutParams(playTImeLl);
            }
            if (gameInfo != null) {
                setGameName(binding.gameNameText, gameInfo.getGameInfo());
            } else {
                binding.gameNameText.setText(item.appName);
            }
            if (item != null && item.getUgcPostingInfo() != null) {
                binding.playTimeText.setText("启动送小鱼币");
            } else {
                binding.playTimeText.setText(item.getPlayTimeString());
            }
        }
    }

    /**
     * Unlike the local handler, the log info with a model is always built fresh from the model's
     * summary and carries the install date. The fallback paths without a model follow
     * onLocalOpenClick.
     */
    private void onVirtualOpenClick(GameDownloadModel gameInfo, BaseViewHolder helper, MineLocalGameBean item, ItemMineGameVirtualBinding binding, View view) {
        if (PatchProxy.proxy(new Object[]{gameInfo, helper, item, binding, view}, this, patchRedirect, false, 26246).isSupported)
            return;

        if (gameInfo != null) {
            GameLogInfo gameLogInfo = GameLogInfo.newInstance()
                    .fillBasicInfo(gameInfo.getGameInfo().toGameSummaryBean())
                    .setGamePosition(helper.getAdapterPosition() - getHeaderLayoutCount())
                    .setSource(GameShowScene.ME)
                    .setInstallDate(DateUtils.formatDate(item.installTime))
                    .setFrom(EventContext.getCurrentFrom());

            gameInfo.getGameInfo().setGameLogInfo(gameLogInfo);

            if (item.isCloudGameReserveStatus()) {
                GameDetailStarter.startGameDetail(getContext(), gameInfo.getGameInfo().toGameSummaryBean(), null, -1L, gameLogInfo);
            } else {
                GameTaskManager.getInstance().handleGameEntry(binding.openText.getContext(), gameInfo);
            }
        } else {
            if (PackageUtil.isAppInstalled(item.packageName)) {
                GameTaskManager.getInstance().openInstalledGame(getContext(), item.packageName);
                // The model was null at bind time, so GameModelManager is asked again at tap time,
                // and the click is reported only while the model is still absent.
                if (GameModelManager.getInstance().getGameById(item.gameId) == null) {
                    GameLogInfo gameLogInfo = AppLogReporter.buildLocalGameLogInfo(item.packageName,
                            helper.getAdapterPosition() - getHeaderLayoutCount(),
                            GameShowScene.ME,
                            DateUtils.formatDate(item.installTime));
                    AppLogReporter.reportGameClick(gameLogInfo, false);
                }
            } else {
                if (item.summaryBean != null) {
                    GameLogInfo logInfo = GameLogInfo.newInstance()
                            .fillBasicInfo(item.summaryBean)
                            .setGamePosition(helper.getAdapterPosition() - getHeaderLayoutCount())
                            .setSource(GameShowScene.ME)
                            .setFrom(EventContext.getCurrentFrom());
                    GameTaskManager.getInstance().handleGameClick(binding.openText.getContext(), item.summaryBean, logInfo);
                }
            }
        }
    }

    private void onVirtualCircleClick(MineLocalGameBean item, View v) {
        if (PatchProxy.proxy(new Object[]{item, v}, this, patchRedirect, false, 26242).isSupported) {
            return;
        }
        openCommunity(item);
    }

    /**
     * Reserve rows have no operate icon and no open text. The download button is bound to the
     * bean's download model, and the name and label image come from the bean itself.
     */
    private void bindReserveGame(BaseViewHolder helper, MineLocalGameBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, patchRedirect, false, 26251).isSupported) {
            return;
        }
        ItemMineGameReserveBinding binding = (ItemMineGameReserveBinding) helper.getBinding();
        if (binding != null) {
            BindingAdapter.bindDownloadModel(binding.downloadButton, item.downloadModel);
            binding.setGameBean(item);
            binding.reserveDescribeText.setText(item.getReserveDescribe());

            binding.circleText.setVisibility(item.circle == null ? View.GONE : View.VISIBLE);
            binding.circleText.setOnClickListener(v -> onReserveCircleClick(item, v));

            setReserveGameName(helper, binding.gameNameText, item);
        }
    }

    private void onReserveCircleClick(MineLocalGameBean item, View v) {
        if (PatchProxy.proxy(new Object[]{item, v}, this, patchRedirect, false, 26263).isSupported) {
            return;
        }
        openCommunity(item);
    }


    /**
     * A null info leaves the text view unchanged; otherwise the name is shown with the first label
     * image.
     */
    private void setGameName(TextView textView, DownloadedGameInfo gameInfoBean) {
        if (PatchProxy.proxy(new Object[]{textView, gameInfoBean}, this, patchRedirect, false, 26241).isSupported) {
            return;
        }
        if (gameInfoBean != null) {
            BindingAdapter.setTextWithImage(textView, gameInfoBean.getName(), gameInfoBean.getLabelImage(0));
        }
    }

    /**
     * Uses the bean's appName with its first label image; a null bean leaves the text unchanged.
     */
    private void setReserveGameName(BaseViewHolder helper, TextView textView, MineLocalGameBean gameInfoBean) {
        if (PatchProxy.proxy(new Object[]{helper, textView, gameInfoBean}, this, patchRedirect, false, 26265).isSupported) {
            return;
        }
        if (gameInfoBean != null) {
            BindingAdapter.setTextWithImage(textView, gameInfoBean.appName, gameInfoBean.getLabelImage(0));
        }
    }

    /**
     * The delete icon shows for type-1 beans, for beans whose download model reports the game
     * installed, and for cloud-reserve beans. A type-8 or virtual bean with none of these hides
     * it. The listener is only set when the icon is shown.
     */
    private void setupOperateIcon(ImageView operateIcon, MineLocalGameBean item) {
        if (PatchProxy.proxy(new Object[]{operateIcon, item}, this, patchRedirect, false, 26260).isSupported) {
            return;
        }
        if (item.getItemType() == 1 || (item.downloadModel != null && item.downloadModel.isGameInstalled()) || item.isCloudGameReserveStatus()) {
            operateIcon.setVisibility(View.VISIBLE);
            operateIcon.setOnClickListener((v) -> onOperateIconClick(operateIcon, item, v));
        } else {
            operateIcon.setVisibility(View.GONE);
        }
    }

    private void onOperateIconClick(ImageView operateIcon, MineLocalGameBean item, View v) {
        if (PatchProxy.proxy(new Object[]{operateIcon, item, v}, this, patchRedirect, false, 26243).isSupported) {
            return;
        }
        showDeletePopup(operateIcon, item);
    }

    /**
     * Places the menu under the icon's right edge. xoff is measured from the screen's right side:
     * with a 1080px screen, the icon at x=980, width 60 and a 2dp margin of 6px, xoff is
     * 1080-980-60-6 = 34. yoff is the icon's bottom plus the margin.
     */
    private void showDeletePopup(ImageView operateIcon, MineLocalGameBean bean) {
        if (PatchProxy.proxy(new Object[]{operateIcon, bean}, this, patchRedirect, false, 26255).isSupported) {
            return;
        }
        int margin = DensityUtils.dpToPx(2f);
        int screenWidth = operateIcon.getContext().getResources().getDisplayMetrics().widthPixels;
        int[] outLocation = new int[2];
        operateIcon.getLocationInWindow(outLocation);
        int xoff = screenWidth - outLocation[0] - operateIcon.getWidth() - margin;
        int yoff = outLocation[1] + operateIcon.getHeight() + margin;

        GamePopupMenu menu = new GamePopupMenu<>(operateIcon.getContext(), "删除游戏", bean);
        menu.setOnItemClickListener(new PopupItemListener<MineLocalGameBean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(MineLocalGameBean actionData) {
                if (PatchProxy.proxy(new Object[]{actionData}, this, patchRedirect, false, 26240).isSupported) {
                    return;
                }
                // A virtual bean whose game the model manager does not hold skips the cleaner. It
                // is removed from the list directly and its reserve state is set to false.
                if (bean.getItemType() == 4 && !GameModelManager.getInstance().hasGame(bean.gameId)) {
                    MineGameListAdapter.this.remove(bean);
                    GameTaskManager.getInstance().setReserveState(bean.downloadModel, false);
                    return;
                }
                // Created with the icon's context on the first delete and kept in the field for
                // later deletes.
                if (cleaner == null) {
                    cleaner = new GameCleaner(operateIcon.getContext(), GameShowScene.ME.getValue(), false);
                }
                // The task carries the model as currently held, which is null for games the model
                // manager does not know.
                cleaner.delete(new GameCleanTask(bean.gameId, bean.appName, bean.packageName, bean.getVersionName(), GameModelManager.getInstance().getGameById(bean.gameId), false));
            }
        });
        menu.show((View) operateIcon.getParent(), Gravity.TOP | Gravity.END, xoff, yoff);
    }

    /**
     * Returns the data index (headers not counted) of the first bean with this id, or -1 when none
     * matches.
     */
    public int indexOfGame(long gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(gameId)}, this, patchRedirect, false, 26249);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).gameId == gameId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Linear scan that returns the first row with this package name, or -1 when there is none.
     */
    public int indexOfPackage(String packageName) {
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getItem(i).packageName, packageName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the end-of-list line under the games while there are any, and drops it when the list
     * is empty.
     */
    public void refreshFooter() {
        if (getData().isEmpty()) {
            removeAllFooterView();
        } else if (!hasFooterLayout() && fragment.getContext() != null) {
            TextView footer = new TextView(fragment.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = DensityUtils.dp2px(fragment.getContext(), 16);
            footer.setPadding(0, padding, 0, padding);
            footer.setText("没有更多了");
            addFooterView(footer);
        }
    }

    /**
     * @return 是否有预约游戏
     */
    public boolean hasReserveGame() {
        boolean hasReserveGame = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26252);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Stops at the first type-2 bean; an empty list gives false.
        for (MineLocalGameBean mineLocalGameBean : getData()) {
            if (2 == mineLocalGameBean.getItemType()) {
                hasReserveGame = true;
                break;
            }
        }
        return hasReserveGame;
    }

    /**
     * 移除预约数据
     */
    public void removeReserveGames() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26256).isSupported) {
            return;
        }
        //移除预约数据
        boolean removed = false;
        // Removing through the iterator lets the list shrink mid-loop. A single
        // notifyDataSetChanged covers all removals and is skipped when nothing matched.
        Iterator<MineLocalGameBean> iterator = getData().iterator();
        while (iterator.hasNext()) {
            MineLocalGameBean mineLocalGameBean = iterator.next();
            if (2 == mineLocalGameBean.getItemType()) {
                removed = true;
                iterator.remove();
            }
        }
        if (removed) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes, in place, every bean whose item type is not 2.
     */
    public void keepOnlyReserveGames() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26253).isSupported) return;
        Iterator<MineLocalGameBean> itGameList = getData().iterator();
        while (itGameList.hasNext()) {
            MineLocalGameBean mineLocalGameBean = itGameList.next();
            if (2 != mineLocalGameBean.getItemType()) {
                itGameList.remove();
            }
        }
    }

    private void openCommunity(MineLocalGameBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, patchRedirect, false, 26244).isSupported) {
            return;
        }
        // Does nothing when the bean has no circle. The event logs a game id of 0 as -1, and
        // is_followed as 1 or 0 from CommunityFollowHelper.
        if (bean != null && bean.circle != null && fragment != null) {
            CommunityHomeActivity.start(fragment.requireActivity(), bean.circle.getId());
            EventTracker.builder().setEvent("community_entrance_click").addParam("community_id", bean.circle.getId()).addParam("game_id", bean.gameId == 0 ? -1 : bean.gameId).addParam("game_name", bean.appName).addParam("card", "my_game").addParam("is_followed", CommunityFollowHelper.INSTANCE.isFollowed(bean.circle.getId()) ? 1 : 0).addParam("source", "me").report();
        }
    }

    /**
     * The binding's class decides whether the local or the virtual views are updated, so one
     * method serves both row kinds. With non-empty update text the text shows and the play-time
     * margin shrinks to 3dp. With empty or null text the update text hides and the margin stays
     * 6dp, matching the non-update path.
     */
    private void showUpdateState(BaseViewHolder viewHolder, String updateInfo) {
        if (PatchProxy.proxy(new Object[]{viewHolder, updateInfo}, this, patchRedirect, false, 26259).isSupported)
            return;
        ViewDataBinding binding = viewHolder.getBinding();
        if (binding instanceof ItemMineGameVirtualBinding) {
            ItemMineGameVirtualBinding virtualBinding = (ItemMineGameVirtualBinding) binding;
            virtualBinding.openText.setText("更新");
            ViewGroup.MarginLayoutParams playTImeLl = (ViewGroup.MarginLayoutParams) virtualBinding.playTimeText.getLayoutParams();
            if (!TextUtils.isEmpty(updateInfo)) {
                virtualBinding.updateInfoText.setVisibility(View.VISIBLE);
                virtualBinding.updateInfoText.setText(updateInfo);
                playTImeLl.topMargin = DensityUtils.dpToPx(3f);
            } else {
                playTImeLl.topMargin = DensityUtils.dpToPx(6f);
                virtualBinding.updateInfoText.setVisibility(View.GONE);
            }
            virtualBinding.playTimeText.setLayoutParams(playTImeLl);
        } else if (binding instanceof ItemMineGameLocalBinding) {
            ItemMineGameLocalBinding localBinding = (ItemMineGameLocalBinding) binding;
            localBinding.openText.setText("更新");
            ViewGroup.MarginLayoutParams playTImeLl = (ViewGroup.MarginLayoutParams) localBinding.playTimeText.getLayoutParams();
            if (!TextUtils.isEmpty(updateInfo)) {
                localBinding.updateInfoText.setVisibility(View.VISIBLE);
                localBinding.updateInfoText.setText(updateInfo);
                playTImeLl.topMargin = DensityUtils.dpToPx(3f);
            } else {
                playTImeLl.topMargin = DensityUtils.dpToPx(6f);
                localBinding.updateInfoText.setVisibility(View.GONE);
            }
            localBinding.playTimeText.setLayoutParams(playTImeLl);
        }
    }

    /**
     * Handles only the first bean whose non-empty package matches the event. That bean is redrawn
     * only when it is a virtual row; a match of another type ends the search with no refresh.
     */
    @Subscribe
    public void onGameOpenEvent(GameOpenEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 26257).isSupported) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            MineLocalGameBean installGameBean = getData().get(i);
            if (!TextUtils.isEmpty(installGameBean.packageName) && installGameBean.packageName.equals(event.packageName)) {
                if (installGameBean.getItemType() == 4) {
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Paired with the unregister in onActivityDestroy; EventBus holds the subscriber until it is
     * unregistered.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void onActivityCreate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26262).isSupported) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Also stops observing the fragment, so the lifecycle drops its reference to this adapter, and
     * releases the cleaner if a delete created one.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26261).isSupported) return;
        EventBus.getDefault().unregister(this);
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(this);
        }
        if (cleaner != null) {
            cleaner.release();
        }
    }
}
