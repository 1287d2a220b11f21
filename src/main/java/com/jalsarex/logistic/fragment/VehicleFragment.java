/*
 * Shows the vehicles for the user's transporters in a searchable list that supports
 * pull-to-refresh and voice input. getVehicleData builds a request URL from the stored hierarchy
 * path and sends it through NetworkCall. onNetworkResponse then rebuilds mVehicleList from the
 * reply for each transporter id kept in preferences. Each typed or spoken query filters that
 * shared list into a fresh SearchAdapter, and an empty query reattaches the full list. Loading
 * starts when the page becomes visible, or from onCreateView if the page became visible before its
 * view existed, because the fetch needs the preferences and views set up there.
 */
package com.jalsarex.logistic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsarex.logistic.MyApplication;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.adapter.SearchAdapter;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.helper.Constants;
import com.jalsarex.logistic.helper.Vehicle;
import com.jalsarex.logistic.servercall.NetworkCall;
import com.jalsarex.logistic.servercall.NetworkResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yalantis.phoenix.PullToRefreshView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleFragment extends Fragment implements NetworkResponse,ConnectionDetector.ConnectivityReceiverListener {
    private RecyclerView mRecyclerView;
    private AppCompatEditText mEditText;
    private TextView mNoSearchResultsFoundText;
    private ImageView mClearQueryImageView;
    private ImageView mVoiceSearchImageView;
    private PullToRefreshView mPullToRefreshView;
    private static final int SPEECH_REQUEST_CODE = 0;
    /**
     * Master list filled only by onNetworkResponse. Filtering reads it and builds separate lists,
     * and the adapter is built around this same instance whenever no query is active.
     */
    private List<Vehicle> mVehicleList = new ArrayList<>();
    /**
     * A new adapter is put here on each attachAdapter call, so this always refers to the adapter
     * currently on mRecyclerView.
     */
    SearchAdapter adapter;
    /**
     * Assigned in onCreateView. getVehicleData reads the hierarchy path from it, which is why a
     * fetch that arrives before the view exists is deferred through pendingLoad.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Set when the page is shown before its view exists. onCreateView then loads the data.
     */
    boolean pendingLoad;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
        sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        FirebaseAnalytics.getInstance(getActivity());
        mRecyclerView = view.findViewById(R.id.search_list);
        mEditText = view.findViewById(R.id.search_edit_text);
        mNoSearchResultsFoundText = view.findViewById(R.id.no_search_results_found_text);
        mClearQueryImageView = view.findViewById(R.id.clear_search_query);
        mVoiceSearchImageView = view.findViewById(R.id.voice_search_query);
        // Binds the master list first, so the list stays empty until the first response refills
        // it.
        attachAdapter(mVehicleList);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // String.toLowerCase() uses the default locale, matching the lowercased vehicle
                // text in onFilterChanged; for example, typing "MH12" searches for "mh12".
                String query = charSequence.toString().toLowerCase();
                filterWithQuery(query);
                toggleImageView(query);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }
        );
        // Starts free-form speech recognition. The spoken text comes back in onActivityResult
        // under SPEECH_REQUEST_CODE.
        mVoiceSearchImageView.setOnClickListener((v) -> {
                    Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    startActivityForResult(speechRecognizerIntent, SPEECH_REQUEST_CODE);
                }
        );
        mPullToRefreshView = view.findViewById(R.id.pull_to_refresh);
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms before refetching. The spinner stops as soon as getVehicleData
                // returns, not when onNetworkResponse runs.
                mPullToRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getVehicleData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPullToRefreshView.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        mClearQueryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which already reattaches the full list,
                // restores its visibility and swaps the icons. The next lines do the same again.
                mEditText.setText("");
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoSearchResultsFoundText.setVisibility(View.INVISIBLE) ;
                attachAdapter(mVehicleList);
                adapter.notifyDataSetChanged();
            }
        });
        // Completes a load that setUserVisibleHint requested before the view and preferences
        // existed.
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
     * Builds a new adapter around the given list on every call instead of changing the data in the
     * old one.
     */
    private void attachAdapter(List<Vehicle> data){
         adapter = new SearchAdapter(getActivity(), data);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * A non-empty query shows its matches and toggles the no-results text. An empty query brings
     * back the full list and shows it.
     */
    private void filterWithQuery(String query) {
        if (!query.isEmpty()){
            List<Vehicle> vehicleList = onFilterChanged(query);
            attachAdapter(vehicleList);
            toggleRecyclerView(vehicleList);
        } else {
            attachAdapter(mVehicleList);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoSearchResultsFoundText.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Called each time the fragment's visibility changes. Data is refetched on every show, not
     * only the first. A show before the view exists is loaded by onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pendingLoad is true only for a show that arrives before onCreateView, and any later call
        // resets it. For example, visible with no view gives pendingLoad=true and no fetch here;
        // visible with a view gives pendingLoad=false and an immediate fetch.
        pendingLoad = isVisibleToUser && getView() == null;
        if (isVisibleToUser && !pendingLoad) {
            try {
                getVehicleData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Keeps mVehicleList's order and does a case-insensitive substring match; for example, "12"
     * keeps both "MH12AB" and "KA0112". Returns a new list, which is empty when nothing matches.
     */
    private List<Vehicle> onFilterChanged(String filterText) {
        List<Vehicle> filteredVehicleList = new ArrayList<>();
        for (Vehicle vehicle: mVehicleList) {
            if (vehicle.getVehicle().toLowerCase(Locale.getDefault()).contains(filterText)) {
                filteredVehicleList.add(vehicle);
            }
        }
        return filteredVehicleList;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful speech result is used. Its data must be non-null, and the first
        // EXTRA_RESULTS entry becomes the query. Setting that text fires onTextChanged, which
        // filters the list and swaps the icons.
        if(requestCode ==SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            List<String> speechText = Objects.requireNonNull(data).getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String query = speechText.get(0);
            mEditText.setText(query);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * When a filter matches nothing, the no-results text takes the list's place.
     */
    private void toggleRecyclerView(List<Vehicle> list) {
        if (list.isEmpty()){
            mRecyclerView.setVisibility(View.INVISIBLE);
            mNoSearchResultsFoundText.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoSearchResultsFoundText.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * While a query exists, the clear icon replaces the voice icon, and the reverse happens when
     * the query is empty.
     */
    private void toggleImageView(String query) {
        if(!query.isEmpty()){
            mClearQueryImageView.setVisibility(View.VISIBLE);
            mVoiceSearchImageView.setVisibility(View.INVISIBLE);
        } else {
            mClearQueryImageView.setVisibility(View.INVISIBLE);
            mVoiceSearchImageView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * With no connection, only a warning toast is shown. Otherwise a progress dialog opens
     * (onNetworkResponse closes it) and a GET goes out with an empty JSON body, tagged with
     * Constants.GET_VEHICLE, the value onNetworkResponse switches on. For example, path "a/b"
     * gives "vehicle/v1/vehiclemap/hierarchyPath/a/b/status/true", and with no stored path the
     * default "" gives "hierarchyPath//status/true".
     */
    public void getVehicleData() throws JSONException {
        if (checkConnection()) {
            ConnectionManagerWithSpeed.callDialog(getActivity(),"Please wait...\nFetching..");
            JSONObject object = new JSONObject();
            String url=Constants.GET_VEHICLE+sharedPreferences.getString("path", "")+"/status/true";
            NetworkCall networkCall = new NetworkCall(this, Constants.GET_VEHICLE, url, getActivity(), Constants.GET);
            networkCall.execute(object);
        } else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onNetworkResponse(String response, String response_for) throws JSONException {
        // The dialog is closed before any check, so a null or rejected reply also dismisses it.
        ConnectionManagerWithSpeed.closeDialog(getActivity());
        Log.d(Constants.TAG, String.valueOf(response));
        // A null reply or the literal text "code : 2" is ignored and leaves the current list
        // unchanged.
        if (response != null && !response.equals("code : 2")) {
            switch (response_for) {
                case Constants.GET_VEHICLE:
                    // The reply is read as an object keyed by transporter id, where each key holds
                    // a "vehicles" array of strings. An id with no such key makes getJSONObject
                    // throw a JSONException, which leaves the list with only the vehicles added
                    // before it.
                    ArrayList<String> id = ConnectionManagerWithSpeed.getStringArrayPref(getActivity(), Constants.ACCESS_TID);
                    // Cleared once before the loop, so vehicles from every stored transporter id
                    // are appended into one list. An empty id list leaves the list empty.
                    mVehicleList.clear();
                    for (String transId : id) {
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONObject(transId).getJSONArray("vehicles");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array entry becomes a Vehicle with an empty status.
                                Vehicle vehicle = new Vehicle(jsonArray.getString(i), "");
                                mVehicleList.add(vehicle);
                            }
                        } else {
                            // Shown once for each transporter whose array is empty, so one reply
                            // can raise several toasts.
                            Toasty.error(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // An active query is applied again, so its matches come from the new list.
                    if (mEditText.getText().length() > 0) {
                        filterWithQuery(mEditText.getText().toString().toLowerCase());
                    }
                    // Refreshes whichever adapter is current: the full list, or the filtered list
                    // that the step above attached.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    private boolean checkConnection() {
        return ConnectionDetector.isConnected();
    }
    /**
     * Connectivity changes are ignored here. Each fetch checks the connection itself through
     * checkConnection.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
    }
}
