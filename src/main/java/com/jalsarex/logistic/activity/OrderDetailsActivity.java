/*
 * Shows one trip, named by the "orderid" intent extra, as a map plus a bottom sheet of trip facts
 * and one row per leg. Once the map is ready it sends the trip-plan, trip-details and ETA
 * requests. Each response comes back to onNetworkResponse, which dispatches on the endpoint key.
 * The trip plan fans out into one geofence request per unique stop, and trip details chain into
 * the vehicle-location and leg requests. ETA values sit in fields that the legs copy, and the
 * floating button saves the collected coordinates to preferences before opening PoiActivity.
 */
package com.jalsarex.logistic.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsarex.logistic.MyApplication;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.adapter.InnerAdapter;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.helper.Leg;
import com.jalsarex.logistic.helper.StartLocationAlert;
import com.jalsarex.logistic.servercall.NetworkCall;
import com.jalsarex.logistic.servercall.NetworkResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mahc.custombottomsheetbehavior.BottomSheetBehaviorGoogleMapsLike;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends AppCompatActivity implements ConnectionDetector.ConnectivityReceiverListener, OnMapReadyCallback, NetworkResponse {
    /**
     * Backing list handed to the adapter in onCreate. The leg-detail handler clears and refills
     * this same instance, so the adapter only needs notifyDataSetChanged rather than new data.
     */
    private List<Leg> orderList = new ArrayList<>();
    File imagePath;
    RecyclerView recyclerViewLayout;
    InnerAdapter adapter;
    /**
     * Stays null when the intent has no "orderid" extra. Every request path then ends in the text
     * "null".
     */
    String orderId;
    private GoogleMap mMap;
    /**
     * Links requestPermission to the matching branch in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    TextView txt_tansid, txt_noorder, txt_tripstart, txt_tripqty, txt_ondist, txt_returndist, power, gpsdate, velocity, bottomSheetTextView, text_dummy_vehicle, trip_status, txt_custname;
    /**
     * Source and destination are filled by geofence responses and current by the location
     * response. Until then they keep Java's default of 0.0, which is what the floating button
     * would save.
     */
    double currentlat, currentlon,SourceLatitude,SourceLongitude,DestinationLatitude,DestinationLongitude;
    FloatingActionButton fab;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Trip-level initial and updated ETA, already converted to Indian time text. They stay null
     * until the ETA response is parsed.
     */
    String intieta,upeta;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Map1);
        // Map-dependent work starts in onMapReady, not here, because the response handlers add
        // markers to mMap.
        mapFragment.getMapAsync(this);


        FirebaseAnalytics.getInstance(this);
        // Without the extra, orderId keeps its null default.
        if (getIntent().hasExtra("orderid")) {
            orderId = getIntent().getStringExtra("orderid");
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinatorlayout);
        View bottomSheet = coordinatorLayout.findViewById(R.id.bottom_sheet);
        scrollView = coordinatorLayout.findViewById(R.id.scrollview);
        // Behaviour object for the custom Google-Maps-like bottom sheet. It is final so the
        // anonymous callback below may capture it.
        final BottomSheetBehaviorGoogleMapsLike behavior = BottomSheetBehaviorGoogleMapsLike.from(bottomSheet);

//Add bottom sheet callback
        behavior.addBottomSheetCallback(new BottomSheetBehaviorGoogleMapsLike.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // Only logs state changes. Any state not listed, including settling, falls to the
                // default label.
                switch (i) {
                    case BottomSheetBehaviorGoogleMapsLike.STATE_HIDDEN:
                        Log.d( "bottomsheet-", "STATE_HIDDEN" );
                        break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_EXPANDED:
                        Log.d( "bottomsheet-", "STATE_EXPANDED" );
                        break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_COLLAPSED:
                        Log.d( "bottomsheet-", "STATE_COLLAPSED" );
                        break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_DRAGGING:
                        Log.d( "bottomsheet-", "STATE_DRAGGING" );
                        break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_ANCHOR_POINT:
                        Log.d( "bottomsheet-", "STATE_ANCHOR_POINT" );
                        break;
                    default:
                        Log.d( "bottomsheet-", "STATE_SETTLING" );
                        break;
                }
            }

            @Override
            public void onSlide(View view, float v) {

            }
        });

// Views inside the bottom sheet
        bottomSheetTextView = bottomSheet.findViewById(R.id.bottom_sheet_title);
        text_dummy_vehicle = bottomSheet.findViewById(R.id.text_dummy_vehicle);
        trip_status = bottomSheet.findViewById(R.id.trip_status);
        txt_custname = bottomSheet.findViewById(R.id.txt_custname);

        txt_tansid = bottomSheet.findViewById(R.id.txt_tansid);
        txt_noorder = bottomSheet.findViewById(R.id.txt_noorder);
        txt_tripstart = bottomSheet.findViewById(R.id.txt_tripstart);
        txt_tripqty = bottomSheet.findViewById(R.id.txt_tripqty);
        txt_ondist = bottomSheet.findViewById(R.id.txt_ondist);
        txt_returndist = bottomSheet.findViewById(R.id.txt_returndist);
        velocity = bottomSheet.findViewById(R.id.txt_velocity);
        power = bottomSheet.findViewById(R.id.txt_power);
        gpsdate = bottomSheet.findViewById(R.id.txt_lastdate);
        recyclerViewLayout = bottomSheet.findViewById(R.id.recylcerViewParent);

        // Opens the sheet half-way at its anchor point, so both map and details are visible at
        // start.
        behavior.setState(BottomSheetBehaviorGoogleMapsLike.STATE_ANCHOR_POINT);


            recyclerViewLayout.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewLayout.setHasFixedSize(false);
            // The adapter is created before any data arrives. It shows an empty list until the
            // leg-detail response fills orderList.
            adapter = new InnerAdapter(recyclerViewLayout, this);
            adapter.setData(orderList);
            recyclerViewLayout.setAdapter(adapter);

        fab = findViewById(R.id.fab);
        // Hidden at creation, and nothing in this activity makes it visible again.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only with the GPS provider on are the coordinates handed on. Otherwise the user
                // is warned and a location prompt helper is built.
                if(isGPSEnabled(getApplicationContext())){
                    // Doubles are stored as strings, e.g. 0.0 becomes "0.0" if a response never
                    // arrived. The keys are spelled exactly as written, so any reader must use the
                    // same spellings.
                    editor.putString("sourelat",String.valueOf(SourceLatitude));
                    editor.putString("soureclong",String.valueOf(SourceLongitude));
                    editor.putString("destinationlat",String.valueOf(DestinationLatitude));
                    editor.putString("destinationlong",String.valueOf(DestinationLongitude));
                    editor.putString("vehiclelat",String.valueOf(currentlat));
                    editor.putString("vehiclelong",String.valueOf(currentlon));
                    // commit writes synchronously, so the six values are stored before
                    // startActivity runs.
                    editor.commit();
                    Intent intent = new Intent(OrderDetailsActivity.this, PoiActivity.class);
                    startActivity(intent);
                    // Applies the slide animation pair to this transition only.
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }else {
                    Toasty.warning(OrderDetailsActivity.this, "GPS Disabled !!", Toast.LENGTH_LONG).show();
                    new StartLocationAlert(OrderDetailsActivity.this);
                }
            }
        });
    }
    /**
     * Reports only whether the GPS provider itself is enabled, not network location.
     */
    public boolean isGPSEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // These three requests are issued in order, once the map that their markers go on is
        // ready. Trip details go on to trigger the live-location and leg requests, and their
        // responses all return through onNetworkResponse.
        getSourceDestination();
        getTripDetails(orderId);
        getTripEta(orderId);
    }



    private boolean checkPermission() {
        // Gives true only when write storage, read storage and call phone are all granted.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // The order here fixes the grantResults indices read in onRequestPermissionsResult: 0
        // write, 1 read, 2 call phone.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
    }

    public void getSourceDestination() {
        if (checkConnection()) {
            // Opens the progress dialog that the leg-detail handler, or the failure branch of
            // onNetworkResponse, closes again.
            ConnectionManagerWithSpeed.callDialog(this, "Please wait...\nFetching..");
            JSONObject jsonObject = new JSONObject();
            // The second argument matches the case label in onNetworkResponse that handles this
            // reply. The third is the actual path with the trip id appended.
            NetworkCall networkCall = new NetworkCall(this, "crate/v1/tripplan/tripid/",
                    "crate/v1/tripplan/tripid/" + orderId, this, "get");
            networkCall.execute(jsonObject);
        } else {
            Toasty.warning(this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkResponse(String result, String endPoint) throws JSONException {
        JSONObject jsonObject;
        Log.d("NGMivts", String.valueOf(result));
        // A null result or the literal "code : 2" both count as failure, which only closes the
        // progress dialog. Malformed JSON or a missing key throws JSONException out of this
        // method, except inside the date blocks, where parse errors are caught.
        if (result != null && !result.equals("code : 2")) {
            switch (endPoint) {
                case "crate/v1/csr":
                    jsonObject = new JSONObject(result);
                    // Reads only the first element of csrDataDo. The request sends a single
                    // vehicle id.
                    velocity.setText(jsonObject.getJSONArray("csrDataDo").getJSONObject(0).getString("speed") + " Km/h");
                    power.setText(jsonObject.getJSONArray("csrDataDo").getJSONObject(0).getString("powerstatus"));
                    String gpsdate_txt = jsonObject.getJSONArray("csrDataDo").getJSONObject(0).getString("latestgpsdatetime");

                    // Converts the UTC GPS time to Indian time, e.g. a time of 10:00:00 UTC is
                    // shown as 15:30:00 (offset +5:30).
                    SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    targetFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    try {
                        Date date = utcFormat.parse(gpsdate_txt);
                        String IndiaDate = targetFormat.format(date);
                        gpsdate.setText(IndiaDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    // Throws NumberFormatException for non-numeric lat or lon. This is not caught
                    // here.
                    currentlat = Double.parseDouble(jsonObject.getJSONArray("csrDataDo").getJSONObject(0).getString("lat"));
                    currentlon = Double.parseDouble(jsonObject.getJSONArray("csrDataDo").getJSONObject(0).getString("lon"));
                    LatLng center = new LatLng(currentlat, currentlon);
                    // mMap is set, since the requests start in onMapReady. The truck marker's
                    // info window is opened immediately so the location title is visible.
                    Marker marker = mMap.addMarker(new MarkerOptions().position(center).title(jsonObject.getJSONArray("csrDataDo").getJSONObject(0).getString("currentlocation")).icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_map)));
                    // Each location response adds a new truck marker; earlier markers are not
                    // removed.
                    marker.setTag("current");
                    marker.showInfoWindow();
                    txt_custname.setText(jsonObject.getJSONArray("csrDataDo").getJSONObject(0).getString("transportername"));
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(center));
                    // moveCamera centres at once, then animateCamera zooms to level 10 around that
                    // centre.
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
                    break;
                case "crate/v1/tripplan/tripid/":
                    jsonObject = new JSONObject(result);
                    // "planned" is a dash-separated list of geofence ids. With "A-B-A", split
                    // gives three parts and the HashSet keeps two, so exactly two geofence
                    // requests go out. Their order is not guaranteed.
                    String destination = jsonObject.getString("planned");
                    String[] ss = destination.split("-");
                    List<String> videoList = new ArrayList<>();
                    for (String s : ss) {
                        videoList.add(s);
                    }
                    Set<String> unique = new HashSet<>(videoList);
                    videoList.clear();
                    videoList.addAll(unique);

                    for (int i = 0; i < videoList.size(); i++) {
                        // Each geofence reply returns separately through the "geo/v1/geofence"
                        // case below.
                        getDestGeo(videoList.get(i));
                    }

                    break;
                case "crate/v1/trip/legdetail/tripid/v3/":
                    jsonObject = new JSONObject(result);
                    JSONArray array = jsonObject.getJSONArray("tripLegDetailDo");
                    orderList.clear();
                    // Rebuilds the whole list from the response. An empty tripLegDetailDo array
                    // leaves the list empty.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String customername = object.getString("customername");
                        String orderno = object.getString("orderno");
                        String destination_name = object.getString("destination");
                        // The ETA fields come from the separate ETA response. If that response has
                        // not been handled yet, every leg gets null for both ETAs until it arrives.
                        // Every leg shares the same trip-level values.
                        String initial_eta = intieta;
                        String updated_eta = upeta;
                        String leaddistance = object.getString("leaddistance");
                        String actualdistance = object.getString("actualdistance");
                        String distanceshortfalloroversheet = object.getString("distanceshortfalloroversheet");
                        String customerentrytime = object.getString("customerentrytime");
                        String customerexittime = object.getString("customerexittime");
                        String detentiontime = object.getString("detentiontime");
                        String legstatus = object.getString("legstatus");

                        Leg order = new Leg(customername, orderno, destination_name, initial_eta, updated_eta, leaddistance, actualdistance, distanceshortfalloroversheet, customerentrytime, customerexittime, detentiontime, legstatus);
                        orderList.add(order);
                    }
                    adapter.notifyDataSetChanged();
                    // Closes the dialog opened by getSourceDestination. The leg list is the last
                    // response in the trip-details chain.
                    ConnectionManagerWithSpeed.closeDialog(this);
                    break;
                case "crate/v1/trip/details/tripid/":
                    jsonObject = new JSONObject(result);
                    String tripid = jsonObject.getString("tripid");
                    String tripstatus = jsonObject.getString("tripstatus");

                    String vehicleno = jsonObject.getString("vehicleno");
                    jsonObject.getString("customername");
                    String nooforder = jsonObject.getString("nooforder");
                    String totalquantity = jsonObject.getString("totalquantity");
                    String tripstarttime = jsonObject.getString("tripstarttime");
                    String onwarddistance = jsonObject.getString("onwarddistance");
                    String returndistance = jsonObject.getString("returndistance");
                    // The vehicle number from this response is the only input to the live-location
                    // request, so location is fetched only after details arrive.
                    getCurrentLocation(vehicleno);
                    bottomSheetTextView.setText("Trip Id : " + tripid);
                    text_dummy_vehicle.setText("Vehicle : " + vehicleno);
                    // Only "INPROGRESS", in any letter case, is mapped to display text. Any other
                    // status leaves the label unchanged.
                    if (tripstatus.equalsIgnoreCase("INPROGRESS")) {
                        trip_status.setText("In Progress");
                    }
                    txt_noorder.setText(nooforder);
                    txt_tripqty.setText(totalquantity);
                    // Same UTC to Indian time conversion as for the GPS time.
                    SimpleDateFormat utcFormat_trip = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    utcFormat_trip.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SimpleDateFormat targetFormat_trip = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    targetFormat_trip.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    try {
                        Date date = utcFormat_trip.parse(tripstarttime);
                        String IndiaDate = targetFormat_trip.format(date);
                        txt_tripstart.setText(IndiaDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                    }

                    // distances arrive in metres
                    if (!onwarddistance.equalsIgnoreCase("0")) {
                        // Integer division truncates, e.g. "12500" metres gives 12 and shows "12
                        // Km". Non-integer text throws NumberFormatException.
                        int on = Integer.parseInt(onwarddistance) / 1000;
                        txt_ondist.setText(on + " Km");
                    } else {
                        // "0" skips parsing and shows "0 Km".
                        txt_ondist.setText(onwarddistance + " Km");
                    }
                    if (!returndistance.equalsIgnoreCase("0")) {
                        int re = Integer.parseInt(returndistance) / 1000;
                        txt_returndist.setText(re + " Km");
                    } else {
                        txt_returndist.setText(returndistance + " Km");
                    }
                    // Legs are requested only after trip details were handled, so this chain runs
                    // details, then location and legs.
                    getTripLegDetails();
                    break;
                case "geo/v1/geofence":
                    jsonObject = new JSONObject(result);
                    // The geofence type decides which coordinate pair is filled and which marker
                    // icon is used. Any other loctype adds nothing.
                    if(jsonObject.getString("loctype").equalsIgnoreCase("SOURCE")){
                        // Only the first point of the geofence is used. Its pair holds longitude
                        // at index 0 and latitude at index 1. Each string is cut to at most 11
                        // characters before parsing, e.g. "72.87765432109" becomes "72.87765432".
                        SourceLatitude = Double.parseDouble(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(1).substring(0,Math.min(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(1).length(), 11)));
                        SourceLongitude = Double.parseDouble(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(0).substring(0,Math.min(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(0).length(), 11)));
                        LatLng location = new LatLng(SourceLatitude, SourceLongitude);
                        mMap.addMarker(new MarkerOptions().position(location).title("Source").icon(BitmapDescriptorFactory.fromResource(R.drawable.source)));
                        // Each geofence reply recentres the camera. The last reply handled decides
                        // the centre, unless a location response moves it later.
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                    }else if(jsonObject.getString("loctype").equalsIgnoreCase("DESTINATION")){
                        DestinationLatitude = Double.parseDouble(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(1).substring(0,Math.min(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(1).length(), 11)));
                        DestinationLongitude = Double.parseDouble(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(0).substring(0,Math.min(jsonObject.getJSONArray("geocoordinates").getJSONArray(0).getString(0).length(), 11)));
                        LatLng location = new LatLng(DestinationLatitude, DestinationLongitude);
                        mMap.addMarker(new MarkerOptions().position(location).title("Destination").icon(BitmapDescriptorFactory.fromResource(R.drawable.destination)));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                    }

                    break;
               case "tripeta/v1/eta/tripid/":
                    jsonObject = new JSONObject(result);
                    // Both ETAs are converted from UTC to Indian time. If either fails to parse,
                    // neither field is updated and the legs keep their old ETA values.
                    SimpleDateFormat utcFormat_eta = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    utcFormat_eta.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SimpleDateFormat targetFormat_eta = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    targetFormat_eta.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    try {
                        Date date = utcFormat_eta.parse(jsonObject.getString("intialETA"));
                        Date date2 = utcFormat_eta.parse(jsonObject.getString("updatedETA"));
                        String intialETA_IndiaDate = targetFormat_eta.format(date);
                        String updatedETA_IndiaDate = targetFormat_eta.format(date2);
                        intieta = intialETA_IndiaDate;
                        upeta = updatedETA_IndiaDate;
                        // Legs that arrived before this response get the ETAs now.
                        for (Leg leg : orderList) {
                            leg.setInitialeta(intieta);
                            leg.setUpdatedeta(upeta);
                        }
                        // Refreshes rows so ETAs copied into the leg objects become visible.
                        adapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        } else {
            // Also runs for failures of the geofence, location and ETA requests, closing the
            // dialog early if it is still open.
            ConnectionManagerWithSpeed.closeDialog(this);
        }
    }


    /**
     * Sends one GET per geofence id. The replies are matched only by loctype, not by which id was
     * asked for.
     */
    public void getDestGeo(String geofencenumber) {
        if (checkConnection()) {
            JSONObject jsonObject = new JSONObject();
            NetworkCall networkCall = new NetworkCall(this, "geo/v1/geofence",
                    "geo/v1/geofence/" + geofencenumber, this, "get");
            networkCall.execute(jsonObject);
        } else {
            Toasty.warning(this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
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
        // Registers this activity for connectivity callbacks each time it comes to the foreground.
        MyApplication.getInstance().setConnectivityListener(this);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty array means the request was interrupted, so nothing happens.
                if (grantResults.length > 0) {

                    // Indices follow the request order in requestPermission. All three must be
                    // granted before the call intent starts.
                    boolean writeStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean callPhoneAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (writeStorageAccepted && readStorageAccepted && callPhoneAccepted) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + "02200000000"));
                        startActivity(intent);
                    } else {
                        // On API 23 and above, when the rationale check passes, the dialog's OK
                        // button asks for the same three permissions again under the same request
                        // code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CALL_PHONE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                            }

                        }
                    }
                }


                break;


        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    public void getTripDetails(String orderId) {
        if (checkConnection()) {
            JSONObject jsonObject = new JSONObject();
            // Trip details drive the rest of the chain: the location and leg requests start from
            // its response handler.
            NetworkCall networkCall = new NetworkCall(this, "crate/v1/trip/details/tripid/", "crate/v1/trip/details/tripid/" + orderId, this, "get");
            networkCall.execute(jsonObject);
        } else {
            Toasty.warning(this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    public void getTripEta(String tripId) {
        if (checkConnection()) {
            JSONObject jsonObject = new JSONObject();
            // Its reply can arrive before or after the legs. Both orders end with the ETAs on
            // every leg.
            NetworkCall networkCall = new NetworkCall(this, "tripeta/v1/eta/tripid/", "tripeta/v1/eta/tripid/" + tripId, this, "get");
            networkCall.execute(jsonObject);
        } else {
            Toasty.warning(this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    public void getCurrentLocation(String vehicleno) {
        if (checkConnection()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Sends a POST body of the form {"assetIds":[vehicleno]}, a one-element list.
                List<String> vehicleList = new ArrayList<>();
                vehicleList.add(vehicleno);
                jsonObject.put("assetIds", new JSONArray(vehicleList));
                NetworkCall networkCall = new NetworkCall(this, "crate/v1/csr", "crate/v1/csr", this, "post");
                networkCall.execute(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toasty.warning(this, "No Internet !!", Toast.LENGTH_LONG).show();
        }

    }

    public void getTripLegDetails() {
        if (checkConnection()) {
            JSONObject jsonObject = new JSONObject();
            // The reply replaces the whole leg list and closes the progress dialog.
            NetworkCall networkCall = new NetworkCall(this, "crate/v1/trip/legdetail/tripid/v3/", "crate/v1/trip/legdetail/tripid/v3/"+ orderId, this, "get");
            networkCall.execute(jsonObject);
        } else {
            Toasty.warning(this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

}
