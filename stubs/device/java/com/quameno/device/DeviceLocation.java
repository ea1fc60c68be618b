/*
 * A plain stand-in of the device's location service for the test host, where Google Play services
 * is not installed: Robolectric shadows of play-services-location's SettingsClient (the settings
 * always satisfy the request) and FusedLocationProviderClient (hands the location set here to each
 * callback on its looper), and of android.location.Geocoder (answers the address set here; the
 * app makes its own Geocoder, so Robolectric's per-instance ShadowGeocoder can't be set from a test).
 * A test turns it on with {@code @Config(shadows = {DeviceLocation.Settings.class,
 * DeviceLocation.Fused.class, DeviceLocation.Geocoding.class})} and calls {@link #set}.
 */
package com.quameno.device;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DeviceLocation {

    private static Location location;
    private static Address address;
    private static final Set<LocationCallback> callbacks = new HashSet<>();

    private DeviceLocation() {
    }

    /** Where the device is, and the address its geocoder gives for that place. */
    public static void set(Location location, Address address) {
        DeviceLocation.location = location;
        DeviceLocation.address = address;
    }

    @Implements(SettingsClient.class)
    public static class Settings {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
    }

    @Implements(FusedLocationProviderClient.class)
    public static class Fused {
        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            callbacks.add(callback);
            new Handler(looper).post(() -> {
                if (location != null && callbacks.contains(callback)) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            });
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            callbacks.remove(callback);
            return Tasks.forResult(null);
        }
    }

    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (address != null && maxResults > 0) {
                found.add(address);
            }
            return found;
        }
    }
}
