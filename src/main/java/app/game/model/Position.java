/*
 * A board cell given as a mutable row and column pair, row first.
 */
package app.game.model;

/**
 * A cell on the board, row first.
 */
public class Position {
    public int row;
    public int column;

    public Position(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
