/*
 * Builds an Intent to launch from a function name and data string passed in by web page script;
 * callers start it only when the result is non-null.
 */
package cn.renvetia.function.webview;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

public class WebIntentRouter {
    private static Gson gson = new Gson();

    public static Intent route(Context context, String funName, String data){
        Intent intent = null;
        Gson gson = new Gson();
        switch (funName){
            case "BUSINESS_TOOLS":

            case "NEW_FORM":

            case "DETAIL_FORM":

        }

        return intent;
    }
}
