/*
 * Renders one launcher game tile and keeps it in step with that game's download state. bind stores
 * the LauncherAppItem, fills in the icon and name, and calls bindDownload. bindDownload looks the
 * game up by package name and registers one progress listener with GameTaskManager. Each progress
 * callback copies the new state into the cached GameDownloadModel, and updateStatusUi maps its
 * status code to an ItemPresenter state. Attach and detach re-register and unregister that
 * listener and the exposure observer, and the bound flag records whether a registration is live.
 * Clicks, and exposure at the matching position, are reported through the presenter's reporter.
 */
package com.bd.ad.v.game.center.home.launcher.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherViewBinding;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.listener.GameProgressListener;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherAppItem;
import com.bd.ad.v.game.center.home.launcher.view.presenter.ItemPresenter;
import com.bd.ad.v.game.center.home.utils.ExposureHelper;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class HomeLauncherItemView extends FrameLayout implements ExposureHelper.ExposureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every instance and reassigned to 44 dp in each initViews call; bind passes it to
     * loadIcon as the icon size.
     */
    public static int iconSize;
    private static final int spacing = DensityUtils.dp2px(8.0f);
    /**
     * Tile width in pixels is 90 dp plus the 8 dp spacing, computed once at class load. At a
     * density of 2 this is 180 + 16 = 196 px.
     */
    public static int itemWidth = DensityUtils.dp2px(90.0f) + spacing;
    private ItemPresenter presenter;
    /**
     * True only while progressListener is registered with GameTaskManager for downloadModel's game
     * id. bindDownload returns early while it is set.
     */
    private boolean bound = false;
    /**
     * The adapter position from the last bind. It is sent with click reports and compared against
     * exposure callbacks.
     */
    private int position = 0;
    private GameDownloadModel downloadModel = null;
    private String title = null;
    private ItemHomeLauncherViewBinding binding = null;
    private String packageName = null;
    private LauncherAppItem itemData = null;
    private GameProgressListener progressListener = null;
    private ExposureHelper exposureHelper = new ExposureHelper();
    private RecyclerView recyclerView = null;

    public HomeLauncherItemView(Context context) {
        this(context, null);
    }

    public HomeLauncherItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HomeLauncherItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = (ItemHomeLauncherViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_launcher_view, null, false);
        addView(this.binding.getRoot());
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10344).isSupported) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.binding.flContent.getLayoutParams();
        layoutParams.width = itemWidth;
        this.binding.flContent.setLayoutParams(layoutParams);
        iconSize = DensityUtils.dp2px(44.0f);
        // The name may use the tile width minus 20 dp, which at density 2 is 196 - 40 = 156 px.
        this.binding.tvName.setMaxWidth(itemWidth - DensityUtils.dp2px(20.0f));
        this.presenter = new ItemPresenter(this.binding, getContext());
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeLauncherItemView.this.onItemClick(view);
            }
        });
    }

    private void onItemClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10347).isSupported) {
            return;
        }
        // A click before any bind is only logged. Once data is bound, the click is reported with
        // the bound position.
        if (this.itemData != null) {
            this.presenter.getReporter().reportClick(this.position);
            return;
        }
        VLog.e("【启动器】", this.title + " 点击异常! mData = null !!!");
    }

    public void bind(LauncherAppItem launcherAppItem, int position, RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{launcherAppItem, new Integer(position), recyclerView}, this, changeQuickRedirect, false, 10350).isSupported) {
            return;
        }
        this.itemData = launcherAppItem;
        this.position = position;
        // When a recycled view is rebound to a different package, the old game's listener is
        // removed first so it no longer updates this tile. For the same package the live
        // registration is kept, and bindDownload below returns early.
        if (this.bound && !TextUtils.equals(this.packageName, launcherAppItem.packageName)) {
            GameTaskManager.getInstance().removeProgressListener(this.downloadModel.getGameId(), this.progressListener);
            this.bound = false;
        }
        this.packageName = launcherAppItem.packageName;
        this.itemData.loadIcon(this.binding.ivIcon, null, iconSize);
        this.itemData.bindName(this.binding.tvName);
        this.title = launcherAppItem.gameName;
        this.presenter.bind(this.itemData);
        // Called after packageName has been updated, so the lookup uses the new item.
        bindDownload();
        this.recyclerView = recyclerView;
        // The RecyclerView reference is kept so onAttachedToWindow can observe it again.
        this.exposureHelper.observe(this.recyclerView, this);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10346).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // bound is false after a detach, so this runs the lookup again and re-registers the
        // listener that was removed.
        bindDownload();
        this.exposureHelper.observe(this.recyclerView, this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10352).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        GameDownloadModel gameDownloadModel = this.downloadModel;
        if (gameDownloadModel != null) {
            GameTaskManager.getInstance().removeProgressListener(this.downloadModel.getGameId(), this.progressListener);
        }
        // bound is cleared even when no listener was registered, so the next attach or bind
        // repeats the lookup. observe is then called with a null listener for the same
        // RecyclerView.
        this.bound = false;
        this.exposureHelper.observe(this.recyclerView, null);
    }

    private void bindDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10345).isSupported || this.bound) {
            return;
        }
        // Without a package name nothing is looked up, the UI is not refreshed, and bound stays
        // false.
        if (TextUtils.isEmpty(this.packageName)) {
            VLog.w("【启动器】", "包名为空" + this.title + " mPackageName " + this.packageName);
            return;
        }
        this.downloadModel = GameModelManager.getInstance().getGameByPackage(this.packageName);
        // The UI is refreshed before registering, so a game not found by package still gets the
        // default state. In that case bound stays false, and the next call retries the lookup.
        updateStatusUi();
        if (this.downloadModel != null) {
            // The listener is created once and reused, so the instance removed later is the same
            // one that was added.
            if (this.progressListener == null) {
                this.progressListener = downloadStatus -> HomeLauncherItemView.this.onDownloadStateChanged(downloadStatus);
            }
            GameTaskManager.getInstance().addProgressListener(this.downloadModel.getGameId(), this.progressListener);
            this.bound = true;
        }
    }

    private void onDownloadStateChanged(GameStatusInfo downloadStatus) {
        if (PatchProxy.proxy(new Object[]{downloadStatus}, this, changeQuickRedirect, false, 10349).isSupported) {
            return;
        }
        // Status, progress and 64-bit install status are copied into the cached model, because
        // updateStatusUi reads only the model.
        this.downloadModel.setStatus(downloadStatus.getStatus());
        this.downloadModel.setProgress(downloadStatus.getProgress());
        this.downloadModel.setGame64InstallStatus(downloadStatus.getGame64InstallStatus());
        updateStatusUi();
    }

    private void updateStatusUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10348).isSupported) {
            return;
        }
        GameDownloadModel gameDownloadModel = this.downloadModel;
        if (gameDownloadModel != null) {
            // Width is reset to itemWidth on every refresh because the offline branch below sets
            // it to 0, and a recycled tile would otherwise stay collapsed.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.binding.flContent.getLayoutParams();
            layoutParams.width = itemWidth;
            this.binding.flContent.setLayoutParams(layoutParams);
            switch (gameDownloadModel.getStatus()) {
                // Codes 0 and 2 both show the idle state, code 0 with progress 0 and code 2 with
                // the saved progress. Codes 1 and 3 show live progress.
                case 0:
                    VLog.i("【启动器】", this.title + "  【INIT】【DOWNLOAD_FAIL】 " + this.downloadModel.getStatus());
                    this.presenter.showIdle(0);
                    return;
                case 1:
                case 3:
                    VLog.v("【启动器】", this.title + "  【DOWNLOADING】【DOWNLOAD_PENDING】 " + this.downloadModel.getStatus());
                    this.presenter.showDownloading(this.downloadModel.getProgress());
                    return;
                case 2:
                    VLog.i("【启动器】", this.title + "  【DOWNLOAD_PAUSE】 " + this.downloadModel.getStatus());
                    this.presenter.showIdle(this.downloadModel.getProgress());
                    return;
                case 4:
                    VLog.i("【启动器】", this.title + "  【FAIL】【DOWNLOAD_FAIL】 " + this.downloadModel.getStatus());
                    this.presenter.showDownloadFailed();
                    return;
                case 5:
                    VLog.i("【启动器】", this.title + "  【DOWNLOAD_FINISHED】 " + this.downloadModel.getStatus());
                    this.presenter.showDownloadFinished();
                    return;
                default:
                    // Codes 7, 11, 12 and 15 break out of this switch to the installed state
                    // below, while 13, 14 and 16 show the update state.
                    switch (gameDownloadModel.getStatus()) {
                        case 7:
                        case 11:
                        case 12:
                            break;
                        case 13:
                        case 16:
                            VLog.d("【启动器】", this.title + "  【PLUGIN_UPDATE】");
                            this.presenter.showUpdate();
                            return;
                        case 14:
                            VLog.d("【启动器】", this.title + "  【NATIVE_UPDATE】 ");
                            this.presenter.showUpdate();
                            return;
                        case 15:
                            break;
                        default:
                            // Any code not handled by the three switches returns without calling
                            // the presenter, so the tile keeps whatever state it showed before.
                            switch (gameDownloadModel.getStatus()) {
                                case 31:
                                case 33:
                                    VLog.w("【启动器】", this.title + "  【FILE_DELETED】");
                                    // For codes 31 and 33, the 64-bit status decides between the
                                    // missing-64-bit state and the deleted-file state.
                                    if (!this.downloadModel.isGame64StatusOk()) {
                                        this.presenter.showGame64Missing();
                                        return;
                                    }
                                    this.presenter.showFileDeleted();
                                    return;
                                case 32:
                                    // Code 32 keeps the tile, in its default state, unless the
                                    // game is in plugin mode or isScGame is true. In those cases
                                    // the content width is set to 0, so the tile takes no space.
                                    if (!this.downloadModel.isPluginMode() && !this.downloadModel.isScGame()) {
                                        VLog.w("【启动器】", this.title + "  【GAME_OFFLINE】, 本地游戏依然可以展示 ");
                                        this.presenter.showDefault();
                                        return;
                                    }
                                    VLog.w("【启动器】", this.title + "  【GAME_OFFLINE】 ");
                                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.binding.flContent.getLayoutParams();
                                    layoutParams2.width = 0;
                                    this.binding.flContent.setLayoutParams(layoutParams2);
                                    return;
                                case 34:
                                    VLog.d("【启动器】", this.title + "  【PLUGIN_CLEANED】 ");
                                    this.presenter.showPluginCleaned();
                                    return;
                                default:
                                    return;
                            }
                    }
                    VLog.i("【启动器】", this.title + "  【PLUGIN_INSTALLED】【NATIVE_INSTALLED】 " + this.downloadModel.getStatus());
                    this.presenter.showInstalled();
                    return;
            }
        } else {
            // When no model was found for this package, the presenter shows its default state.
            this.presenter.showDefault();
        }
    }

    @Override
    public void onExposureChanged(View view, boolean visible, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 10351).isSupported) {
            return;
        }
        // A show report is sent only when the callback's position matches this view's bound
        // position and a reporter exists. The visible flag is not checked.
        if (position == this.position && this.presenter.getReporter() != null) {
            this.presenter.getReporter().reportShow();
        }
    }

    @Override
    public void onChildViewsChanged(Map<Integer, View> map) {
    }
}
