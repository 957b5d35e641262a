// Stand-in for the virtual engine's crash listener.
package com.vellenor.export.i;

import android.os.Bundle;
import com.vellenor.export.bean.PTCrashType;

public interface d {
    void a(PTCrashType crashType, Bundle bundle);
}
