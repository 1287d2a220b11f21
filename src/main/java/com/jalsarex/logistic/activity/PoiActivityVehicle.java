/*
 * Shows a map centred on a stored vehicle position and searches for nearby places of a chosen
 * category around it. onCreate reads the vehicle coordinates from default shared preferences (keys
 * vehiclelat and vehiclelong, default "0"), starts GPS and network updates whose fixes are written
 * back under latitudekey and longitudekey, and requests the map asynchronously. onMapReady draws a
 * truck marker at the stored point, and the options menu switches lat, lon and title between the
 * vehicle and the device position. The floating button opens a category dialog; a click there
 * records the type and calls poi_data, which builds a Places nearby-search URL from the current
 * lat and lon and hands the map, URL and title to GooglePlacesReadTask when connected. Because
 * lat, lon and title are shared by the map redraws and the searches, a search centres on whichever
 * location the menu last selected.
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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

public class PoiActivityVehicle extends AppCompatActivity implements OnMapReadyCallback, LocationListener, ConnectionDetector.ConnectivityReceiverListener
{
  /**
   * Appended as the key query parameter of every Places request built in poi_data.
   */
  private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
  ConnectionDetector connection_detector;
  FloatingActionButton fab;
  GoogleMap googleMap;
  /**
   * The point the map was last centred on, rebuilt from lat and lon on each redraw.
   */
  LatLng latLng;
  /**
   * Coordinates are held as strings and parsed with Double.parseDouble in poi_data, onMapReady and
   * the menu; a stored value that is not numeric makes those calls throw NumberFormatException.
   */
  String lat;
  String lon;
  SharedPreferences.Editor editor;
  public Dialog dialog;
  SharedPreferences sharedpreferences;
  /**
   * Used both as the marker title and as the third argument to the read task; it starts as the
   * vehicle title because onMapReady first shows the vehicle.
   */
  String title = "Vehicle Location";
  /**
   * Search radius in metres, sent as the radius parameter.
   */
  private int proximityRadius = 5000;
  
  /**
   * Last chosen category; it stays empty until a dialog item is clicked, and the seek bar listener
   * then falls back to train_station.
   */
  String type = "";
  /**
   * One listener serves every dialog view and switches on the view id. Each branch dismisses the
   * dialog first, and each category branch stores its type before searching so later radius
   * changes reuse it; cross only closes the dialog.
   */
  private View.OnClickListener onClickListener = new View.OnClickListener() { public void onClick(View v)
    {
      switch (v.getId())
      {
      case R.id.atm: 
        dialog.dismiss();
        type = "atm";
        poi_data(type, proximityRadius);
        break;
      
      case R.id.bus_station: 
        dialog.dismiss();
        type = "bus_station";
        poi_data(type, proximityRadius);
        break;
      
      case R.id.cross: 
        dialog.dismiss();
        break;
      
      case R.id.fire_station: 
        dialog.dismiss();
        type = "fire_station";
        poi_data(type, proximityRadius);
        break;
      
      case R.id.gas_station: 
        dialog.dismiss();
        type = "gas_station";
        poi_data(type, proximityRadius);
        break;
      
      case R.id.hospital: 
        dialog.dismiss();
        type = "hospital";
        poi_data(type, proximityRadius);
        break;
      
      case R.id.parking: 
        dialog.dismiss();
        type = "parking";
        poi_data(type, proximityRadius);
        break;
      
      case R.id.police: 
        dialog.dismiss();
        type = "police";
        poi_data(type, proximityRadius);
        break;
      
      case R.id.train_station: 
        dialog.dismiss();
        type = "train_station";
        poi_data(type, proximityRadius);
      }
    }
  };
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The same default preferences hold the vehicle position read at the end of onCreate and the
    // device position written by the location callbacks.
    this.sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    this.editor = this.sharedpreferences.edit();
    
    setContentView(R.layout.poi);
    
    this.fab = findViewById(R.id.map_fab);
    
    FirebaseAnalytics.getInstance(this);
    
    this.fab.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        CustomDialog();
      }
    });
    SeekBar seekBar = findViewById(R.id.seekBar);
    
    // While the bar stays hidden, the radius keeps its 5000 m default.
    seekBar.setVisibility(View.GONE);
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
    {
      public void onStartTrackingTouch(SeekBar seekBar) {}
      


      public void onStopTrackingTouch(SeekBar seekBar) {}
      


      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
      {
        // The bar moves in 500 m steps, so progress 10 gives 5000 m and progress 0 gives a radius
        // of 0.
        int value = progress * 500;
        Toast.makeText(getApplicationContext(), "Radius = " + value + " Meter", 
          Toast.LENGTH_LONG).show();
        
        proximityRadius = value;
        if (type.equals(""))
        {
          poi_data("train_station", proximityRadius);
        }
        else
        {
          poi_data(type, proximityRadius);
        }
      }
    });
    // The map arrives later in onMapReady, which stores it for the searches and menu redraws.
    SupportMapFragment fragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.googleMap);
    fragment.getMapAsync(this);
    
    LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
    
    Criteria criteria = new Criteria();
    // They are set before the provider is chosen, so they shape that choice.
    criteria.setAccuracy(Criteria.ACCURACY_FINE);
    criteria.setPowerRequirement(Criteria.POWER_LOW);
    criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
    // The best enabled provider matching the criteria is used only for the last known fix below,
    // while updates are requested from the GPS and network providers directly.
    String provider = locationManager.getBestProvider(criteria, true);
    
    // A zero interval and zero distance ask for every fix, and both providers report to
    // onLocationChanged.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, this);
    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, this);
    
    // no provider is returned when all location providers are disabled
    Location myLocation = provider != null ? locationManager.getLastKnownLocation(provider) : null;
    
    // Seeds the device-position keys from the last known fix, so the current-location menu item
    // has a value before the first update arrives.
    if (myLocation != null) {
      this.editor.putString("latitudekey", myLocation.getLatitude() + "");
      this.editor.putString("longitudekey", myLocation.getLongitude() + "");
      this.editor.commit();
      onLocationChanged(myLocation);
    }
    
    // Vehicle coordinates are read from keys written elsewhere; the "0" default parses to 0.0,
    // placing the marker at 0,0.
    this.lat = this.sharedpreferences.getString("vehiclelat", "0");
    
    this.lon = this.sharedpreferences.getString("vehiclelong", "0");
  }
  


  /**
   * Any other status than ConnectionResult.SUCCESS shows the resolution dialog with request code
   * 0.
   */
  private boolean isGooglePlayServicesAvailable()
  {
    int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
    if (status == ConnectionResult.SUCCESS) {
      return true;
    }
    GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
    return false;
  }
  

  /**
   * Stores each fix as strings with a synchronous commit. The map is not moved here, so the device
   * position is shown only when the current-location menu item is chosen.
   */
  public void onLocationChanged(Location location)
  {
    this.editor.putString("latitudekey", location.getLatitude() + "");
    this.editor.putString("longitudekey", location.getLongitude() + "");
    this.editor.commit();
  }
  
  public void onProviderDisabled(String provider) {}
  
  public void onProviderEnabled(String provider) {}
  
  public void onStatusChanged(String provider, int status, Bundle extras) {}
  
  /**
   * Builds a new dialog on every button press and replaces the field, so the click listener and
   * onDestroy act on the most recently opened dialog.
   */
  public void CustomDialog()
  {
    View cross;
    View atm;
    View police;
    View parking;
    View hospital;
    View fire_station;
    View bus_station;
    View train_station;
    View gas_station;
    this.dialog = new Dialog(this);
    // It has to be requested before setContentView.
    this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.dialog.setContentView(R.layout.map_dialogue);
    this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Anchors the dialog bottom-left.
    this.dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.LEFT;
    this.dialog.setCanceledOnTouchOutside(true);
    
    cross = this.dialog.findViewById(R.id.cross);
    atm = this.dialog.findViewById(R.id.atm);
    police = this.dialog.findViewById(R.id.police);
    parking = this.dialog.findViewById(R.id.parking);
    hospital = this.dialog.findViewById(R.id.hospital);
    fire_station = this.dialog.findViewById(R.id.fire_station);
    bus_station = this.dialog.findViewById(R.id.bus_station);
    train_station = this.dialog.findViewById(R.id.train_station);
    gas_station = this.dialog.findViewById(R.id.gas_station);
    
    cross.setOnClickListener(this.onClickListener);
    atm.setOnClickListener(this.onClickListener);
    bus_station.setOnClickListener(this.onClickListener);
    police.setOnClickListener(this.onClickListener);
    train_station.setOnClickListener(this.onClickListener);
    parking.setOnClickListener(this.onClickListener);
    gas_station.setOnClickListener(this.onClickListener);
    hospital.setOnClickListener(this.onClickListener);
    fire_station.setOnClickListener(this.onClickListener);
    this.dialog.show();
  }
  
  /**
   * With lat "0", lon "0", radius 5000 and type atm, the query becomes
   * location=0.0,0.0&radius=5000&types=atm&sensor=true plus the key, because parsing "0" prints
   * back as 0.0.
   */
  public void poi_data(String type, int radius) {
    StringBuilder googlePlacesUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?");
    googlePlacesUrl.append("location=" + Double.parseDouble(this.lat) + "," + Double.parseDouble(this.lon));
    googlePlacesUrl.append("&radius=" + radius);
    googlePlacesUrl.append("&types=" + type);
    googlePlacesUrl.append("&sensor=true");
    googlePlacesUrl.append("&key=" + GOOGLE_API_KEY);
    // The task runs only while connected; otherwise only the error toast appears and the map is
    // left unchanged.
    if (checkConnection()) {
      GooglePlacesReadTask googlePlacesReadTask = new GooglePlacesReadTask(this);
      // Arguments are passed by position in this order: the map, the URL string, then the marker
      // title.
      Object[] toPass = new Object[3];
      toPass[0] = this.googleMap;
      toPass[1] = googlePlacesUrl.toString();
      toPass[2] = this.title;
      googlePlacesReadTask.execute(toPass);
    }
    else {
      // true shows the error icon.
      Toasty.error(this, "No Internet", Toast.LENGTH_SHORT, true).show();
    }
  }
  
  /**
   * Ends the location updates requested in onCreate, and dismisses a dialog that is still showing,
   * so its window does not outlive the activity.
   */
  protected void onDestroy()
  {
    super.onDestroy();
    ((LocationManager)getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    if (this.dialog != null) {
      this.dialog.dismiss();
      this.dialog = null;
    }
  }
  
  /**
   * Registers as the connectivity listener on each resume, but onNetworkConnectionChanged ignores
   * the change, so connectivity is checked only when a search starts.
   */
  protected void onResume() {
    super.onResume();
    
    MyApplication.getInstance().setConnectivityListener(this);
  }
  
  private boolean checkConnection() {
    return ConnectionDetector.isConnected();
  }
  
  /**
   * Centres on the coordinates read in onCreate and zooms to level 12.
   */
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    
    this.latLng = new LatLng(Double.parseDouble(this.lat), Double.parseDouble(this.lon));
    
    googleMap.moveCamera(CameraUpdateFactory.newLatLng(this.latLng));
    googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
    
    googleMap.addMarker(new MarkerOptions().position(this.latLng).title(this.title)
      .icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_map)));
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.poi_optionsvehicle_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }
  

  /**
   * Both items reload lat, lon and title from preferences and clear every marker, including
   * earlier search results. They then redraw at zoom 12 with their own icon, and later searches
   * use the new centre. Any other item goes straight to the superclass.
   */
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case R.id.current_menu: 
      this.lat = this.sharedpreferences.getString("latitudekey", "0");
      this.lon = this.sharedpreferences.getString("longitudekey", "0");
      this.title = "Current Location";
      
      this.googleMap.clear();
      this.latLng = new LatLng(Double.parseDouble(this.lat), Double.parseDouble(this.lon));
      
      this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(this.latLng));
      this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
      this.googleMap.addMarker(new MarkerOptions().position(this.latLng).title(this.title)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.mylocation)));
      
      break;
    case R.id.vehicle_menu: 
      this.lat = this.sharedpreferences.getString("vehiclelat", "0");
      this.lon = this.sharedpreferences.getString("vehiclelong", "0");
      this.title = "Vehicle Location";
      
      this.googleMap.clear();
      this.latLng = new LatLng(Double.parseDouble(this.lat), Double.parseDouble(this.lon));
      
      this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(this.latLng));
      this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
      this.googleMap.addMarker(new MarkerOptions().position(this.latLng).title(this.title)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_map)));
    }
    
    return super.onOptionsItemSelected(item);
  }
  

  /**
   * Connectivity changes are ignored here; poi_data checks the connection itself.
   */
  public void onNetworkConnectionChanged(boolean isConnected) {}
}
