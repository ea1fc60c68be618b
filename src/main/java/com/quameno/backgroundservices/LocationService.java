package com.quameno.backgroundservices;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

/**
 * Constructed directly with a context. It registers itself for updates and returns a last known
 * fix; the first update unregisters it, and its other listener callbacks do nothing.
 */
@SuppressWarnings("All")
public class LocationService extends Service implements LocationListener {

    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;
    private static final long MIN_DISTANCE_FOR_UPDATE = 10;
    Location location;
    private Context context;
    protected LocationManager locationManager;

    public LocationService(Context ctx) {
        //assign the values to the corresponding instances
        this.context = ctx;
        this.locationManager = ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        locationManager.removeUpdates(this);

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    public Location getLocation(String provider_info) {

        try {
            //check if the given provider is enabled or not
            if (this.locationManager != null && this.locationManager.isProviderEnabled(provider_info)) {
                //check for permission
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Updates are requested on the given provider, and the returned value is that
                    // provider's last known fix, which can be null. This object stays
                    // registered until the first update comes.
                    locationManager.requestLocationUpdates(provider_info, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);//listen to location update
                    Location mylocation = this.locationManager.getLastKnownLocation(provider_info);//get last known location
                    this.location = mylocation;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Returning from finally discards any exception, so callers get the stored location or
            // null.
            return location;
        }

    }
}
