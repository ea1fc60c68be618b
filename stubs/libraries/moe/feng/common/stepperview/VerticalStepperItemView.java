/*
 * A small replacement for the unserved library moe.feng.common.stepperview
 * (VerticalStepperItemView), written from the app's calls: one step row of a VerticalStepperView,
 * a numbered circle with a line down to the next step, beside the step's title, summary and,
 * while current, its custom view.
 */
package moe.feng.common.stepperview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerticalStepperItemView extends LinearLayout {

    private static final int INACTIVE_COLOR = Color.parseColor("#BDBDBD");

    private final TextView circle;
    private final View line;
    private final TextView title;
    private final TextView summary;
    private final FrameLayout customContainer;

    public VerticalStepperItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int dp = Math.round(getResources().getDisplayMetrics().density);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        left.setGravity(Gravity.CENTER_HORIZONTAL);
        circle = new TextView(context);
        circle.setGravity(Gravity.CENTER);
        circle.setTextColor(Color.WHITE);
        circle.setTextSize(12);
        left.addView(circle, new LayoutParams(24 * dp, 24 * dp));
        line = new View(context);
        line.setBackgroundColor(INACTIVE_COLOR);
        LayoutParams lineParams = new LayoutParams(dp, 0, 1f);
        lineParams.topMargin = 4 * dp;
        lineParams.bottomMargin = 4 * dp;
        left.addView(line, lineParams);
        addView(left, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        right.setPadding(12 * dp, 2 * dp, 0, 16 * dp);
        title = new TextView(context);
        title.setTextSize(15);
        summary = new TextView(context);
        summary.setTextSize(13);
        customContainer = new FrameLayout(context);
        right.addView(title);
        right.addView(summary);
        right.addView(customContainer);
        addView(right, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Shows step index (0-based) with its title and summary. Steps up to the current one get
     * activatedColor; only the current step shows its custom view; the last step has no line.
     */
    void bind(int index, boolean last, boolean current, boolean reached, int activatedColor,
              CharSequence titleText, CharSequence summaryText) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(reached ? activatedColor : INACTIVE_COLOR);
        circle.setBackground(dot);
        circle.setText(String.valueOf(index + 1));
        line.setVisibility(last ? INVISIBLE : VISIBLE);
        title.setText(titleText);
        summary.setText(summaryText);
        summary.setVisibility(summaryText == null || summaryText.length() == 0 ? GONE : VISIBLE);
        customContainer.setVisibility(current ? VISIBLE : GONE);
    }

    boolean hasCustomView() {
        return customContainer.getChildCount() > 0;
    }

    void setCustomView(View view) {
        customContainer.removeAllViews();
        if (view != null) customContainer.addView(view);
    }
}
