/*
 * Holds one snapshot of a transfer: bytes moved so far, the expected total, and whether it has
 * finished; all fields are public and mutable.
 */
package cn.telvobex.feep.core.network.entry;

import java.io.Serializable;

public class Progress implements Serializable {
    public long  currentBytes; // 当前字节
    public long  totalBytes;   // 总字节
    public boolean done;

    public Progress() {
    }

    public Progress(long currentBytes, long totalBytes, boolean done) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.done = done;
    }

}
