/*
 * A small replacement for the unserved library moe.feng.common.stepperview (VerticalStepperView),
 * written from the app's calls: a vertical list of its adapter's steps, the steps up to the
 * current one drawn in the activated colour.
 */
package moe.feng.common.stepperview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VerticalStepperView extends LinearLayout {

    private IStepperAdapter adapter;
    private int currentStep;
    private int activatedColor = Color.parseColor("#3F51B5");

    public VerticalStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStepperAdapter(IStepperAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.size(); i++) {
            addView(new VerticalStepperItemView(getContext()));
        }
        refresh();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Makes step (0-based) the current one; the adapter hears onHide/onShow for the change. */
    public void setCurrentStep(int step) {
        int previous = currentStep;
        currentStep = step;
        if (previous != step) {
            adapter.onHide(previous);
            adapter.onShow(step);
        }
        refresh();
    }

    public void setActivatedColor(int color) {
        activatedColor = color;
        refresh();
    }

    public void setActivatedColorResource(int colorRes) {
        setActivatedColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Rebinds every step; the adapter's titles and summaries may depend on the current step. */
    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            VerticalStepperItemView item = (VerticalStepperItemView) getChildAt(i);
            boolean current = i == currentStep;
            if (current && !item.hasCustomView()) {
                item.setCustomView(adapter.onCreateCustomView(i, getContext(), item));
            }
            item.bind(i, i == getChildCount() - 1, current, i <= currentStep, activatedColor,
                    adapter.getTitle(i), adapter.getSummary(i));
        }
    }
}
