/*
 * Builds and uploads debug crash reports for games. reportCrash acts only when urlParams has an
 * "error_test" entry, which carries the raw crash log. It then hands the work to an IO executor
 * thread, where prepareReport does four things: it turns a bundle marked "vm_phantom", or else the
 * raw log text, into a CrashInfo; it fills in missing versions from the registered game model; it
 * reads recent logcat; and it calls sendCrashReport to upload a native or Java crash.
 * findSignalLine writes the static signalMarker, which parseCrashLog and formatNativeCrash then
 * read, so it must run before them. Most methods first ask PatchProxy whether a patch replaces
 * them and, if so, return the patched result.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.mira.utils.CrashReportUtils;
import com.bd.ad.mira.utils.HookStatusStore;
import com.bd.ad.mira.virtual.monitor.GamePlayTimeMonitor;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry;
import com.bytedance.common.utility.io.IOUtils;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.upload.CrashUploader;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.crash.PhantomCrashMonitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 用于Debug环境下对游戏崩溃数据上报
 */
public class DebugCrashUtils {
    /**
     * Passed to every PatchProxy.proxy call in the class. When a patched call reports isSupported,
     * the method returns at once, and methods with results return the patched result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Eager singleton handed out by getInstance.
     */
    private final static DebugCrashUtils INSTANCE = new DebugCrashUtils();
    /**
     * Caps how many logcat lines readLogcat copies. It is reset to 2200 at the start of each read
     * and counted down, so between reads it holds whatever was left from the last one.
     */
    public static int maxLogLines = 2200;
    /**
     * Replaced by findSignalLine with the untrimmed line that matched. parseCrashLog uses it with
     * indexOf to cut the text at the signal line, and formatNativeCrash gets it as the prefix to
     * look for.
     */
    public static String signalMarker = "signal 11 (SIGSEGV)";

    public static DebugCrashUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 自动上报崩溃信息
     */
    public void reportCrash(final Context context,
                            final Bundle bundle,
                            HashMap<String, String> urlParams,
                            final String packageName,
                            final String hash,
                            final String bitModel,
                            final String customFilterInfo,
                            final Bundle crashExtra) {

      if (PatchProxy.proxy(new Object[]{context, bundle, urlParams, packageName, hash, bitModel, customFilterInfo, crashExtra}, this, changeQuickRedirect, false, 31031).isSupported) {
        return;
      }
      try {
            // A null map or a missing "error_test" value ends the call with no report. The value
            // of that entry is the raw crash log.
            if (urlParams == null || urlParams.get("error_test") == null) {
                return;
            }
            // The game model is looked up on the caller's thread, before the work is handed off,
            // and may be null for an unregistered package.
            final GameDownloadModel model = PluginGameRegistry.getInstance().findGameModel(packageName);

            // An empty value becomes "". Any other value is read from the map again, and it was
            // already checked non-null above.
            final String crashLog = TextUtils.isEmpty(urlParams.get("error_test"))
                    ? "" : Objects.requireNonNull(urlParams.get("error_test"));

            // Parsing, reading logcat and uploading run on a named IO executor. The surrounding
            // try covers only the lookup and the submission, so anything thrown later inside run
            // happens on the executor thread.
            VThreadExecutor.obtainIOExecutor("debug_crash_utils_deal2crash").submit(new Runnable() {
                @Override
                public void run() {
                    prepareReport(
                            crashLog,
                            bundle,
                            model,
                            context,
                            packageName,
                            hash,
                            bitModel,
                            customFilterInfo,
                            crashExtra);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理原始崩溃信息，并上报
     * @param log            原始崩溃信息
     * @param bundle         崩溃上下文信息
     * @param model          所属游戏
     */
    private void prepareReport(String log,
                               final Bundle bundle,
                               GameDownloadModel model,
                               Context context,
                               String packageName,
                               String hash,
                               String bitModel,
                               String customFilterInfo,
                               Bundle crashExtra) {

      if (PatchProxy.proxy(new Object[]{log, bundle, model, context, packageName, hash, bitModel, customFilterInfo, crashExtra}, this, changeQuickRedirect, false, 31035).isSupported) {
        return;
      }
      // The result is null when parseCrashLog caught an exception, and then nothing is reported.
      CrashInfo crashInfo = buildCrashInfo(log, bundle);
        if (crashInfo == null) {
            return;
        }
        // Versions taken from the log or bundle are kept only when both are present. Otherwise
        // both come from the game model, or become empty strings when the game is not registered.
        // On the bundle path versionCode is never null, because getInt yields "0" when the key is
        // absent, so a null versionName alone triggers the replacement.
        if (crashInfo.versionName == null || crashInfo.versionCode == null) {
            if (model != null) {
                crashInfo.versionName = model.getVersionName();
                crashInfo.versionCode = String.valueOf(model.getVersionCode());
            } else {
                crashInfo.versionName = "";
                crashInfo.versionCode = "";
            }
        }
        // Logcat is read here, on the worker thread after parsing, so it holds the last lines at
        // the moment of reporting.
        sendCrashReport(context,
                readLogcat(),
                crashInfo,
                packageName,
                hash,
                log,
                bitModel,
                customFilterInfo,
                crashExtra);
    }

    private CrashInfo buildCrashInfo(String log, Bundle bundle) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{log, bundle}, this, changeQuickRedirect, false, 31026);
      if (proxyResult.isSupported) {
        return (CrashInfo) proxyResult.result;
      }
      // A bundle that has the "vm_phantom" key takes the phantom path and the log text is ignored.
      // bundle is dereferenced here and must not be null.
      if (bundle.containsKey("vm_phantom")) {
            return buildCrashInfoFromBundle(bundle);
        }
        return parseCrashLog(log);
    }

    private CrashInfo buildCrashInfoFromBundle(Bundle bundle) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 31027);
      if (proxyResult.isSupported) {
        return (CrashInfo) proxyResult.result;
      }
      CrashInfo crashInfo = new CrashInfo();
        crashInfo.isPhantom = true;
        // Bundle.getInt returns 0 for a missing key, so the code is "0" rather than null.
        crashInfo.versionCode = String.valueOf(bundle.getInt("pt_game_version_code"));
        crashInfo.versionName = bundle.getString("pt_game_version_name");
        crashInfo.crashLog = bundle.getString("extra.crashreport.arg.report");
        // findSignalLine also replaces signalMarker with the matched line, and formatNativeCrash
        // then searches for that line.
        crashInfo.isNative = crashInfo.crashLog != null && findSignalLine(crashInfo.crashLog);
        if (crashInfo.isNative) {
            formatNativeCrash(crashInfo, signalMarker);
        }
        // The -1 defaults used here match the defaults in CrashInfo.
        crashInfo.hookType = bundle.getInt("pt_game_hook_type", -1);
        crashInfo.appFlag = bundle.getLong("pt_game_app_flag", -1);
        crashInfo.processName = bundle.getString("processName");
        crashInfo.npthCrash = bundle.getBoolean("pt_npth_crash", false);
        // The result is kept as phantomCrashId. sendCrashReport later sends it as PT_CRASH and
        // passes it to PhantomCrashMonitor.reportCrash.
        crashInfo.phantomCrashId = PhantomCrashMonitor.checkCrash(CrashType.JAVA.getName(), crashInfo.crashLog);
        return crashInfo;
    }

    /**
     * 报错日志转换
     */
    private void formatNativeCrash(CrashInfo crashInfo, String signal) {

      if (PatchProxy.proxy(new Object[]{crashInfo, signal}, this, changeQuickRedirect, false, 31022).isSupported) {
        return;
      }
      // crashLog is rewritten as a short summary: the signal line and the backtrace frames, then a
      // separator and the full original log. A null or empty log is left as it is.
      if (crashInfo == null || TextUtils.isEmpty(crashInfo.crashLog)) {
            return;
        }
        try {
            String log = crashInfo.crashLog;
            String[] crashs = log.split("\n");
            StringBuilder tombstonePath = new StringBuilder();
            StringBuilder stackTrack = new StringBuilder();
            boolean isBackTrace = false;
            for (int i = 0; i < crashs.length; ++i) {
                // Only lines whose trimmed text starts with the trimmed signal text match. Since
                // signal is normally the whole matched line, that means that line or identical
                // copies of it.
                if (!TextUtils.isEmpty(crashs[i].trim()) && crashs[i].trim().startsWith(signal.trim())) {
                    String[] signalPart = null;
                    String[] codePart = null;
                    String signalLine = crashs[i];
                    // Example: "signal 11 (SIGSEGV), code 1 (SEGV_MAPERR)" splits at the comma.
                    // The first part gives ["signal","11","(SIGSEGV)"] and the second gives
                    // ["","code","1","(SEGV_MAPERR)"], so the line becomes "Signal 11(SIGSEGV),
                    // Code 1(SEGV_MAPERR)". Lines without a comma, or with too few parts, are kept
                    // unchanged.
                    String[] signalSplitPart = crashs[i].split(",");
                    if (signalSplitPart.length > 1) {
                        signalPart = signalSplitPart[0].split(" ");
                        codePart = signalSplitPart[1].split(" ");
                    }
                    if (signalPart != null && signalPart.length > 2 && codePart.length > 3) {
                        signalLine = "Signal " + signalPart[1] + signalPart[2] + ", Code " + codePart[2] + codePart[3];
                    }
                    // insert(0) places the signal line ahead of any frames gathered so far, and
                    // the newline is appended at the end of the builder.
                    stackTrack.insert(0, signalLine).append("\n");
                }
                // Lines after the first one containing "backtrace:" are added as frames, up to the
                // end of the log. The marker line itself is not added, and lines containing "}]"
                // are skipped.
                if (!isBackTrace) {
                    if (crashs[i].contains("backtrace:")) {
                        isBackTrace = true;
                    }
                } else {
                    if (!crashs[i].contains("}]")) {
                        stackTrack.append(stripLogPrefix(crashs[i]));
                        stackTrack.append("\n");
                    }
                }
            }
            // tombstonePath is still empty here, so the result is the summary, blank lines, the
            // separator and then the original log.
            crashInfo.crashLog = tombstonePath.append(stackTrack)
                    .append("\n\n")
                    .append("----real crash info ----")
                    .append("\n\n")
                    .append(log).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理崩溃日志
     *
     * @param originCrashLog 原始崩溃信息
     * @return CrashInfo
     */
    private CrashInfo parseCrashLog(String originCrashLog) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originCrashLog}, this, changeQuickRedirect, false, 31034);
      if (proxyResult.isSupported) {
        return (CrashInfo) proxyResult.result;
      }
      try {
            StringBuilder stackLog = new StringBuilder();
            final String EXCEPTION_MARK = "---------------------------------------- EXCEPTION -----------------------------------";
            // When the EXCEPTION marker is present, only the text after it is parsed, and only
            // then are VersionCode and VersionName read. Without it both stay null and
            // prepareReport fills them in.
            int exceptionBeginIndex = originCrashLog.indexOf(EXCEPTION_MARK);
            String crashText;
            if (exceptionBeginIndex != -1) {
                // 从文本后面获取对应的错误
                crashText = originCrashLog.substring(exceptionBeginIndex + EXCEPTION_MARK.length());
            } else {
                crashText = originCrashLog;
            }
            CrashInfo crashInfo = new CrashInfo();
            if (exceptionBeginIndex != -1) {
                String versionCode = CrashReportUtils.extractCrashField("VersionCode:", crashText);
                if (versionCode != null) {
                    crashInfo.versionCode = versionCode.trim();
                }
                String versionName = CrashReportUtils.extractCrashField("VersionName:", crashText);
                if (versionName != null) {
                    crashInfo.versionName = versionName.trim();
                }
            }
            // findSignalLine replaces signalMarker with the untrimmed matching line, so the
            // indexOf below finds it and the substring starts at the signal line.
            crashInfo.isNative = findSignalLine(crashText);
            String[] signalPart = null;
            if (crashInfo.isNative) {
                String signalInfo = crashText.substring(crashText.indexOf(signalMarker));
                String[] crashs = signalInfo.split("\n");
                String[] codePart = null;
                boolean isBackTrace = false;
                for (int i = 0; i < crashs.length; ++i) {
                    // The first line of the substring is the signal line itself. It is reformatted
                    // the same way as in formatNativeCrash and then trimmed.
                    if (i == 0) {
                        String signalLine = crashs[0];
                        String[] signalSplitPart = crashs[0].split(",");
                        if (signalSplitPart.length > 1) {
                            signalPart = signalSplitPart[0].split(" ");
                            codePart = signalSplitPart[1].split(" ");
                        }
                        if (signalPart != null && signalPart.length > 2 && codePart.length > 3) {
                            signalLine = "Signal " + signalPart[1] + signalPart[2] + ", Code " + codePart[2] + codePart[3];
                        }
                        stackLog.append(signalLine.trim());
                        stackLog.append("\n");
                    }
                    // After "backtrace:", a "Tombstone written to:" line sets tombstonePath to the
                    // trimmed text after its last occurrence. Every other line without "}]"
                    // becomes a frame.
                    if (!isBackTrace) {
                        if (crashs[i].contains("backtrace:")) {
                            isBackTrace = true;
                        }
                    } else {
                        if (crashs[i].contains("Tombstone written to:")) {
                            crashInfo.tombstonePath = crashs[i].substring(crashs[i].lastIndexOf("Tombstone written to:") + "Tombstone written to:".length()).trim();
                        } else if (!crashs[i].contains("}]")) {
                            stackLog.append(stripLogPrefix(crashs[i]));
                            stackLog.append("\n");
                        }
                    }
                }
                // For native crashes crashLog holds only the summary. sendCrashReport adds the raw
                // log separately to the logcat list.
                crashInfo.crashLog = stackLog.toString();
            } else {
                crashInfo.crashLog = crashText;
            }
            // Any exception, for example a null log, is printed and the method returns null.
            return crashInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String stripLogPrefix(String line) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{line}, this, changeQuickRedirect, false,
            31021);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (line == null) {
            return null;
        }
        // Removes blank space before the first "#". "   #00 pc 0001 libc.so" becomes "#00 pc 0001
        // libc.so". A line with "#" at index 0, with no "#", or with non-blank text before it is
        // returned unchanged.
        int start = line.indexOf("#");
        if (start > 0 && TextUtils.isEmpty(line.substring(0, start).trim())) {
            return line.substring(start);
        }
        return line;
    }

    /**
     * 获取log,用于模拟真实崩溃时的log
     */
    private synchronized HashMap<String, String> readLogcat() {

      // readLogcat is synchronized, so concurrent reports read logcat one at a time and do not
      // share the maxLogLines countdown.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31017);
      if (proxyResult.isSupported) {
        return (HashMap) proxyResult.result;
      }
      HashMap<String, String> logMap = new HashMap<>();
        maxLogLines = 2200;
        StringBuilder logs = new StringBuilder();
        BufferedReader br = null;
        Process globalProcess = null;
        try {
            // "logcat -d -t 2000" dumps the last 2000 lines and exits. Because the loop allows
            // 2200, the end of the stream normally stops it first. It also stops at the first
            // empty line.
            globalProcess = Runtime.getRuntime().exec("logcat -d -t 2000");
            br = new BufferedReader(new InputStreamReader(globalProcess.getInputStream()));
            String logStr;
            while (maxLogLines > 0 && (logStr = br.readLine()) != null) {
                if (TextUtils.isEmpty(logStr)) {
                    break;
                }
                logs.append(logStr);
                logs.append("\r\n");
                maxLogLines--;
            }
        } catch (Exception e) {
            // On failure, the lines read so far are still returned. The finally block closes the
            // reader and destroys the process in every case.
            e.printStackTrace();
        } finally {
            IOUtils.close(br);
            if (globalProcess != null) {
                globalProcess.destroy();
            }
        }
        // There is a single key, "real_log", which sendCrashReport reads back into its logcat
        // list.
        logMap.put("real_log", logs.toString());
        return logMap;
    }

    private boolean findSignalLine(String crashText) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{crashText}, this, changeQuickRedirect, false, 31032);
      if (proxyResult.isSupported) {
        return (Boolean) proxyResult.result;
      }
      // Returns true at the first line whose trimmed text is a signal line, and stores that line
      // untrimmed in the static signalMarker. If no line matches, signalMarker keeps its previous
      // value.
      String[] crashs = crashText.split("\n");
        for (String line : crashs) {
            if (isSignalLine(line.trim())) {
                DebugCrashUtils.signalMarker = line;
                return true;
            }
        }
        return false;
    }

    public static boolean isSignalLine(String line) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{line}, null, changeQuickRedirect, true, 31036);
      if (proxyResult.isSupported) {
        return (Boolean) proxyResult.result;
      }
      if (line == null || "".equals(line)) {
            return false;
        }
        // The whole string must match: "signal", one whitespace, one or two digits, whitespace,
        // letters in parentheses, then anything. "signal 11 (SIGSEGV), code 1" matches. "Fatal
        // signal 11 (SIGSEGV)" does not, because matches() anchors at the start. The pattern is
        // compiled on every call.
        Pattern pattern = Pattern.compile("signal\\s\\d{1,2}+\\s[(][a-zA-Z]++[)].*$");
        Matcher matcher = pattern.matcher(line);
        return matcher.matches();
    }

    /**
     * 上报崩溃时的LOG
     */
    private void uploadAlog(long timeInMillis, String pkgName) {
      if (PatchProxy.proxy(new Object[]{timeInMillis, pkgName}, this, changeQuickRedirect, false, 31019).isSupported) {
        return;
      }
      // Uses the same timestamp that sendCrashReport later stores as crash_time, together with the
      // game's package name.
      com.bytedance.crash.entity.g entity = com.bytedance.crash.alog.a_2.b(
              com.bytedance.crash.alog.a_2.a().a(timeInMillis, pkgName, null), pkgName);
        com.bytedance.crash.upload.f.a().a("aid", entity.c(), entity.e(), entity.f());
    }

    private void sendCrashReport(
        Context context,
        HashMap<String, String> filesMap,
        CrashInfo crashInfo,
        String packageName,
        String hash,
        String rawCrashLog,
        String bitModel,
        String customFilterInfo,
        Bundle crashExtra) {

      if (PatchProxy.proxy(new Object[]{context, filesMap, crashInfo, packageName, hash, rawCrashLog, bitModel, customFilterInfo, crashExtra}, this, changeQuickRedirect, false, 31033).isSupported) {
        return;
      }
      // These values end up as the header aid. Non-phantom crashes use 5088. Phantom crashes use
      // 5090, or 5089 when npthCrash is set.
      final int CRASH_TYPE_JAVA_DEBUG = 5088;
        final int CRASH_TYPE_PLUGIN_JAVA_DEBUG = 5089;
        final int CRASH_TYPE_PLUGIN_PHANTOM_DEBUG = 5090;
        long crashTimestamp = System.currentTimeMillis();
        uploadAlog(crashTimestamp, packageName);
        Header header = Header.a(context);
        Header.a(header);
        Header.b(header);
        header.a(com.bytedance.crash.n.a().a());
        header.a(com.bytedance.crash.n.d().a());
        header.a(com.bytedance.crash.n.a().g());
        com.bytedance.crash.entity.b_2 body = new com.bytedance.crash.entity.b_2();
        body.a("data", (Object) crashInfo.crashLog);
        // Exactly one of the flags is_native_crash or isJava is set, depending on how the crash
        // was parsed.
        if (crashInfo.isNative) {
            body.a("is_native_crash", 1);
        } else {
            body.a("isJava", 1);
        }
        body.a("alogDir", context.getExternalFilesDir("logs"));
        body.a("crash_time", crashTimestamp);

        // Holds the logcat text, a hash line and, for native crashes, the raw unparsed log,
        // because crashLog then holds only the summary.
        List<String> logcat = new ArrayList<>();
        logcat.add(filesMap.get("real_log"));
        logcat.add("hash_code : " + hash);
        if (crashInfo.isNative) {
            logcat.add(rawCrashLog);
        }
        body.a("logcat", logcat);

        // Readable game facts. The database values appear only for registered games, and the
        // process, hook type and app flag from the bundle appear only for phantom crashes.
        List<String> gameInfo = new ArrayList<>();
        gameInfo.add("package_name: "  + packageName);
        gameInfo.add("game_version_name: " + crashInfo.versionName);
        gameInfo.add("game_version_code: " + crashInfo.versionCode);
        gameInfo.add("bit_mode: " + bitModel);
        gameInfo.add("hash_code: " + hash);
        GameDownloadModel model = PluginGameRegistry.getInstance()
                .findGameModel(packageName);
        if (model != null) {
            gameInfo.add("app_flag_in_database: " + model.getGameInfo().getAppFlag());
            gameInfo.add("hook_type_in_database: " + model.getGameInfo().getPluginType());
        }
        gameInfo.add("app_flag: " + HookStatusStore.instance.getAppFlag(packageName));
        gameInfo.add("hook_type: " + HookStatusStore.instance.getHookType(packageName));
        if (crashInfo.isPhantom) {
            gameInfo.add("process_name: " + crashInfo.processName);
            gameInfo.add("pt_game_hook_type: " + crashInfo.hookType);
            gameInfo.add("pt_game_app_flag: " + crashInfo.appFlag);
        }
        if (crashInfo.isPhantom) {
            gameInfo.add("pt_vid: " + com.bytedance.news.common.settings.api.b.a_2.a(
                    com.bytedance.news.common.settings.internal.b_2.getContext()).a());
        }
        body.a("game_info", gameInfo);

        // hashCode进入body
        body.a("package_name", packageName);
        body.a("hash_code", hash);
        body.a("game_version_code", crashInfo.versionCode);
        body.a("game_version_name", crashInfo.versionName);
        body.a("bit_mode", bitModel);

        // The play time is stored as a string.
        body.a("game_play_time", "" + GamePlayTimeMonitor.getInstance().getPlayTime(packageName, context));

        if (model != null) {
            body.a("app_flag_in_database", "" + model.getGameInfo().getAppFlag());
            body.a("hook_type_in_database", model.getGameInfo().getPluginType());
        }

        body.a("app_flag", "" + HookStatusStore.instance.getAppFlag(packageName));
        body.a("hook_type", "" + HookStatusStore.instance.getHookType(packageName));

        // 上报使用的aid取决于崩溃来源
        int crashTypeValue = CRASH_TYPE_JAVA_DEBUG;
        // A phantom crash with npthCrash set gives 5089. A phantom crash without it gives 5090.
        // Anything else keeps 5088.
        if (crashInfo.isPhantom) {
            body.a("PT_CRASH", String.valueOf(crashInfo.phantomCrashId));
            crashTypeValue = CRASH_TYPE_PLUGIN_PHANTOM_DEBUG;
            crashTypeValue = crashInfo.npthCrash ? CRASH_TYPE_PLUGIN_JAVA_DEBUG : crashTypeValue;
        }
        body.a("custom_filter", customFilterInfo);

        // A null hash also appears as "null" in the text lists above. This flag marks it
        // explicitly.
        if (hash == null) {
            body.a("hash_is_null", String.valueOf(true));
        }

        // Each nested non-empty Bundle becomes a list of "key: value" strings under its outer key.
        // Top-level entries that are not bundles are skipped, and Bundle.getString yields null for
        // values that are not strings.
        if (crashExtra != null) {
            for (String k : crashExtra.keySet()) {
                Bundle b = crashExtra.getBundle(k);
                if (b != null && !b.isEmpty()) {
                    List<String> items = new ArrayList<>();
                    for (String key : b.keySet()) {
                        items.add(key + ": " + b.getString(key));
                    }
                    body.a(k, items);
                }
            }
        }
        body.a(header);
        // Native crashes get the aid on body itself and are uploaded to the native crash URL with
        // the renamed tombstone file. Java crashes get the aid on the object returned for
        // CrashType.JAVA, not on body.
        if (crashInfo.isNative) {
            setHeaderAid(body, crashTypeValue);
            CrashUploader.a(com.bytedance.crash.n.l().getNativeCrashUploadUrl(), body.e().toString(),
                    new File[]{renameTombstone(crashInfo.tombstonePath)});
        } else {
            com.bytedance.crash.entity.b_2 crashHeader = com.bytedance.crash.runtime.a.e.a().a(CrashType.JAVA, body);
            setHeaderAid(crashHeader, crashTypeValue);
            CrashUploader.b(CrashUploader.b(), crashHeader.e().toString());
        }
        // Phantom crashes are also reported to PhantomCrashMonitor with their kind, their id and
        // the chosen aid.
        if (crashInfo.isPhantom) {
            PhantomCrashMonitor.reportCrash(crashInfo.isNative ? "native" : "java",
                    crashInfo.phantomCrashId, crashTypeValue, packageName, customFilterInfo);
        }
    }

    private void setHeaderAid(com.bytedance.crash.entity.b_2 body, int aid) {

      if (PatchProxy.proxy(new Object[]{body, aid}, this, changeQuickRedirect, false, 31023).isSupported) {
        return;
      }
      try {
            // Puts aid as an int into the JSON object reached from body. A JSONException is only
            // logged, and the upload goes ahead without the override.
            body.f().f().put("aid", aid);
        } catch (JSONException e) {
            VLog.w("DebugCrashUtils", "Failed to set header aid: " + e.getMessage());
        }
    }

    private File renameTombstone(String path) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 31018);
      if (proxyResult.isSupported) {
        return (File) proxyResult.result;
      }
      // Renames the file to "tombstone.txt" in the same directory, deleting any existing one
      // first. It returns the target File whatever renameTo returns. For the default empty path
      // getParent is null, so the target is a relative "tombstone.txt".
      File file = new File(path);
        File tombstone = new File(file.getParent(), "tombstone.txt");
        if (tombstone.exists()) {
            tombstone.delete();
        }
        file.renameTo(tombstone);
        return tombstone;
    }

    /**
     * A mutable holder filled by buildCrashInfoFromBundle or parseCrashLog, completed with
     * versions in prepareReport and read by sendCrashReport. tombstonePath defaults to "", and
     * hookType and appFlag default to -1.
     */
    private static class CrashInfo {
        private String versionCode;
        private String versionName;
        private boolean isNative;
        private String crashLog;
        private String tombstonePath = "";
        private boolean isPhantom;
        private int hookType = -1;
        private long appFlag = -1;
        private String processName;
        private boolean npthCrash;
        private boolean phantomCrashId;
  }
}
