// Stand-in for the Agora RTC SDK: the view a video is shown in (the engine has no media to draw
// in it, so it keeps nothing).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
