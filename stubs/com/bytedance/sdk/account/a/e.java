// Stand-in for the account SDK's account API: logout, session polling, visitor login, switch and SMS code.
package com.bytedance.sdk.account.a;

import com.bytedance.sdk.account.a.a.a_2;
import com.bytedance.sdk.account.a.a.c_2;
import com.bytedance.sdk.account.a.b.c;
import com.bytedance.sdk.account.a.b.f;

import java.util.Map;

public interface e {
    /** Logs the signed-in user out for the given reason. */
    void a(String reason, Map<String, String> extra, a_2<c_2> callback);

    /** Re-reads the session state; callback may be null. */
    void a(String scene, com.bytedance.sdk.account.a.b.b_2 callback);

    /** Visitor (guest) login. */
    void a(f callback);

    /** Switches to the stored account of userId. */
    void a(String userId, c<com.bytedance.sdk.account.a.d.c> callback);

    /** Sends an SMS code to mobile for the given scene. */
    void a(String mobile, int scene, com.bytedance.sdk.account.e.b.a.b_2 callback);
}
