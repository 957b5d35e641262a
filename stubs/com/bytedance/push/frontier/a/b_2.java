// Stands in for the push library's frontier hook: the library hands the app a listener for the app's
// long connection (a(listener)) and takes it back (a()).
package com.bytedance.push.frontier.a;

public interface b_2 {
    void a(com.bytedance.common.wschannel.app.b_2 listener);

    void a();
}
