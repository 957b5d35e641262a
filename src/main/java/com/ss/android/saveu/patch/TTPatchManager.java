/*
 * Process-wide singleton that keeps patch files under files/apatch named
 * "<name>-<versioncode>.apatch" and handles them from remote list to load. remotePatchInfos turns
 * each remote entry into a download request, which goes to files/apatchDownload. PatchDownloader
 * then asks checkFileExists and checkoutDownLoadSwitch whether to skip it, and
 * checkoutOldVersionPatch whether to store it with addPatchToDest or load it with addRunTimePatch.
 * The shared mLock serializes folder scans and copies. Removing or loading patches requires a
 * completed initTTHotFix, tracked by mInited.
 */
package com.ss.android.saveu.patch;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.euler.andfix.b.b_2;
import com.alipay.euler.andfix.c_2;
import com.alipay.euler.andfix.d.a_2;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.saveu.TTModuleConfigure;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTPatchManager implements c_2.a_2, ModuleConfigHook.IPatchHook {
    private Context mContext;
    /**
     * Created once in initTTHotFix; removePatch, removeAllPatch and addRunTimePatch return early
     * while it is null.
     */
    private volatile b_2 mPatchManager;
    private static final String DOWNLOAD_DIR = "apatchDownload";
    private static final String DIR = "apatch";
    private static final String SUFFIX = ".apatch";
    /**
     * 2 * 1024 * 1024 = 2097152 bytes, passed as the per-request maximum.
     */
    private static final int SIZE_LIMIT = 2 * 1024 * 1024;
    private volatile static TTPatchManager sTTPatchManager = null;
    /**
     * Guards both singleton creation and file work in the stored folder. Java monitors are
     * reentrant, so removePatch can lock it again while checkoutOldVersionPatch already holds it.
     */
    private static Object mLock = new Object();
    private volatile boolean mInited;

    /**
     * Double-checked locking on a volatile field; only the context passed on the first call is
     * kept.
     */
    public static TTPatchManager getInstance(Context context) {
        if (sTTPatchManager == null) {
            synchronized (mLock) {
                if (sTTPatchManager == null) {
                    sTTPatchManager = new TTPatchManager(context);
                }
            }
        }
        return sTTPatchManager;
    }

    private TTPatchManager(Context mContext) {
        this.mContext = mContext;
        TTModuleConfigure.setRemotePatchHook(this);
    }

    //获取本地化apatch文件信息
    public JSONArray getLocalPatchInfo() {
        // Returns an empty array when the context is null or the folder is missing. Files whose
        // names don't parse are skipped one by one.
        JSONArray mJSONArray = new JSONArray();
        if (mContext != null) {
            File mApatch = new File(mContext.getFilesDir(), DIR);
            if (mApatch.exists() && mApatch.isDirectory()) {
                File[] mFiles = mApatch.listFiles();
                for (File file : mFiles) {
                    try {
                        JSONObject mJSONObject = getFileInfo(file);
                        if (mJSONObject != null && mJSONObject.length() > 0) {
                            mJSONArray.put(mJSONObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mJSONArray;
    }


    /**
     * Example: "fix-12.apatch" splits at the last '-' and last '.' into patch_name "fix.apatch"
     * and versioncode 12. "fix.apatch" has no '-' and yields null.
     */
    private JSONObject getFileInfo(File mFile) throws JSONException {
        String mName = mFile.getName();
        if (StringUtils.isEmpty(mName) || !mName.endsWith(SUFFIX)) {
            return null;
        }
        int mPos = mName.lastIndexOf("-");
        int mPos2 = mName.lastIndexOf(".");
        if (mPos <= 0 || mPos2 <= 0 || mPos >= mPos2) {
            return null;
        }
        String mPatchName = mName.substring(0, mPos);
        String mVersionCode = mName.substring(mPos + 1, mPos2);
        if (StringUtils.isEmpty(mPatchName) || StringUtils.isEmpty(mVersionCode)) {
            return null;
        }
        JSONObject mJSONObject = new JSONObject();
        mJSONObject.put("patch_name", mPatchName + SUFFIX);
        // A non-numeric version throws NumberFormatException, which the caller catches, and the
        // file is left out.
        mJSONObject.put("versioncode", Integer.parseInt(mVersionCode));
        return mJSONObject;
    }

    //检查文件是否本地化存在
    public boolean checkFileExists(String mFileName) {
        if (StringUtils.isEmpty(mFileName)) {
            return false;
        }
        // Checks only the exact versioned name, e.g. "fix-12.apatch"; other versions of the same
        // patch don't match.
        File mApatch = new File(mContext.getFilesDir(), DIR);
        if (mApatch.exists() && mApatch.isDirectory()) {
            File mPatchFile = new File(mApatch, mFileName);
            return mPatchFile.exists();
        }
        return false;
    }

    // 初始化框架
    public void initTTHotFix(String mAppVersion, boolean clearPatch) {
        // Once initialized, later calls do nothing. An empty app version returns before any
        // manager is created.
        if (mInited) {
            return;
        }
        try {
            c_2.a(this);
            if (StringUtils.isEmpty(mAppVersion)) {
                return;
            }
            if (mContext != null && mPatchManager == null) {
                mPatchManager = new b_2(mContext);
                // The clearPatch path returns without setting mInited, so the remove and
                // runtime-load methods stay inactive afterward.
                if (clearPatch) {
                    mPatchManager.a();
                    return;
                }
                mPatchManager.a(mAppVersion);
                mPatchManager.b();
                mInited = true;
            }
        } catch (Throwable mThrowable) {
        }
    }

    //删除补丁
    private void removePatch(File mPatch) {
        if (!mInited || mPatchManager == null) {
            return;
        }
        if (mPatch == null || mPatch.isDirectory()) {
            return;
        }
        try {
            synchronized (mLock) {
                // Runs under mLock so it can't interleave with folder scans or addPatchToDest
                // copies.
                mPatchManager.a(mPatch);
            }
        } catch (Throwable mThrowable) {
            mThrowable.printStackTrace();
        }
    }

    //保存apatch文件至目标文件夹
    public void addPatchToDest(File mFile) {
        if (mFile == null || !mFile.exists() || mFile.isDirectory()) {
            return;
        }
        try {
            synchronized (mLock) {
                File mApatch = new File(mContext.getFilesDir(), DIR);
                File mDest = new File(mApatch, mFile.getName());
                if (!mFile.exists()) {
                    throw new FileNotFoundException(mFile.getPath());
                }
                // An existing file of the same name is kept, not overwritten.
                if (mDest.exists()) {
                    return;
                }
                a_2.a(mFile, mDest);
            }
        } catch (Throwable mThrowable) {
            mThrowable.printStackTrace();
        }
    }

    //删除所有补丁
    public void removeAllPatch() {
        if (!mInited || mPatchManager == null) {
            return;
        }
        try {
            mPatchManager.a();
        } catch (Throwable mThrowable) {
            mThrowable.printStackTrace();
        }

    }

    // patch的作用阻止重复下载
    public boolean checkoutDownLoadSwitch(String mName, int mVersion) {
        // True means skip the download. Empty names, versions <= 0 and any exception, such as a
        // name without '-', all return true.
        if (StringUtils.isEmpty(mName) || mVersion <= 0) {
            return true;
        }
        try {
            synchronized (mLock) {
                // For "fix-12.apatch" the prefix is "fix". "fix-10.apatch" matches because its
                // last '-' sits at index 3, the prefix length, while "fixed-3.apatch" does not.
                // With version 10 against 12 the loop finds nothing newer and returns false.
                final String mPrifix = mName.substring(0, mName.lastIndexOf("-"));
                if (mContext != null) {
                    File mApatch = new File(mContext.getFilesDir(), DIR);
                    if (mApatch.exists() && mApatch.isDirectory()) {
                        File[] mFiles = mApatch.listFiles();
                        for (File mFile : mFiles) {
                            String mFileName = mFile.getName();
                            if (mFileName.startsWith(mPrifix) && mFileName.lastIndexOf("-") == mPrifix.length()) {
                                int mCurrentVersionCode = Integer.parseInt(mFileName.substring(mFileName.lastIndexOf("-") + 1, mFileName.lastIndexOf(".")));
                                if (mCurrentVersionCode >= mVersion) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        } catch (Throwable mThrowable) {
            mThrowable.printStackTrace();
        }
        return true;
    }


    //删除同名的旧版本补丁，出错时也返回true
    public boolean checkoutOldVersionPatch(String mName, int mVersion) {
        // Invalid input returns false, which sends the caller down the runtime-load path.
        if (StringUtils.isEmpty(mName) || mVersion <= 0) {
            return false;
        }
        boolean mClearApk = false;
        try {
            synchronized (mLock) {
                final String mPre = mName.substring(0, mName.lastIndexOf("-"));
                if (mContext != null) {
                    File mApatch = new File(mContext.getFilesDir(), DIR);
                    if (mApatch.exists() && mApatch.isDirectory()) {
                        File[] mFiles = mApatch.listFiles();
                        for (File mFile : mFiles) {
                            String mFileName = mFile.getName();
                            if (mFileName.startsWith(mPre) && mFileName.lastIndexOf("-") == mPre.length()) {
                                int mCurrentVersionCode = Integer.parseInt(mFileName.substring(mFileName.lastIndexOf("-") + 1, mFileName.lastIndexOf(".")));
                                // Equal or higher stored versions are left alone. If none is
                                // older, for example the first copy of a patch, the result stays
                                // false.
                                if (mCurrentVersionCode < mVersion) {
                                    // removePatch does nothing before initialization, yet the flag
                                    // is still set, so the caller copies the file anyway.
                                    removePatch(mFile);
                                    mClearApk = true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable mThrowable) {
            mClearApk = true;
            mThrowable.printStackTrace();
        }
        return mClearApk;
    }

    // 运行时加载补丁
    public void addRunTimePatch(String mPatch) {
        if (!mInited || mPatchManager == null) {
            return;
        }
        if (StringUtils.isEmpty(mPatch)) {
            return;
        }

        try {
            File mFile = new File(mPatch);
            // Status 6 is reported before loading and status 5 only after b returns without
            // throwing.
            monitorPatch(6, mFile.getName(), "downloadsuccess");
            mPatchManager.b(mPatch);
            monitorPatch(5, mFile.getName(), "patchaddsuccess");
        } catch (Throwable mThrowable) {
            try {
                JSONObject mJSONObject = new JSONObject();
                mJSONObject.put("exception", mThrowable.toString());
                if (TTModuleConfigure.getInstance(mContext).getMonitorListener() != null) {
                    // Failures are reported under event "patchException" with the throwable's
                    // text.
                    TTModuleConfigure.getInstance(mContext).getMonitorListener().monitorStatusRate("patchException", 0, mJSONObject);
                }

            } catch (Throwable mThrowable1) {

            }
            mThrowable.printStackTrace();
        }
    }


    /*
        1:jsonarray格式
        {
        "md5":"",
        "url":"",
        "versioncode":233,
        "wifionly":false,
        "patch_name":""
        }

     */
    @Override
    public void remotePatchInfos(JSONArray mJSONArray) {
        if (mJSONArray != null && mJSONArray.length() > 0) {
            for (int i = 0; i < mJSONArray.length(); i++) {
                try {
                    final JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                    // Entries flagged offline are skipped with no download.
                    if (mJSONObject.optBoolean("offline", false)) {
                        continue;
                    }
                    final String mName = getFileName(mJSONObject.optString("patch_name"), mJSONObject.optInt("versioncode"));
                    if (StringUtils.isEmpty(mName)) {
                        continue;
                    }
                    // getString throws if "md5" or "url" is missing; the catch below then skips
                    // only that entry.
                    TTDownloadRequest mTTDownloadRequest = new TTDownloadRequest.Builder()
                            .setFileDir(getFileDir())
                            .setFileName(mName)
                            .setMd5(mJSONObject.getString("md5"))
                            .setmMaxLimited(SIZE_LIMIT)
                            .setUrl(mJSONObject.getString("url"))
                            .setVersionCode(mJSONObject.optInt("versioncode"))
                            .setWifiOnly(mJSONObject.optBoolean("wifionly", false))
                            .build();
                    // Each entry gets its own downloader instance; status 4 is reported after the
                    // download call returns.
                    PatchDownloader.getPatchDownloader(mContext).download(mTTDownloadRequest);
                    monitorPatch(4, mName, "download");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void sendAndFixLog(String mEvent, JSONObject mLog) {
        if (TextUtils.isEmpty(mEvent) || mLog == null || TTModuleConfigure.getInstance(mContext).getMonitorListener() == null) {
            return;
        }
        TTModuleConfigure.getInstance(mContext).getMonitorListener().monitorStatusRate(mEvent, 0, mLog);
    }

    //获取apatch命名规则
    private String getFileName(String mName, int mVersionCode) {
        // Example: ("fix.apatch", 12) gives "fix-12.apatch". A name with no '.' makes substring
        // throw, and null is returned.
        if (StringUtils.isEmpty(mName)) {
            return null;
        }
        try {
            return mName.substring(0, mName.lastIndexOf(".")) + "-" + String.valueOf(mVersionCode) + SUFFIX;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getFileDir() {
        File mDir = null;
        try {
            // Null if getFilesDir throws, e.g. when the context is null.
            mDir = new File(mContext.getFilesDir(), DOWNLOAD_DIR);
        } catch (Exception e) {
        }
        return mDir == null ? null : mDir.getPath();
    }

    /*
        patchType
        patchName
     */
    private void monitorPatch(int mStatus, String mPatchName, String mPatchType) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("patchName", mPatchName);
            mJSONObject.put("patchtype", mPatchType);
            if (TTModuleConfigure.getInstance(mContext).getMonitorListener() != null) {
                TTModuleConfigure.getInstance(mContext).getMonitorListener().monitorPatch("patch", mStatus, mJSONObject);
            }
        } catch (Throwable mThrowable) {
            mThrowable.printStackTrace();
        }
    }
}
