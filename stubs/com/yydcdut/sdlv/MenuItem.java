// Stand-in for yydcdut sdlv MenuItem: one swipe-menu button (width, background, text and the side it sits on).
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class MenuItem {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    int width;
    Drawable background;
    String text;
    int textColor;
    int textSize;
    int direction = DIRECTION_LEFT;

    public static class Builder {

        private final MenuItem item = new MenuItem();

        public Builder setWidth(int width) {
            item.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            item.background = background;
            return this;
        }

        public Builder setText(String text) {
            item.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            item.textColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            item.textSize = size;
            return this;
        }

        public Builder setDirection(int direction) {
            item.direction = direction;
            return this;
        }

        public MenuItem build() {
            return item;
        }
    }
}
