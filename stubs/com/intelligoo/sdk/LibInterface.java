// Stand-in for the intelligoo BLE door SDK's callback interface and result codes (com.intelligoo.sdk).
package com.intelligoo.sdk;

import android.os.Bundle;

public final class LibInterface {
    public static final int RESULT_NO_DEVICE = -105;

    public interface ManagerCallback {
        void setResult(int result, Bundle bundle);
    }
}
