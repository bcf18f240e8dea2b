// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IHitTestable;

/** An annotation of a chart surface, placed by x1/y1 (and x2/y2). */
public interface IAnnotation extends IAttachable, IHitTestable {
    Comparable getX1();

    void setX1(Comparable x1);

    Comparable getY1();

    void setY1(Comparable y1);

    Comparable getX2();

    void setX2(Comparable x2);

    Comparable getY2();

    void setY2(Comparable y2);

    boolean isHidden();

    void setHidden(boolean hidden);

    void setIsHidden(boolean hidden);

    void show();

    void hide();

    boolean isSelected();

    void setSelected(boolean selected);

    String getXAxisId();

    void setXAxisId(String xAxisId);

    String getYAxisId();

    void setYAxisId(String yAxisId);

    AnnotationCoordinateMode getCoordinateMode();

    void setCoordinateMode(AnnotationCoordinateMode coordinateMode);
}
