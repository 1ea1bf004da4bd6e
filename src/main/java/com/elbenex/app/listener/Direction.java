/*
 * Enum pairing ADD with 1 and REMOVE with -1; toIntValue returns that number.
 */
package com.elbenex.app.listener;

public enum Direction {
    ADD(1), REMOVE(-1);

    private int dir = 1;

    private Direction(int dir) {
        this.dir = dir;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public int toIntValue() {
        return dir;
    }
}
