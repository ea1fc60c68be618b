/*
 * Shows a three-tab profile screen (about me, address, payment) in a ViewPager and requires a
 * first name before the user leaves. onCreate inflates the layout, injects dependencies, and links
 * tabs and pages in both directions. On back, the screen either saves the name held in
 * user_full_name through a PATCH on the user table or, when a first name is already stored, asks
 * for confirmation. saveUserNameOnly and updateUserName send the same request on an io thread and
 * handle the reply on the main thread. On a 200 reply, both copy the name into the locally stored
 * User.
 */
package com.quameno.activity.registrationprofile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.adapter.ProfilePagerAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.model.RequestObject;
import com.quameno.model.UpdateUserName;
import com.quameno.model.User;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.NavigationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CompleteProfileActivity extends BaseActivity {
  @Inject
  NavigationHelper navigationHelper;
  /**
   * Read by onBackPressed and updateUserName. It starts empty, so when no first name is stored the
   * back button stays blocked until this holds non-empty text.
   */
  public String user_full_name = "";
  @Inject
  RestApi restApi;
  /**
   * Created in initView and shared by both save methods, which show or dismiss it around the
   * request.
   */
  CustomProgressDialog mCustomProgressDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    setTitle(getResources().getString(R.string.complete_profile));
    // Injection runs after initView and setTitle, so neither may use the injected fields;
    // everything after this line may.
    MainApplication.getInstance().getMainComponent().inject(this);
    hideUnderline();
    final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    tabLayout.addTab(tabLayout.newTab().setText(R.string.about_me));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.my_address));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.payment));

    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    CommonMethods.changeTabsFont(tabLayout, "fonts/Poppins-Regular.ttf");
    final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
    ProfilePagerAdapter adapter = new ProfilePagerAdapter(this, getSupportFragmentManager(),
        viewPager);
    viewPager.setAdapter(adapter);
    // With three pages, a limit of 2 keeps both neighbours of any page alive, so all three tab
    // pages stay in memory while switching.
    viewPager.setOffscreenPageLimit(2);
    // Swiping a page moves the selected tab, and the tab listener below moves the page, which
    // keeps the two in step.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        System.out.print(tab);
        viewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    showSnack(getString(R.string.welcome_quameno), false, 5);
  }

  @Override
  public void onSessionFetched() {
    super.onSessionFetched();
  }

  private void initView() {
    inflateContentView(LayoutInflater.from(this).inflate(R.layout.complete_profile, null, false));
    mCustomProgressDialog = new CustomProgressDialog(this);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the context with Calligraphy so custom fonts apply to inflated views; this runs before
    // onCreate.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  public void onBackPressed() {
    // Without a saved first name, the typed name has to be saved before leaving
    User localUser = localPreference.initiateUser();
    // A first name that is null, empty or the literal text "null" in any case counts as missing.
    if ((localUser.getFirstName() == null || localUser.getFirstName().isEmpty()) ||
        localUser.getFirstName().equalsIgnoreCase("null")) {

      // With no name typed, the user stays here and sees a validation message. Otherwise leaving
      // waits for saveUserNameOnly, which goes back by itself.
      if (TextUtils.isEmpty(user_full_name)) {
        showSnack(R.string.name_validation_msg, true);
        return;
      } else {
        saveUserNameOnly(user_full_name);
      }

    } else {
      String message = getString(R.string.proceed_without_complete_profile);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(message);
      builder.setPositiveButton(R.string.ok_txt, (dialog, which) -> {
        try {
          dialog.dismiss();

          // Inside the lambda, super is BaseActivity's onBackPressed, so the name check above is
          // not run again.
          super.onBackPressed();
          overridePendingTransition(R.anim.slide_right_in, R.anim.fade_out);

          // The flag is cleared only after the user confirms; Cancel leaves both the flag and the
          // screen unchanged.
          localPreference.putBoolean("is_user_removed", false);

        } catch (Exception e) {
          e.printStackTrace();
        }

      });
      builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        dialog.dismiss();
      });
      AlertDialog alert = builder.create();
      alert.show();

    }

  }

  /**
   * Sends the name to the server. Any reply that is not a session error leaves the screen through
   * BaseActivity's back handling, and only a 200 reply also stores the name locally.
   */
  public void saveUserNameOnly(String userFullName) {


    try {

      // The dialog is shown only if it is not already showing, so a retry after a session refresh
      // does not open a second one.
      if (null != mCustomProgressDialog) {
        if (!mCustomProgressDialog.isShowing())
          mCustomProgressDialog.show();
      }
      restApi.patchTableRequest(localPreference.user.getSessionToken(), "API_KEY_PLACEHOLDER",
          "user", new RequestObject<>(new UpdateUserName(userFullName)))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {
            boolean errorSession = sessionController.checkSessionError(response);
            if (errorSession)
              sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                @Override
                public void onSessionTaken() {

                  saveUserNameOnly(userFullName);
                }

                @Override
                public void onSessionFaliure() {
                  showSnack(getString(R.string.went_wrong), true);
                }
              });
            else if (response.code() == 200) {
              // Parsing the body checks that it is JSON. A parse failure counts as an error in the
              // subscriber and reaches the throwable handler, which shows the went_wrong message.
              JSONObject jsonObject = new JSONObject(response.body().string());

              if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                mCustomProgressDialog.dismiss();


              // The stored User is reloaded, changed and written back, so the next onBackPressed
              // sees a first name.
              User user = localPreference.initiateUser();
              user.setFirstName(userFullName);
              localPreference.setUser(user);

              super.onBackPressed();
            } else {
              try {
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                  mCustomProgressDialog.dismiss();
              } catch (Exception ex) {
                ex.printStackTrace();
              }
              // A non-200 reply still leaves the screen, but the name is not stored locally.
              super.onBackPressed();

            }
            System.out.print(response);

          }, throwable -> {
            // A failed request hides the dialog and shows an error. The user stays on this screen.
            if (mCustomProgressDialog.isShowing())
              mCustomProgressDialog.dismiss();
            showSnack(getString(R.string.went_wrong), true);
          }, () -> {
          });
    } catch (Exception ex) {
      // Catches exceptions thrown while the request is built or subscribed; errors after that
      // point arrive in the throwable handler instead.
      reportException(ex);
    }
  }

  @SuppressLint("CheckResult")
  public void updateUserName() {
    // An empty name sends nothing.
    if (user_full_name.isEmpty()) {
      return;
    }
    try {

      restApi.patchTableRequest(localPreference.user.getSessionToken(), "API_KEY_PLACEHOLDER",
          "user", new RequestObject<>(new UpdateUserName(user_full_name)))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {

            // Unlike saveUserNameOnly, this method has no session-error check and shows no
            // progress dialog. Success finishes the activity through navigationHelper rather than
            // through the back handling.
            if (response.code() == 200) {
              JSONObject jsonObject = new JSONObject(response.body().string());

              if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                mCustomProgressDialog.dismiss();


              User user = localPreference.initiateUser();
              user.setFirstName(user_full_name);
              localPreference.setUser(user);

              navigationHelper.finish(this);
            } else {
              // The generic error message comes first, followed by the server's own message when
              // the error body parses; if parsing fails, only the generic one appears.
              showSnack(R.string.error_msg, true);
              try {
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                  mCustomProgressDialog.dismiss();

                ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                showSnack(errorResponseObject.getError().getMessage(), true);

              } catch (Exception ex) {
                ex.printStackTrace();
              }

              Log.i("", response.message());
            }
            System.out.print(response.message());

          }, throwable -> {
            if (mCustomProgressDialog.isShowing())
              mCustomProgressDialog.dismiss();
          }, () -> {
          });
    } catch (Exception ex) {

    }
  }
}
