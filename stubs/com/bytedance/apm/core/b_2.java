// Stand-in for the APM SDK's dynamic parameters: custom info, user id and a user id number.
package com.bytedance.apm.core;

import java.util.Map;

public interface b_2 {
    Map<String, String> a();

    String b();

    long c();
}
