/*
 * Reads a JSON array of menu entries from the asset cfg/robot_more.txt and turns each object into
 * a Suggestion. The constructor caches only the raw text, and getMoreEntries parses it again on
 * every call, so each caller gets a new list. The result is null when the text is empty or is not
 * valid JSON.
 */
package cn.telvobex.feep.robot.parser;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.robot.model.Suggestion;
import cn.telvobex.feep.robot.util.AssetReader;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载更多辅助菜单
 */
public class MoreConfigLoader {

    /**
     * Raw asset text, set only in the constructor and parsed again on each request.
     */
    private String moreConfig;

    public MoreConfigLoader(Context context) {
        moreConfig = AssetReader.readAssetText(context, "cfg/robot_more.txt");
    }

    /**
     * 获取更多辅助菜单的条目
     */
    public List<Suggestion> getMoreEntries() {
        if (TextUtils.isEmpty(moreConfig)) return null;

        // Stays null when parsing throws, so a malformed file gives null, the same as an empty
        // one, never a partial list.
        List<Suggestion> entries = null;
        try {
            entries = parseMoreEntries();
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return entries;
    }

    /**
     * 解析菜单条目
     */
    private List<Suggestion> parseMoreEntries() throws JSONException {
        List<Suggestion> entries = new ArrayList<>();

        JSONArray moreConfig = new JSONArray(this.moreConfig);
        for (int pos = 0; pos < moreConfig.length(); ++pos) {
            JSONObject config = moreConfig.getJSONObject(pos);
            if (config == null) continue;

            Suggestion entry = new Suggestion();
            // Keys map to differently named fields: id goes to title, name to hint, alias to
            // action. A missing key gives an empty string.
            entry.title = config.has("id") ? config.getString("id") : "";
            entry.hint = config.has("name") ? config.getString("name") : "";
            entry.action = config.has("alias") ? config.getString("alias") : "";
            // Alias is read twice, once for action and once as the first selectable option.
            entry.options = buildAliases(config.has("more") ? config.getString("more") : "",
                    config.has("alias") ? config.getString("alias") : "");
            entries.add(entry);
        }

        return entries;
    }

    /**
     * 构建可选择列表
     */
    private List<String> buildAliases(String more, String alias) {
        List<String> options = new ArrayList<>();
        options.add(alias);

        // split takes a regex, so the pipe is escaped. With more "a|b" and alias "x" the options
        // are [x, a, b]. An empty more still appends one empty string, giving [x, ""].
        if (more.contains("|")) {
            options.addAll(Arrays.asList(more.split("\\|")));
        } else {
            options.add(more);
        }

        return options;
    }
}
