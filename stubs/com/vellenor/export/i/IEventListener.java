// Stand-in for the virtual engine's event listener.
package com.vellenor.export.i;

import android.os.Bundle;

public interface IEventListener {
    void onEvent(String eventName, Bundle bundle);
}
