// Stand-in for the native ads' media view (no ad server here): a plain view keeping its content.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public Object mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores it; the real view displays the media.
     */
    public void setMediaContent(Object content) {
        mediaContent = content;
    }
}
