package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.common.WeakObjectCache;

/**
 * Hands data between screens by request key; shares its store with WeakObjectCache.
 */
public class DataKeeper {

    private static final DataKeeper instance = new DataKeeper();

    public static DataKeeper getInstance() {
        return instance;
    }

    public void keepDatas(int key, Object data) {
        WeakObjectCache.getInstance().put(key, data);
    }

    public Object getKeepDatas(int key) {
        return WeakObjectCache.getInstance().get(key);
    }

    public void removeKeepData(int key) {
        WeakObjectCache.getInstance().remove(key);
    }
}
