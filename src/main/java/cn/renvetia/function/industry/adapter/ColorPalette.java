/*
 * Binds contract items into data-bound rows of a RecyclerView list. Each row gets its own
 * generated binding from the contract item layout, and the binding is kept on the holder. Binding
 * a row sets the contract at that position and applies it at once.
 */
package cn.renvetia.function.industry.adapter;

import android.graphics.Color;

public class ColorPalette {

    static public int[] colors = new int[]{
            Color.parseColor("#5acbeb"),
            Color.parseColor("#f9af5f"),
            Color.parseColor("#f55458"),
            Color.parseColor("#33d767"),
            Color.parseColor("#938eca")
    };

    public static int getColor(int index) {
        return colors[index % colors.length];
    }
}
