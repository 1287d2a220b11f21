/*
 * Lists orders as cards with trip id, vehicle, destination, start time and a status tag. Tapping a
 * card opens OrderDetailsActivity for that order. The constructor's list is held, not copied, and
 * both binding and click handling read it by position. The tag's label, icon and background come
 * from the main trip status first and the trip status second.
 */
package com.jalsarex.logistic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsarex.logistic.R;
import com.jalsarex.logistic.activity.OrderDetailsActivity;
import com.jalsarex.logistic.helper.Order;
import com.google.android.material.card.MaterialCardView;
import com.jude.tagview.TAGView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    private Context mCtx;
    private List<Order> ordersList;
    MaterialCardView cardView;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tripid, vehicle, destination,eta;
        public TAGView tagView;


        public MyViewHolder(View view) {
            super(view);
            tripid =  view.findViewById(R.id.tripId);
            vehicle =  view.findViewById(R.id.vehicle);
            destination =  view.findViewById(R.id.destination);
            tagView =  view.findViewById(R.id.tagview);
            eta =  view.findViewById(R.id.tripstarttime);
            // The card is stored in the adapter-level field, and each new holder overwrites it.
            // The listener is attached right away to the card just found.
            cardView = view.findViewById(R.id.details);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // The position is read at click time, so it follows later moves. It is -1 while
                  // the item is being removed, and such a tap opens nothing.
                  if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                  // The order is looked up in the shared list at tap time. Only its trip id, as
                  // "orderid", and its transporter name are passed on.
                  Order order=ordersList.get(getAdapterPosition());
                  Intent i=new Intent(mCtx, OrderDetailsActivity.class);
                    i.putExtra("orderid",order.getTripId());
                    i.putExtra("transportername",order.getTransporterName());
                    mCtx.startActivity(i);
                }
            });
        }
    }


    public OrderAdapter(Context mCtx, List<Order> ordersList) {
        this.mCtx = mCtx;
        this.ordersList = ordersList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Order order = ordersList.get(position);
        holder.tripid.setText(order.getTripId());
        holder.vehicle.setText(order.getVehicle());
        holder.destination.setText(order.getDestination());
        // The raw trip status is set first. It stays as the label when no case below matches, and
        // then icon and background are not set here.
        holder.tagView.setText(order.getTripStatus());
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        istFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));


        // The start time is converted from UTC to Asia/Kolkata. On failure, it is shown as it came.
        try {
            String passIn = order.getTripStarttime();
            holder.eta.setText(passIn);
            // A parse failure keeps the raw start time shown above, and so does a null start time,
            // through the NullPointerException catch.
            Date date = utcFormat.parse(passIn);
            holder.eta.setText(istFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

        // The main status wins. For example, main status "COMPLETED" with trip status "RETURN"
        // shows COMPLETED. All matches ignore case, so "atsource" counts as ATSOURCE.
        if(order.getTripMainStatus().equalsIgnoreCase("COMPLETED")){
            holder.tagView.setText("COMPLETED");
            holder.tagView.setIcon(R.drawable.inplant_white);
            holder.tagView.setBackgroundColor(Color.parseColor("#4DB546"));
        }
        else if(order.getTripMainStatus().equalsIgnoreCase("ABORTED")){
            holder.tagView.setText("ABORTED");
            // ABORTED and At Destination share this icon and background. COMPLETED and At Plant
            // share the other pair.
            holder.tagView.setIcon(R.drawable.atcustomer_white);
            holder.tagView.setBackgroundColor(Color.parseColor("#EE4A17"));
        }
        else if(order.getTripStatus().equalsIgnoreCase("ATCUSTOMER")){
            holder.tagView.setText("At Destination");
            holder.tagView.setIcon(R.drawable.atcustomer_white);
            holder.tagView.setBackgroundColor(Color.parseColor("#EE4A17"));
        }
        else if(order.getTripStatus().equalsIgnoreCase("ATSOURCE")){
            holder.tagView.setText("At Plant");
            holder.tagView.setIcon(R.drawable.inplant_white);
            holder.tagView.setBackgroundColor(Color.parseColor("#4DB546"));
        }
        else if(order.getTripStatus().equalsIgnoreCase("TOWARDSCUSTOMER")){
            holder.tagView.setText("Towards Destination");
            holder.tagView.setIcon(R.drawable.towardscustomer_white);
            holder.tagView.setBackgroundColor(Color.parseColor("#349AFD"));
        }
        else if(order.getTripStatus().equalsIgnoreCase("RETURN")){
            holder.tagView.setText("Returning");
            holder.tagView.setIcon(R.drawable.returning_white);
            holder.tagView.setBackgroundColor(Color.parseColor("#8D8D8D"));
        }


    }

    @Override
    public int getItemCount() {
        return ordersList.size();
    }

}
