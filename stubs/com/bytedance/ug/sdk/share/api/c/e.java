// Stand-in for the share SDK's progress view shown while a share is prepared.
package com.bytedance.ug.sdk.share.api.c;

public interface e {
    void a();

    void b();

    boolean c();
}
