// Stand-in for the crash-protection SDK's default launch safe-mode policy.
package com.bytedance.platform.godzilla.launch.safe.a;

public class b_2 {
}
