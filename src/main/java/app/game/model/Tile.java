package app.game.model;

import android.graphics.Bitmap;

public class Tile {
    public int index = 0;
    public Bitmap image;
    public Bitmap highlight;
    public Bitmap thumbnail;
    /**
     * Keeps references to the given bitmaps; they are not copied.
     */
    public Tile(int position, Bitmap src, Bitmap srcHigh, Bitmap thumb)
    {
        index = position;
        image = src;
        highlight = srcHigh;
        thumbnail = thumb;
    }
}
