/*
 * Fragment that launches activities for result and sends each result to the callback registered
 * under its request code. startForResult stores the callback under the code read from the intent's
 * "requestCode" extra. onActivityResult looks the callback up, removes it and invokes it.
 */
package com.bd.ad.v.game.center.func.login;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LGOAResultDispatcherFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SparseArray<ActivityResultDispatcher.ResultCallback> pendingResults = new SparseArray<>();

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19925).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Keeps this instance across configuration changes, so pendingResults survives until the
        // result comes back.
        setRetainInstance(true);
    }

    public void startForResult(Intent intent, ActivityResultDispatcher.ResultCallback resultCallback) {
        if (PatchProxy.proxy(new Object[]{intent, resultCallback}, this, changeQuickRedirect, false, 19926).isSupported) {
            return;
        }
        // A missing extra gives -1, and a second call with the same code replaces the earlier
        // callback in the map.
        int requestCode = intent.getIntExtra("requestCode", -1);
        this.pendingResults.put(requestCode, resultCallback);
        startActivityForResult(intent, requestCode);
    }

    @Override // android.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 19927).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        ActivityResultDispatcher.ResultCallback resultCallback = this.pendingResults.get(requestCode);
        // Removed before it is invoked, so each callback runs at most once; a code with no stored
        // callback is ignored.
        this.pendingResults.remove(requestCode);
        if (resultCallback != null) {
            resultCallback.onResult(resultCode, intent);
        }
    }
}
