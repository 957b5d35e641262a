// Stands in for the "cloud config received" state of the catower device-strategy SDK.
package com.bytedance.catower;

import androidx.lifecycle.MutableLiveData;

/** Live value set true once the cloud config has been handed over. */
public class i {
    public static final class a {
        private static final MutableLiveData<Boolean> READY = new MutableLiveData<>(false);

        public static MutableLiveData<Boolean> a() {
            return READY;
        }
    }
}
