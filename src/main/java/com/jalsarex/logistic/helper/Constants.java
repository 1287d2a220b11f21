/*
 * Holds the string keys shared across the app: request method tags, relative endpoint paths,
 * preference keys and a log tag. Paths that end in "/" expect the caller to append an id or path,
 * as VehicleFragment does by joining GET_VEHICLE, the stored hierarchy path and "/status/true".
 * Because a path can also serve as a response tag, changing one of these values affects both the
 * request and how its reply is recognised.
 */
package com.jalsarex.logistic.helper;

public class Constants {
    public static final String BASE_URL_POST = "https://api.logistics.example/";
    /**
     * Method tags passed to NetworkCall together with a URL, as VehicleFragment does with GET.
     */
    public static final String GET = "get";
    public static final String PUT = "put";
    public static final String POST = "post";

    public static final String GET_CURRENT = "crate/v1/csr";
    public  static final String GET_SOURCEDEST= "crate/v1/tripplan/tripid/";
    public  static final String GET_DESTGEO= "geo/v1/geofence";
    public  static final String GET_TRIPETA= "tripeta/v1/eta/tripid/";
    public static final String GET_LEG = "crate/v1/trip/legdetail/tripid/v3/";
    public  static final String GET_TRIPDETAILS= "crate/v1/trip/details/tripid/";
    /**
     * Also passed to NetworkCall as the tag that VehicleFragment.onNetworkResponse switches on, so
     * this value must stay the same in both places.
     */
    public  static final String GET_VEHICLE = "vehicle/v1/vehiclemap/hierarchyPath/";
    public  static final String GET_VEHICLESTATUS = "crate/v1/trip/details/vehicleno/";
    public static final String GET_VEHICLE_DETAILS = "vehicle/v1/vehicle/";
    public static final String GET_ORDER = "crate/v1/trip/report/status/";
    public static final String GET_TRANSPORTER = "vehicle/v1/transporter/hierarchy/";
    public static final String LOGIN = "auth/v1/login";
    /**
     * Keys for stored coordinates. Readers and writers should use these constants, because the key
     * text itself is what gets persisted.
     */
    public static final String SOURCE_LAT = "sourelat";
    public static final String SOURCE_LONG = "soureclong";
    public static final String DESTINATION_LAT = "destinationlat";
    public static final String DESTINATION_LONG = "destinationlong";
    public static final String VEHICLE_LAT = "vehiclelat";
    public static final String VEHICLE_LONG = "vehiclelong";
    /**
     * Preference keys. VehicleFragment reads the literal "path" rather than ACCESS_HPATH, so
     * changing this constant alone would not change that read. ACCESS_TID is the key for the
     * stored list of transporter ids.
     */
    public static final String ACCESS_TOKEN = "token";
    public static final String ACCESS_HPATH = "path";
    public static final String ACCESS_PID = "plantId";
    public static final String ACCESS_TID = "transId";
    public static final String ACCESS_TNAME = "transName";
    public static final String USERNAME = "username";
    public static final String LATITUDE = "latitudekey";
    public static final String LONGITUDE = "longitudekey";



    /**
     * Tag for Log output, as used in VehicleFragment's response logging.
     */
    public static final String TAG = "NGMivts";

    /**
     * Relative paths under the wd/v1 prefix, grouped by their second segment: fleet, trip,
     * detention and otd.
     */
    public static final String getFleetStatusByConnectivity = "wd/v1/fleet/status/connectivity";
    public static final String getFleetStatusByVType = "wd/v1/fleet/status/vehicletype";
    public static final String getvechatdestinationStatus = "wd/v1/trip/vehicle/atdestination";
    public static final String getvechatplantStatus = "wd/v1/trip/vehicle/atplant";
    public static final String getdestinationdetention = "wd/v1/detention/customer/agebucket";
    public static final String getcustomerdetendtion = "wd/v1/detention/customerlocation";
    public static final String gettripstatusbysubstatus = "wd/v1/trip/substatus";
    public static final String getonTimevsDelaystatus = "wd/v1/otd/status";
    public static final String getonTimevsDelaytime = "wd/v1/otd/time";
    public static final String gettototalVehicleData = "wd/v1/fleet/vehicles";
    public static final String getFleetStatusByTripData = "wd/v1/fleet/status/tripstatus";


}
