/*
 * Mutable holder for one seek bar segment: its label, color and active flag. The adapter fills in
 * the progress range and center after the segment is built.
 */
package ru.alrevo.mobile.commons.ui.segmented_seek_bar;

import ru.alrevo.mobile.commons.model.Dto;

@SuppressWarnings("WeakerAccess")
final class Segment implements Dto {
    public int center;
    public int leftBoundary;
    public int rightBoundary;
    public String text;
    public boolean isActive;
    public int color;

    public Segment(String text, int color) {
        this.text = text;
        this.color = color;
    }
}
