/*
 * Interface for configuring a verification-code input's colors, digit count, bottom line height
 * and spacing, and for registering a listener that is told of each text change and of completed
 * input.
 */
package com.quameno.vcedittext;

import android.support.annotation.ColorRes;

/**
 * VerificationCodeEditText action Interface
 *
 */
public interface VerificationAction {

    void setBottomSelectedColor(@ColorRes int color);

    void setBottomNormalColor(@ColorRes int color);

    void setSelectedBackgroundColor(@ColorRes int color);

    void setFigures(int codeFigures);

    void setBottomLineHeight(int lineHeight);

    void setVerCodeMargin(int verLineMargin);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);


    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);
        void onInputCompleted(CharSequence s);
    }


}
