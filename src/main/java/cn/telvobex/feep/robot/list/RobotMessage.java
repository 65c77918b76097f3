/*
 * Chat-message model that holds the fields a robot message view may need, filled through a
 * Builder. The fields stay public and mutable after construction. The constructor copies
 * references only, so lists and the user object passed to the builder are shared with the built
 * message. Any field left unset defaults to null, 0 or false.
 */
package cn.telvobex.feep.robot.list;

import android.text.Spanned;

import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.robot.model.MediaItem;
import cn.telvobex.feep.robot.model.ResultItem;
import cn.telvobex.feep.robot.model.TrainInfo;

import java.util.List;

public class RobotMessage {
    /**
     * Chooses which view renders the message; no value range is checked here.
     */
    public int viewType;
    public int position;
    public String title;
    public String content;
    /**
     * Kept apart from content; both can be set at once and nothing here chooses between them.
     */
    public Spanned richContent;
    public int count;
    public int status;
    public String hint;
    public ContactInfo2 user;
    public List<String> options;
    /**
     * Meant as a position in options, but it is never checked against that list's size.
     */
    public int selected;
    /**
     * Both this field and the builder default to false, so a message built without setExpanded
     * starts collapsed.
     */
    public boolean expanded = false;
    public RobotListItem action;
    /**
     * These are cn.telvobex.feep.robot.model.ResultItem objects, a different type from the
     * ResultItem in this package.
     */
    public List<ResultItem> robotItems;
    public String linkUrl;
    public String linkText;
    public List<MediaItem> tags;
    public List<TrainInfo> cards;


    /**
     * Public, so callers can construct a message directly from a builder; build() does exactly the
     * same.
     */
    public RobotMessage(Builder builder) {
        viewType = builder.viewType;
        position = builder.position;
        title = builder.title;
        content = builder.content;
        richContent = builder.richContent;
        count = builder.count;
        status = builder.status;
        hint = builder.hint;
        user = builder.user;
        options = builder.options;
        selected = builder.selected;
        expanded = builder.expanded;
        action = builder.action;
        robotItems = builder.robotItems;
        linkUrl = builder.linkUrl;
        linkText = builder.linkText;
        tags = builder.tags;
        cards = builder.cards;
    }

    public static class Builder {
        private int viewType;
        private int position;
        private String title;
        private String content;
        private Spanned richContent;
        private int count;

        private int status;
        private String hint;
        private ContactInfo2 user;
        private List<String> options;

        private int selected;

        /**
         * A default is repeated here so build() yields false when setExpanded is never called.
         */
        private boolean expanded = false;

        private RobotListItem action;
        private List<ResultItem> robotItems;
        private String linkUrl;
        private String linkText;
        private List<MediaItem> tags;
        private List<TrainInfo> cards;

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }


        /**
         * Stores the styled text in richContent; the plain content field is left as it was.
         */
        public Builder setRichContent(Spanned content) {
            this.richContent = content;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setUser(ContactInfo2 user) {
            this.user = user;
            return this;
        }

        public Builder setOptions(List<String> options) {
            this.options = options;
            return this;
        }

        public Builder setSelected(int selected) {
            this.selected = selected;
            return this;
        }

        public Builder setExpanded(boolean expand) {
            this.expanded = expand;
            return this;
        }

        public Builder setAction(RobotListItem action) {
            this.action = action;
            return this;
        }

        /**
         * The list is stored as given, not copied, so later changes to it show in every message
         * built afterwards.
         */
        public Builder setRobotItems(List<ResultItem> items) {
            this.robotItems = items;
            return this;
        }

        public Builder setLinkUrl(String url) {
            this.linkUrl = url;
            return this;
        }

        public Builder setLinkText(String text) {
            this.linkText = text;
            return this;
        }

        public Builder setTags(List<MediaItem> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setCards(List<TrainInfo> cards) {
            this.cards = cards;
            return this;
        }


        /**
         * Each call returns a new message, but list and user fields point at the builder's
         * objects, so several messages built from one builder share them.
         */
        public RobotMessage build() {
            return new RobotMessage(this);
        }
    }
}
