/*
 * Callback that receives the index of the segment that has just become active.
 */
package ru.alrevo.mobile.commons.ui.segmented_seek_bar;

public interface OnSegmentChangeListener {
    void onSegmentChanged(int position);
}
