/*
 * Composite view showing a title, a seek bar and a row of segment labels, driven by
 * SegmentSeekBarAdapter. setSegments builds a fresh adapter, adds one TextView per segment to the
 * label container, and attaches the adapter to the seek bar. The adapter reports activations back
 * through onSegmentChanged. That method colors the labels up to and including the active one as
 * primary and the rest as secondary, then forwards the index. Labels are placed under their
 * segment centers on the first change after each setSegments, once layout has measured them.
 */
package ru.alrevo.mobile.commons.ui.segmented_seek_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import java.util.List;

import ru.alrevo.mobile.R;

public class SegmentedSeekBar extends ConstraintLayout implements OnSegmentChangeListener {

    private FrameLayout segmentContainer;
    private TextView tvTitle;
    private AppCompatSeekBar seekBar;

    /**
     * Null until setSegments runs, so getActiveSegmentPosition and setActiveSegmentPosition throw
     * NullPointerException before that.
     */
    private SegmentSeekBarAdapter adapter;

    private OnSegmentChangeListener segmentChangeListener;
    /**
     * Labels are positioned only once per set of segments, on the first segment change.
     */
    private boolean segmentsWasPositioned;


    public SegmentedSeekBar(Context context) {
        super(context);
        initViews();
    }

    public SegmentedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SegmentedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this view itself, so the lookups below find the title, seek bar and label
        // container among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.v_seekbar_volatile, this);

        tvTitle = findViewById(R.id.tv_title);
        seekBar = findViewById(R.id.seek_bar);
        segmentContainer = findViewById(R.id.segment_name_container);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSegmentChangeListener(OnSegmentChangeListener segmentChangeListener) {
        this.segmentChangeListener = segmentChangeListener;
    }

    public void setSegments(List<String> segments, List<Integer> activeColors) {
        // A new adapter is built each time; the old one stays the seek bar listener until
        // withSeekBar below replaces it.
        adapter = new SegmentSeekBarAdapter();
        adapter.createSegments(segments, activeColors);
        adapter.setOnActiveSegmentChangeListener(this);

        // Clearing old labels and the positioned flag before refilling keeps child i matched to
        // segment i, which onSegmentChanged and updateSegmentViewPosition rely on.
        segmentContainer.removeAllViews();
        segmentsWasPositioned = false;
        fillSegmentContainer();

        adapter.withSeekBar(seekBar);
        // Needed because the adapter computed endPosition before any seek bar was attached.
        seekBar.setMax(adapter.getMaxProgress());
    }

    private void fillSegmentContainer() {
        if (adapter == null) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            return;
        }

        for (Segment segment : adapter.getAll()) {
            TextView textView = new TextView(segmentContainer.getContext());
            textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_AppTheme_Caption);

            textView.setText(segment.text);

            segmentContainer.addView(textView);
        }

        segmentContainer.requestLayout();
    }

    public int getActiveSegmentPosition() {
        return adapter.getActiveSegmentPosition();
    }

    public void setActiveSegmentPosition(int position) {
        adapter.setActiveSegmentPosition(position);
    }

    @Override
    public void onSegmentChanged(int position) {
        if (segmentContainer.getChildCount() == 0) { return; }

        List<Segment> segments = adapter.getAll();

        for (Segment segment : segments) {
            TextView textView = (TextView) segmentContainer.getChildAt(adapter.getAll().indexOf(segment));
            // Example with 4 segments and position 2: labels 0, 1 and 2 become primary and label 3
            // secondary.
            int activeColorId = position >= segments.indexOf(segment) ?
                    R.color.textColorPrimary : R.color.textColorSecondary;

            textView.setTextColor(getResources().getColor(activeColorId));
        }

        updateSegmentViewPosition(segments);

        if (segmentChangeListener != null) {
            segmentChangeListener.onSegmentChanged(position);
        }
    }

    private void updateSegmentViewPosition(final List<Segment> segmentList) {
        // Runs once per setSegments; later segment changes keep the label positions already set.
        if (segmentsWasPositioned) { return; }

        segmentsWasPositioned = true;

        for (final Segment segment : segmentList) {
            final TextView textView = (TextView) segmentContainer.getChildAt(segmentList.indexOf(segment));
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener right away makes the positioning run only on the first
                    // layout pass for each label.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Center segment title
                    textView.setX(getThumbPositionX(segment.center) - textView.getWidth() / 2);
                }
            });
        }
    }

    /**
     * Calculate thumb position
     * @param progress - must be multiply of SegmentSeekBarAdapter.MULTIPLY
     * @return X position of thumb
     */
    private int getThumbPositionX(int progress) {
        // Example: width 500 with 20 padding on each side leaves 460. Progress 100 of max 200
        // gives 20 + 230 = 250, plus the seek bar's left margin. The maximum is at least 100,
        // since there are always at least two segments.
        int thumbOffset = seekBar.getPaddingLeft();
        int availableTrackSize = seekBar.getWidth()
                - seekBar.getPaddingLeft()
                - seekBar.getPaddingRight();
        // Get center of thumb
        thumbOffset += availableTrackSize * progress / seekBar.getMax();
        // Move offset to left bound, depends on seekBar margin
        thumbOffset += ((ViewGroup.MarginLayoutParams) seekBar.getLayoutParams()).leftMargin;

        return thumbOffset;
    }

}
