/*
 * Turns a speech recognition JSON result into plain text. It appends the "w" of the first
 * candidate in each word's "cw" array, in the order of the "ws" array. Any parse error is printed,
 * and whatever text was built so far is returned, so bad input gives partial or empty text.
 */
package cn.telvobex.feep.commonality.support;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 识别结果解析器
 */
public class SpeechResultParser {

    /**
     * 解析识别结果的json串，拼接每个词的第一个候选结果
     */
    public static String parse(String resultString) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(resultString);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i<words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only candidate 0 is used; an empty "cw" array throws and ends the loop through
                // the catch.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
