// Stand-in for the async-inflate library's view fetcher: made with its tag, under which it can be looked up.
package com.bytedance.nita.api;

public abstract class c_2 {
    private final String tag;

    protected c_2(String tag) {
        this.tag = tag;
        com.bytedance.nita.a_2.b.register(this);
    }

    /** The fetcher's tag. */
    public String a() {
        return tag;
    }
}
