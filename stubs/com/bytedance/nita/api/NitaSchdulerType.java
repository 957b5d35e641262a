// Stand-in for the async-inflate library's scheduling kinds: IDEL runs a task when the main thread is idle.
package com.bytedance.nita.api;

public enum NitaSchdulerType {
    IDEL
}
