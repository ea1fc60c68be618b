package com.quameno.activity.payment;

import android.os.Bundle;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;

/**
 * Declared in the manifest and injected by the component; no screen of the app opens it.
 */
public class TaxPaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
    }
}
