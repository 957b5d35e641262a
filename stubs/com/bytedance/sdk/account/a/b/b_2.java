// Stand-in for the account SDK's session polling callback.
package com.bytedance.sdk.account.a.b;

public interface b_2 extends c<com.bytedance.sdk.account.a.a.b_2> {
}
