package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class EaseSmileUtils {

    private static final String[][] EMOTICONS = {
            {"[):]", "\uD83D\uDE0A"}, {"[:D]", "\uD83D\uDE03"}, {"[;)]", "\uD83D\uDE09"},
            {"[:-o]", "\uD83D\uDE2E"}, {"[:p]", "\uD83D\uDE1B"}, {"[(H)]", "\uD83D\uDE0E"},
            {"[:@]", "\uD83D\uDE20"}, {"[:s]", "\uD83D\uDE15"}, {"[:$]", "\uD83D\uDE33"},
            {"[:(]", "\uD83D\uDE1E"}, {"[:'(]", "\uD83D\uDE22"}, {"[:|]", "\uD83D\uDE10"}};

    public static Spannable getSmallSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (String[] emoticon : EMOTICONS) {
            int index = builder.toString().indexOf(emoticon[0]);
            while (index >= 0) {
                builder.replace(index, index + emoticon[0].length(), emoticon[1]);
                index = builder.toString().indexOf(emoticon[0], index + emoticon[1].length());
            }
        }
        return builder;
    }
}
