/*
 * Builds Android value animators that drive animations of a chart series. createAnimator passes
 * each animated float to a render-pass data transformation as its current progress and asks the
 * series to redraw. The transformation is installed on the series when the animator starts and is
 * detached again on end or cancel. createOpacityAnimator instead animates the series opacity from
 * 0 to 1. Both apply the caller's duration, start delay, interpolator and evaluator.
 */
package com.ixvevio.charting.visuals.animations;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public class AnimationsHelper {

    public static Animator createAnimator(
        final IRenderableSeries renderableSeries,
        final IRenderPassDataTransformation transformation,
        long duration,
        long startDelay,
        TimeInterpolator interpolator,
        TypeEvaluator<Number> evaluator,
        float...values) {
        // The animator interpolates across the given values, and values[0] is read again at start,
        // so at least one value must be passed.
        final ValueAnimator animator = ValueAnimator.ofFloat(values);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object value = animation.getAnimatedValue();
                // The cast needs the evaluator to produce a Float; a TypeEvaluator<Number> that
                // returns another Number type throws ClassCastException here.
                transformation.setCurrentProgress((Float)value);
                renderableSeries.invalidateElement();
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The transformation is installed at start rather than at creation, so during a
                // start delay the series still renders untransformed; it is then seeded with the
                // first value.
                renderableSeries.setRenderPassDataTransformation(transformation);
                transformation.onAnimationStart(values[0]);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both go through resetTransformation, so the series returns to
                // untransformed rendering whichever way the animation stops.
                resetTransformation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetTransformation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            private void resetTransformation() {
                transformation.onAnimationEnd();
                renderableSeries.setRenderPassDataTransformation(null);
            }
        });

        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setEvaluator(evaluator);

        return animator;
    }

    public static Animator createOpacityAnimator(
        final IRenderableSeries renderableSeries,
        long duration,
        long startDelay,
        TimeInterpolator interpolator,
        TypeEvaluator<Number> evaluator,
        float...values)
    {
        // The range is fixed at 0 to 1, so the series fades from fully transparent to fully
        // opaque.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setEvaluator(evaluator);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newOpacity = (Float) animation.getAnimatedValue();
                renderableSeries.setOpacity(newOpacity);
            }
        });

        return animator;
    }
}
