package com.jalsarex.logistic.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsarex.logistic.R;
import com.jalsarex.logistic.activity.OrderDetailsActivity;
import com.jalsarex.logistic.activity.VehicleDetailsActivity;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.helper.Vehicle;
import com.jalsarex.logistic.servercall.NetworkCall;
import com.jalsarex.logistic.servercall.NetworkResponse;
import com.google.android.material.card.MaterialCardView;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists search results as vehicle rows. Tapping a row's card asks the server for that vehicle's
 * trip and opens either the order screen or the vehicle screen, based on the reply. The adapter
 * also receives that reply through NetworkResponse.
 */
public class SearchAdapter extends
        RecyclerView.Adapter<SearchAdapter.SearchViewHolder>
        implements NetworkResponse , ConnectionDetector.ConnectivityReceiverListener{
    private Context mCtx;
    MaterialCardView vcardView;
    /**
     * Vehicle number of the last tapped row, read again in onNetworkResponse. A second tap before
     * the reply arrives replaces it.
     */
    String clickedVehicle;
    /**
     * Kept by reference, so getItemCount and click handling always see the list's current
     * contents.
     */
    private final List<Vehicle> mVehicleList;

    /**
     * Constructor
     *
     * @param context Context to be used to inflate a view
     * @param vehicleList List of vehicles
     */
    public SearchAdapter(Context context, List<Vehicle> vehicleList) {
        mCtx = context;
        mVehicleList = vehicleList;
    }
    /**
     * Specify the row layout file and click for each row
     *
     * @param parent ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return SearchViewHolder
     */
    @Override
    public SearchViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);
        return new SearchViewHolder(view);

    }

    /**
     * Load data into each row
     *
     * @param holder SearchViewHolder that should be updated
     * @param position Position in the adapter
     */
    @Override
    public void onBindViewHolder(
            final SearchViewHolder holder, int position) {
        // Get the current vehicle
        Vehicle currentVehicle = mVehicleList.get(position);
        // Populate the title
        holder.mTitleTextView.setText(currentVehicle.getVehicle());

        // The prefix checks are case-sensitive and tried in order. A vehicle matching none of them
        // keeps whatever logo the recycled view showed last.
        if (currentVehicle.getVehicle().startsWith("DL"))
        {
            holder.logo.setImageResource(R.drawable.atcustomer);
        }
        else  if (currentVehicle.getVehicle().startsWith("HR"))
        {

            holder.logo.setImageResource(R.drawable.returning);
        }
         else if (currentVehicle.getVehicle().startsWith("RJ"))
        {

            holder.logo.setImageResource(R.drawable.towards_customer);
        }
        else if (currentVehicle.getVehicle().startsWith("Dl"))
        {

            holder.logo.setImageResource(R.drawable.inplant);
        }


    }

    /**
     * ViewHolder for each row
     */
    class SearchViewHolder
            extends RecyclerView.ViewHolder
             {
        // Member Variables for the title and the logo
        private final TextView mTitleTextView;
      private ImageView logo;

        SearchViewHolder(View itemView) {
            super(itemView);

            mTitleTextView =
                    itemView.findViewById(R.id.search_title_text_view);
            logo = itemView.findViewById(R.id.logoimg);
             vcardView = itemView.findViewById(R.id.details);
            vcardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Get vehicle at this position. There is none while the row is being
                    // removed or the list is being refreshed, and such a tap sends nothing.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Vehicle currentvehicle = mVehicleList.get(getAdapterPosition());

                    clickedVehicle = currentvehicle.getVehicle();

                    try {
                        // Only sends the request; the result arrives later in onNetworkResponse.
                        getVehicleStatus(clickedVehicle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }


    }
    /**
     * Get the size of the vehicle list
     *
     * @return Size of the vehicle list
     */
    @Override
    public int getItemCount() {
        return mVehicleList.size();
    }

    @Override
    public void onNetworkResponse(String response, String subhost) throws JSONException {
        // Closes the dialog opened in getVehicleStatus before any branch runs, so it is also
        // dismissed on error replies.
        ConnectionManagerWithSpeed.closeDialog(mCtx);
        Log.d("NGMivts",String.valueOf(response));

        // A null body or the exact text "code : 2" counts as failure. It only shows a toast and
        // opens no screen.
        if(response!=null && !response.equals("code : 2"))
        {
            switch (subhost) {
                // Must equal the subhost passed to NetworkCall in getVehicleStatus. Any other
                // subhost is ignored.
                case "crate/v1/trip/details/vehicleno/":
                    JSONObject object =  new JSONObject(response);
                    // A "message" or "code" key means there is no trip payload, so show vehicle
                    // details instead.
                    if (object.has("message") || object.has("code")) {
                        Intent intent = new Intent(mCtx, VehicleDetailsActivity.class);
                        intent.putExtra("vehicle", clickedVehicle);
                        mCtx.startActivity(intent);
                    }
                    else
                        {
                      // Only a tripstatus of INPROGRESS, in any case, opens the order screen keyed
                      // by tripid. A missing key makes getString throw JSONException out of this
                      // method.
                      if(object.getString("tripstatus").equalsIgnoreCase("INPROGRESS"))
                      {
                          Intent intent = new Intent(mCtx, OrderDetailsActivity.class);
                          intent.putExtra("orderid",object.getString("tripid"));
                          mCtx.startActivity(intent);
                      }
                        else{
                          Intent intent = new Intent(mCtx, VehicleDetailsActivity.class);
                          intent.putExtra("vehicle", clickedVehicle);
                          mCtx.startActivity(intent);

                      }

                    }

                    break;

                default:
                    break;
            }
        }
        else
        {
            Toasty.error(mCtx, "Error Code : 2", Toast.LENGTH_SHORT).show();

        }

    }

    private boolean checkConnection() {
        return ConnectionDetector.isConnected();
    }


    /**
     * If a connection is reported, shows a progress dialog, then sends a GET for the vehicle
     * number.
     */
    public void getVehicleStatus(String vno) throws JSONException {

        if (checkConnection())
        {
            ConnectionManagerWithSpeed.callDialog(mCtx, "Please wait...\nFetching..");

            JSONObject jsonBody = new JSONObject();

            // The vehicle number is appended to the path, e.g. vno "ABC123" gives
            // "crate/v1/trip/details/vehicleno/ABC123".
            String path = "crate/v1/trip/details/vehicleno/"+vno;

            // The bare subhost is passed on its own so onNetworkResponse can switch on it without
            // the vehicle number.
            NetworkCall networkCall = new NetworkCall(this, "crate/v1/trip/details/vehicleno/", path, mCtx, "get");
            // The JSON body is empty; the vehicle number travels only in the path.
            networkCall.execute(jsonBody);


        }
        else
        {
            Toasty.warning(mCtx, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
