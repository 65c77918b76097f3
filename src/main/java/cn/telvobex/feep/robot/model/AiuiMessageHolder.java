/*
 * Wraps one AIUIMessage built from values gathered by a chained builder. Each setter stores one
 * field and returns the same builder. build() passes the builder to the constructor, which creates
 * the message once.
 */
package cn.telvobex.feep.robot.model;

import com.iflytek.aiui.AIUIMessage;

/**
 * message持有者
 */

public class AiuiMessageHolder {

    private AIUIMessage message;

    public AiuiMessageHolder(Builder builder) {
        // Fields never set keep Java defaults. For example, a builder given only setType(5) yields
        // a message with type 5, both params 0, null text and null data.
        message = new AIUIMessage(builder.type, builder.param1, builder.param2, builder.text, builder.data);
    }

    public AIUIMessage getMessage() {
        return message;
    }

    public static class Builder {

        private int type;
        private int param1;
        private int param2;
        private String text;
        private byte[] data;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setParam1(int param1) {
            this.param1 = param1;
            return this;
        }

        public Builder setParam2(int param2) {
            this.param2 = param2;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public AiuiMessageHolder build() {
            return new AiuiMessageHolder(this);
        }
    }
}
