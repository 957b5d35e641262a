// Stands in for the ad download SDK's model bean; the app's game and addon models extend it.
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDownloadModel implements DownloadModel {
    protected long id;
    protected boolean isAd;
    protected String logExtra;
    protected String downloadUrl;
    protected String name;
    protected String packageName;
    protected String appIcon;
    protected JSONObject extra;
    protected DeepLink deepLink;
    protected boolean needWifi;
    protected boolean showToast = true;
    protected boolean showNotification = true;

    public long getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    // Models without their own list have no backup urls.
    public List<String> getBackupUrls() {
        return null;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    // Null path and name let the engine choose the download folder and a name from the url.
    public String getFilePath() {
        return null;
    }

    public String getFileName() {
        return null;
    }

    public String getMimeType() {
        return "application/vnd.android.package-archive";
    }

    public String getMd5() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isNeedWifi() {
        return needWifi;
    }

    public void forceWifi() {
        needWifi = true;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void forceHideToast() {
        showToast = false;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void forceHideNotification() {
        showNotification = false;
    }

    // Finished APKs install by themselves unless a model says otherwise.
    public boolean isAutoInstall() {
        return true;
    }

    public boolean autoInstallWithoutNotification() {
        return isAutoInstall() && !isShowNotification();
    }

    public boolean isVisibleInDownloadsUi() {
        return isShowNotification();
    }

    public String getNotificationJumpUrl() {
        return null;
    }

    public List<String> getClickTrackUrl() {
        return null;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public QuickAppModel getQuickAppModel() {
        return null;
    }

    // Ad downloads of different ads for one package share a folder unless this is true.
    public boolean distinctDir() {
        return false;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return null;
    }

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return null;
    }

    public long getExtraValue() {
        return 0;
    }

    public long getExpectFileLength() {
        return 0;
    }

    public int getModelType() {
        return 0;
    }

    public int getFunnelType() {
        return 0;
    }

    public String getStartToast() {
        return null;
    }

    public int getExecutorGroup() {
        return 0;
    }

    public String getSdkMonitorScene() {
        return null;
    }

    public JSONObject getDownloadSettings() {
        return null;
    }

    public boolean needIndependentProcess() {
        return false;
    }

    public boolean isInExternalPublicDir() {
        return false;
    }

    public boolean shouldDownloadWithPatchApply() {
        return false;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("id", getId()).put("is_ad", isAd()).put("log_extra", getLogExtra())
                    .put("download_url", getDownloadUrl()).put("name", getName())
                    .put("package_name", getPackageName()).put("app_icon", getAppIcon())
                    .put("file_path", getFilePath()).put("file_name", getFileName()).put("extra", getExtra());
        } catch (JSONException ignored) {
            // Keys are fixed strings, so put does not fail.
        }
        return o;
    }

    public static class Builder {
        private final AdDownloadModel model = new AdDownloadModel();

        public Builder setId(long id) {
            model.id = id;
            return this;
        }

        public Builder setIsAd(boolean isAd) {
            model.isAd = isAd;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            model.logExtra = logExtra;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            model.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setAppName(String name) {
            model.name = name;
            return this;
        }

        public Builder setPackageName(String packageName) {
            model.packageName = packageName;
            return this;
        }

        public Builder setAppIcon(String appIcon) {
            model.appIcon = appIcon;
            return this;
        }

        public AdDownloadModel build() {
            return model;
        }
    }
}
