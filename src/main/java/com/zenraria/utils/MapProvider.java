/*
 * Fluent helper around a GoogleMap. The caller sets a context with with() and a map with onMap(),
 * then places start and end markers, moves the camera or shows the current location. The start and
 * end setters throw if onMap has not been called. animateTo, moveTo and the location callback also
 * use map, so they need it set first. getSmartZoom turns a distance into a zoom level.
 */
package com.zenraria.utils;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenraria.helpline.R;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

public class MapProvider {

	GoogleMap map;
	Context context;
	/**
	 * Hold the last locations passed to the start and end setters.
	 */
	private Location pickUpLoc;
	private Location dropOffLoc;

	/**
	 * Kept as a field so the GPS alert's callback can pass itself again when it shows the alert
	 * once more.
	 */
	AlertUtils.OnAlertButtonClickListener listener;

	public MapProvider() {
	}

	public MapProvider with(Context c) {
		context = c;
		return this;
	}

	public MapProvider onMap(GoogleMap map) {
		this.map = map;
		return this;
	}

	/**
	 * Uses the default title "Pick up". A null location is stored as null and adds no marker, but
	 * a null map still throws first.
	 */
	public MapProvider setStartLocation(Location startLoc, String snippet, int iconId) {
		if (map == null)
			throw new RuntimeException("Map cannot be null : setStartLocation()");
		pickUpLoc = startLoc;
		addMarker(pickUpLoc, "Pick up", snippet, iconId);
		return this;
	}

	public MapProvider setStartLocation(Location startLoc, String title, String snippet, int iconId) {
		if (map == null)
			throw new RuntimeException("Map cannot be null : setStartLocation()");
		pickUpLoc = startLoc;
		addMarker(pickUpLoc, title, snippet, iconId);
		return this;
	}

	public MapProvider setEndLocation(Location endLoc, String snippet, int iconId) {
		if (map == null) throw new RuntimeException("Map cannot be null : setEndLocation()");

		dropOffLoc = endLoc;
		addMarker(dropOffLoc, "Drop off", snippet, iconId);
		return this;
	}

	public MapProvider setEndLocation(Location endLoc, String title, String snippet, int iconId) {
		if (map == null)
			throw new RuntimeException("Map cannot be null : setEndLocation()");

		dropOffLoc = endLoc;
		addMarker(dropOffLoc, title, snippet, iconId);
		return this;
	}

	/**
	 * animateCamera moves smoothly, while moveTo's moveCamera jumps. The int zoom is widened to a
	 * float.
	 */
	public MapProvider animateTo(Location  loc, int zoomFactor) {
		LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomFactor));
		return this;
	}

	public MapProvider moveTo(Location mLoc, int zoomFactor) {
		LatLng latLng = new LatLng(mLoc.getLatitude(), mLoc.getLongitude());
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomFactor));
		return this;
	}

	/**
	 * Returns null for a null location or for any exception, such as an invalid icon resource.
	 * Without a positive iconId the default marker is used. The info window opens only when there
	 * is a snippet.
	 */
	public Marker addMarker(Location loc, String title, String snippet, int iconId) {
		if (loc == null) return null;
		try {
			LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
			MarkerOptions mo = new MarkerOptions();
			mo.position(latLng);
			if (!TextUtils.isEmpty(title))
				mo.title(title);
			if (!TextUtils.isEmpty(snippet))
				mo.snippet(snippet);

			if (iconId > 0)
				mo.icon(BitmapDescriptorFactory.fromResource(iconId));

			Marker marker = map.addMarker(mo);
			if (!TextUtils.isEmpty(snippet)) {
				marker.showInfoWindow();
			}

			return marker;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Not cancelable, and has only an OK button because the negative label is empty.
	 */
	public static void showGPSEnableAlert(Context context, AlertUtils.OnAlertButtonClickListener listener) {
		AlertUtils.simpleAlert(context, false, context.getString(R.string.enable_gps), context.getString(R.string.gps_before_procced), context.getString(R.string.btn_ok), "", listener);
	}

	/**
	 * oneFix asks for a single location update. The callback adds an untitled default marker and,
	 * if isAnimate is true, animates to zoom 15.
	 */
	public MapProvider showCurrentLocation(final Context context, final boolean isAnimate) {
		if (SmartLocation.with(context).location().state().isGpsAvailable()) {
			SmartLocation.with(context).location().oneFix().start(new OnLocationUpdatedListener() {
				@Override
				public void onLocationUpdated(Location location) {
					addMarker(location, "", "", 0);// default icon
					if (isAnimate) {
						LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
						map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
					}
				}
			});

		} else {

			// Each OK press rechecks LocationHelper.isLocationEnabled and shows the alert again
			// while it returns false. Once it passes, the alert stays closed and no location fix
			// is started.
			listener = new AlertUtils.OnAlertButtonClickListener() {

				@Override
				public void onAlertButtonClick(boolean isPositiveButton) {
					if (!LocationHelper.isLocationEnabled(context)) {
						showGPSEnableAlert(context, listener);
					}
				}
			};

			showGPSEnableAlert(context, listener);

		}

		return this;
	}

	/**
	 * Example: distance 4 fails the < 1 and < 3 tests and passes < 5, giving 14. A distance of 9
	 * or more gives 11, and any value below 1, including a negative one, gives 16.
	 */
	public int getSmartZoom(double distance) {
		int zoom = 16;

		if (distance < 1) {
			zoom = 16;
		} else if (distance < 3) {
			zoom = 15;
		} else if (distance < 5) {
			zoom = 14;
		} else if (distance < 7) {
			zoom = 13;
		} else if (distance < 9) {
			zoom = 12;
		} else {
			zoom = 11;
		}
		return zoom;
	}

}
