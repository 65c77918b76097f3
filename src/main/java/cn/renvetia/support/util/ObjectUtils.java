/*
 * Null-safe equality: true when both references are identical, including both null; otherwise it
 * delegates to left.equals.
 */
package cn.renvetia.support.util;

class ObjectUtils {
    public static boolean equal(Object left, Object right) {
        return left == right || left != null && left.equals(right);
    }
}
