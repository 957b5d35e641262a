/*
 * Shows a dialog-styled Activity whose content comes from a CustomDialogBean passed in the
 * launching Intent. Callers build the bean with chained setters and call start or createIntent,
 * which put it in the "extra_dialog_bean" extra. onCreate reads the bean back and finishes at once
 * if it is missing. Otherwise it shows or hides the title, description, name and icon depending on
 * whether each value is empty, and picks one of three button layouts from the button type.
 * Subclasses supply bindExtraViews, which runs last in onCreate, and the close, confirm and
 * download click handlers; onViewClicked routes the close and commit clicks to them.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.PluginButton;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 用Activity实现的业务Dialog
 *
 * 使用:
 * 1. 用Activity继承本抽象类
 * 2. 在Activity中定义什么时候显示本Dialog
 * 3. Activity start 界面的时候带上bean参数,设置各种button中的内容
 *
 * 根据bean中的按钮模式展示不同类型的UI
 */
public abstract class CustomDialogActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parcelable carrier of the dialog's texts, game info and button mode. A default-constructed
     * bean has button type 0, so it renders the download layout unless setButtonType is called.
     */
    static public class CustomDialogBean implements Parcelable{
        /**
         * Button modes read by onCreate: DOWNLOAD shows only downloadButton, SINGLE shows only
         * openButton, and DOUBLE shows the commit and continue pair.
         */
        public final static int BUTTON_TYPE__DOWNLOAD = 0;
        public final static int BUTTON_TYPE__SINGLE = 1;
        public final static int BUTTON_TYPE__DOUBLE = 2;

        public static ChangeQuickRedirect changeQuickRedirect;

        private int buttonType;//按钮模式

        //游戏基础信息
        private String name;
        private long id;
        private String desc;
        private String pic;

        /**
         * An empty or null title hides the title view instead of showing blank text.
         */
        private String titleText;

        private String continueButtonText;
        private String commitButtonText;
        private String openButtonText;
        private String downloadButtonText;

        //下载相关信息
        private String downloadUrl;
        private String pkgName;

        public CustomDialogBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A field added or moved
         * must change in both places, or every later value is read into the wrong field.
         */
        public CustomDialogBean(Parcel in){
            this.buttonType = in.readInt();
            this.name = in.readString();
            this.id = in.readLong();
            this.desc = in.readString();
            this.pic = in.readString();
            this.titleText = in.readString();
            this.continueButtonText = in.readString();
            this.commitButtonText = in.readString();
            this.openButtonText = in.readString();
            this.downloadButtonText = in.readString();
            this.downloadUrl = in.readString();
            this.pkgName = in.readString();
        }

        public int getButtonType() {
            return buttonType;
        }

        /**
         * Setters return this so a bean can be built in one chained expression before it is passed
         * to start or createIntent.
         */
        public CustomDialogBean setButtonType(int buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public CustomDialogBean setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public String getName() {
            return name;
        }

        public CustomDialogBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getPkgName(){
            return pkgName;
        }

        public CustomDialogBean setPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public long getId(){
            return id;
        }

        public CustomDialogBean setId(long id) {
            this.id = id;
            return this;
        }

        public String getDesc(){
            return desc;
        }

        public CustomDialogBean setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public String getPic() {
            return pic;
        }

        public CustomDialogBean setPic(String pic) {
            this.pic = pic;
            return this;
        }

        public String getTitleText() {
            return titleText;
        }

        public CustomDialogBean setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public String getContinueButtonText() {
            return continueButtonText;
        }

        public CustomDialogBean setContinueButtonText(String continueButtonText) {
            this.continueButtonText = continueButtonText;
            return this;
        }

        public String getCommitButtonText() {
            return commitButtonText;
        }

        public CustomDialogBean setCommitButtonText(String commitButtonText) {
            this.commitButtonText = commitButtonText;
            return this;
        }

        public String getOpenButtonText() {
            return openButtonText;
        }

        public CustomDialogBean setOpenButtonText(String openButtonText) {
            this.openButtonText = openButtonText;
            return this;
        }

        public String getDownloadButtonText() {
            return downloadButtonText;
        }

        public CustomDialogBean setDownloadButtonText(String downloadButtonText) {
            this.downloadButtonText = downloadButtonText;
            return this;
        }

        /**
         * Returns 0 because the bean holds only primitives and strings, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When the PatchProxy dispatch reports the call as handled, the serialization below is
            // skipped.
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 33086).isSupported) {
                return;
            }
            dest.writeInt(this.buttonType);
            dest.writeString(this.name);
            dest.writeLong(this.id);
            dest.writeString(this.desc);
            dest.writeString(this.pic);
            dest.writeString(this.titleText);
            dest.writeString(this.continueButtonText);
            dest.writeString(this.commitButtonText);
            dest.writeString(this.openButtonText);
            dest.writeString(this.downloadButtonText);
            dest.writeString(this.downloadUrl);
            dest.writeString(this.pkgName);
        }


        /**
         * Intent.getParcelableExtra in onCreate uses CREATOR to rebuild the bean, and CREATOR
         * delegates to the Parcel constructor.
         */
        public static final Creator<CustomDialogBean> CREATOR = new Creator<CustomDialogBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CustomDialogBean createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 33085);
                if (result.isSupported) {
                    return (CustomDialogBean) result.result;
                }
                return new CustomDialogBean(source);
            }

            @Override
            public CustomDialogBean[] newArray(int size) {
                return new CustomDialogBean[size];
            }
        };
    }

    /**
     * Launches the Activity class cls from context with the bean attached; only subclasses of this
     * class read that extra in their onCreate.
     */
    static public void start(Context context, Class cls, CustomDialogBean bean) {
        if (PatchProxy.proxy(new Object[]{context, cls, bean}, null, changeQuickRedirect, true, 33088).isSupported) {
            return;
        }
        context.startActivity(createIntent(context,cls,bean));
    }

    static public Intent createIntent(Context context, Class cls, CustomDialogBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, cls, bean}, null, changeQuickRedirect, true, 33091);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context,cls);
        intent.putExtra("extra_dialog_bean",bean);
        // An Application context has no task of its own, so starting an Activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. Activity contexts launch into their current task without the
        // flag.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    static private String cachedText;

    protected VMediumTextView titleView;
    protected NiceImageView gameIconView;
    protected TextView gameNameView;
    protected TextView gameInfoView;
    protected ImageView adGameSourceView;

    protected Button continueButton;
    protected Button commitButton;
    protected Button openButton;
    protected ConstraintLayout mainLayout;
    protected DownloadButton downloadButton;

    /**
     * Filled in onCreate from the Intent. It stays null before onCreate and when the extra is
     * missing, in which case the Activity finishes.
     */
    protected CustomDialogBean dialogBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33089).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Every view id looked up below must exist in this layout; all protected view fields are
        // filled here before bindExtraViews runs.
        setContentView(R.layout.dialog_custom_activity);

        titleView = findViewById(R.id.dialog_tv_title);
        gameIconView = findViewById(R.id.dialog_iv_game_icon);
        gameNameView = findViewById(R.id.dialog_tv_game_name);
        gameInfoView = findViewById(R.id.dialog_tv_game_info);
        continueButton = findViewById(R.id.dialog_btn_continue);
        commitButton = findViewById(R.id.dialog_btn_commit);
        downloadButton = findViewById(R.id.db_download);
        adGameSourceView = findViewById(R.id.dialog_iv_ad_game_source);
        openButton = findViewById(R.id.dialog_btn_open);
        mainLayout = findViewById(R.id.cl_main);

        // Only the close icon and the commit button are routed through onViewClicked. The download
        // button gets its own listener below, and the open and continue buttons receive none in
        // this class.
        findViewById(R.id.dialog_iv_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.dialog_btn_commit).setOnClickListener(this::onViewClicked);

        Intent intent = getIntent();
        dialogBean = intent.getParcelableExtra("extra_dialog_bean");
        // A missing bean ends the Activity right away. Returning also keeps the binding code and
        // bindExtraViews from running with a null bean.
        if (dialogBean == null) {
            finish();
            return;
        }

        //绑定视图
        if (TextUtils.isEmpty(dialogBean.getTitleText())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(dialogBean.getTitleText());
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(dialogBean.getDesc())) {
            gameInfoView.setVisibility(View.GONE);
        } else {
            gameInfoView.setText(dialogBean.getDesc());
            gameInfoView.setVisibility(View.VISIBLE);
        }

        // Each recognised mode sets all four action views explicitly, so exactly one layout shows.
        // A value outside 0 to 2 matches no branch and leaves the layout's default visibility.
        final int buttonType = dialogBean.getButtonType();

        // In this mode only the commit text comes from the bean; the continue button keeps the
        // text from the layout.
        if(buttonType == CustomDialogBean.BUTTON_TYPE__DOUBLE){
            downloadButton.setVisibility(View.GONE);
            openButton.setVisibility(View.GONE);

            commitButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.VISIBLE);

            commitButton.setText(dialogBean.getCommitButtonText());
        }else if(buttonType == CustomDialogBean.BUTTON_TYPE__SINGLE){
            downloadButton.setVisibility(View.GONE);
            openButton.setVisibility(View.VISIBLE);

            commitButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);

            openButton.setText(dialogBean.getOpenButtonText());
        }else if(buttonType == CustomDialogBean.BUTTON_TYPE__DOWNLOAD){
            downloadButton.setVisibility(View.VISIBLE);
            openButton.setVisibility(View.GONE);

            commitButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);

            downloadButton.setText(dialogBean.getDownloadButtonText());
            // Forwards the click to the subclass's onDownloadButtonClick and returns false; when
            // PatchProxy handles the call, its result is returned instead.
            downloadButton.setButtonClickListener((view, gameDownloadModel) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, gameDownloadModel}, this, changeQuickRedirect, false, 33090);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                onDownloadButtonClick(view);
                return false;
            });

            // When the layout inflates a PluginButton, the same download text is also set as its
            // plugin-open label.
            if(downloadButton instanceof PluginButton){
                ((PluginButton) downloadButton).setOpenPluginText(dialogBean.getDownloadButtonText());
            }
        }

        // Name and icon follow the same rule as the title and description: an empty value hides
        // the view, otherwise the view is filled and shown.
        if (TextUtils.isEmpty(dialogBean.getName())) {
            gameNameView.setVisibility(View.GONE);
        } else {
            gameNameView.setText(dialogBean.getName());
            gameNameView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(dialogBean.getPic())) {
            gameIconView.setVisibility(View.GONE);
        } else {
            ImageLoader.load(gameIconView, dialogBean.getPic());
            gameIconView.setVisibility(View.VISIBLE);
        }

        // Called last, after every base view is bound, so a subclass can override any value set
        // above.
        bindExtraViews();
    }

    /**
     * 基础视图绑定完成后,子类绑定自定义的视图
     */
    public abstract void bindExtraViews();

    /**
     * 关闭点击事件
     */
    public abstract void onCloseClick();

    /**
     * 按钮模板2的按钮点击事件
     */
    public abstract void onConfirmClick(View view);

    /**
     * 下载按钮的点击事件
     */
    public abstract void onDownloadButtonClick(View view);

    /** Whether the back key closes the dialog. */
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When a subclass returns false from isCancelable, the back key does nothing and the
        // dialog stays open.
        if (isCancelable()) {
            super.onBackPressed();
        }
    }

    /**
     * 点击事件分流
     */
    public void onViewClicked(View view){
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33087).isSupported) {
            return;
        }
        VLog.d("CustomDialogActivity","onViewClicked: ");
        // Dispatch uses the clicked view's id, so only the two ids registered in onCreate reach a
        // handler. Any other view passed here is logged and ignored.
        final int id = view.getId();
        if(id ==  R.id.dialog_iv_close){
            onCloseClick();
        }else if(id == R.id.dialog_btn_commit){
            onConfirmClick(view);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33092).isSupported) {
            return;
        }
        super.onPause();
        // Sets the fade animations for the transition each time the Activity pauses.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    /**
     * Exposes the bean parsed in onCreate; it returns null under the same conditions as the field.
     */
    public CustomDialogBean getDialogBean() {
        return dialogBean;
    }

    public void onLayoutReady() {

    }
}
