package cn.telvobex.feep.robot.util;

public class TextDecoder {

    public static String decode(String text) {
        return text == null ? "" : HtmlUtils.fromHtml(text.replace("\n", "<br>")).toString();
    }
}
