package app.game.model;

/**
 * Row and column start at 0, tile at null and scale at 0 until assigned.
 */
public class Cell {
    public int row = 0;
    public int column = 0;

    public Position tile;
    public float scale;
}
