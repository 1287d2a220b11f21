/*
 * Shows one vehicle, named by the "vehicle" intent extra, on a map with a draggable bottom sheet
 * of details. onCreate sends a GET for the vehicle record and asks for the map. onMapReady then
 * posts a location request for the same vehicle. Both replies come back through onNetworkResponse,
 * which picks its branch by request key: the record fills the sheet's text views, and the location
 * reply fills speed, power and GPS time, drops a marker and stores the coordinates. The floating
 * button, when shown, passes those stored coordinates to PoiActivityVehicle through default
 * SharedPreferences.
 */
package com.jalsarex.logistic.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jalsarex.logistic.MyApplication;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.helper.StartLocationAlert;
import com.jalsarex.logistic.servercall.NetworkCall;
import com.jalsarex.logistic.servercall.NetworkResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mahc.custombottomsheetbehavior.BottomSheetBehaviorGoogleMapsLike;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleDetailsActivity extends AppCompatActivity implements ConnectionDetector.ConnectivityReceiverListener, OnMapReadyCallback, NetworkResponse {

    /**
     * The names of these views don't match what they show. onNetworkResponse puts transporterid in
     * txt_custname, transportername in txt_noorder, plantid in txt_tripstart and plantname in
     * txt_tripqty. velocity, power and gpsdate are filled only by the location reply.
     */
    TextView txt_custname, txt_noorder,txt_tripstart,txt_tripqty,velocity,power,gpsdate;
    TextView trip_status;
    TextView bottomSheetTextView,text_dummy_device;
    private GoogleMap mMap;
    /**
     * These hold 0.0 until a location reply with at least one entry arrives. The button stores
     * whatever they hold at click time.
     */
    double currentlattitude;
    double currentlongitude;
    /**
     * This stays null when the intent has no "vehicle" extra. String concatenation then makes the
     * GET path end in "null".
     */
    String vehicle;
    FloatingActionButton fab;
    TextView txt_ondist,txt_returndist;
    /**
     * The button writes to these default preferences, so PoiActivityVehicle can read the
     * coordinates without intent extras.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_details);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Map1);
        // The map arrives asynchronously, so mMap stays null until onMapReady runs. The csr branch
        // of onNetworkResponse draws on mMap, so its request waits for the map.
        mapFragment.getMapAsync(this);
        FirebaseAnalytics.getInstance(this);
        // The extra is read only when present, so an intent without it keeps the null default.
        if (getIntent().hasExtra("vehicle")) {
            vehicle = getIntent().getStringExtra("vehicle");
        }

        final CoordinatorLayout layout = findViewById(R.id.coordinatorlayout);
        final View bottomSheet = layout.findViewById(R.id.bottom_sheet);
        scrollView = layout.findViewById(R.id.scrollview);
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor=preferences.edit();
        final BottomSheetBehaviorGoogleMapsLike behavior = BottomSheetBehaviorGoogleMapsLike.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehaviorGoogleMapsLike.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // This only logs. Any other state is logged as settling.
                switch (newState) {
                    case BottomSheetBehaviorGoogleMapsLike.STATE_DRAGGING: {
                        Log.d("bottomsheet-", "STATE_DRAGGING");
                    }
                    break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_ANCHOR_POINT: {
                        Log.d("bottomsheet-", "STATE_ANCHOR_POINT");
                    }
                    break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_EXPANDED: {
                        Log.d("bottomsheet-", "STATE_EXPANDED");
                    }
                    break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_COLLAPSED: {
                        Log.d("bottomsheet-", "STATE_COLLAPSED");
                    }
                    break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_HIDDEN: {
                        Log.d("bottomsheet-", "STATE_HIDDEN");
                    }
                    break;
                    default:
                        Log.d("bottomsheet-", "STATE_SETTLING");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetTextView = bottomSheet.findViewById(R.id.bottom_sheet_title);
        text_dummy_device = bottomSheet.findViewById(R.id.text_dummy_device);
        trip_status = bottomSheet.findViewById(R.id.trip_status);
        txt_custname = bottomSheet.findViewById(R.id.txt_custname);
        txt_noorder = bottomSheet.findViewById(R.id.txt_noorder);
        txt_tripstart = bottomSheet.findViewById(R.id.txt_tripstart);
        txt_tripqty = bottomSheet.findViewById(R.id.txt_tripqty);
        velocity = bottomSheet.findViewById(R.id.txt_velocity);
        power = bottomSheet.findViewById(R.id.txt_power);
        gpsdate = bottomSheet.findViewById(R.id.txt_lastdate);

        // The sheet opens half-raised, at the anchor point.
        behavior.setState(BottomSheetBehaviorGoogleMapsLike.STATE_ANCHOR_POINT);
        // The details request goes out now and the location request once the map is ready. Their
        // responses may arrive in either order.
        getVehicleDetails(vehicle);
        fab = findViewById(R.id.fab);
        // The button starts hidden. The click handler below runs only once other code makes it
        // visible.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving needs the GPS provider on. Coordinates are stored as strings, so before
                // any location reply the values are "0.0". commit() writes at once, before
                // startActivity, so the next screen reads the new values rather than older ones.
                if(isGPSEnabled(getApplicationContext())){
                    editor.putString("vehiclelat", String.valueOf(currentlattitude));
                    editor.putString("vehiclelong", String.valueOf(currentlongitude));
                    editor.commit();
                    Intent i=new Intent(VehicleDetailsActivity.this,PoiActivityVehicle.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }
                else{
                    Toasty.warning(VehicleDetailsActivity.this, "GPS Disabled !!", Toast.LENGTH_LONG).show();
                    // The alert object isn't kept. Only its constructor's effects matter here.
                    new StartLocationAlert(VehicleDetailsActivity.this);
                }

            }
        });
    }

    /**
     * Only the GPS provider is checked. Network-based location being on does not count.
     */
    public boolean isGPSEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The wait dialog opened here is closed only by onNetworkResponse, in the location branch or
     * on a failed reply. A successful record reply leaves it open until the location reply
     * arrives.
     */
    public void getVehicleDetails(String vehicle){
        if (checkConnection()) {
            ConnectionManagerWithSpeed.callDialog(VehicleDetailsActivity.this, "Please wait...\nFetching..");
            JSONObject params = new JSONObject();
            // The second argument is the key that onNetworkResponse switches on. The case label
            // matches this bare prefix, not the full path with the vehicle appended.
            NetworkCall networkCall = new NetworkCall(VehicleDetailsActivity.this, "vehicle/v1/vehicle/", "vehicle/v1/vehicle/" +vehicle, this, "get");
            networkCall.execute(params);
        }
        else{
            Toasty.warning(VehicleDetailsActivity.this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkResponse(String response, String url) throws JSONException {
        Log.d("NGMivts", String.valueOf(response));
        if(response != null && !response.equals("code : 2")) {
            switch (url) {

                case "vehicle/v1/vehicle/":
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException on a missing key, which leaves this method
                    // before any text is set.
                    String vehicleno = jsonObject.getString("vehicleno");
                    String transporterid = jsonObject.getString("transporterid");
                    String transporter = jsonObject.getString("transportername");
                    String plantid = jsonObject.getString("plantid");
                    String plantname = jsonObject.getString("plantname");
                    String vehicletype = jsonObject.getString("vehicletype");
                    String deviceid = jsonObject.getString("deviceid");
                    bottomSheetTextView.setText(vehicleno);
                    text_dummy_device.setText("Device No : "+deviceid);
                    trip_status.setText(vehicletype);
                    txt_custname.setText(transporterid);
                    txt_noorder.setText(transporter);
                    txt_tripstart.setText(plantid);
                    txt_tripqty.setText(plantname);
                    break;

                case "crate/v1/csr":
                    JSONObject csrResponse = new JSONObject(response);
                    // An empty "csrDataDo" array shows a warning, and the map and location views
                    // keep their current state.
                    if((csrResponse.getJSONArray("csrDataDo").length()>0)){
                    // Only the first array entry is read, even when the request lists several
                    // assets.
                    String speed = csrResponse.getJSONArray("csrDataDo").getJSONObject(0).getString("speed");
                    String power_stat = csrResponse.getJSONArray("csrDataDo").getJSONObject(0).getString("powerstatus");
                    String gps_date = csrResponse.getJSONArray("csrDataDo").getJSONObject(0).getString("latestgpsdatetime");
                    // For example, a speed of "42" is shown as "42 km/h".
                    velocity.setText(speed+" km/h");
                    power.setText(power_stat);
                    // The 'Z' is a quoted literal, so no offset is parsed. The GMT zone is what
                    // makes the digits read as UTC. A time of 18:45:00Z is shown as 00:15:00 on
                    // the next day, since Asia/Kolkata is UTC+5:30.
                    SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SimpleDateFormat istFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    istFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    Date date = null;
                    try {
                        // On a parse failure, such as fractional seconds before the Z, date stays
                        // null. Formatting null then throws the NullPointerException caught below,
                        // and gpsdate keeps its old text.
                        date = utcFormat.parse(gps_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        gpsdate.setText(istFormat.format(date));
                    }
                    catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    double lat = Double.parseDouble(csrResponse.getJSONArray("csrDataDo").getJSONObject(0).getString("lat"));
                    double longi = Double.parseDouble(csrResponse.getJSONArray("csrDataDo").getJSONObject(0).getString("lon"));
                    LatLng latLng = new LatLng(lat, longi);
                    // The marker is titled with the entry's "currentlocation" text.
                    mMap.addMarker(new MarkerOptions()
                            .position(latLng).title(csrResponse.getJSONArray("csrDataDo").getJSONObject(0).getString("currentlocation"))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_map)));

                    // The camera is centered first, then zoomed to level 10 with animation, so the
                    // zoom happens around the marker.
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
                    // These are stored last, so the button only sees coordinates whose marker has
                    // been drawn.
                    currentlattitude = lat;
                    currentlongitude = longi;
                    }
                    else {
                        Toasty.warning(VehicleDetailsActivity.this, "No CSR data found", Toast.LENGTH_SHORT).show();
                    }
                    // This runs after both the found and the empty case, ending the dialog opened
                    // by getVehicleDetails.
                    ConnectionManagerWithSpeed.closeDialog(VehicleDetailsActivity.this);
                    break;
            }
        }
        else {
            ConnectionManagerWithSpeed.closeDialog(VehicleDetailsActivity.this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The location request is sent only now, because its reply draws on mMap.
        mMap =googleMap;
        getCurrentLocation(vehicle);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
    private boolean checkConnection() {
        return ConnectionDetector.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered again on every resume.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * The POST body is {"assetIds":[vehicle]}. No dialog is opened here, because the one from
     * getVehicleDetails is still open. When offline, both requests warn, so the toast appears
     * twice.
     */
    public void getCurrentLocation(String vehicle){
        if (checkConnection()) {
            try{
                JSONObject jsonObject=new JSONObject();
                List<String>  assets= new ArrayList<String>();
                assets.add(vehicle);
                jsonObject.put("assetIds", new JSONArray(assets));
                NetworkCall networkCall = new NetworkCall(VehicleDetailsActivity.this, "crate/v1/csr", "crate/v1/csr", this, "post");
                networkCall.execute(jsonObject);
            }
            catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        else {
            Toasty.warning(VehicleDetailsActivity.this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }


}
