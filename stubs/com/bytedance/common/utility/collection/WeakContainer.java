// Stand-in for the common utility library's WeakContainer: a set that holds its elements weakly (callers only create it).
package com.bytedance.common.utility.collection;

public class WeakContainer<E> {
}
