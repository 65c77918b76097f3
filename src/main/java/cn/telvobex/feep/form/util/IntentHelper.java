package cn.telvobex.feep.form.util;

import android.content.Context;
import android.content.Intent;

public class IntentHelper {

    public static Intent newIntent(Context context, Class<?> target) {
        return new Intent(context, target);
    }

    public static Intent createIntent(Context context, Class<?> target) {
        return newIntent(context, target);
    }
}
