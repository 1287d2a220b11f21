/*
 * Binds a list of Leg records to expandable cards, one card per leg, titled by its one-based
 * position. Distances come as strings of meters and are shown as whole kilometers. Customer entry
 * and exit times come as UTC timestamp strings and are shown in Asia/Kolkata time. The list is
 * given through setData after construction, not through the constructor.
 */
package com.jalsarex.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsarex.logistic.R;
import com.jalsarex.logistic.helper.Leg;
import com.skyhope.expandcollapsecardview.ExpandCollapseCard;
import com.skyhope.expandcollapsecardview.ExpandCollapseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.ViewHolder>{

    private List<Leg> data;
    private Context mContext;
    private RecyclerView recyclerView;

    public InnerAdapter(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.mContext = context;
    }
    @NonNull
    @Override
    public InnerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_row, parent, false);
        return new InnerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title counts from one, so position 0 is shown as "LEG  1".
        int Number=position+1;
        Leg leg=data.get(position);

        // Both "0" and the text "null" (any case) show "0 Km" and skip parsing.
        if (leg.getLeaddistance().equalsIgnoreCase("0") || leg.getLeaddistance().equalsIgnoreCase("null")){
            holder.ldist_txt.setText("0 Km");
        }
        else {
            // Integer division truncates toward zero. For example, "2500" gives 2 Km and "999"
            // gives 0 Km.
            int leddist =Integer.parseInt(leg.getLeaddistance());
            int leaddistance =leddist/1000;
            holder.ldist_txt.setText(leaddistance+" "+"Km");
        }

        if (leg.getActualdistance().equalsIgnoreCase("0")|| leg.getActualdistance().equalsIgnoreCase("null")){
            holder.act_txt.setText("0 Km");
        }
        else {
            int actdist =Integer.parseInt(leg.getActualdistance());
            int actdistance =actdist/1000;
            holder.act_txt.setText(actdistance+" "+"Km");
        }

        if (leg.getDistanceshortfalloroversheet().equalsIgnoreCase("0") || leg.getDistanceshortfalloroversheet().equalsIgnoreCase("null")){
            holder.distshort_txt.setText("0 Km");
        } else {
            // Whitespace is removed before parsing. For example, "- 1500" becomes "-1500", then -1
            // after division, shown as "-1 Km".
            int shortss =Integer.parseInt(leg.getDistanceshortfalloroversheet().replaceAll("\\s",""));
            int shortendist =shortss/1000;
            holder.distshort_txt.setText(shortendist+" "+"Km");
        }

        holder.main_profile_card.setTitleText("LEG  "+Number);
        holder.customer_txt.setText(leg.getCustomername());
        holder.order_txt.setText(leg.getOrderno());
        holder.dest_txt.setText(leg.getDestination());
        holder.initita_txt.setText(leg.getInitialeta());
        holder.updateeta_txt.setText(leg.getUpdatedeta());
        holder.detantion_txt.setText(leg.getDetentiontime());
        holder.lstatus_txt.setText(leg.getLegstatus());

        // The 'Z' is matched as a literal, and the GMT zone makes the parsed time UTC. For
        // example, 06:30:00Z is shown as 12:00:00.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        istFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        // Entry and exit are parsed apart. A time that fails to parse is shown as it came.
        try {

            if (leg.getCustomerentrytime().equalsIgnoreCase("null")){
                holder.cust_entry_txt.setText("null");
            }else {
                // The raw text is set first, so it stays visible when parsing fails. A value with
                // fractional seconds fails the literal 'Z' match and is shown unchanged.
                String passIn = leg.getCustomerentrytime();
                holder.cust_entry_txt.setText(passIn);
                Date date = utcFormat.parse(passIn);
                holder.cust_entry_txt.setText(istFormat.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
        try {
            // Exit time uses the same rules as entry time. A Java null from the getter throws a
            // NullPointerException, which is caught, and the view is left untouched.
            if (leg.getCustomerexittime().equalsIgnoreCase("null")){
                holder.custexit_txt.setText("null");
            }else {
                String passOut = leg.getCustomerexittime();
                holder.custexit_txt.setText(passOut);
                Date date = utcFormat.parse(passOut);
                holder.custexit_txt.setText(istFormat.format(date));

            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // data starts null, so setData must run before the RecyclerView asks for the count.
        return data.size();
    }

    /**
     * The list is held as given, and no change notice is sent. A caller replacing it after
     * attachment must trigger a refresh itself.
     */
    public void setData(List<Leg> data) {
        this.data = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ExpandCollapseListener {
        TextView customer_txt,order_txt,dest_txt,initita_txt,updateeta_txt,ldist_txt,act_txt,
                distshort_txt,cust_entry_txt,custexit_txt,detantion_txt,lstatus_txt;
        ExpandCollapseCard main_profile_card;
        ViewHolder(View itemView) {
            super(itemView);

            main_profile_card=itemView.findViewById(R.id.collapse);
            // The holder is its own expand/collapse listener, and its callback does nothing, so
            // expanding keeps the bound text as it is.
            main_profile_card.initListener(this);

            customer_txt=itemView.findViewById(R.id.cust_txt);
            order_txt=itemView.findViewById(R.id.order_txt);
            dest_txt=itemView.findViewById(R.id.dest_txt);
            initita_txt=itemView.findViewById(R.id.initita_txt);
            updateeta_txt=itemView.findViewById(R.id.updateeta_txt);
            ldist_txt=itemView.findViewById(R.id.ldist_txt);
            act_txt=itemView.findViewById(R.id.act_txt);
            distshort_txt=itemView.findViewById(R.id.distshort_txt);
            cust_entry_txt=itemView.findViewById(R.id.cust_entry_txt);
            custexit_txt=itemView.findViewById(R.id.custexit_txt);
            detantion_txt=itemView.findViewById(R.id.detantion_txt);
            lstatus_txt=itemView.findViewById(R.id.lstatus_txt);

        }



        @Override
        public void onExpandCollapseListener(boolean b) {

        }
    }
}
