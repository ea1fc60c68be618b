/*
 * A small replacement for the unserved library moe.feng.common.stepperview (IStepperAdapter),
 * written from the app's calls: supplies the steps a VerticalStepperView shows.
 */
package moe.feng.common.stepperview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IStepperAdapter {

    @NonNull
    CharSequence getTitle(int index);

    @Nullable
    CharSequence getSummary(int index);

    int size();

    /** The view shown under the step while it is the current one; parent is the step's view. */
    View onCreateCustomView(int index, Context context, VerticalStepperItemView parent);

    /** Called when the step becomes the current one. */
    void onShow(int index);

    /** Called when the step stops being the current one. */
    void onHide(int index);
}
