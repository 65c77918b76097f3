// Stand-in for the embedded zxing client BeepManager: routes the volume keys of the scan screen to the media stream.
package com.zxing.decoding;

import android.app.Activity;
import android.media.AudioManager;

public final class BeepManager {

    public BeepManager(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public void close() {
    }
}
