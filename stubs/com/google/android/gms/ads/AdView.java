// Stand-in for the ads' banner view (no ad server here): once loaded it shows a plain box of the
// size it was given, in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public String adUnitId;
    public c.c.b.a.a.c_2 listener;
    public c.c.b.a.a.f size;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c.c.b.a.a.c_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(c.c.b.a.a.f size) {
        this.size = size;
    }

    /**
     * Only marks the view loaded and paints it grey; the real AdView requests an ad from the
     * network and tells its listener how that went.
     */
    public void a(c.c.b.a.a.e request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (loaded && size != null) {
            setMeasuredDimension(Math.round(size.a * density), Math.round(size.b * density));
        } else {
            setMeasuredDimension(0, 0);
        }
    }
}
