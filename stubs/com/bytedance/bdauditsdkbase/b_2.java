// Stand-in for the audit SDK's keep-alive audit options; a is the default set (every check on).
package com.bytedance.bdauditsdkbase;

public class b_2 {
    public static final b_2 a = new b_2(true);

    public final boolean checkAll;

    public b_2(boolean checkAll) {
        this.checkAll = checkAll;
    }
}
