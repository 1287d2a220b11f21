/*
 * Shows a list of trips fetched from a server and lets the user filter it by trip status tag,
 * transporters and date range. onCreateView sets a default range from seven days ago to today,
 * builds the status tags and transporter ids, and sends the first request. getOrderData posts a
 * JSON filter through NetworkCall with this fragment as the callback, and onNetworkResponse
 * refills orderList, the list that OrderAdapter displays. The fields status, startDate, endDate,
 * dateFormat and the transporter lists are shared state: the filter dialog, tag clicks and
 * pull-to-refresh each change some of them and then request again. getOrderData needs dateFormat,
 * startDate and endDate to be set before it runs.
 */
package com.jalsarex.logistic.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;
import com.jalsarex.logistic.MyApplication;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.adapter.OrderAdapter;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.helper.Order;
import com.jalsarex.logistic.servercall.NetworkCall;
import com.jalsarex.logistic.servercall.NetworkResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yalantis.phoenix.PullToRefreshView;

import es.dmoral.toasty.Toasty;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing NetworkResponse lets NetworkCall hand replies back to onNetworkResponse. The
 * connectivity listener is registered in onResume.
 */
public class TripFragment extends Fragment implements NetworkResponse, ConnectionDetector.ConnectivityReceiverListener {

    /**
     * Only the "path" entry is read from these preferences; it is sent as hierarchyPath.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private RecyclerView recyclerView;
    private OrderAdapter mAdapter;
    /**
     * The same list instance is handed to OrderAdapter, so it is cleared and refilled in place
     * rather than replaced, followed by notifyDataSetChanged.
     */
    private List<Order> orderList = new ArrayList<Order>();
    private PullToRefreshView mPullToRefreshView;
    private TagContainerLayout mTagContainerLayout1;
    /**
     * Tag order is Active, Completed, Aborted; setTagSelectedColor relies on these positions
     * matching the tag views in the container.
     */
    List<String> tagList;
    SpinnerDialog spinnerDialogDate;
    /**
     * Starts as lowercase "active" for the first load; after a tag click it holds the tag text,
     * e.g. "Completed". It is appended to the request path.
     */
    String status = "active";
    ImageButton filterButton;
    /**
     * Sent as showallactive on the first load and on pull-to-refresh; tag clicks and the filter
     * dialog pass their own value instead.
     */
    boolean showAllActive=false;
    /**
     * The current date range, shared by every request path and overwritten by the filter dialog.
     */
    Date startDate,endDate;

    /**
     * Transporter ids from the "transId" preference. They are sent when no transporter has been
     * picked in the filter, and a pick maps back into this list by position.
     */
    ArrayList<String> transidArray = new ArrayList<>();
    /**
     * Holds 1..n, one entry per transporter, and is used to preselect every transporter in the
     * multi-select dialog.
     */
    ArrayList<Integer> transidArraycount = new ArrayList<>();
    ArrayList<String> tripArray = new ArrayList<>();
    /**
     * Formats dates in UTC with a literal Z, so a local time is shifted by the device offset
     * before it is sent.
     */
    DateFormat dateFormat;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip, container, false);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();


        tagList = new ArrayList<>();
        tagList.add("Active");
        tagList.add("Completed");
        tagList.add("Aborted");

        int i=1;
        // Each transporter gets a 1-based id matching its position in transidArray. These ids only
        // line up with the names in the filter dialog while the "transId" and "transName" lists
        // hold the same entries in the same order. A view built again starts both lists anew.
        transidArray.clear();
        transidArraycount.clear();
        for(String s : ConnectionManagerWithSpeed.getStringArrayPref(getActivity(),"transId")){
           transidArray.add(s);
            transidArraycount.add(i);
            i++;
        }

        // The default range starts seven days before today at 00:00:00 and ends today at 23:59:50.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -7);
        String currentdate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String fromdate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

        // The time is appended with no separator because the parse pattern below is
        // "yyyy-MM-ddHH:mm:ss". The day therefore ends at 23:59:50, not 23:59:59.
        currentdate = currentdate+"23:59:50";
        fromdate = fromdate+"00:00:00";
        // Parsing uses the device's default time zone, but dateFormat prints in UTC. In a zone
        // five and a half hours ahead of UTC, local 00:00:00 is sent as 18:30:00Z of the previous
        // day.
        SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        try {
             endDate = sd.parse(currentdate);
             startDate = sd.parse(fromdate);
            //convert Date to UTC
            TimeZone tz = TimeZone.getTimeZone("UTC");
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
            dateFormat.setTimeZone(tz);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        FirebaseAnalytics.getInstance(getActivity());
        mTagContainerLayout1 = view.findViewById(R.id.tagcontainerLayout1);

        mPullToRefreshView = view.findViewById(R.id.pull_to_refresh);
        filterButton = view.findViewById(R.id.filter);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterAlertBox();
            }
        });
        // A pull waits 1000 ms and then requests again with the current status, transporters and
        // range. The spinner stops as soon as getOrderData returns; the list itself changes only
        // in onNetworkResponse.
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener(){
            @Override
            public void onRefresh(){
                mPullToRefreshView.postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        try {
                            getOrderData(status, showAllActive, transidArray, startDate, endDate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPullToRefreshView.setRefreshing(false);
                    }
                }, 1000);
            }
        });


        // A tag click recolors the tags, stores the tag text as status and resets the preselection
        // to all transporters. It then requests with the full transidArray, so a transporter
        // picked earlier is dropped while the date range is kept.
        mTagContainerLayout1.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                setTagSelectedColor(position);
                status = text;
                 transidArraycount.clear();
                int i=1;
                for(String s : ConnectionManagerWithSpeed.getStringArrayPref(getActivity(),"transId")){
                    transidArraycount.add(i);
                    i++;
                }
                // Only the Active tag sends showallactive as true.
                if(text.equalsIgnoreCase("Active")){
                    try {
                        getOrderData(status, true,transidArray, startDate, endDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        getOrderData(status, false,transidArray, startDate, endDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });


        // Tags are set after the click listener, so they are already wired when first shown.
        mTagContainerLayout1.setTags(tagList);

        try {
            getOrderData(status, showAllActive,transidArray, startDate, endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recyclerView = view.findViewById(R.id.recyclerView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter shares orderList by reference, which is how onNetworkResponse updates what
        // is shown.
        mAdapter = new OrderAdapter(getActivity(), orderList);
        recyclerView.setAdapter(mAdapter);

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Requests the trip report for the given status, transporters and date range.
     */
    public void getOrderData(String status, boolean showAllActive, ArrayList<String> translistId, Date start_date, Date end_date) throws JSONException {
        // When offline, only a warning toast appears; nothing is sent and the list is left as it
        // is.
        if(checkConnection()){

            ConnectionManagerWithSpeed.callDialog(getActivity(),"Please wait...\nFetching..");
            JSONObject json =new JSONObject();

            ArrayList<String> vehicleList =new ArrayList<>();

            // Both bounds go through dateFormat, so they reach the server as UTC strings.
            json.put("endDate",dateFormat.format(end_date));
            json.put("startDate", dateFormat.format(start_date));
            // customerName and product are always empty strings, and vehicleno is always an empty
            // array.
            json.put("customerName", "");
            json.put("product", "");
            json.put("showallactive", showAllActive);
            // An empty string is sent when no "path" preference exists.
            json.put("hierarchyPath", sharedPreferences.getString("path", ""));
            json.put("transporterId", new JSONArray(translistId));
            json.put("vehicleno", new JSONArray(vehicleList));
            json.put("tripid", new JSONArray(tripArray));
            // The second argument is the string that onNetworkResponse switches on. The third is
            // the request path with status appended, e.g. "crate/v1/trip/report/status/Completed",
            // or ".../active" on the first load.
            new NetworkCall(this, "crate/v1/trip/report/status/", "crate/v1/trip/report/status/"+status, getActivity(), "post").execute(json);

        } else {
            Toasty.warning(getActivity(), "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkResponse(String data, String url) throws JSONException {
        // The progress dialog is closed first, so it also closes for null or "code : 2" replies,
        // which leave the list unchanged.
        ConnectionManagerWithSpeed.closeDialog(getActivity());
        Log.d("NGMivts", String.valueOf(data));
        if (data != null && !data.equals("code : 2")) {
            JSONObject jObject = null;
            switch (url) {
                case "crate/v1/trip/report/status/":
                    jObject = new JSONObject(data);
                    // getJSONArray and each getString below throw JSONException out of this method
                    // when a key is missing.
                    JSONArray jsonarr = jObject.getJSONArray("tripReportDataDo");
                    // An empty result empties the list and shows a toast.
                    if (jsonarr.length() > 0) {

                        orderList.clear();
                        for (int i = 0; i < jsonarr.length(); i++) {
                            String trip = jsonarr.getJSONObject(i).getString("tripID");
                            String truck = jsonarr.getJSONObject(i).getString("vehicleNo");
                            String destination = jsonarr.getJSONObject(i).getString("destination");
                            // This local status holds tripsubstatus and hides the status field,
                            // which is not changed here.
                            String status = jsonarr.getJSONObject(i).getString("tripsubstatus");
                            String startTime = jsonarr.getJSONObject(i).getString("tripStartTime");
                            String trasporterName = jsonarr.getJSONObject(i).getString("transporterName");
                            String tripStatus = jsonarr.getJSONObject(i).getString("tripStatus");


                            // The constructor order differs from the read order: vehicle, trip id,
                            // start time, sub-status, destination, transporter name, trip status.
                            Order order = new Order(truck, trip, startTime, status, destination,trasporterName,tripStatus);
                            orderList.add(order);

                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        orderList.clear();
                        mAdapter.notifyDataSetChanged();
                        Toasty.error(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                    }
                    break;
            }
        }
    }
    /**
     * Answers from ConnectionDetector's static state; getOrderData uses it to decide whether to
     * send.
     */
    private boolean checkConnection() {
        return ConnectionDetector.isConnected();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    @Override
    public void onResume() {
        // The listener is registered again on every resume, so this fragment is the one notified
        // while it is in front.
        super.onResume();

        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * Builds a modal filter dialog with a transporter picker, a date range picker and Submit and
     * Cancel buttons. Picking a date range writes startDate and endDate at once. Submit requests
     * with those values. Cancel restores the seven-day range with all transporters.
     * setCancelable(false) means only these two buttons close the dialog.
     */
    public void showFilterAlertBox() {

        final AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.filter, null);

        TextView textView = new TextView(getActivity());
        textView.setText(R.string.title_filter);
        textView.setBackgroundColor(getResources().getColor(R.color.grey));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        textView.setTextSize(20);
        dialogBuilder.setCustomTitle(textView);


        final AppCompatButton transportername = dialogView.findViewById(R.id.Transportername);
        final AppCompatButton daterange = dialogView.findViewById(R.id.date);
        final Button submit = dialogView.findViewById(R.id.btn_submit);
        final Button cancel = dialogView.findViewById(R.id.btn_cancel);

        // Model ids are 1-based positions in the "transName" list, which is why onSelected
        // subtracts one to index transidArray.
        ArrayList<MultiSelectModel> arrayList = new ArrayList<>();
        // A fresh list on every opening, so a pick from an earlier dialog is not carried over.
        ArrayList<String> selectedtransid = new ArrayList<>();

        int i=1;
        for(String s : ConnectionManagerWithSpeed.getStringArrayPref(getActivity(),"transName")){
            arrayList.add(new MultiSelectModel(i, s));
            i++;
        }

        ArrayList<Integer> preSelectedItems = new ArrayList<>() ;

        // At least one transporter must stay selected and up to all may be picked. If "transName"
        // is empty the maximum becomes 0.
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                .title("Select or Search Transporter") //setting title for dialog
                .titleSize(25)
                .positiveText("Done")
                .negativeText("Cancel")
                .setMinSelectionLimit(1)
                .setMaxSelectionLimit(arrayList.size())
                .preSelectIDsList(transidArraycount)
                .multiSelectList(arrayList) // the multi select model list with ids, data & checked initial state
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        // A new pick replaces an earlier one made in this dialog.
                        selectedtransid.clear();
                        // selected ids are 1-based positions into transidArray
                        for(int i=0;selectedIds.size()>i;i++){
                            // The button text is overwritten on each pass, so only the last
                            // selected name shows. Picking ids 2 and 5 adds transidArray entries 1
                            // and 4 and shows the fifth name. onSelected does not update
                            // transidArraycount, so reopening the dialog preselects every
                            // transporter again.
                            transportername.setText(selectedNames.get(i)+"\n");
                            selectedtransid.add(transidArray.get(selectedIds.get(i)-1));
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "Dialog cancelled");
                    }
                });

        transportername.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelectDialog.show(getParentFragmentManager(), "multiSelectDialog");
            }
        });


        // These labels are matched again, ignoring case, in the spinner callback below.
        ArrayList<String> datesList = new ArrayList<>();
        datesList.add("Today");
        datesList.add("Yesterday");
        datesList.add("This Week");
        datesList.add("Last Week");
        daterange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spinnerDialogDate.showSpinerDialog();
            }
        });

        // This is built after the date range listener is set. That works because the listener only
        // runs on a later click.
        spinnerDialogDate = new SpinnerDialog(getActivity(),datesList,"Select or Search Date Range");
        spinnerDialogDate.setCancellable(true);
        spinnerDialogDate.setShowKeyboard(false);
        spinnerDialogDate.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {

                daterange.setText(item);
                if(item.equalsIgnoreCase("Today")){

                    // Today covers the current local day from 00:00:00 to 23:59:50.
                    String currentdate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    String fromdate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                    currentdate = currentdate+"23:59:50";
                    fromdate = fromdate+"00:00:00";
                    SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                    try {
                        endDate = sd.parse(currentdate);
                        startDate = sd.parse(fromdate);
                        //convert Date to UTC
                        TimeZone tz = TimeZone.getTimeZone("UTC");
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
                        dateFormat.setTimeZone(tz);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }else if(item.equalsIgnoreCase("Yesterday")){
                    // Yesterday uses the same bounds, moved back one calendar day.
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.add(Calendar.DATE, -1);

                    String currentdate = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
                    String fromdate = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());

                    currentdate = currentdate+"23:59:50";
                    fromdate = fromdate+"00:00:00";
                    SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                    try {
                        endDate = sd.parse(currentdate);
                        startDate = sd.parse(fromdate);

                        //convert Date to UTC
                        TimeZone tz = TimeZone.getTimeZone("UTC");
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
                        dateFormat.setTimeZone(tz);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }else if(item.equalsIgnoreCase("This Week")){
                    // This offset moves back to Monday of the current week, which ends on Sunday.
                    // On a Wednesday (4) it goes back 2 days. On Sunday (1) it goes back 6 days.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH,
                            -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));

                    // This week ends today at 23:59:50, not on the coming Sunday.
                    String currentdate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    String fromdate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

                    currentdate = currentdate+"23:59:50";
                    fromdate = fromdate+"00:00:00";
                    SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                    try {
                        endDate = sd.parse(currentdate);
                        startDate = sd.parse(fromdate);

                        //convert Date to UTC
                        TimeZone tz = TimeZone.getTimeZone("UTC");
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
                        dateFormat.setTimeZone(tz);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }else if(item.equalsIgnoreCase("Last Week")){
                    // Last week is the seven days before this week's Monday. If this week's Monday
                    // is day M, the range runs from M-7 at 00:00:00 to M-1, the Sunday, at
                    // 23:59:50.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH,
                            -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));

                    String currentdate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

                    // Going through a date-only string drops the time of day before the fixed
                    // times are appended.
                    String s = getCalculatedDate(currentdate,"yyyy-MM-dd",-1);

                    s = s+"23:59:50";

                    String d = getCalculatedDate(currentdate,"yyyy-MM-dd",-7);

                    d = d+"00:00:00";
                    SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                    try {
                        endDate = sd.parse(s);
                        startDate = sd.parse(d);

                        //convert Date to UTC
                        TimeZone tz = TimeZone.getTimeZone("UTC");
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
                        dateFormat.setTimeZone(tz);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        });



        // Submit turns the filter icon green and requests with showallactive true, whatever status
        // tag is selected.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    filterButton.setImageDrawable(getResources().getDrawable(R.drawable.filter_green));
                    // An empty button label means no transporter was picked in this dialog, so
                    // every id is sent. Any pick leaves text on the label, so selectedtransid is
                    // used instead.
                    if(transportername.getText().toString().equalsIgnoreCase("")){
                        getOrderData(status, true,transidArray, startDate, endDate);

                    }else {
                        getOrderData(status, true,selectedtransid, startDate, endDate);
                    }

                    // The dialog stays open if building the request throws JSONException.
                    dialogBuilder.cancel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

        // Cancel also sends a request. It restores the default icon, the seven-day range and the
        // full preselection, and any date range picked in this dialog is discarded.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_filter_alt_24));
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -7);
                String currentdate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String fromdate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

                currentdate = currentdate+"23:59:50";
                fromdate = fromdate+"00:00:00";
                SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                try {
                    endDate = sd.parse(currentdate);
                    startDate = sd.parse(fromdate);
                    //convert Date to UTC
                    TimeZone tz = TimeZone.getTimeZone("UTC");
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
                    dateFormat.setTimeZone(tz);
                    transidArraycount.clear();
                    int i=1;
                    for(String s : ConnectionManagerWithSpeed.getStringArrayPref(getActivity(),"transId")){
                        transidArraycount.add(i);
                        i++;
                    }

                        getOrderData(status, true,transidArray, startDate, endDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dialogBuilder.cancel();
            }
        });



        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();

    }

    /**
     * Parses date with the given pattern, moves it by days and formats it back with the same
     * pattern. Calendar.add rolls over month and year ends, so the first of a month with -1 gives
     * the last day of the month before. An empty date, or one that fails to parse, leaves the
     * calendar at the current time.
     */
    public static String getCalculatedDate(String date, String dateFormat, int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(dateFormat);
        if (!date.isEmpty()) {
            try {
                cal.setTime(s.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        cal.add(Calendar.DAY_OF_YEAR, days);
        return s.format(new Date(cal.getTimeInMillis()));
    }


    /**
     * Gives the tag at position the green background and the others colorPrimary, all with white
     * text. The loop bound comes from tagList, so it assumes the container holds the same number
     * of tags.
     */
    private void setTagSelectedColor(int position) {
        for (int i = 0; i < tagList.size(); i++) {
            TagView tagView = mTagContainerLayout1.getTagView(i);
            if(i==position){
                tagView.setTagBackgroundColor(getResources().getColor(R.color.chart_green));
                tagView.setTagTextColor(getResources().getColor(R.color.white));
            }else {
                tagView.setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tagView.setTagTextColor(getResources().getColor(R.color.white));
            }

            // invalidate makes each tag redraw with its new colors.
            tagView.invalidate();
        }
    }


}
