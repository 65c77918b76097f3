/*
 * Tests single bits of an integer flag word using modulo and division, one bit per method.
 */
package cn.telvobex.feep.knowledge.util;

public class FileFlags {

    public static boolean isBit1(int raw) {
        // For non-negative raw, raw % 4 keeps the low two bits and halving leaves bit 1: raw 6
        // gives 2, then 1.0, so true; raw 5 gives 1, then 0.5 floored to 0, so false.
        return (int) Math.floor((float) (raw % 4) / 2) == 1;
    }

    public static boolean isBit1Alt(int raw) {
        int v = raw % 4;
        float f = (float) v / 2;
        int floored = (int) Math.floor(f);
        return floored == 1;
    }

    public static boolean isBit2(int raw) {
        return (int) Math.floor((float) (raw % 8) / 4) == 1;
    }

    public static boolean isBit3(int raw) {
        return (int) Math.floor((float) (raw % 16) / 8) == 1;
    }

    public static boolean isBit4(int raw) {
        return (int) Math.floor((float) (raw % 32) / 16) == 1;
    }

    public static boolean isBit6(int raw) {
        return (int) Math.floor((float) (raw % 128) / 64) == 1;
    }
}
