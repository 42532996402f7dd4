package com.melmerix.photocafe.Utilities;

/**
 * An EventBus event carrying a position.
 */
public class IntegerPosition {
    private int position;

    public IntegerPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
