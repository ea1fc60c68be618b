/*
 * Lets the user add a new address or edit an existing one, optionally filling the pincode and
 * locality from the device's current location. onCreate picks add or edit mode from
 * Constant.ADD_ADDRESS, and in edit mode fills the form from an AddressItem passed in the intent.
 * Tapping the pincode field's right-hand icon runs a permission check, a location-settings check
 * and a location request; the first fix is reverse-geocoded into the form and updates are then
 * stopped. Saving validates the form, then posts or patches a record in the useraddress table with
 * address and phone stored together in the locality field, and closes after a short success
 * message.
 */
package com.quameno.activity.registrationprofile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.RestApi;
import com.quameno.backgroundservices.LocationHandler;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.AddressInfo;
import com.quameno.model.AddressItem;
import com.quameno.model.EditAddressInfo;
import com.quameno.model.RequestObject;
import com.quameno.model.User;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Handles clicks on the two ripple buttons, and implements the network layer's no-internet
 * callback, which replaces the form with a retry screen.
 */
public class AddNewAddressActivity extends BaseActivity implements View.OnClickListener, NetworkServiceGenerator.InternetConnectionListener {

    private static final String TAG = AddNewAddressActivity.class.getSimpleName();
    /**
     * Location requests ask for a fix every 10 s but accept one as often as every 5 s;
     * updatePinAndAddress stops updates after the first fix it uses.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    /**
     * Request code given to startResolutionForResult; onActivityResult acts only on results that
     * carry it.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Shown while waiting for a location fix and dismissed by updatePinAndAddress once one
     * arrives; mCustomProgressDialog is the separate dialog for the network calls.
     */
    private ProgressDialog progressDialog;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix, kept across recreation through onSaveInstanceState so that a restored activity
     * can geocode it again.
     */
    private Location mCurrentLocation;

    // boolean flag to toggle updates
    private Boolean mRequestingLocationUpdates;
    /**
     * Time of the last fix as a time string; it is only saved and restored, and nothing else in
     * this class reads it.
     */
    private String mLastUpdateTime;
    /**
     * Address being edited, read from the intent in edit mode; updateMyAddress takes the record id
     * from it, so it must be set before a save in edit mode.
     */
    AddressItem mUserAddressData;
    ViewHolder viewHolder;
    /**
     * Two LocalPreference handles are used: myPref, from getInstance, supplies the user for the
     * contact button, and the injected localPreference supplies login state and the session token.
     */
    LocalPreference myPref;
    /**
     * Progress dialog for the add and update requests.
     */
    CustomProgressDialog mCustomProgressDialog;
    /**
     * These fields are filled by the inject call in onCreate; each of their uses comes from a user
     * action or a callback that follows it.
     */
    @Inject
    LocalPreference localPreference;
    @Inject
    RestApi mRestApi;
    @Inject
    NavigationHelper navigationHelper;
    private LocationHandler locationHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLocationService sets mRequestingLocationUpdates to false, so it must run before
        // restoreValuesFromBundle, which may replace that with the saved value.
        initLocationService();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.wait_fetching_location));
        // initView sets viewHolder, which the restore and edit-mode steps below write into.
        initView();
        // In edit mode setAddressData runs after this, so stored address values overwrite anything
        // geocoded from a restored location.
        restoreValuesFromBundle(savedInstanceState);
        if (Constant.ADD_ADDRESS) {
            setTitle(getResources().getString(R.string.add_new_address));
        } else {
            // Edit mode needs the launching intent to carry a bundle extra named data; without the
            // USER_ADDRESS key, mUserAddressData stays null and the form is left empty.
            Bundle mBundle = getIntent().getBundleExtra("data");
            if (mBundle.containsKey(Constant.USER_ADDRESS))
                mUserAddressData = (AddressItem) mBundle.getSerializable(Constant.USER_ADDRESS);
            setTitle(getResources().getString(R.string.edit_addresss));
            setAddressData();
        }
        mCustomProgressDialog = new CustomProgressDialog(this);
        MainApplication.getInstance().getMainComponent().inject(this);
        myPref = LocalPreference.getInstance(AddNewAddressActivity.this);
        // Resolves the cross drawable's id by name at run time for the left navigation icon, whose
        // click goes back.
        setLeftNav(getResources().getIdentifier("@drawable/cross", "drawable", getPackageName()));
        setHeaderOnClick(view -> onBackPressed());
        // During registration the phone field and its label are hidden, and validate skips the
        // phone checks to match.
        if (Constant.isRegistrationAddress) {
            viewHolder.et_phone.setVisibility(View.GONE);
            viewHolder.tv_phone_number.setVisibility(View.GONE);
        } else {
            viewHolder.et_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_phone_number.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the location client, the settings client, the callback and a high-accuracy request;
     * nothing is requested until startLocationUpdates runs.
     */
    private void initLocationService() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                Log.i(TAG, "getting callback here");
                // Each fix goes to updatePinAndAddress, which stops further updates, so only the
                // first fix after a start is acted on.
                updatePinAndAddress();
            }
        };

        // Updates start switched off; the flag becomes true only once permission is granted in
        // startLocationButtonClick.
        mRequestingLocationUpdates = false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // The settings request wraps the same LocationRequest, so the settings check tests exactly
        // what will be requested.
        mLocationSettingsRequest = builder.build();

    }

    private void restoreValuesFromBundle(Bundle savedInstanceState) {

        // Each key is read only when it is present, so a bundle from onSaveInstanceState restores
        // all three values and a null bundle leaves the defaults.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("is_requesting_updates")) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean("is_requesting_updates");
            }

            if (savedInstanceState.containsKey("last_known_location")) {
                mCurrentLocation = savedInstanceState.getParcelable("last_known_location");
            }

            if (savedInstanceState.containsKey("last_updated_on")) {
                mLastUpdateTime = savedInstanceState.getString("last_updated_on");
            }
        }
        // Runs even without saved state; with a null mCurrentLocation it returns at once,
        // otherwise the restored fix is geocoded into the form again.
        updatePinAndAddress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Boolean is unboxed here; it is never null at this point, because initLocationService
        // assigns it in onCreate and every later assignment is true or false.
        outState.putBoolean("is_requesting_updates", mRequestingLocationUpdates);
        // A null location is stored as null, and restoreValuesFromBundle then leaves
        // mCurrentLocation null.
        outState.putParcelable("last_known_location", mCurrentLocation);
        outState.putString("last_updated_on", mLastUpdateTime);
    }

    /**
     * First confirms that the device's location settings satisfy mLocationSettingsRequest, then
     * requests updates. Each caller has checked or obtained fine location beforehand, which is
     * what the MissingPermission suppression relies on.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {

        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(TAG, "All location settings are satisfied.");
                        if (progressDialog != null)
                            progressDialog.show();
                        // Looper.myLooper is the calling thread's looper; this listener is
                        // registered with the activity and runs on the main thread, so fixes
                        // arrive there and may update the views.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            // The settings can be changed on the spot: a system dialog is shown,
                            // and its outcome comes back to onActivityResult under
                            // REQUEST_CHECK_SETTINGS.
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(AddNewAddressActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            // The settings cannot be fixed from a dialog, so the user is only told
                            // to change them by hand; other status codes do nothing.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e(TAG, errorMessage);
                                showSnack(errorMessage, true);
                        }
                    }
                });
    }

    /**
     * Entry point for the pincode icon: asks for fine location through Dexter and starts updates
     * once it is granted.
     */
    public void startLocationButtonClick() {
        // Requesting ACCESS_FINE_LOCATION using Dexter library
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The flag is set first, so that onPause and onResume stop and restart
                        // updates while the fix is still pending.
                        mRequestingLocationUpdates = true;
                        Log.i(TAG, "permission granted");
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A one-time denial does nothing; only a permanent denial sends the user
                        // to the app's settings page.
                        if (response.isPermanentlyDenied()) {
                            // open device settings when the permission is
                            // denied permanently
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, final PermissionToken token) {
                        // No rationale is shown; the request simply continues to the system
                        // prompt.
                        token.continuePermissionRequest();

                    }
                }).check();
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    /**
     * Fills the form from mUserAddressData in edit mode; the locality holds the address and the
     * phone joined by a tilde, as the save methods write it.
     */
    private void setAddressData() {
        if (mUserAddressData != null) {
            viewHolder.et_name.setText(mUserAddressData.getAddressowner());
            viewHolder.et_add_new_address_pincode.setText(mUserAddressData.getPincode());

            // For example, a locality of Main Road~9000000000 puts Main Road in the address field
            // and 9000000000 in the phone field; without a tilde the phone field is cleared.
            if (mUserAddressData.getLocality().contains("~")) {
                String split[] = mUserAddressData.getLocality().split("~");
                viewHolder.et_address.setText(split[0]);
                viewHolder.et_phone.setText(split[1]);
            } else {
                viewHolder.et_address.setText(mUserAddressData.getLocality());
                viewHolder.et_phone.setText("");
            }
            viewHolder.et_flat_no.setText(mUserAddressData.getBuildinginfo());
            viewHolder.et_landmark.setText(mUserAddressData.getLandmark());
        }
    }

    /**
     * Inflates the form into the base activity's content area, binds the ViewHolder, and wires up
     * the two buttons and the pincode icon.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_new_address, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        viewHolder.tv_save_add_new_address_ripple.setOnClickListener(this);
        viewHolder.tv_contact_btn_ripple.setOnClickListener(this);
        viewHolder.et_add_new_address_pincode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, in left, top, right,
                // bottom order; the pincode field must have a right drawable or the width lookup
                // fails.
                final int DRAWABLE_RIGHT = 2;
                // Only the finger-up event is tested, so one tap fires once. The test rearranges
                // to rawX >= right - drawableWidth - paddingRight: with right 1000, width 48 and
                // padding 16, a lift at x 936 or more counts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // touch on the right-hand drawable starts location lookup
                    if (event.getRawX() + viewHolder.et_add_new_address_pincode.getPaddingRight()
                            >= ((EditText) viewHolder.et_add_new_address_pincode)
                            .getRight() - ((EditText) viewHolder.et_add_new_address_pincode)
                                    .getCompoundDrawables()[DRAWABLE_RIGHT]
                                    .getBounds().width()) {
                        startLocationButtonClick();
                        return true;
                    }
                }

                // Any other touch falls through to the field's normal editing behaviour.
                return false;
            }
        });

    }

    /**
     * updates location address and pin
     */
    private void updatePinAndAddress() {
        // Besides filling the pincode and address from mCurrentLocation, this ends the pending
        // lookup: it dismisses the wait dialog, stops updates and clears the request flag.
        try {
            // Nothing to do before the first fix, which is the usual case when called from
            // restoreValuesFromBundle.
            if (mCurrentLocation == null) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            double lat = mCurrentLocation.getLatitude();
            double lng = mCurrentLocation.getLongitude();
            //Stop location update
            stopLocationUpdates();
            // Clearing the flag keeps onResume from restarting updates once the fix has been used.
            mRequestingLocationUpdates = false;
            Geocoder gcd = new Geocoder(this, Locale.ENGLISH);
            List<Address> addresses;
            // Geocoder.getFromLocation is synchronous and can throw IOException; the catch below
            // only prints it.
            addresses = gcd.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                String pin = addresses.get(0).getPostalCode();
                // A missing or empty postal code leaves whatever pincode the user typed.
                if (pin != null && pin.length() > 0) {
                    viewHolder.et_add_new_address_pincode.setText(pin);
                }
                String substituteLocality = addresses.get(0).getAddressLine(0);
                // Splits on commas and the spaces around them, then drops the last two parts; for
                // A, B, C, D, E, addrToProcess is 3 and the field gets A, B, C.
                String[] address = substituteLocality.split("\\s*,\\s*");
                int addrToProcess = address.length - 2;
                String finalAddress = "";
                // Trimming applies from four parts up, where four parts A, B, C, D give A, B.
                if (addrToProcess >= 2) {
                    for (int i = 0; i < addrToProcess; i++) {
                        if (i == (addrToProcess - 1)) {
                            finalAddress += address[i];
                        } else {
                            finalAddress += address[i] + ", ";
                        }
                    }
                    viewHolder.et_address.setText(finalAddress);
                } else {
                    // With three or fewer parts nothing is dropped, and the full first address
                    // line is used if it is not empty.
                    if (substituteLocality.length() > 0)
                        viewHolder.et_address.setText(substituteLocality);
                }
            } else {
                showSnack("Unable to fetch location PIN", true);
            }
        } catch (Exception e) {
            // Geocoding and parsing failures are only printed, leaving the form as it was.
            e.printStackTrace();
        }

    }

    // Opening device settings
    private void openSettings() {
        // Opens the system app-details page for package com.quameno, where a permanently denied
        // location permission can be turned on.
        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.quameno", null);
        intent.setData(uri);
        // The new-task flag opens the settings page in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Removing location  updates
     */
    public void stopLocationUpdates() {

        // Called after a fix and from onPause; removal is asynchronous and its completion listener
        // does nothing.
        if (mFusedLocationClient != null) {
            if (mFusedLocationClient != null) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                        .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                            }
                        });
            }
        }
    }

    /**
     * On activity result method for handling activity results
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        switch (requestCode) {
            // Only the settings-resolution request is handled; other request codes, including the
            // 0 used by the no-internet dialog, fall through.
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        if (isGrantedPermissions()) {
                            startLocationUpdates();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // A cancelled dialog clears the flag, so onResume does not run the
                        // settings check again and reopen the dialog.
                        mRequestingLocationUpdates = false;
                        break;
                }
                break;
        }
    }

    /**
     * Returns the current state of the permissions needed.
     */
    private boolean isGrantedPermissions() {
        // Checks fine location only, the one permission that startLocationButtonClick requests.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is left set here, so the pending lookup survives the pause.
        if (mRequestingLocationUpdates) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts updates that onPause stopped while the first fix was still pending.
        if (mRequestingLocationUpdates && isGrantedPermissions()) {
            startLocationUpdates();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that the inflated views pick up its font
        // settings.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    public void onClick(View view) {
        // Each click sets a ripple-complete listener, so the save or contact work runs from that
        // listener rather than from the click itself.
        switch (view.getId()) {
            case R.id.tv_save_add_new_address_ripple:
                viewHolder.tv_save_add_new_address_ripple.setOnRippleCompleteListener(rippleView -> {
                    // validate shows its own message on failure, so an invalid form simply stays
                    // open.
                    if (validate()) {
                        // Same static flag that onCreate used to pick the title: add mode posts a
                        // new record, and edit mode patches mUserAddressData's record.
                        if (Constant.ADD_ADDRESS) {
                            insertIntoMyAddress();
                        } else {
                            updateMyAddress();
                        }
                    }
                });
                break;
            case R.id.tv_contact_btn_ripple:
                viewHolder.tv_contact_btn_ripple.setOnRippleCompleteListener(rippleView -> {
                    updateMyContact();
                });

                break;
        }
    }

    /**
     * When logged in, fills the name and phone from the stored user; otherwise it asks the base
     * activity's session controller for a session and leaves the form unchanged.
     */
    private void updateMyContact() {
        User user = myPref.initiateUser();
        try {
            if (!localPreference.isLoggedIn()) {
                sessionController.getSession(null);
            } else {
                // Only getFirstName is copied into the name field, and the phone is left as typed
                // when the user has none.
                String fullNames = user.getFirstName();
                viewHolder.et_name.setText(fullNames);
                if (user.getPhonenumber() != null) {
                    viewHolder.et_phone.setText(user.getPhonenumber());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the form's views; ButterKnife.bind in the constructor fills every annotated field from
     * the given view by id, and throws if one is missing.
     */
    static class ViewHolder {
        @BindView(R.id.base_contentview)
        FrameLayout base_contentview;
        @BindView(R.id.et_add_new_address_pincode)
        EditText et_add_new_address_pincode;
        @BindView(R.id.et_address)
        EditText et_address;
        @BindView(R.id.et_flat_no)
        EditText et_flat_no;
        @BindView(R.id.et_landmark)
        EditText et_landmark;
        @BindView(R.id.et_name)
        EditText et_name;
        @BindView(R.id.et_phone)
        EditText et_phone;
        @BindView(R.id.tv_save_add_new_address)
        TextView tv_save_add_new_address;
        @BindView(R.id.tv_save_add_new_address_ripple)
        RippleView tv_save_add_new_address_ripple;
        @BindView(R.id.tv_contact_btn)
        TextView tv_contact_btn;
        @BindView(R.id.tv_phone_number)
        TextView tv_phone_number;
        @BindView(R.id.tv_contact_btn_ripple)
        RippleView tv_contact_btn_ripple;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posts a new record to the useraddress table with the user's session token, then hands the
     * new addressid to showSnack(int). The request runs on the io scheduler and results are
     * handled on the main thread, where the dialogs and views are touched.
     */
    @SuppressLint("CheckResult")
    private void insertIntoMyAddress() {
        String localityTextPhone = "";
        // A non-blank phone is appended after a tilde, so Main Road and 9000000000 become Main
        // Road~9000000000; a blank phone leaves the address alone, which setAddressData reads back
        // as no phone.
        if (!viewHolder.et_phone.getText().toString().trim().equalsIgnoreCase("")) {
            localityTextPhone = viewHolder.et_address.getText().toString().trim() + "~" + viewHolder.et_phone.getText().toString().trim();
        } else {
            localityTextPhone = viewHolder.et_address.getText().toString().trim();
        }
        // The isShowing check keeps a repeated save from showing the dialog twice.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        // AddressInfo takes name, pincode, locality, flat, landmark and the deleted flag in that
        // order, which differs from EditAddressInfo's order.
        mRestApi.postTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "useraddress", new RequestObject<>(new AddressInfo(
                viewHolder.et_name.getText().toString().trim(),
                viewHolder.et_add_new_address_pincode.getText().toString().trim(),
                localityTextPhone,
                viewHolder.et_flat_no.getText().toString().trim(),
                viewHolder.et_landmark.getText().toString().trim(),
                Constant.isDeleted
        ))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response<ResponseBody> response) -> {
                    if (response.code() == 200) {
                        // A 200 body is expected to look like {resource: [{addressid: 42}]}, and
                        // the first element's addressid becomes the new id; a body of another
                        // shape throws inside this lambda and goes to the error handler below.
                        JSONObject mJsonObject = new JSONObject(response.body().string());
                        JSONArray mJsonArray = mJsonObject.getJSONArray("resource");
                        JSONObject mJsonObject1 = mJsonArray.getJSONObject(0);
                        int id = mJsonObject1.getInt("addressid");
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                        showSnack(id);
                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                            // Any other status shows the server's error message; if the error body
                            // cannot be parsed, that failure is only printed, after the dialog has
                            // already been dismissed.
                            showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("", response.message());
                    }
                    System.out.print(response.code());
                }, throwable ->
                {
                    // Network errors only dismiss the dialog; no message is shown.
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();

                }, () -> {
                    //EMPTY
                });
    }

    /**
     * Patches the record identified by mUserAddressData's addressid with the form values, then
     * shows the success message and closes; only edit mode sets mUserAddressData.
     */
    @SuppressLint("CheckResult")
    private void updateMyAddress() {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();

        String localityTextPhone = "";
        if (!viewHolder.et_phone.getText().toString().trim().equalsIgnoreCase("")) {
            localityTextPhone = viewHolder.et_address.getText().toString().trim() + "~" + viewHolder.et_phone.getText().toString().trim();
        } else {
            localityTextPhone = viewHolder.et_address.getText().toString().trim();
        }
        // EditAddressInfo takes id, name, flat, the deleted flag, landmark, locality and pincode
        // in that order.
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "useraddress", new RequestObject<>(new EditAddressInfo(
                mUserAddressData.getAddressid().intValue(),
                viewHolder.et_name.getText().toString().trim(),
                viewHolder.et_flat_no.getText().toString().trim(),
                Constant.isDeleted,
                viewHolder.et_landmark.getText().toString().trim(),
                localityTextPhone,
                viewHolder.et_add_new_address_pincode.getText().toString().trim()))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response<ResponseBody> response) -> {
                    if (response.code() == 200) {
                        // The parsed body is not used afterwards; a 200 body that is not a JSON
                        // object throws here and goes to the error handler.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                        showupDatedSnack();
                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                            showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("", response.message());
                    }
                    System.out.print(response.message());
                }, throwable ->
                {
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();

                }, () -> {
                    //EMPTY
                });
    }

    /**
     * The int overload takes the new addressid. After the success message it waits 500 ms on the
     * current thread's looper, which is the main one because the main-thread subscriber calls it,
     * then closes.
     */
    private void showSnack(int id) {
        showSnack(R.string.add_to_address, false);
        new Handler().postDelayed(

                () -> {
                    // In the cart flow the new address is also stored in MainApplication as an
                    // AddressItem before finishing with 741; its locality holds only the address
                    // text, without the phone.
                    if (Constant.CARTADDRESS) {
                        AddressItem addressItem = new AddressItem();
                        addressItem.setAddressid(id);
                        addressItem.setAddressowner(viewHolder.et_name.getText().toString().trim());
                        addressItem.setPincode(viewHolder.et_add_new_address_pincode.getText().toString().trim());
                        addressItem.setBuildinginfo(viewHolder.et_flat_no.getText().toString().trim());
                        addressItem.setLocality(viewHolder.et_address.getText().toString().trim());
                        addressItem.setLandmark(viewHolder.et_landmark.getText().toString().trim());
                        MainApplication.getInstance().setAddressItem(addressItem);
                        navigationHelper.finish(this, 741);
                    } else {
                        navigationHelper.finish(this);
                    }

                }, 500

        );


    }

    /**
     * Shows the same success message as an add, then closes after 500 ms without storing anything.
     */
    private void showupDatedSnack() {
        showSnack(R.string.add_to_address, false);
        new Handler().postDelayed(

                () -> {
                    navigationHelper.finish(this);
                }, 500

        );
    }

    /**
     * Checks in order: pincode present, pincode valid, address present, name present, then phone
     * present and valid unless the registration flag is set. The first failure shows its message
     * and returns false; flat number and landmark are never checked.
     */
    private boolean validate() {
        // Emptiness is tested on untrimmed text, so a field holding only spaces passes the
        // presence checks.
        if (TextUtils.isEmpty(viewHolder.et_add_new_address_pincode.getText().toString())) {
            showSnack(R.string.blank_pncode, true);
            return false;
        } else if (!CommonMethods.isValidPincode(viewHolder.et_add_new_address_pincode.getText().toString().trim())) {
            showSnack(R.string.valid_pin, true);
            return false;
        } else if (TextUtils.isEmpty(viewHolder.et_address.getText().toString())) {
            showSnack(R.string.blank_locality, true);
            return false;
        } else if (TextUtils.isEmpty(viewHolder.et_name.getText().toString())) {
            showSnack(R.string.blank_name, true);
            return false;
        } else if (!Constant.isRegistrationAddress) {
            if (TextUtils.isEmpty(viewHolder.et_phone.getText().toString())) {
                showSnack(R.string.blank_phone, true);
                return false;
            } else if (!CommonMethods.isValidMobile(viewHolder.et_phone.getText().toString().trim())) {
                showSnack(R.string.invalid_phone, true);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onInternetUnavailable() {
        // Dismisses any request dialog first; runOnUiThread then makes the view swap happen on the
        // main thread, whatever thread reports the outage.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
            mCustomProgressDialog.dismiss();
        this.runOnUiThread(new Runnable() {
            public void run() {
                hideToolBar();
                View view1 = LayoutInflater.from(AddNewAddressActivity.this).inflate(R.layout.
                        no_internet_layout, null, false);
                inflateContentView(view1);
                TextView tvHome = (TextView) view1.findViewById(R.id.retry_btn);
                tvHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts this activity with the same intent, with transitions
                        // suppressed so that it looks like a reload.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });
                // The dialog is skipped while the activity is finishing, for example after Retry
                // has called finish.
                if (!isFinishing())
                    createAlertDialog();
            }
        });
    }

    private void createAlertDialog() {

        // Offers a single button that opens system settings; its request code 0 is not handled by
        // onActivityResult, so returning from settings changes nothing here.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle(getString(R.string.connection_unavailable_tilte));
        mBuilder.setMessage(getString(R.string.connection_unavailable_txt));
        mBuilder.setPositiveButton(getString(R.string.open_settings_txt), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivityForResult(new
                                Intent(Settings.ACTION_SETTINGS), 0);
                    }
                });

        AlertDialog alert11 = mBuilder.create();
        alert11.show();


    }
}
