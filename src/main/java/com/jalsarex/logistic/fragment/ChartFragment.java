/*
 * Shows a dashboard of fleet charts. When the page becomes visible it runs a two-step load: a
 * hierarchy-path GET, then a vehicle-count POST that reveals the main layout with the total. Each
 * tappable chart label posts the same fixed transporter, plant and vehicle filter to its own
 * endpoint. Every request goes through NetworkCall with this fragment as the listener, and
 * onNetworkResponse dispatches on the service key to chain the next request, fill in the count, or
 * turn the reply into label and value lists that open a chart activity. init must set up the views
 * and filter lists before any listener or load uses them, and the wait dialog opened before each
 * request is closed at the top of the response handler.
 */
package com.jalsarex.logistic.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.jalsarex.logistic.MyApplication;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.servercall.NetworkCall;
import com.jalsarex.logistic.servercall.NetworkResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetworkResponse so NetworkCall can hand each reply back to onNetworkResponse, and the
 * connectivity listener so it can register itself with MyApplication in onResume.
 */
public class ChartFragment extends Fragment implements NetworkResponse, ConnectionDetector.ConnectivityReceiverListener {
    /**
     * Chart labels used as buttons; onCreateView wires each one to a single request method.
     * totalvechcount is only written, from the fleet/vehicles reply.
     */
    AppCompatTextView fleetstatusbytrip, fleetstatusbycoonectivity, fleetstatusbyvtype, totalvechcount,
            tripstatusbysubstatus, ontimevsdelay, ontimevstime, detentionbydestination, detentionbycustomer
            , vechatplant, vechatdest;
    /**
     * Container hidden by init and made visible only when a count reply carries "totalvehicles",
     * so the charts stay out of view until the load chain has finished.
     */
    LinearLayout mainlayout;
    /**
     * Writer for the default preferences, used only to store the vehicle total under "Total
     * Count".
     */
    SharedPreferences.Editor editor;
    /**
     * Default preferences; getVehicleData reads the "path" key from here to build the hierarchy
     * URL.
     */
    SharedPreferences sharedPreferences;
    /**
     * Filter lists filled by init and turned into JSON arrays in the body of every chart and count
     * POST.
     */
    ArrayList<String> vehicleArray = new ArrayList<>();
    ArrayList<String> transidArray = new ArrayList<>();
    ArrayList<String> plantidArray = new ArrayList<>();
    /**
     * Set when the page is shown before its view exists. onCreateView then loads the data.
     */
    boolean pendingLoad;
    /**
     * Inflates the layout with attachToRoot false, since the fragment manager attaches the
     * returned view itself. It then binds the views, wires the chart labels and runs any load
     * deferred by setUserVisibleHint.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        // The default preference file here is the same one getVehicleData reads "path" from and
        // the count reply writes "Total Count" into.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        FirebaseAnalytics.getInstance(getActivity());
        // Must run before the listeners below, because it assigns every view field they are set on
        // and fills the filter lists the requests send.
        try {
            init(view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each listener swallows the checked JSONException its request method declares. A tap
        // while offline only shows the warning toast, and no dialog opens.
        fleetstatusbytrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getFleetStatusByTripData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the connectivity breakdown, handled by the "wd/v1/fleet/status/connectivity" case.
        fleetstatusbycoonectivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getFleetStatusByConnectivity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the vehicle-type breakdown, handled by the "wd/v1/fleet/status/vehicletype" case.
        fleetstatusbyvtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getFleetStatusByvType();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the trip sub-status breakdown, handled by the "wd/v1/trip/substatus" case.
        tripstatusbysubstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getTripStatusBySubstatus();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // On-time versus delayed counts, handled by the "wd/v1/otd/status" case.
        ontimevsdelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getonTimevsDelaystatus();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Delay-time buckets shown as a single-dataset bar chart from the "wd/v1/otd/time" case.
        ontimevstime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getonTimevsDelayTime();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Time-at-plant buckets with two series, from the "wd/v1/trip/vehicle/atplant" case.
        vechatplant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getvechatplantStatus();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Time-at-destination buckets from the "wd/v1/trip/vehicle/atdestination" case.
        vechatdest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getvechatDestinationStatus();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // One slice per customer from the "wd/v1/detention/customerlocation" case.
        detentionbycustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getdetentionbycustomer();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // This chart has no action yet
        detentionbydestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The deferred load runs here, after init, so the count reply can already find mainlayout
        // and totalvechcount when it arrives.
        if (pendingLoad) {
            try {
                getVehicleData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Binds every view field and rebuilds the three filter lists. The JSONException in its
     * signature is passed up to onCreateView, which logs it.
     */
    private void init(View view) throws JSONException {

        fleetstatusbytrip = view.findViewById(R.id.fleetstatusbytrip);
        fleetstatusbycoonectivity = view.findViewById(R.id.fleetstatusbycoonectivity);
        fleetstatusbyvtype = view.findViewById(R.id.fleetstatusbyvtype);
        totalvechcount = view.findViewById(R.id.appwidget_textvech);
        tripstatusbysubstatus = view.findViewById(R.id.tripstatusbysubstatus);
        ontimevsdelay = view.findViewById(R.id.ontimevsdelay);
        ontimevstime = view.findViewById(R.id.ontimevsdelaytime);
        detentionbydestination = view.findViewById(R.id.detentionbydestination);
        detentionbycustomer = view.findViewById(R.id.detentionbycustomer);
        vechatplant = view.findViewById(R.id.vechatplant);
        vechatdest = view.findViewById(R.id.vechatdest);
        mainlayout = view.findViewById(R.id.mainlayout);
        // Stays hidden if the count reply lacks "totalvehicles"; in that case a warning toast
        // shows instead.
        mainlayout.setVisibility(View.GONE);

        // Fixed filter values sent with every chart request. A view built again starts them anew.
        plantidArray.clear();
        transidArray.clear();
        vehicleArray.clear();
        // Four plant ids. The transporter list below also has four entries, and the vehicle list
        // has nineteen.
        plantidArray.add("3017");
        plantidArray.add("3018");
        plantidArray.add("3019");
        plantidArray.add("3020");

        transidArray.add("6200");
        transidArray.add("6201");
        transidArray.add("6202");
        transidArray.add("6203");

        vehicleArray.add("RJ09GA5081");
        vehicleArray.add("AUTOTEST12");
        vehicleArray.add("AUTOTEST13");
        vehicleArray.add("MH12KP2527");
        vehicleArray.add("RJ09GB0295");
        vehicleArray.add("RJ09GB0298");
        vehicleArray.add("RJ09GB0637");
        vehicleArray.add("RJ09GB1009");
        vehicleArray.add("RJ09GB5276");
        vehicleArray.add("RJ09GC6546");
        vehicleArray.add("RJ09GC6531");
        vehicleArray.add("RJ09GC6532");
        vehicleArray.add("RJ09GB6086");
        vehicleArray.add("RJ09GB6390");
        vehicleArray.add("RJ09GC6306");
        vehicleArray.add("RJ09GC0532");
        vehicleArray.add("RJ27GD4511");
        vehicleArray.add("AUTOTEST14");
        vehicleArray.add("AUTOTEST20");

    }

    /**
     * The host calls this when the page's visibility changes, and the call can arrive before
     * onCreateView has built the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A request goes out only when the fragment becomes visible. Each time it becomes visible
        // again, the whole load chain repeats. A show before the view exists is loaded by
        // onCreateView.
        pendingLoad = isVisibleToUser && getView() == null;
        // Cases: visible with no view sets pendingLoad true and sends nothing yet; visible with a
        // view leaves pendingLoad false and calls getVehicleData now; hidden sets pendingLoad
        // false and does nothing.
        if (isVisibleToUser && !pendingLoad) {
            try {
                getVehicleData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Every request method checks this before showing the dialog, so an offline tap only toasts.
     */
    private boolean checkConnection() {
        return ConnectionDetector.isConnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the connectivity listener again on every resume.
        MyApplication.getInstance().setConnectivityListener(this);
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
    /**
     * Single callback for every request made here. servicetype is the service string each request
     * passed to NetworkCall, so each case label must match that string exactly, and an unknown key
     * falls through the switch with no effect.
     */
    @Override
    public void onNetworkResponse(String response, String servicetype) throws JSONException {
        // Runs first, so the wait dialog closes for every reply, including a null one or one whose
        // case later throws.
        ConnectionManagerWithSpeed.closeDialog(getActivity());

        Log.d("NGMivts", String.valueOf(response));
        // A null reply does nothing beyond closing the dialog.
        if (response != null) {
            if (response.equals("code : 2")) {

            } else {
                JSONObject jsonObject;
                switch (servicetype) {
                    case "vehicle/v1/vehiclemap/hierarchyPath/":
                        // The hierarchy reply body is not parsed. Its arrival only starts the
                        // second step of the load chain, the vehicle-count POST.
                        getVehicleCount();
                        break;
                    case "wd/v1/fleet/vehicles":
                        jsonObject = new JSONObject(response);
                        // Example: {"totalvehicles":42} sets the text "Total Vehicles : 42" and
                        // stores "42" under "Total Count".
                        if (jsonObject.has("totalvehicles")) {
                            mainlayout.setVisibility(View.VISIBLE);
                            totalvechcount.setText("Total Vehicles : " + jsonObject.getString("totalvehicles"));
                            editor.putString("Total Count", jsonObject.getString("totalvehicles"));
                            // commit writes synchronously before returning, so the total is on
                            // disk once this case ends.
                            editor.commit();

                        } else {
                            Toasty.warning(getActivity(), "No vehicle Data found !!", Toast.LENGTH_SHORT, true).show();
                        }
                        break;
                    case "wd/v1/fleet/status/tripstatus":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray = new ArrayList<>();
                        ArrayList<String> labelarray = new ArrayList<>();
                        // A reply without "ontrip" opens no chart.
                        if (jsonObject.has("ontrip")) {
                            // Labels and values are added in the order keys() returns them. For
                            // example, {"ontrip":5,"offtrip":2,"undeployed":1} gives labels ON
                            // TRIP, EMPTY, UNDEPLOYED and values 5.0, 2.0, 1.0.
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (key.equalsIgnoreCase("ontrip")) {
                                    labelarray.add("ON TRIP");
                                } else if (key.equalsIgnoreCase("offtrip")) {
                                    labelarray.add("EMPTY");
                                } else if (key.equalsIgnoreCase("undeployed")) {
                                    labelarray.add("UNDEPLOYED");
                                }

                                // getString turns a number such as 5 into "5", and Float.valueOf
                                // makes it 5.0. A non-numeric value throws NumberFormatException.
                                valuearray.add(Float.valueOf(jsonObject.getString(key)));
                            }

                            // Both lists go through the Serializable putExtra overload; the chart
                            // activity reads them under "status" and "count".
                            Intent intent = new Intent(getActivity(), FleetbyTripChart.class);
                            intent.putExtra("status", labelarray);
                            intent.putExtra("count", valuearray);
                            startActivity(intent);
                            // Sets the transition for the activity just started, so it has to
                            // follow startActivity directly.
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        }
                        break;
                    case "wd/v1/fleet/status/connectivity":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray1 = new ArrayList<>();
                        ArrayList<String> labelarray1 = new ArrayList<>();
                        // Same pattern gated on "connected". For example,
                        // {"connected":10,"unreachable":3,"epf":1} gives CONNECTED 10.0,
                        // UNREACHABLE 3.0, EPF 1.0.
                        if (jsonObject.has("connected")) {
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (key.equalsIgnoreCase("connected")) {
                                    labelarray1.add("CONNECTED");
                                } else if (key.equalsIgnoreCase("unreachable")) {
                                    labelarray1.add("UNREACHABLE");
                                } else if (key.equalsIgnoreCase("epf")) {
                                    labelarray1.add("EPF");
                                }

                                valuearray1.add(Float.valueOf(jsonObject.getString(key)));
                            }


                            Intent intent1 = new Intent(getActivity(), FleetbyTripChart.class);
                            intent1.putExtra("status", labelarray1);
                            intent1.putExtra("count", valuearray1);
                            startActivity(intent1);
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        }
                        break;
                    case "wd/v1/fleet/status/vehicletype":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray2 = new ArrayList<>();
                        ArrayList<String> labelarray2 = new ArrayList<>();
                        // Same pattern gated on "dedicated", mapping dedicated, market and others
                        // to upper-case labels.
                        if (jsonObject.has("dedicated")) {
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (key.equalsIgnoreCase("dedicated")) {
                                    labelarray2.add("DEDICATED");
                                } else if (key.equalsIgnoreCase("market")) {
                                    labelarray2.add("MARKET");
                                } else if (key.equalsIgnoreCase("others")) {
                                    labelarray2.add("OTHERS");
                                }

                                valuearray2.add(Float.valueOf(jsonObject.getString(key)));
                            }


                            Intent intent2 = new Intent(getActivity(), FleetbyTripChart.class);
                            intent2.putExtra("status", labelarray2);
                            intent2.putExtra("count", valuearray2);
                            startActivity(intent2);
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        }
                        break;
                    case "wd/v1/trip/substatus":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray7 = new ArrayList<>();
                        ArrayList<String> labelarray7 = new ArrayList<>();
                        // This follows the same rule as the trip status case: it is gated on
                        // "ATSOURCE", and a value is added for every key in the reply. The labels
                        // are the trip list's badge texts for these sub-statuses.
                        if (jsonObject.has("ATSOURCE")) {
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (key.equalsIgnoreCase("ATSOURCE")) {
                                    labelarray7.add("At Plant");
                                } else if (key.equalsIgnoreCase("TOWARDSCUSTOMER")) {
                                    labelarray7.add("Towards Destination");
                                } else if (key.equalsIgnoreCase("ATCUSTOMER")) {
                                    labelarray7.add("At Destination");
                                } else if (key.equalsIgnoreCase("RETURN")) {
                                    labelarray7.add("Returning");
                                }

                                valuearray7.add(Float.valueOf(jsonObject.getString(key)));
                            }


                            // Uses the same chart activity and extra keys as the other status
                            // breakdowns.
                            Intent intent7 = new Intent(getActivity(), FleetbyTripChart.class);
                            intent7.putExtra("status", labelarray7);
                            intent7.putExtra("count", valuearray7);
                            startActivity(intent7);
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        }
                        break;
                    case "wd/v1/otd/status":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray3 = new ArrayList<>();
                        ArrayList<String> labelarray3 = new ArrayList<>();
                        // The two labels come in a fixed order matching the two values. For
                        // example, {"ontime":8,"delayed":2} gives ON TIME 8.0 and DELAYED 2.0. If
                        // "delayed" is absent, getString throws JSONException out of this method.
                        if (jsonObject.has("ontime")) {
                            labelarray3.add("ON TIME");
                            labelarray3.add("DELAYED");
                            valuearray3.add(Float.valueOf(jsonObject.getString("ontime")));
                            valuearray3.add(Float.valueOf(jsonObject.getString("delayed")));


                            Intent intent3 = new Intent(getActivity(), FleetbyTripChart.class);
                            intent3.putExtra("status", labelarray3);
                            intent3.putExtra("count", valuearray3);
                            startActivity(intent3);
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        }
                        break;
                    case "wd/v1/otd/time":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray4 = new ArrayList<>();
                        ArrayList<String> labelarray4 = new ArrayList<>();
                      // Five buckets are read in a fixed order that lines up index for index with
                      // the labels below. For example, b_0_4=3 and b_48=1 give 3.0 under ">0-4"
                      // and 1.0 under "48+". Any missing bucket throws JSONException.
                      valuearray4.add(Float.valueOf(jsonObject.getString("b_0_4")));
                        valuearray4.add(Float.valueOf(jsonObject.getString("b_4_12")));
                        valuearray4.add(Float.valueOf(jsonObject.getString("b_12_24")));
                        valuearray4.add(Float.valueOf(jsonObject.getString("b_24_48")));
                        valuearray4.add(Float.valueOf(jsonObject.getString("b_48")));

                        labelarray4.add(">0-4");
                        labelarray4.add("4-12");
                        labelarray4.add("12-24");
                        labelarray4.add("24-48");
                        labelarray4.add("48+");

                            // The bar chart activity reads the values under "bar" and the labels
                            // under "label", keys that differ from the "status"/"count" pair.
                            Intent intent4 = new Intent(getActivity(), BarChartActivitySingleDataset.class);
                            intent4.putExtra("bar", valuearray4);
                            intent4.putExtra("label", labelarray4);
                            startActivity(intent4);
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

                        break;
                    case "wd/v1/detention/customerlocation":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray8 = new ArrayList<>();
                        ArrayList<String> labelarray8 = new ArrayList<>();
                        // One slice per customer: the key is the label and its count the value.
                        // An empty reply opens no chart.
                        if (jsonObject.length() > 0) {
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                // The customer key is used as the label as-is. For example,
                                // {"X":3,"Y":1} gives slices X 3.0 and Y 1.0 in keys() order.
                                labelarray8.add(key);
                                valuearray8.add(Float.valueOf(jsonObject.getString(key)));
                            }

                            Intent intent8 = new Intent(getActivity(), FleetbyTripChart.class);
                            intent8.putExtra("status", labelarray8);
                            intent8.putExtra("count", valuearray8);
                            startActivity(intent8);
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        }
                        break;
                    case "wd/v1/trip/vehicle/atdestination":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray5 = new ArrayList<>();
                        ArrayList<String> labelarray5 = new ArrayList<>();

                        // Same five bucket keys and labels as the otd/time case, with no presence
                        // check beforehand.
                        valuearray5.add(Float.valueOf(jsonObject.getString("b_0_4")));
                        valuearray5.add(Float.valueOf(jsonObject.getString("b_4_12")));
                        valuearray5.add(Float.valueOf(jsonObject.getString("b_12_24")));
                        valuearray5.add(Float.valueOf(jsonObject.getString("b_24_48")));
                        valuearray5.add(Float.valueOf(jsonObject.getString("b_48")));

                        labelarray5.add(">0-4");
                        labelarray5.add("4-12");
                        labelarray5.add("12-24");
                        labelarray5.add("24-48");
                        labelarray5.add("48+");

                            Intent intent5 = new Intent(getActivity(), BarChartActivitySingleDataset.class);
                            intent5.putExtra("bar", valuearray5);
                            intent5.putExtra("label", labelarray5);
                            startActivity(intent5);
                            getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

                        break;
                    case "wd/v1/trip/vehicle/atplant":
                        jsonObject = new JSONObject(response);
                        ArrayList<Float> valuearray6 = new ArrayList<>();
                        ArrayList<Float> valueearrayempty = new ArrayList<>();

                        // Each bucket is an object with "active" and "empty" counts. For example,
                        // {"b_0_4":{"active":4,"empty":1},...} puts 4.0 first in the active series
                        // and 1.0 first in the empty series.
                        valuearray6.add(Float.valueOf(jsonObject.getJSONObject("b_0_4").getString("active")));
                        valuearray6.add(Float.valueOf(jsonObject.getJSONObject("b_4_12").getString("active")));
                        valuearray6.add(Float.valueOf(jsonObject.getJSONObject("b_12_24").getString("active")));
                        valuearray6.add(Float.valueOf(jsonObject.getJSONObject("b_24_48").getString("active")));
                        valuearray6.add(Float.valueOf(jsonObject.getJSONObject("b_48").getString("active")));

                        valueearrayempty.add(Float.valueOf(jsonObject.getJSONObject("b_0_4").getString("empty")));
                        valueearrayempty.add(Float.valueOf(jsonObject.getJSONObject("b_4_12").getString("empty")));
                        valueearrayempty.add(Float.valueOf(jsonObject.getJSONObject("b_12_24").getString("empty")));
                        valueearrayempty.add(Float.valueOf(jsonObject.getJSONObject("b_24_48").getString("empty")));
                        valueearrayempty.add(Float.valueOf(jsonObject.getJSONObject("b_48").getString("empty")));

                        // The two series go under "bar1" and "bar2"; no labels are passed to this
                        // activity.
                        Intent intent6 = new Intent(getActivity(), BarChartActivityMultiDataset.class);
                        intent6.putExtra("bar1", valuearray6);
                        intent6.putExtra("bar2", valueearrayempty);
                        startActivity(intent6);
                        getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

                        break;
                }

            }
        }
    }

    /**
     * First step of the load chain: a GET with an empty body. Its reply triggers getVehicleCount.
     */
    public void getVehicleData() throws JSONException {
        if (checkConnection()) {
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();

            String service = "vehicle/v1/vehiclemap/hierarchyPath/";
            // The service key stays the bare prefix so the response switch matches, while the path
            // carries the stored hierarchy. A stored "path" of "a/b" gives
            // "vehicle/v1/vehiclemap/hierarchyPath/a/b/status/true", and no stored value gives
            // "vehicle/v1/vehiclemap/hierarchyPath//status/true".
            String path = "vehicle/v1/vehiclemap/hierarchyPath/" + sharedPreferences.getString("path", "") + "/status/true";
            new NetworkCall(ChartFragment.this, service, path, getActivity(), "get")
                    .execute(sendobj);
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each chart request below follows one pattern: check the connection, open the dialog, post
     * the three filter lists, and let onNetworkResponse route the reply by the service string.
     */
    public void getFleetStatusByTripData() throws JSONException {


        if (checkConnection()) {
            String service = "wd/v1/fleet/status/tripstatus";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                // Body shape: {"transporters":[4 ids],"plants":[4 ids],"vehicles":[19 entries]},
                // each array built from the list's current contents.
                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                // service is passed as both the routing key and the request path, so the reply
                // lands in the switch case with the same string.
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the connectivity case and opens the status chart activity.
     */
    public void getFleetStatusByConnectivity() throws JSONException {


        if (checkConnection()) {
            String service = "wd/v1/fleet/status/connectivity";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the vehicle-type case.
     */
    public void getFleetStatusByvType() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/fleet/status/vehicletype";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Second step of the load chain, called from the hierarchy case. Its reply reveals mainlayout
     * and stores the total.
     */
    public void getVehicleCount() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/fleet/vehicles";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the sub-status case, gated on "ATSOURCE".
     */
    public void getTripStatusBySubstatus() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/trip/substatus";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the two-series bar chart of the atplant case.
     */
    public void getvechatplantStatus() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/trip/vehicle/atplant";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the single-series bar chart of the atdestination case.
     */
    public void getvechatDestinationStatus() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/trip/vehicle/atdestination";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the on-time versus delayed chart.
     */
    public void getonTimevsDelaystatus() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/otd/status";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the five delay-time buckets.
     */
    public void getonTimevsDelayTime() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/otd/time";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its reply fills the per-customer chart, which opens only when the reply has at least one
     * key.
     */
    public void getdetentionbycustomer() throws JSONException {

        if (checkConnection()) {
            String service = "wd/v1/detention/customerlocation";
            ConnectionManagerWithSpeed.callDialog(getActivity(), "Please wait...\nFetching..");
            JSONObject sendobj = new JSONObject();
            try {

                sendobj.put("transporters", new JSONArray(transidArray));
                sendobj.put("plants", new JSONArray(plantidArray));
                sendobj.put("vehicles", new JSONArray(vehicleArray));
                new NetworkCall(ChartFragment.this, service, service, getActivity(), "post")
                        .execute(sendobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }
}
