/*
 * Shows a map centred on a stored vehicle position and searches for nearby places of a chosen
 * category around whichever point is currently centred. onCreate saves the device location to
 * default shared preferences and reads the vehicle coordinates into lat and lon, and onMapReady
 * then marks that point. The options menu swaps lat, lon, title and marker for the current,
 * destination, source or vehicle coordinates held in preferences. The floating button's dialog and
 * the radius seek bar call poi_data, which builds a nearby-search URL from lat and lon and hands
 * it to GooglePlacesReadTask along with the map and title. The fields lat, lon, title, type and
 * proximityRadius carry state between these steps.
 */
package com.jalsarex.logistic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsarex.logistic.Map.GooglePlacesReadTask;
import com.jalsarex.logistic.MyApplication;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import es.dmoral.toasty.Toasty;

public class PoiActivity extends AppCompatActivity implements OnMapReadyCallback,LocationListener
            ,ConnectionDetector.ConnectivityReceiverListener{

        /**
         * Default preferences, read for coordinates that other code stores and written with the
         * device's own latitude and longitude.
         */
        SharedPreferences sharedpreferences;
        GoogleMap googleMap;
        LatLng latLng;
        /**
         * Passed to GooglePlacesReadTask with each search and used as the marker title; the
         * options menu changes it along with the centred point.
         */
        String title = "Vehicle Location";
        /**
         * Decimal degrees kept as strings and parsed on every use; a missing preference key falls
         * back to "0", which centres on 0,0.
         */
        String lat,lon;
        public Dialog dialog;
        ConnectionDetector connection_detector;
        FloatingActionButton fab;
        /**
         * Search radius in metres. It starts at 5000 and the seek bar replaces it with 500 times
         * its progress, so progress 0 gives a radius of 0.
         */
        private int proximityRadius = 5000;
        /**
         * Empty until a category is picked in the dialog; the seek bar falls back to train_station
         * while it is still empty.
         */
        String type="";

        /**
         * Appended as the key parameter of every nearby-search URL.
         */
        private static final String GOOGLE_API_KEY ="YOUR_GOOGLE_API_KEY";
        SharedPreferences.Editor editor;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            sharedpreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = sharedpreferences.edit();
            setContentView(R.layout.poi);
            FirebaseAnalytics.getInstance(this);

            fab = findViewById(R.id.map_fab);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomDialog();
                }
            });
            // The seek bar starts hidden; while it is hidden its listener never runs.
            SeekBar seekBar = findViewById(R.id.seekBar);
            seekBar.setVisibility(View.GONE);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progressChangedValue, boolean fromUser) {

                    Toast.makeText(getApplicationContext(),
                            "Radius = "+progressChangedValue*500+ " Meter",
                            Toast.LENGTH_LONG).show();
                    // Each step is 500 m, so progress 4 gives a toast of "Radius = 2000 Meter", a
                    // radius of 2000 and a new search.
                    proximityRadius = (500 * progressChangedValue);
                    // Reuses the last category picked in the dialog, so a radius change re-runs
                    // the current search instead of starting a new one.
                    if(type.equals("")){
                        poi_data("train_station",proximityRadius);
                    }
                    else{
                        poi_data(type,proximityRadius);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // The map arrives later through onMapReady, and googleMap stays null until then.
            SupportMapFragment fragment=(SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.googleMap);
            fragment.getMapAsync(this);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);//setting the accuracy
            criteria.setPowerRequirement(Criteria.POWER_LOW);//setting the power
            criteria.setSpeedAccuracy(Criteria.ACCURACY_MEDIUM);//setting the speed
            // With enabledOnly set to true, this returns the best enabled provider that fits the
            // criteria, or null if none is enabled. It is used only for the last known fix below.
            String provider = locationManager.getBestProvider(criteria, true);
            // Both GPS and network updates are requested with zero minimum time and distance, so
            // every fix from either provider reaches onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            // The last known fix is stored right away so the current-location menu item has a
            // value before a new fix arrives. It can be null when the provider has no fix yet, and
            // there is no provider when all of them are disabled.
            Location location = provider != null ? locationManager.getLastKnownLocation(provider) : null;
            if(location!=null)
            {
                editor.putString("latitudekey", String.valueOf(location.getLatitude()));
                editor.putString("longitudekey", String.valueOf(location.getLongitude()));
                editor.commit();
            onLocationChanged(location);
            }

            // These are read at the end of onCreate, so they are in place before onMapReady first
            // centres the map on the vehicle.
            lat = sharedpreferences.getString("vehiclelat", "0");
            lon = sharedpreferences.getString("vehiclelong", "0");
        }
         /* Check Google Play Services available*/
        private boolean isGooglePlayServicesAvailable() {
            // On any status other than SUCCESS, the Play Services error dialog is shown with
            // request code 0 and false is returned.
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            if (ConnectionResult.SUCCESS == status) {
                return true;
            } else {
                GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
                return false;
            }
        }
        @Override
        public void onProviderEnabled(String provider) {
        }
        @Override
        public void onProviderDisabled(String provider) {
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
        @Override
        public void onLocationChanged(Location location) {
            /*Storing the current location in the preferences*/
            editor.putString("latitudekey", String.valueOf(location.getLatitude()));
            // Each fix overwrites the same two keys, so the current-location menu item always
            // reads the latest position. commit writes synchronously on the main thread.
            editor.putString("longitudekey", String.valueOf(location.getLongitude()));
            editor.commit();
        }
        /*-------------------------------------------------------------------------------------------------------------------------*/
        public void CustomDialog(){
            // Each button press builds a new dialog, and the field keeps only the newest one for
            // the click listener and onDestroy to dismiss.
            dialog = new Dialog(this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.map_dialogue);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // The attributes object is changed in place, which places the dialog at the
            // bottom-left of the screen.
            wmlp.gravity = Gravity.LEFT | Gravity.BOTTOM;
            dialog.setCanceledOnTouchOutside(true);
            View cross = dialog.findViewById(R.id.cross);
            View atm = dialog.findViewById(R.id.atm);
            View police = dialog.findViewById(R.id.police);
            View parking = dialog.findViewById(R.id.parking);
            View hospital = dialog.findViewById(R.id.hospital);
            View fire_station = dialog.findViewById(R.id.fire_station);
            View bus_station = dialog.findViewById(R.id.bus_station);
            View train_station = dialog.findViewById(R.id.train_station);
            View gas_station = dialog.findViewById(R.id.gas_station);

            // All nine buttons share one listener, which tells them apart by view id.
            cross.setOnClickListener(onClickListener);
            atm.setOnClickListener(onClickListener);
            bus_station.setOnClickListener(onClickListener);
            police.setOnClickListener(onClickListener);
            train_station.setOnClickListener(onClickListener);
            parking.setOnClickListener(onClickListener);
            gas_station.setOnClickListener(onClickListener);
            hospital.setOnClickListener(onClickListener);
            fire_station.setOnClickListener(onClickListener);
            dialog.show();
        }
        /*Interact when we click on the button or other elements*/
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each category button closes the dialog, stores its category so the seek bar can
                // reuse it, and searches with the current radius. The cross button only closes the
                // dialog.
                switch(view.getId()){
                    case R.id.cross:
                        dialog.dismiss();
                        break;
                    case R.id.atm:
                        dialog.dismiss();
                        type = "atm";
                        poi_data(type,proximityRadius);
                        break;
                    case R.id.police:
                        dialog.dismiss();
                        type = "police";
                        poi_data(type,proximityRadius);
                        break;
                    case R.id.parking:
                        dialog.dismiss();
                        type = "parking";
                        poi_data(type,proximityRadius);
                        break;
                    case R.id.hospital:
                        dialog.dismiss();
                        type = "hospital";
                        poi_data(type,proximityRadius);
                        break;
                    case R.id.fire_station:
                        dialog.dismiss();
                        type = "fire_station";
                        poi_data(type,proximityRadius);
                        break;
                    case R.id.bus_station:
                        dialog.dismiss();
                        type = "bus_station";
                        poi_data(type,proximityRadius);
                        break;
                    case R.id.train_station:
                        dialog.dismiss();
                        type = "train_station";
                        poi_data(type,proximityRadius);
                        break;
                    case R.id.gas_station:
                        dialog.dismiss();
                        type = "gas_station";
                        poi_data(type,proximityRadius);
                        break;
                    default: break;
                }

            }
        };
        /*-----------------------------------------------------------------------------------------------------------------------------*/
        /*Search nearby places of the given type and show them on the current map*/
        public void poi_data(String  type,int radius){
            /*------------------------------------------
             Creating the URL
             ------------------------------------------*/
            StringBuilder googlePlacesUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?");
            // Parsing turns the stored strings into numbers before they go into the URL; a stored
            // value that is not numeric throws NumberFormatException. For example, lat "12.50",
            // lon "77.6", radius 5000 and type "atm" give
            // "location=12.5,77.6&radius=5000&types=atm&sensor=true&key=" followed by the key.
            googlePlacesUrl.append("location=" + Double.parseDouble(lat)+ "," + Double.parseDouble(lon));
            googlePlacesUrl.append("&radius=" + radius);
            googlePlacesUrl.append("&types=" + type);
            googlePlacesUrl.append("&sensor=true");
            googlePlacesUrl.append("&key=" + GOOGLE_API_KEY);
            /*------------------------------------------
                Creating the new thread
             ------------------------------------------*/
            // The URL is built first, but no request is sent while offline; the user gets an error
            // toast instead.
            if(checkConnection()) {
                GooglePlacesReadTask googlePlacesReadTask = new GooglePlacesReadTask(PoiActivity.this);
                // The task receives its inputs by position: the map at index 0, the URL at 1 and
                // the marker title at 2.
                Object[] toPass = new Object[3];
                toPass[0] = googleMap;
                toPass[1] = googlePlacesUrl.toString();
                toPass[2] = title;
                // The request runs inside the task, and the results are drawn on the map passed in
                // toPass[0].
                googlePlacesReadTask.execute(toPass);
            }
            else
            Toasty.error(this, "No Internet", Toast.LENGTH_SHORT, true).show();
        }
        @Override
        protected void onDestroy() {
            super.onDestroy();
            // The location updates requested in onCreate end with the activity.
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
            // Dismissing here keeps an open dialog's window from outliving the activity, and
            // clearing the field drops the reference.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
        @Override
        protected void onResume() {
            super.onResume();

            // register connection status listener
            MyApplication.getInstance().setConnectivityListener(this);
        }

        // Method to manually check connection status
        private boolean checkConnection() {
            // Connectivity is checked at the moment of the call, with no caching, so each search
            // sees the network's current state.
            return ConnectionDetector.isConnected();
        }

        @Override
        public void onNetworkConnectionChanged(boolean isConnected) {
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            this.googleMap = googleMap;
            // The vehicle point from onCreate is marked with the truck icon at zoom level 12.
            latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
            googleMap.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource
                    (R.drawable.truck_map)));
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.poi_options_menu,menu);
            return super.onCreateOptionsMenu(menu);
        }
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            // Each case reads a pair of preference keys, clears the map (which removes earlier
            // place markers as well), recentres on the new point and adds that point's icon. Later
            // searches then use the new lat, lon and title.
            switch (item.getItemId()){
                case R.id.current_menu:
                    // These keys are the ones onCreate and onLocationChanged write, so they hold
                    // "0" only until a first fix is stored.
                    lat = sharedpreferences.getString("latitudekey", "0");
                    lon = sharedpreferences.getString("longitudekey", "0");
                    title = "Current Location";
                    googleMap.clear();
                    latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource
                            (R.drawable.mylocation)));
                    break;
                case R.id.destination_menu:
                    lat = sharedpreferences.getString("destinationlat", "0");
                    lon = sharedpreferences.getString("destinationlong", "0");
                    title = "Destination Location";
                    googleMap.clear();
                    latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource
                            (R.drawable.destination)));
                    break;
                case R.id.source_menu:
                    // The source coordinates are read from the keys "sourelat" and "soureclong"
                    // exactly as written here.
                    lat = sharedpreferences.getString("sourelat", "0");
                    lon = sharedpreferences.getString("soureclong", "0");
                    title = "Source Location";
                    googleMap.clear();
                    latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource
                            (R.drawable.source)));
                    break;
                case R.id.vehicle_menu:
                    lat = sharedpreferences.getString("vehiclelat", "0");
                    lon = sharedpreferences.getString("vehiclelong", "0");
                    title = "Vehicle Location";
                    googleMap.clear();
                    latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource
                            (R.drawable.truck_map)));
                    break;
            }
            // The superclass result is returned, so items handled above are not reported as
            // consumed.
            return super.onOptionsItemSelected(item);
        }
    }
