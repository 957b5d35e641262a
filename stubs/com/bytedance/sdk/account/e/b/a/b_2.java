// Stand-in for the account SDK's SMS code callback; the typed a(...) methods take the result payload.
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.d;
import com.bytedance.sdk.account.a.b.c;
import com.bytedance.sdk.account.e.a.e;

public abstract class b_2 implements c<com.bytedance.sdk.account.a.a.b_2> {
    public abstract void a(d<e> response, int errorCode);

    public abstract void a(d<e> response);
}
