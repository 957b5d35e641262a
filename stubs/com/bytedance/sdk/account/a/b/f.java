// Stand-in for the account SDK's visitor login callback.
package com.bytedance.sdk.account.a.b;

public interface f extends c<com.bytedance.sdk.account.a.d.f> {
}
