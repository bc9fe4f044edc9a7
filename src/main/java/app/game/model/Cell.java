package app.game.model;

/**
 * Direction and axis start at 0, start at null and offset at 0 until assigned.
 */
public class Cell {
    public int direction = 0;
    public int axis = 0;

    public Position start;
    public float offset;
}
