/*
 * Keeps one bounded pool of reusable objects per class, keyed by canonical class name and created
 * on the first obtain for that class. Each pool is a 20-slot ring: put writes just before head and
 * take reads at head. The most recently released object is therefore handed out first, and when
 * the ring is full the oldest, at tail, is discarded. release only stores into a pool that already
 * exists; otherwise the object is dropped.
 */
package com.bytedance.ttgame.encoder.common;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectPool {
    private int count = 0;
    private final Recyclable[] items;
    private int head = 0, tail = 0;
    private final int capacity;

    public interface Recyclable {
        void reset();
    }

    private static final Map<String, ObjectPool> pools = new ConcurrentHashMap<>();

    private ObjectPool() {
        this(20);
    }

    private ObjectPool(int capacity) {
        this.capacity = capacity;
        this.items = new Recyclable[this.capacity];
    }

    /**
     * With allowCreate false this returns null when the pool is empty.
     */
    public static <M extends Recyclable> M obtain(Class<M> cls, boolean allowCreate) throws IllegalAccessException, InstantiationException {
        ObjectPool pool = poolFor(cls);
        return cls.cast(pool.take(cls, allowCreate));
    }

    private static ObjectPool poolFor(Class<?> pool) {
        ObjectPool p = pools.get(pool.getCanonicalName());
        if (p == null) {
            // Only pool creation is guarded, by locking on the Class object. The map itself is a
            // ConcurrentHashMap.
            synchronized (pool) {
                p = pools.get(pool.getCanonicalName());
                if (p == null) {
                    p = new ObjectPool();
                    pools.put(pool.getCanonicalName(), p);
                }
            }
        }
        return p;
    }

    /**
     * Objects whose class never had a pool created are simply left to the garbage collector.
     */
    public static void release(Recyclable recyclable) {
        if (recyclable == null) {
            return;
        }
        ObjectPool pool = pools.get(recyclable.getClass().getCanonicalName());
        if (pool != null) {
            pool.put(recyclable);
        }
    }

    public static void removePool(Class<?> c) {
        ObjectPool pool = pools.remove(c.getCanonicalName());
        if (pool != null) {
            pool.clear();
        }
    }

    /**
     * Drops every pool from the map without clearing the arrays, so pools still referenced
     * elsewhere keep their items.
     */
    public static void clearAll() {
        pools.clear();
    }

    /**
     * Example: after putting A then B into an empty pool, A sits in slot 0 and B in slot 19 with
     * head at 19. take returns B and moves head to 0. Creation via newInstance happens outside the
     * lock.
     */
    private Recyclable take(Class<? extends Recyclable> type, boolean allowCreate) throws IllegalAccessException, InstantiationException {
        Recyclable obj = null;
        synchronized (this) {
            if (count > 0) {
                obj = items[head];
                items[head] = null;
                count -= 1;
                if (count == 0) {
                    head = tail;
                } else {
                    head = head >= (items.length - 1) ? 0 : (head + 1);
                }
            }
        }
        if (obj == null && allowCreate) {
            obj = type.newInstance();
        }
        return obj;
    }

    /**
     * 调用前先检查 Recyclable 对象是否已经在池中
     */
    private void put(Recyclable obj) {
        // Reset runs before locking, so the object is already cleared when another thread can take
        // it.
        obj.reset();
        synchronized (this) {
            if (count >= this.items.length) {
                // 当前队列已满，将尾节点的内容丢弃
                items[tail] = null;
                count -= 1;
                tail = count == 0 ? head : (tail > 0 ? tail : items.length) - 1;
            }

            // The first item goes at head; later ones go one slot before head, wrapping from 0 to
            // the last slot.
            int index = count == 0 ? head : ((head > 0 ? head : items.length) - 1);
            this.items[index] = obj;
            count += 1;
            head = index;
        }
    }

    public void clear() {
        synchronized (this) {
            Arrays.fill(items, null);
            head = tail = count = 0;
        }
    }
}
