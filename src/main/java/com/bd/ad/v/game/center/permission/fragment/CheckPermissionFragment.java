/*
 * Wraps the runtime permission check in a retained platform Fragment that reports the outcome
 * through one PermissionCallback. checkAndRequest stores the callback and can answer at once:
 * denied on bad input, granted when every permission is already held or the OS is older than
 * Marshmallow. Otherwise it asks the system with request code 1. The answer arrives in
 * onRequestPermissionsResult, which collects the refused names and calls notifyGranted or
 * notifyDenied. The fragment must have passed onCreate before checkAndRequest, because the
 * activity it checks against is captured there.
 */
package com.bd.ad.v.game.center.permission.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionFragment extends Fragment {

    /**
     * Passed to each PatchProxy.proxy call. When that call reports isSupported, the method body is
     * skipped, and methods with a result return the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * onDenied receives null when no request could be made, and the list of refused permission
     * names otherwise.
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied(List<String> deniedList);
    }

    /*
    android 6.0之前，权限是安装时授予的，所以认为运行时都有权限
    android 6.0及以后，权限则需要在运行时授予，否则认为无权限
     */
    
    private Activity activity;
    
    /**
     * Replaced by each checkAndRequest call, so only the latest caller hears about a pending
     * result.
     */
    private PermissionCallback permissionCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12636).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this object and its stored callback alive across
        // configuration changes while the system permission dialog is open.
        this.setRetainInstance(true);
        this.activity = getActivity();
    }

    /**
     * 检查权限，并请求权限
     * @param permissions 权限名
     * @param permissionCallback 权限申请回调
     */
    public void checkAndRequest(final String[] permissions, PermissionCallback permissionCallback) {
        if (PatchProxy.proxy(new Object[]{permissions, permissionCallback}, this, changeQuickRedirect, false, 12639).isSupported) {
            return;
        }
        this.permissionCallback = permissionCallback;

        // A missing activity or a null or empty permission array reports onDenied(null) without
        // asking the system.
        if (activity == null || permissions == null || permissions.length == 0) {
            permissionCallback.onDenied(null);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasAllPermissions(permissions)) {
                // Request code 1 is the only code onRequestPermissionsResult acts on.
                requestPermissions(permissions, 1);
            } else {
                notifyGranted();
            }
        } else {// android 6.0之前，默认授权
            notifyGranted();
        }
    }

    /**
     * 判断是否存在权限
     * @param permissions 权限名
     * @return true：存在，否则不存在
     */
    private boolean hasAllPermissions(String[] permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissions}, this, changeQuickRedirect, false, 12637);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (permissions == null) {
            return true;
        }

        // Stops at the first permission reported as denied. For example, camera granted and
        // microphone denied returns false on the second entry.
        for (String permission : permissions) {
            /*
            检查权限，如果返回值是PackageManager.PERMISSION_GRANTED表示已授权
            否则返回PackageManager.PERMISSION_DENIED表示没有授权
             */
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通知授予权限
     */
    private void notifyGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12641).isSupported) {
            return;
        }
        if (permissionCallback != null) {
            permissionCallback.onGranted();
        }
    }

    /**
     * 通知拒绝该权限
     * @param deniedList 权限名
     */
    private void notifyDenied(List<String> deniedList) {
        if (PatchProxy.proxy(new Object[]{deniedList}, this, changeQuickRedirect, false, 12638).isSupported) {
            return;
        }
        if (permissionCallback != null) {
            permissionCallback.onDenied(deniedList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 12640).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Results for any other request code are ignored.
        if (requestCode == 1) {
            boolean isReqPermissionSuccess = true;
            List<String> deniedList = new ArrayList<>();
            
            for (int i = 0; i<grantResults.length; i++) {
                /*
                PackageManager.PERMISSION_GRANTED --> 0
                PackageManager.PERMISSION_DENIED --> -1
                 */
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isReqPermissionSuccess = false;
                    // grantResults[i] pairs with permissions[i]. The bound check keeps a shorter
                    // names array from throwing.
                    if (i < permissions.length) {
                        deniedList.add(permissions[i]);
                    }
                }
            }
            
            if (isReqPermissionSuccess) {
                notifyGranted();
            } else {
                notifyDenied(deniedList);
            }
        }
    }
}
