/*
 * Shows the order id under an "order placed" title. The continue-shopping ripple and the back key
 * both end in onBackPressed, which opens Home on a cleared task, so back cannot lead to any screen
 * below it.
 */
package com.quameno.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Opened with a cleared task once an order is placed. It shows the order id and leads back to
 * Home, which is also where the back key goes.
 */
public class PaymentCompleteActivity extends BaseActivity {
    @Inject
    NavigationHelper navigationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_payment_complete, null, false);
        inflateContentView(view);
        setTitle(getString(R.string.order_placed));
        TextView orderId = view.findViewById(R.id.tv_order_placed_id);
        // Read once in onCreate from the static field; a later change to that static does not
        // update the text.
        orderId.setText(getString(R.string.order_id) + " " + Constant.detailedOrderId);
        RippleView continueShopping = view.findViewById(R.id.ripple_continue_shopping);
        continueShopping.setOnRippleCompleteListener(rippleView -> onBackPressed());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps in Calligraphy before BaseActivity's override runs. That override adds the locale
        // and wraps again only if it no longer receives a CalligraphyContextWrapper.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back, which would only finish this screen.
        navigationHelper.navigateWithClearTask(this, HomeActivity.class);
    }
}
