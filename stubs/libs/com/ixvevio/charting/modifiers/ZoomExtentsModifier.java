// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.Direction2D;

/** Zooms the axes of its direction out to the whole data on a double tap. */
public class ZoomExtentsModifier extends GestureModifierBase {
    private Direction2D direction = Direction2D.XyDirection;

    public Direction2D getDirection() {
        return direction;
    }

    public void setDirection(Direction2D direction) {
        this.direction = direction;
    }
}
