// Stand-in for the account SDK's session: who is signed in, and listeners for session events.
package com.bytedance.sdk.account.a;

public interface d_2 {
    /** Adds a listener for session events such as logout and expiry. */
    void a(b_2 listener);

    /** Whether a user is signed in. */
    boolean b();

    long c();

    /** Secure user id. */
    String d();

    String e();

    /** Screen name. */
    String f();

    /** Mobile number. */
    String g();

    /** Auth info: the session id of the signed-in user. */
    String h();

    /** Whether the user's identity is verified. */
    boolean i();

    /** Whether the signed-in user is a visitor account. */
    boolean j();
}
