/*
 * A FrameLayout that switches between its own content, a progress indicator and an error layout.
 * setState adds the indicator or the error view the first time that state is set. It then walks
 * every child and shows only those belonging to the state, setting the rest to GONE. Children are
 * told apart by reference to loadingView and errorView, and any other child counts as content.
 */
package ru.alrevo.mobile.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import ru.alrevo.mobile.databinding.MErrorLayoutBinding;

/**
 * Shows its own children when DONE, a progress indicator when LOADING and the error layout
 * (m_error_layout) when ERROR. The error view is made on the first ERROR.
 */
public class LoadingLayout extends FrameLayout {

    public enum State {
        LOADING,
        DONE,
        ERROR
    }

    /**
     * DONE by default, yet children keep their XML visibility until the first setState call.
     */
    private State state = State.DONE;

    @Nullable
    private View loadingView;

    @Nullable
    private View errorView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        if (state == State.LOADING && loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            // Added after the content, so it is drawn above it, centred at its natural size.
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = progressBar;
        }
        if (state == State.ERROR && errorView == null) {
            // Inflated against this layout without attaching, so the root gets FrameLayout params
            // from its XML. addView then adds it, and errorView keeps the root for the toError
            // helpers.
            errorView = MErrorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot();
            addView(errorView);
        }
        // Example: setState(ERROR) with one content child and an existing progress bar hides the
        // content and the progress bar with GONE and shows the error view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == loadingView) {
                visible = state == State.LOADING;
            } else if (child == errorView) {
                visible = state == State.ERROR;
            } else {
                visible = state == State.DONE;
            }
            // GONE rather than INVISIBLE, so hidden children take no space in the frame.
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Null until the layout has been in the ERROR state.
     */
    @Nullable
    public View getErrorView() {
        return errorView;
    }
}
