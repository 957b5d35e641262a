/*
 * Keeps one object pool per model class, keyed by canonical class name and created on the first
 * acquire. acquire returns the most recently released instance, or makes a new one by reflection.
 * release resets the model and stores it, up to 20 per class. Models whose class has no pool yet
 * are dropped. The registry map and each pool are guarded by their own locks.
 */
package com.bytedance.xplay.common.util;

import com.bytedance.xplay.common.model.IModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ModelPool {

    private static final Map<String, ModelPool> pools = new HashMap<String, ModelPool>();
    private final int maxSize;
    private LinkedList<PoolModel> models;

    private ModelPool() {
        this(20);
    }

    private ModelPool(int maxSize) {
        this.maxSize = maxSize;
        models = new LinkedList<PoolModel>();
    }

    /**
     * Reflection errors from newInstance go to the caller, so the class needs an accessible
     * no-argument constructor.
     */
    public static <M extends PoolModel> M acquire(Class<M> clz) throws IllegalAccessException, InstantiationException {
        return clz.cast(getPool(clz).takeModel(clz));
    }

    private static ModelPool getPool(Class clz) {
        ModelPool pool;
        synchronized (pools) {
            pool = pools.get(clz.getCanonicalName());
            if (pool == null) {
                pool = new ModelPool();
                pools.put(clz.getCanonicalName(), pool);
            }
        }
        return pool;
    }


    public static void release(PoolModel model) {
        ModelPool pool;
        synchronized (pools) {
            pool = pools.get(model.getClass().getCanonicalName());
        }
        // Without a pool, which means acquire never ran for this class, the model is simply left
        // for garbage collection.
        if (pool != null) {
            pool.recycle(model);
        }
    }

    public static void releaseAll(List<? extends PoolModel> models) {
        if (models != null) {
            for (PoolModel model : models) {
                release(model);
            }
        }
    }

    public static void clearPools() {
        synchronized (pools) {
            for (ModelPool pool : pools.values()) {
                pool.clear();
            }
            pools.clear();
        }
    }

    private PoolModel takeModel(Class<? extends PoolModel> clz) throws IllegalAccessException, InstantiationException {
        PoolModel model = null;
        synchronized (this) {
            if (models.size() > 0) {
                model = models.removeFirst();
            }
        }
        if (model == null) {
            model = clz.newInstance();
        }
        return model;
    }

    private void recycle(PoolModel model) {
        // reset runs outside the lock and before the size check, so a model is reset even when the
        // full pool discards it.
        model.reset();
        synchronized (this) {
            if (models.size() < maxSize) {
                // Adding at the head, as takeModel also removes, makes reuse last-in, first-out.
                models.addFirst(model);
            }
        }
    }

    public void clear() {
        synchronized (this) {
            models.clear();
        }
    }

    public interface PoolModel extends IModel {
        /**
         * 复位，重置所有属性
         */
        void reset();
    }
}
