package com.quameno.backgroundservices;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.quameno.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Gets one location fix and reports it to the listener, asking for permission or for location
 * settings when needed. context must be an Activity for both dialogs.
 */
@SuppressWarnings("all")
public class LocationHandler {

    /**
     * Request code for startResolutionForResult; the user's answer arrives in the Activity's
     * onActivityResult with this code.
     */
    public static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * 1000 * 60 * 2 = 120000 ms, two minutes.
     */
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;
    /**
     * In metres.
     */
    private static final long MIN_DISTANCE_FOR_UPDATE = 10;
    /**
     * Request code for the permission dialog; the answer goes to the Activity's
     * onRequestPermissionsResult, and nothing in this class starts the fetch again.
     */
    public static final int LOCATION_PERMISSION = 8899;
    private LocationListener locationListener;
    private Context context;
    private LocationManager locationManager;
    private OnLocationFetchListener listener;
    private String errMsg = "";
    private ProgressDialog pb;



    public LocationHandler(Context ctx, OnLocationFetchListener listener) {
        //assign the values to the corresponding instances
        this.context = ctx;
        this.listener = listener;
        this.locationManager = ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE));
        pb = new ProgressDialog(ctx);
        pb.setMessage(ctx.getString(R.string.fetching_location));

    }


    public void fetchLocationDetails() {


        try {

            // The fetch proceeds if either fine or coarse permission is granted. Below API 23 it
            // just returns, and the listener gets no callback.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                //permission has not been granted, so request it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //if the device has android level >=23 call this method to open permission dialog
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET}, LOCATION_PERMISSION);
                }
                return;
            }

            pb.show();//show progressbar

            //check whether gps is enabled in the device
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // request for the location with loctionlistener and set minimum time interval and distance for update
                locationListener = getLocationListener();
                // The condition checks GPS, but updates are requested from the network provider.
                // The first fix delivered ends the request in sendSuccessCallback.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, locationListener);

            } else {
                // The dialog is closed before the settings request so it is not left up while the
                // user answers.
                if (pb.isShowing()) {
                    pb.dismiss();//dismiss progressbar if it is open
                }
                //request to user to enable the location service from here the user will be redirect to settings page
                showLocationSettingsRequest();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (pb.isShowing()) {
                pb.dismiss();//dismiss progressbar if it is open
            }
            if (listener != null) {
                listener.onLocationFetchFailed(context.getString(R.string.internal_error));//send location fetch failed callback
            }
        }
    }

    private LocationListener getLocationListener() {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                System.out.println("LocationActivity.getLongitude =  " + location.getLongitude() + " \ngetLatitude = " + location.getLatitude());
                sendSuccessCallback(location);//send the success response with location object
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

                // The dialog comes back when the provider is enabled again; the next fix closes
                // it.
                pb.show();
            }

            @Override
            public void onProviderDisabled(String provider) {
                if (pb.isShowing()) {
                    pb.dismiss();//dismiss progressbar if it is open
                }
                //request to user to enable the location service from here the user will be redirect to settings page
                showLocationSettingsRequest();


            }
        };
    }

    private void sendSuccessCallback(Location location) {

        try {
            if (location != null) {
                // Checked again because removeUpdates needs location permission. If both were
                // revoked, nothing is reported and the listener stays registered.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                //send success callback
                if (listener != null) {
                    listener.onLocationFetchSuccess(location);
                }
                //remove updates to locationlistener
                if (locationListener != null) {
                    locationManager.removeUpdates(locationListener);
                    locationListener = null;
                }
            } else {
                if (listener != null) {
                    listener.onLocationFetchFailed(context.getString(R.string.location_not_fetched));//send location fetch failed callback
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onLocationFetchFailed(context.getString(R.string.internal_error));//send location fetch failed callback
            }
        } finally {
            // Runs on every path, so the dialog is closed after success, failure or an exception.
            if (pb.isShowing()) {
                pb.dismiss();//dismiss progressbar if it is open
            }
        }
    }



    public interface OnLocationFetchListener {
        void onLocationFetchSuccess(Location location);

        void onLocationFetchFailed(String errMsg);
    }

    /*
    method to allow user to enable location service
     */
    private void showLocationSettingsRequest() {

        try {
            //create api client object to make connection to location settings api
            final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API).build();
            //connect to client
            googleApiClient.connect();

            //create location request object to set location request parameters
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // These values only describe the request whose settings are checked; no updates are
            // started from here.
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);

            //build locationsetting request object with locationrequest parameter
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);

            //get result from a locationsettings api
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.
                    checkLocationSettings(googleApiClient, builder.build());
            //set callback to locationsettings api
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                    Status status = locationSettingsResult.getStatus();
                    googleApiClient.disconnect();
                    switch (status.getStatusCode()) {
                        // Nothing here starts the fetch again once settings are already satisfied.
                        case LocationSettingsStatusCodes.SUCCESS:

                            break;
                        // Casts context to Activity; a non-Activity context throws and the
                        // exception is only printed.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult()
                                status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);

                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                                // Ignore the error.
                            }
                            break;
                        // Only this outcome reports a failure to the listener.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            errMsg = context.getString(R.string.location_setting_unavailable);
                            if (listener != null) {
                                listener.onLocationFetchFailed(errMsg);//send location fetch failed callback
                            }
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
