/*
 * Holds an index and three bitmaps taken as given by the constructor, in public fields that
 * callers may reassign.
 */
package app.game.model;

import android.graphics.Bitmap;

public class Tile {
    public int index = 0;
    public Bitmap image;
    public Bitmap upsideDown;
    public Bitmap mirrored;
    public Tile(int index, Bitmap image, Bitmap upsideDown, Bitmap mirrored)
    {
        this.index = index;
        this.image = image;
        this.upsideDown = upsideDown;
        this.mirrored = mirrored;
    }
}
