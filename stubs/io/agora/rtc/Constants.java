// Stand-in for the Agora RTC SDK: the constants the app uses.
package io.agora.rtc;

public class Constants {
    // The video fills the view, cropped to keep its aspect ratio.
    public static final int RENDER_MODE_HIDDEN = 1;
}
