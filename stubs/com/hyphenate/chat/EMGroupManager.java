// Stand-in for the Hyphenate chat SDK's EMGroupManager (com.hyphenate.chat): the groups in groups.json beside it on the class path (each group's id, name and member chat ids); a user has the groups they are a member of.
package com.hyphenate.chat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private JSONArray groups;

    /** The groups the signed-in user is a member of, as they stand in the file. */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> found = new ArrayList<>();
        try {
            JSONArray all = loadGroups();
            for (int i = 0; i < all.length(); i++) {
                JSONObject group = all.getJSONObject(i);
                JSONArray members = group.getJSONArray("members");
                for (int j = 0; j < members.length(); j++) {
                    if (members.getString(j).equals(EMClient.getInstance().getCurrentUser())) {
                        found.add(new EMGroup(group.getString("name")));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("groups.json unreadable", e);
        }
        return found;
    }

    private JSONArray loadGroups() throws Exception {
        if (groups != null) return groups;
        try (InputStream in = EMGroupManager.class.getResourceAsStream("groups.json")) {
            if (in == null) throw new IllegalStateException("groups.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            groups = new JSONArray(out.toString("UTF-8"));
        }
        return groups;
    }
}
