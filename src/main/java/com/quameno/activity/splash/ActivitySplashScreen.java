/*
 * Fetches the adminsetting table at launch and copies the first row's service number, WhatsApp
 * number and default delivery into static Constant fields before moving on. The request runs on an
 * IO thread, and its result or error arrives on the main thread. Every outcome ends in
 * openNextScreen: success, an empty answer, a parse failure or a network error. A failed request
 * therefore still leads to the walkthrough or home.
 */
package com.quameno.activity.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.walkthrough.ActivityWalkThrough;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.model.AdminSetting;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The launcher. Loads the admin settings that later screens read from Constant, then opens the
 * walkthrough the first time and HomeActivity afterwards.
 */
public class ActivitySplashScreen extends BaseActivity {

    @Inject
    RestApi restApi;

    @Inject
    NavigationHelper navigationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        hideToolBar();
        inflateContentView(LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false));
        restApi.getTableDataFromTable("YOUR_API_KEY", "adminsetting")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::readAdminSettings, throwable -> {
                    // A network error is reported, and the Constant settings keep whatever values
                    // they already had.
                    reportException(throwable);
                    openNextScreen();
                });
    }

    private void readAdminSettings(Response<ResponseBody> response) {
        try {
            if (response.isSuccessful()) {
                ResponseObject<AdminSetting[]> object = new ResponseObject<>();
                object.parseApiData(response.body(), AdminSetting[].class);
                // Only the first row is read. An empty or missing array leaves the constants
                // unchanged.
                if (object.getModel() != null && object.getModel().length > 0) {
                    AdminSetting setting = object.getModel()[0];
                    Constant.ADMIN_SERVICE_NUMBER = setting.servicenumber;
                    Constant.ADMIN_WHATSAPP_NUMBER = setting.whatsappnumber;
                    Constant.ADMIN_DEFAULT_DELIVERY = setting.defaultdelivery;
                }
            }
        } catch (Exception e) {
            // A parse failure is reported but does not stop navigation below.
            reportException(e);
        }
        openNextScreen();
    }

    private void openNextScreen() {
        // localPreference comes from BaseActivity's injection. The tutorial flag alone decides
        // between home and the walkthrough.
        if (localPreference.isTutorialShown()) {
            navigationHelper.navigate(this, HomeActivity.class);
        } else {
            navigationHelper.navigate(this, ActivityWalkThrough.class);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
