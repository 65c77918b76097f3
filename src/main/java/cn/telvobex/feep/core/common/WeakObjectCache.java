/*
 * Keeps a single process-wide map from int keys to objects that holds each object only through a
 * weak reference, so an entry never keeps its object from being garbage collected. getInstance
 * creates the instance on first use. put wraps the value, get returns null once the object has
 * been collected or if the key was never stored, and remove drops the key.
 */
package cn.telvobex.feep.core.common;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

public class WeakObjectCache {

    private final SparseArray<WeakReference<Object>> cache = new SparseArray<>();
    private static WeakObjectCache instance;

    private WeakObjectCache() {

    }

    public static WeakObjectCache getInstance() {
        if (instance == null) instance = new WeakObjectCache();
        return instance;
    }

    public void put(int key, Object value) {
        // -1 is rejected as a key, so put(-1, x) stores nothing and get(-1) always returns null.
        if (key == -1) return;
        WeakReference<Object> reference = new WeakReference<>(value);
        // Replaces any earlier reference under the same key. Cleared references are not purged, so
        // an entry whose object was collected stays until it is removed or overwritten.
        cache.put(key, reference);
    }

    public Object get(int key) {
        WeakReference<Object> reference = cache.get(key);
        return reference == null ? null : reference.get();
    }

    public void remove(int key) {
        cache.remove(key);
    }
}
