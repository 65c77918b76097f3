/*
 * Backs the generic string key/value store with ConversationSetting database rows keyed by
 * conversation id, and uses the row's silence flag as the stored state. putValue sets the flag to
 * 1 and setValue sets it to 0, inserting a row only when none exists. contains reports whether the
 * flag is 1, and getValue returns the stored conversation text, falling back to the key.
 */
package cn.telvobex.feep.protocol;

import android.text.TextUtils;

import cn.telvobex.feep.core.services.PreferenceStore;
import cn.telvobex.feep.dbmodul.table.ConversationSetting;
import cn.telvobex.feep.dbmodul.table.ConversationSetting_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ConversationSilenceStore implements PreferenceStore {

    @Override
    public boolean contains(String key) {
        ConversationSetting setting = findSetting(key);
        if (setting == null) return false;
        // A row with silence 0 reports false, the same as a missing row.
        return setting.silence == 1;
    }

    @Override
    public void putValue(String key, String value) {
        ConversationSetting setting = findSetting(key);
        if (setting == null) {
            // The value is stored only when the row is first created; for an existing row only the
            // flag changes.
            save(key, value, 1);
        } else {
            setting.silence = 1;
            setting.update();
        }
    }

    @Override
    public void setValue(String key, String value) {
        ConversationSetting setting = findSetting(key);
        if (setting == null) {
            save(key, value, 0);
        } else {
            setting.silence = 0;
            setting.update();
        }
    }

    @Override
    public String getValue(String key) {
        ConversationSetting setting = findSetting(key);
        if (setting != null && !TextUtils.isEmpty(setting.conversation)) {
            return setting.conversation;
        }
        // When no row exists or its text is empty, the key itself is returned.
        return key;
    }

    private void save(String key, String value, int silence) {
        ConversationSetting setting = new ConversationSetting();
        setting.silence = silence;
        setting.convId = key;
        setting.conversation = value;
        setting.insert();
    }

    private ConversationSetting findSetting(String key) {
        return SQLite.select()
                .from(ConversationSetting.class)
                .where(ConversationSetting_Table.convId.eq(key))
                .querySingle();
    }
}
