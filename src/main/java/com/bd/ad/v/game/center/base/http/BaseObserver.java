/*
 * Turns RxJava responses into onSuccess and onFail callbacks for subclasses. onNext checks the
 * code of each BaseResponseModel, and onError maps a transport throwable to a code and message, so
 * both failure paths end in onFail. Failures are also logged and passed to errorReport, which
 * forwards them to a process-wide ErrorReporter set through setReporter. Each public method first
 * offers its arguments to the patch hook and returns early when the hook reports that it handled
 * the call.
 */
package com.bd.ad.v.game.center.base.http;

import android.util.Log;

import com.bd.ad.v.game.center.base.http.error.HttpErrorUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseObserver<T> implements Observer<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one reporter is shared by every observer; it stays null until setReporter is
     * called, and until then errorReport does nothing.
     */
    private static ErrorReporter sReporter;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        Object[] objectArray = {t};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, this, changeQuickRedirect, false, 6899);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Any value that is not a BaseResponseModel makes onNext throw instead of calling either
        // callback.
        if (t instanceof BaseResponseModel) {
            final BaseResponseModel model = (BaseResponseModel) t;
            int code = model.getCode();

            // Only code 0 counts as success; for example, code 1001 goes to onFail with the
            // model's message, and the model itself is not passed on.
            if (code == 0) {
                onSuccess(t);
            } else {
                String message = model.getMessage();
                onFail(code, message);
                // The class name is put before the message so that reports show which model type
                // failed; a null throwable is passed here.
                errorReport(code, "[" + t.getClass() + "]" + message, null);
                VLog.e("okhttp", "response error: code=" + code + ", error msg=" + message);
            }
        } else {
            throw new RuntimeException(" model must extends BaseResponseModel");
        }
    }

    abstract public void onSuccess(T model);

    @Override
    public void onError(Throwable e) {
        Object[] objectArray = {e};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, this, changeQuickRedirect, false, 6898);
        if (patchProxyResult.isSupported) {
            return;
        }
        VLog.e("okhttp", "HTTP RESPONSE ERROR : ", e);
        String[] reason = new String[1];
        // getErrorCode chooses the numeric code from the throwable, and the message is then looked
        // up from that code alone, not taken from e.getMessage().
        int errCode = HttpErrorUtils.getErrorCode(e, reason);
        String errMsg = HttpErrorUtils.getErrorMessage(errCode);
        onFail(errCode, errMsg);
        errorReport(errCode, errMsg, e);
    }

    abstract public void onFail(int code, String msg);

    @Override
    public void onComplete() {
    }

    private void errorReport(int code, String msg, Throwable throwable) {
        Object[] objectArray = {Integer.valueOf(code), msg, throwable};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, this, changeQuickRedirect, false, 6900);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (sReporter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("error_code", String.valueOf(code));
            params.put("error_msg", msg);

            // ensure is only called inside this branch, so calls with a null throwable, such as
            // the business-code failures from onNext, build params but send nothing.
            if (throwable != null) {
                params.put("error_stack", Log.getStackTraceString(throwable));
                sReporter.ensure("网络请求-代码异常"+code, params);
            }
        }
    }

    public static void setReporter(ErrorReporter reporter) {
        sReporter = reporter;
    }

    public static interface ErrorReporter {
        void ensure(String categoryKey, Map<String, String> params);
    }
}
