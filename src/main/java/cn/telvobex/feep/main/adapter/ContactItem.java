package cn.telvobex.feep.main.adapter;

/**
 * One row of the contacts tab: a group header, a navigation row or a frequent contact.
 */
public class ContactItem {
    public String header;
    public int icon;
    public String name;
    public String description;
    public String imageUrl;
    public String userId;
    public String deptId;
    public int type;
    public boolean navigable;
    public boolean lastInGroup;

    public static class ContactItemBuilder {
        private final ContactItem item = new ContactItem();

        public ContactItemBuilder setHeader(String header) {
            item.header = header;
            return this;
        }

        public ContactItemBuilder setIcon(int icon) {
            item.icon = icon;
            return this;
        }

        public ContactItemBuilder setName(String name) {
            item.name = name;
            return this;
        }

        public ContactItemBuilder setDescription(String description) {
            item.description = description;
            return this;
        }

        public ContactItemBuilder setImageUrl(String imageUrl) {
            item.imageUrl = imageUrl;
            return this;
        }

        public ContactItemBuilder setUserId(String userId) {
            item.userId = userId;
            return this;
        }

        public ContactItemBuilder setDeptId(String deptId) {
            item.deptId = deptId;
            return this;
        }

        public ContactItemBuilder setType(int type) {
            item.type = type;
            return this;
        }

        public ContactItemBuilder setNavigable(boolean navigable) {
            item.navigable = navigable;
            return this;
        }

        public ContactItemBuilder setLastInGroup(boolean lastInGroup) {
            item.lastInGroup = lastInGroup;
            return this;
        }

        public ContactItem build() {
            return item;
        }
    }
}
