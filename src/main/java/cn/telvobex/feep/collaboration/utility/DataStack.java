package cn.telvobex.feep.collaboration.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide keyed hand-over of objects between screens (e.g. the recorder's files).
 */
public class DataStack {
    private static final DataStack INSTANCE = new DataStack();

    private final Map<String, Object> data = new HashMap<>();

    public static DataStack getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
    }

    public synchronized boolean containsKey(String key) {
        return data.containsKey(key);
    }

    public synchronized Object get(String key) {
        return data.get(key);
    }
}
