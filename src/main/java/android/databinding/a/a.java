package android.databinding.a;

import android.databinding.BindingConversion;
import android.graphics.drawable.ColorDrawable;

public class a {
    @BindingConversion
    public static ColorDrawable a(int color) {
        // Data binding uses this conversion wherever an int color is bound to an attribute that
        // expects a Drawable.
        return new ColorDrawable(color);
    }
}
