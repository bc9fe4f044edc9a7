/*
 * Mutable static fields hold the game's settings and progress for the whole process with no
 * instances, so any code may change them directly; the picture and size arrays start with fixed
 * entries.
 */
package app.game.model;

import com.alrelix.cube2d.R;

public class GameConfig {
    public static int rows = 2;
    public static int columns = 2;

    public static boolean soundEnabled = false;

    public static int[] pictureIds = {
            R.drawable.pic001,
            R.drawable.pic002,
            R.drawable.pic003,
            R.drawable.pic004,
            R.drawable.pic005,
            R.drawable.pic006
    };

    public static int[] sizes = { 2, 3, 4, 5 };

    public static int level = 0;
    public static int pictureIndex = 0;
    public static int bestScore = 0;
    public static int state = 0;
}
