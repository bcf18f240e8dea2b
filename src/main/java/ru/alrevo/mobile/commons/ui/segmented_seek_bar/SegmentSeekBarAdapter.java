/*
 * Maps a list of named, colored segments onto a SeekBar's integer progress, with centers MULTIPLY
 * apart and each segment covering half a step on either side. createSegments builds the list and
 * calls notifyDataSetChanged to compute boundaries and the maximum. withSeekBar then attaches a
 * listener. When progress comes near a center, that segment becomes active, the outside listener
 * is notified and the bar and thumb tint animate to its color. When the user lets go, progress
 * slides to the center of the segment it lies in. Attaching the seek bar does not set its maximum.
 */
package ru.alrevo.mobile.commons.ui.segmented_seek_bar;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

final class SegmentSeekBarAdapter {
    /**
     * Progress distance between neighbouring segment centers; with 4 segments the centers are 0,
     * 100, 200 and 300, and the maximum is 300.
     */
    public static final int MULTIPLY = 100;
    private static final long ANIMATE_SLIDE_DURATION = 200;
    private static final long ANIMATE_CHANGE_COLOR_DURATION = 400;

    /**
     * Owned list that setSegmentList clears and refills in place; getAll returns this same list,
     * so callers see later changes.
     */
    private List<Segment> segmentList;

    private int endPosition;
    /**
     * Null until setSegmentList runs, so setActiveSegmentByProgress and the progress listener need
     * segments to exist first.
     */
    private Segment activeSegment;
    private SeekBar seekBar;
    private OnSegmentChangeListener onActiveSegmentChangeListener;

    public SegmentSeekBarAdapter() {
        this.segmentList = new ArrayList<>();
    }

    public void setOnActiveSegmentChangeListener(OnSegmentChangeListener onActiveSegmentChangeListener) {
        this.onActiveSegmentChangeListener = onActiveSegmentChangeListener;
    }

    /**
     * Create segments from 2 lists.
     * @param segmentNames list of segment names
     * @param segmentColors list of segment colors
     */
    public void createSegments(List<String> segmentNames, List<Integer> segmentColors) {
        List<Segment> segments = new ArrayList<>();

        // The loop runs over the names, so the color list needs at least as many entries, or get
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < segmentNames.size(); i++) {
            segments.add(new Segment(segmentNames.get(i), segmentColors.get(i)));
        }

        // Fewer than two names makes setSegmentList throw IllegalArgumentException before any
        // boundaries are computed.
        setSegmentList(segments);
        notifyDataSetChanged();
    }

    /**
     * Call when the segment collection change
     */
    public void notifyDataSetChanged() {
        int count = getItemCount();
        // Update end position and each segment's boundaries
        endPosition = (count - 1) * MULTIPLY;
        // Example with 3 segments: endPosition is 200 and step is 50, giving segment 0 the range
        // [0,50] with center 0, segment 1 [50,150] with center 100, and segment 2 [150,200] with
        // center 200. Neighbouring ranges share their boundary values.
        int step = getStep();

        for (int index = 0; index < count; index++) {
            Segment segment = segmentList.get(index);

            // first segment
            if (index == 0) {
                segment.leftBoundary = 0;
                segment.center = 0;
                segment.rightBoundary = step;
            } else if ( index == getItemCount() - 1 ) {
                // last segment
                segment.leftBoundary = endPosition - step;
                segment.center = endPosition;
                segment.rightBoundary = endPosition;
            } else {
                // normal segment
                int position = index * MULTIPLY;
                segment.leftBoundary = position - step;
                segment.center = position;
                segment.rightBoundary = position + step;
            }
        }

        // Before withSeekBar the bar is null and the maximum is not pushed, so SegmentedSeekBar
        // sets it separately after attaching.
        if (seekBar != null) {
            seekBar.setMax(endPosition);
        }
    }

    /**
     * Replaces any OnSeekBarChangeListener already set on the bar; this adapter becomes the only
     * one reacting to progress.
     */
    public final void withSeekBar(final SeekBar seekBar) {
        this.seekBar = seekBar;

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snap window of 10 on each side of a center. For example, progress 92 to 108
                // activates the segment centered at 100, while 85 changes nothing.
                int range = getStep() / 5;
                int snapPosition = findSegment(progress).center;

                boolean isOnSegment = progress == snapPosition || inRange(progress,
                        snapPosition - range, snapPosition + range);

                if (isOnSegment) {
                    // Prevent multiple triggering
                    if (getActiveSegment().isActive && findSegment(progress).isActive) {
                        return;
                    }

                    // Get previous active color
                    final int currentColor = getActiveSegment().color;

                    // Update state
                    setActiveSegmentByProgress(progress);

                    // Start animation
                    Drawable progressDrawable = seekBar.getProgressDrawable();
                    // The active segment is already updated, so a missing drawable skips only the
                    // color animation.
                    if (progressDrawable == null) { return; }

                    Drawable coloredDrawable = null;
                    Drawable thumbDrawable = null;

                    try {
                        // Tints the layer at index 2 of a layered progress drawable, or the
                        // current state of a state list. Any other drawable type leaves
                        // coloredDrawable null, so only the thumb is tinted.
                        if (progressDrawable instanceof LayerDrawable) {
                            LayerDrawable layerProgressDrawable = (LayerDrawable) progressDrawable;
                            if (layerProgressDrawable.getDrawable(2) == null) {return;}

                            coloredDrawable = layerProgressDrawable.getDrawable(2);
                        } else if (progressDrawable instanceof StateListDrawable) {
                            StateListDrawable stateListDrawable = (StateListDrawable) progressDrawable;
                            coloredDrawable = stateListDrawable.getCurrent();
                        }

                        thumbDrawable = seekBar.getThumb();

                        animate(coloredDrawable, thumbDrawable, currentColor);
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Slides from the release point to the center of the segment holding it over 200
                // ms. Each step calls setProgress, which runs onProgressChanged again and
                // activates the segment once progress enters the snap window.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(seekBar.getProgress(),
                        findSegment(seekBar.getProgress()).center);

                valueAnimator
                        .setDuration(ANIMATE_SLIDE_DURATION);

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (Integer) animation.getAnimatedValue();
                        setSeekBarProgress(progress);
                    }
                });

                valueAnimator.start();
            }
        });

    }

    /**
     * Set seek bar progress, if a seek bar is attached.
     * @param progress raw seek bar progress
     */
    private void setSeekBarProgress(int progress) {
        // No-op until withSeekBar has attached a bar.
        if (seekBar == null) { return; }
        seekBar.setProgress(progress);
    }

    /**
     * Animate color
     */
    private void animate(final Drawable progressDrawable, final Drawable thumbDrawable,
                         int currentColor) {
        ValueAnimator colorAnim = new ValueAnimator();
        // Fades from the previously active color to the newly active segment's color over 400 ms,
        // tinting the bar and thumb on each frame.
        colorAnim.setIntValues(currentColor, getActiveSegment().color);
        colorAnim.setEvaluator(InnerArbEvaluator.getInstance());
        colorAnim
                .setDuration(ANIMATE_CHANGE_COLOR_DURATION)
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int color = (int) animation.getAnimatedValue();
                        setDrawableColor(progressDrawable, color);
                        setDrawableColor(thumbDrawable, color);
                    }
                });
        colorAnim.start();
    }

    /**
     * Tints the drawable; uses a color filter on KitKat and below.
     * @param colorFilter color for the drawable
     */
    private void setDrawableColor(Drawable drawable, int colorFilter) {
        if (drawable == null) { return; }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // SRC_IN keeps the drawable's alpha shape and replaces its color with the given one.
            drawable.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN);
        } else {
            drawable.setTint(colorFilter);
        }
    }

    /**
     * Save segment list and set first segment as default active segment.
     *
     * @param data collection of segments
     */
    private void setSegmentList(List<Segment> data) {
        // Two is the minimum so that the first-segment and last-segment branches in
        // notifyDataSetChanged apply to different segments.
        if (data.size() < 2) {
            throw new IllegalArgumentException("Minimal size of listItems 2");
        }

        segmentList.clear();
        this.segmentList.addAll(data);
        // Set first segment as default
        activeSegment = segmentList.get(0);
    }

    /**
     * Change active segment.
     *
     * @param progress unformated progress (from seekbar.progress)
     */
    public void setActiveSegmentByProgress(int progress) {
        // Needs activeSegment set by createSegments first; otherwise this throws
        // NullPointerException.
        activeSegment.isActive = false;

        Segment segment = findSegment(progress);
        segment.isActive = true;
        activeSegment = segment; // Backup reference

        // Notify callback
        if (onActiveSegmentChangeListener != null) {
            onActiveSegmentChangeListener.onSegmentChanged(segmentList.indexOf(segment));
        }
    }


    public int getMaxProgress() {
        return endPosition;
    }

    public List<Segment> getAll() {
        return segmentList;
    }

    public int getItemCount() {
        return segmentList.size();
    }

    public int getActiveSegmentPosition() {
        return segmentList.indexOf(activeSegment);
    }

    public void setActiveSegmentPosition(int position) {
        // Only moves the seek bar to the segment's center; activation then follows through
        // onProgressChanged, because the center lies in the snap window. Without an attached bar
        // nothing changes.
        setSeekBarProgress(segmentList.get(position).center);
    }

    private Segment getActiveSegment() {
        return activeSegment;
    }

    private Segment findSegment(int position) {
        for (Segment segment : segmentList) {
            // Shared boundaries go to the earlier segment, since the first match wins; for
            // example, progress 50 belongs to segment 0. Progress outside every range falls back
            // to the first segment.
            if (inRange(position, segment.leftBoundary, segment.rightBoundary)) { return segment; }
        }

        return segmentList.get(0);
    }

    /**
     * Returns half of the distance between neighbouring segment centers
     *
     * @return seek bar step
     */
    private int getStep() {
        // Always 50, half of MULTIPLY.
        return MULTIPLY / 2;
    }

    private boolean inRange(int n, int from, int to) {
        return from <= n && n <= to;
    }

    /**
     * Interpolates ARGB colors channel by channel.
     */
    private static class InnerArbEvaluator implements TypeEvaluator {

        /**
         * The evaluator keeps no state, so one shared instance serves every color animation.
         */
        private static final InnerArbEvaluator sInstance =
                new InnerArbEvaluator();

        public static InnerArbEvaluator getInstance() {
            return sInstance;
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            int startColor = (Integer) startValue;
            int startA = (startColor >> 24) & 0xff;
            int startR = (startColor >> 16) & 0xff;
            int startG = (startColor >>  8) & 0xff;
            int startB =  startColor        & 0xff;

            int endColor = (Integer) endValue;
            int endA = (endColor >> 24) & 0xff;
            int endR = (endColor >> 16) & 0xff;
            int endG = (endColor >>  8) & 0xff;
            int endB =  endColor        & 0xff;

            // Each channel is interpolated separately and truncated toward zero. For example, blue
            // going from 0 to 255 at fraction 0.5 gives 127.
            return (startA + (int) (fraction * (endA - startA))) << 24
                    | (startR + (int) (fraction * (endR - startR))) << 16
                    | (startG + (int) (fraction * (endG - startG))) << 8
                    | (startB + (int) (fraction * (endB - startB)));
        }
    }
}
