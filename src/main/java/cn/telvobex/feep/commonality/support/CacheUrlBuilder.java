/*
 * Builds a per-user cache file path, so the same inputs always map to the same file. It joins the
 * user id, a type tag, the creation time and the size with underscores, hashes the result to MD5
 * hex and puts it under the session cache directory.
 */
package cn.telvobex.feep.commonality.support;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;

/**
 * 根据参数生成不同的缓存地址
 */
public class CacheUrlBuilder {

    /**
     * 协同缓存地址
     */
    public static int TYPE_COLLABORATION = 1;

    /**
     * 表单缓存地址
     */
    public static int TYPE_FORM = 2;

    /**
     * 构建缓存地址
     */
    public static String buildUrl(int type, String createtTime, int size) {
        StringBuilder sb = new StringBuilder();
        sb.append(CoreConfig.getUserSession().getUserId()).append("_");
        // Only TYPE_COLLABORATION is tested, so any other int, not just TYPE_FORM, gets the form
        // tag. The key looks like "<user>__Collaboration_<time>_<size>", with a double underscore.
        if (type == TYPE_COLLABORATION) {
            sb.append("_Collaboration");
        } else {
            sb.append("_Form");
        }
        sb.append("_").append(createtTime).append("_").append(size);
        return CoreConfig.getSessionProvider().getCachePath() + "/" + MiscUtils.md5Hex(sb.toString());
    }
}
