// Stand-in for the fleet API and Places nearby search, for running and testing the app without the
// real services. JDK only (com.sun.net.httpserver). Every answer is computed from the data file
// (system property fleet.data, default stubs/fleet-data.json) and the request; times in the data
// are offsets from the moment of the request and are sent as UTC "yyyy-MM-dd'T'HH:mm:ss'Z'".
package fleetserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class FleetServer {
    static final DateTimeFormatter UTC =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final String[] BUCKETS = {"b_0_4", "b_4_12", "b_12_24", "b_24_48", "b_48"};
    static final String INPROGRESS = "INPROGRESS";

    private final List<Map<String, Object>> users, vehicles, trips, places;
    private final Map<String, Map<String, Object>> transporters = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> plants = new HashMap<>();
    private final Map<String, Map<String, Object>> vehicleByNumber = new HashMap<>();
    private final Map<String, Map<String, Object>> geofences = new HashMap<>();
    private final Map<String, Map<String, Object>> tripById = new HashMap<>();
    /** Issued bearer tokens, mapped to the user they were issued to. */
    private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    /** Binds 127.0.0.1:port (0 = any free port), loads the data file and starts serving. */
    public static HttpServer start(int port) {
        Path file = Paths.get(System.getProperty("fleet.data", "stubs/fleet-data.json"));
        try {
            FleetServer fleet = new FleetServer(Json.parse(Files.readString(file)));
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", fleet::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "fleet-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start the fleet stand-in (data " + file.toAbsolutePath() + ")", e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    FleetServer(Object data) {
        Map<String, Object> d = map(data);
        users = maps(d.get("users"));
        vehicles = maps(d.get("vehicles"));
        trips = maps(d.get("trips"));
        places = maps(d.get("places"));
        for (Map<String, Object> t : maps(d.get("transporters"))) transporters.put(text(t.get("id")), t);
        for (Map<String, Object> p : maps(d.get("plants"))) plants.put(text(p.get("id")), p);
        for (Map<String, Object> v : vehicles) vehicleByNumber.put(text(v.get("number")), v);
        for (Map<String, Object> g : maps(d.get("geofences"))) geofences.put(text(g.get("id")), g);
        for (Map<String, Object> t : trips) tripById.put(text(t.get("id")), t);
        // Newest first everywhere trips are listed.
        trips.sort(Comparator.comparingDouble(t -> num(t, "startedHoursAgo")));

        get("vehicle/v1/transporter/hierarchy/", (tail, body, now) -> transporterList(tail));
        get("vehicle/v1/vehiclemap/hierarchyPath/", (tail, body, now) -> vehicleMap(tail));
        post("crate/v1/trip/report/status/", (tail, body, now) -> tripReport(tail, jsonBody(body), now));
        get("crate/v1/trip/details/vehicleno/", (tail, body, now) -> tripOfVehicle(tail));
        get("crate/v1/trip/details/tripid/", (tail, body, now) -> tripDetails(trip(tail), now));
        get("crate/v1/tripplan/tripid/", (tail, body, now) -> obj("planned", String.join("-", strings(trip(tail).get("plan")))));
        get("geo/v1/geofence/", (tail, body, now) -> geofence(tail));
        get("tripeta/v1/eta/tripid/", (tail, body, now) -> eta(trip(tail), now));
        get("crate/v1/trip/legdetail/tripid/v3/", (tail, body, now) -> legs(trip(tail), now));
        get("vehicle/v1/vehicle/", (tail, body, now) -> vehicleDetails(tail));
        exactPost("crate/v1/csr", (tail, body, now) -> csr(jsonBody(body), now));
        dashboard("wd/v1/fleet/vehicles", (sel, now) -> obj("totalvehicles", sel.size()));
        dashboard("wd/v1/fleet/status/tripstatus", (sel, now) -> tripStatusCounts(sel));
        dashboard("wd/v1/fleet/status/connectivity", (sel, now) -> connectivity(sel));
        dashboard("wd/v1/fleet/status/vehicletype", (sel, now) -> vehicleTypes(sel));
        dashboard("wd/v1/otd/status", (sel, now) -> onTime(sel));
        dashboard("wd/v1/otd/time", (sel, now) -> delayBuckets(sel));
        dashboard("wd/v1/trip/vehicle/atdestination", (sel, now) -> atDestination(sel));
        dashboard("wd/v1/trip/vehicle/atplant", (sel, now) -> atPlant(sel));
        dashboard("wd/v1/trip/substatus", (sel, now) -> substatusCounts(sel));
        dashboard("wd/v1/detention/customerlocation", (sel, now) -> detentionByCustomer(sel));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler { Object answer(String tail, String body, Instant now); }
    interface Dashboard { Object answer(List<Map<String, Object>> selected, Instant now); }

    private static final class Route {
        final String method, path;
        final boolean prefix;
        final Handler handler;
        Route(String method, String path, boolean prefix, Handler handler) {
            this.method = method; this.path = path; this.prefix = prefix; this.handler = handler;
        }
    }

    /** An error reply {"code":status,"message":...}. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private void get(String prefix, Handler h) { routes.add(new Route("GET", prefix, true, h)); }
    private void post(String prefix, Handler h) { routes.add(new Route("POST", prefix, true, h)); }
    private void exactPost(String path, Handler h) { routes.add(new Route("POST", path, false, h)); }
    private void dashboard(String path, Dashboard d) {
        exactPost(path, (tail, body, now) -> d.answer(selectVehicles(jsonBody(body)), now));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            reply = dispatch(ex);
        } catch (HttpError e) {
            status = e.status;
            reply = obj("code", e.status, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = obj("code", 500, "message", "Internal error: " + e);
        }
        byte[] bytes = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        String body = "";
        try (InputStream in = ex.getRequestBody()) {
            if (method.equals("POST")) body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (method.equals("GET") && path.equals("maps/api/place/nearbysearch/json")) {
            return nearbySearch(query(ex.getRequestURI().getRawQuery()));
        }
        if (method.equals("POST") && path.equals("auth/v1/login")) return login(jsonBody(body));
        for (Route r : routes) {
            if (!r.method.equals(method) || !(r.prefix ? path.startsWith(r.path) : path.equals(r.path))) continue;
            if (userOf(ex.getRequestHeaders().getFirst("Authorization")) == null) {
                throw new HttpError(401, "Unauthorized");
            }
            return r.handler.answer(path.substring(r.path.length()), body, Instant.now().truncatedTo(ChronoUnit.SECONDS));
        }
        throw new HttpError(404, "Not found");
    }

    private Map<String, Object> userOf(String authorization) {
        if (authorization == null) return null;
        String a = authorization.trim();
        if (!a.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return tokens.get(a.substring(7).trim());
    }

    private static Map<String, Object> jsonBody(String body) {
        if (body.isBlank()) return new LinkedHashMap<>();
        try {
            Object o = Json.parse(body);
            if (o instanceof Map) return map(o);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, e.getMessage());
        }
        throw new HttpError(400, "Request body must be a JSON object");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- sign-in and hierarchy

    private Object login(Map<String, Object> body) {
        String email = text(body.get("email")), password = text(body.get("password"));
        for (Map<String, Object> u : users) {
            if (email != null && email.trim().equalsIgnoreCase(text(u.get("email")))
                    && text(u.get("password")).equals(password)) {
                byte[] b = new byte[24];
                random.nextBytes(b);
                StringBuilder token = new StringBuilder();
                for (byte x : b) token.append(String.format("%02x", x));
                tokens.put(token.toString(), u);
                return obj("token", token.toString(), "username", u.get("name"),
                        "hierarchyPath", u.get("hierarchyPath"), "plantId", text(u.get("plantId")));
            }
        }
        throw new HttpError(401, "Invalid email or password");
    }

    /** A transporter is under path p when its hierarchyPath equals p or starts with p + "/"; "" is the root. */
    private List<Map<String, Object>> transportersUnder(String path) {
        String p = trimSlashes(path);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : transporters.values()) {
            String h = trimSlashes(text(t.get("hierarchyPath")));
            if (p.isEmpty() || h.equals(p) || h.startsWith(p + "/")) out.add(t);
        }
        return out;
    }

    private Object transporterList(String path) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : transportersUnder(path)) {
            list.add(obj("transporterId", text(t.get("id")), "transporterName", t.get("name")));
        }
        return obj("transporters", list);
    }

    /** tail is "<path>/status/true"; every transporter under path gets an entry, maybe empty. */
    private Object vehicleMap(String tail) {
        String t = "/" + tail;
        if (!t.endsWith("/status/true")) throw new HttpError(404, "Not found");
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> tr : transportersUnder(t.substring(0, t.length() - "/status/true".length()))) {
            List<Object> numbers = new ArrayList<>();
            for (Map<String, Object> v : vehicles) {
                if (text(v.get("transporterId")).equals(text(tr.get("id")))) numbers.add(v.get("number"));
            }
            out.put(text(tr.get("id")), obj("vehicles", numbers));
        }
        return out;
    }

    // ---------------------------------------------------------------- trips

    private Map<String, Object> trip(String id) {
        Map<String, Object> t = tripById.get(id);
        if (t == null) throw new HttpError(404, "Trip not found");
        return t;
    }

    private Map<String, Object> inProgressTrip(String vehicleNumber) {
        for (Map<String, Object> t : trips) {
            if (INPROGRESS.equals(t.get("status")) && vehicleNumber.equals(t.get("vehicle"))) return t;
        }
        return null;
    }

    private Object tripReport(String status, Map<String, Object> q, Instant now) {
        String s = status.trim().toUpperCase(Locale.ROOT).replace(" ", "");
        String wanted = s.equals("ACTIVE") ? INPROGRESS : s;
        Instant from = instant(q, "startDate"), to = instant(q, "endDate");
        boolean showAllActive = Boolean.parseBoolean(String.valueOf(q.get("showallactive")));
        Set<String> underPath = new LinkedHashSet<>();
        for (Map<String, Object> t : transportersUnder(q.get("hierarchyPath") == null ? "" : text(q.get("hierarchyPath")))) {
            underPath.add(text(t.get("id")));
        }
        List<String> transporterIds = strings(q.get("transporterId"));
        List<String> numbers = strings(q.get("vehicleno")), tripIds = strings(q.get("tripid"));
        String customer = q.get("customerName") == null ? "" : text(q.get("customerName")).trim().toLowerCase(Locale.ROOT);

        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : trips) {
            Map<String, Object> v = vehicleByNumber.get(text(t.get("vehicle")));
            String tid = text(v.get("transporterId"));
            Instant started = hoursFrom(now, -num(t, "startedHoursAgo"));
            boolean inRange = (from == null || !started.isBefore(from)) && (to == null || !started.isAfter(to));
            if (!wanted.equals(t.get("status"))
                    || !underPath.contains(tid)
                    || !(inRange || (showAllActive && INPROGRESS.equals(t.get("status"))))
                    || (!transporterIds.isEmpty() && !transporterIds.contains(tid))
                    || (!numbers.isEmpty() && !numbers.contains(text(t.get("vehicle"))))
                    || (!tripIds.isEmpty() && !tripIds.contains(text(t.get("id"))))
                    || !text(t.get("customerName")).toLowerCase(Locale.ROOT).contains(customer)) {
                continue;
            }
            rows.add(obj("tripID", t.get("id"), "vehicleNo", t.get("vehicle"), "destination", t.get("destination"),
                    "tripsubstatus", t.get("substatus"), "tripStartTime", UTC.format(started),
                    "transporterName", transporters.get(tid).get("name"), "tripStatus", t.get("status")));
        }
        return obj("tripReportDataDo", rows);
    }

    private Object tripOfVehicle(String number) {
        if (!vehicleByNumber.containsKey(number)) throw new HttpError(404, "Vehicle not found");
        Map<String, Object> t = inProgressTrip(number);
        if (t == null) throw new HttpError(404, "No trip in progress");
        return obj("tripid", t.get("id"), "tripstatus", t.get("status"), "vehicleno", number);
    }

    private Object tripDetails(Map<String, Object> t, Instant now) {
        return obj("tripid", t.get("id"), "tripstatus", t.get("status"), "vehicleno", t.get("vehicle"),
                "customername", t.get("customerName"),
                "nooforder", String.valueOf(maps(t.get("legs")).size()),
                "totalquantity", text(t.get("quantity")),
                "tripstarttime", UTC.format(hoursFrom(now, -num(t, "startedHoursAgo"))),
                "onwarddistance", metres(t.get("onwardDistance")),
                "returndistance", metres(t.get("returnDistance")));
    }

    /** updatedETA = intialETA (sic, the app's spelling) + the trip's delay. */
    private Object eta(Map<String, Object> t, Instant now) {
        double eta = num(t, "etaHoursFromNow");
        return obj("intialETA", UTC.format(hoursFrom(now, eta)),
                "updatedETA", UTC.format(hoursFrom(now, eta + num(t, "delayHours"))));
    }

    /**
     * Shortfall/overshoot = actual - lead distance once the leg has been driven (actual > 0), else 0.
     * Detention = time from customer entry to exit (or to now while still inside), as "HH:MM".
     */
    private Object legs(Map<String, Object> t, Instant now) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> leg : maps(t.get("legs"))) {
            long lead = Math.round(num(leg, "leadDistance")), actual = Math.round(num(leg, "actualDistance"));
            Object entry = leg.get("entryHoursAgo"), exit = leg.get("exitHoursAgo");
            long detentionMinutes = entry == null ? 0
                    : Math.round((num(leg, "entryHoursAgo") - (exit == null ? 0 : num(leg, "exitHoursAgo"))) * 60);
            rows.add(obj("customername", leg.get("customer"), "orderno", leg.get("orderNo"),
                    "destination", leg.get("destination"),
                    "leaddistance", String.valueOf(lead), "actualdistance", String.valueOf(actual),
                    "distanceshortfalloroversheet", String.valueOf(actual == 0 ? 0 : actual - lead),
                    "customerentrytime", entry == null ? "null" : UTC.format(hoursFrom(now, -num(leg, "entryHoursAgo"))),
                    "customerexittime", exit == null ? "null" : UTC.format(hoursFrom(now, -num(leg, "exitHoursAgo"))),
                    "detentiontime", String.format("%02d:%02d", detentionMinutes / 60, detentionMinutes % 60),
                    "legstatus", leg.get("legStatus")));
        }
        return obj("tripLegDetailDo", rows);
    }

    private Object geofence(String id) {
        Map<String, Object> g = geofences.get(id);
        if (g == null) throw new HttpError(404, "Geofence not found");
        return obj("loctype", g.get("loctype"), "geocoordinates", g.get("coordinates"));
    }

    // ---------------------------------------------------------------- vehicles

    private Object vehicleDetails(String number) {
        Map<String, Object> v = vehicleByNumber.get(number);
        if (v == null) throw new HttpError(404, "Vehicle not found");
        String tid = text(v.get("transporterId")), pid = text(v.get("plantId"));
        return obj("vehicleno", number, "transporterid", tid, "transportername", transporters.get(tid).get("name"),
                "plantid", pid, "plantname", plants.get(pid).get("name"),
                "vehicletype", v.get("vehicleType"), "deviceid", v.get("deviceId"));
    }

    /** Current status of the asked vehicles that have a position, in the asked order. */
    private Object csr(Map<String, Object> body, Instant now) {
        List<Object> rows = new ArrayList<>();
        for (String number : strings(body.get("assetIds"))) {
            Map<String, Object> v = vehicleByNumber.get(number);
            Map<String, Object> p = v == null ? null : position(v);
            if (p == null) continue;
            rows.add(obj("vehicleno", number, "speed", p.get("speed"), "powerstatus", p.get("powerStatus"),
                    "latestgpsdatetime", UTC.format(now.minusSeconds(Math.round(num(p, "minutesSinceGps") * 60))),
                    "lat", p.get("lat"), "lon", p.get("lon"), "currentlocation", p.get("currentLocation"),
                    "transportername", transporters.get(text(v.get("transporterId"))).get("name")));
        }
        return obj("csrDataDo", rows);
    }

    private static Map<String, Object> position(Map<String, Object> v) {
        return v.get("position") == null ? null : map(v.get("position"));
    }

    // ---------------------------------------------------------------- dashboard (wd/v1/...)

    /** Vehicles with transporter in transporters AND plant in plants AND number in vehicles; an empty list does not restrict. */
    private List<Map<String, Object>> selectVehicles(Map<String, Object> body) {
        List<String> ts = strings(body.get("transporters")), ps = strings(body.get("plants")), ns = strings(body.get("vehicles"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vehicles) {
            if ((ts.isEmpty() || ts.contains(text(v.get("transporterId"))))
                    && (ps.isEmpty() || ps.contains(text(v.get("plantId"))))
                    && (ns.isEmpty() || ns.contains(text(v.get("number"))))) {
                out.add(v);
            }
        }
        return out;
    }

    private List<Map<String, Object>> inProgressTrips(List<Map<String, Object>> selected) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : selected) {
            Map<String, Object> t = inProgressTrip(text(v.get("number")));
            if (t != null) out.add(t);
        }
        return out;
    }

    /** ontrip: has an INPROGRESS trip; offtrip: has a position but no trip in progress; undeployed: no position. */
    private Object tripStatusCounts(List<Map<String, Object>> sel) {
        int on = 0, off = 0, undeployed = 0;
        for (Map<String, Object> v : sel) {
            if (inProgressTrip(text(v.get("number"))) != null) on++;
            else if (position(v) != null) off++;
            else undeployed++;
        }
        return obj("ontrip", on, "offtrip", off, "undeployed", undeployed);
    }

    /**
     * epf ("external power failure" here): no position at all, or power status OFF.
     * Otherwise connected when the last GPS fix is under 60 minutes old, else unreachable.
     */
    private Object connectivity(List<Map<String, Object>> sel) {
        int connected = 0, unreachable = 0, epf = 0;
        for (Map<String, Object> v : sel) {
            Map<String, Object> p = position(v);
            if (p == null || "OFF".equalsIgnoreCase(text(p.get("powerStatus")))) epf++;
            else if (num(p, "minutesSinceGps") < 60) connected++;
            else unreachable++;
        }
        return obj("connected", connected, "unreachable", unreachable, "epf", epf);
    }

    private Object vehicleTypes(List<Map<String, Object>> sel) {
        int dedicated = 0, market = 0, others = 0;
        for (Map<String, Object> v : sel) {
            String type = text(v.get("vehicleType"));
            if ("DEDICATED".equalsIgnoreCase(type)) dedicated++;
            else if ("MARKET".equalsIgnoreCase(type)) market++;
            else others++;
        }
        return obj("dedicated", dedicated, "market", market, "others", others);
    }

    /** Over the selected vehicles' INPROGRESS trips: delayed when delayHours > 0. */
    private Object onTime(List<Map<String, Object>> sel) {
        int onTime = 0, delayed = 0;
        for (Map<String, Object> t : inProgressTrips(sel)) {
            if (num(t, "delayHours") > 0) delayed++; else onTime++;
        }
        return obj("ontime", onTime, "delayed", delayed);
    }

    /** The delayed INPROGRESS trips of onTime(), bucketed by hours late. */
    private Object delayBuckets(List<Map<String, Object>> sel) {
        Map<String, Object> b = emptyBuckets();
        for (Map<String, Object> t : inProgressTrips(sel)) {
            if (num(t, "delayHours") > 0) increment(b, bucket(num(t, "delayHours")));
        }
        return b;
    }

    private Object atDestination(List<Map<String, Object>> sel) {
        Map<String, Object> b = emptyBuckets();
        for (Map<String, Object> v : sel) {
            Map<String, Object> p = position(v);
            if (p != null && p.get("hoursAtDestination") != null) increment(b, bucket(num(p, "hoursAtDestination")));
        }
        return b;
    }

    /** Vehicles at their plant by hours there: active with a trip in progress, empty without. */
    private Object atPlant(List<Map<String, Object>> sel) {
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : BUCKETS) b.put(k, obj("active", 0, "empty", 0));
        for (Map<String, Object> v : sel) {
            Map<String, Object> p = position(v);
            if (p == null || p.get("hoursAtPlant") == null) continue;
            String kind = inProgressTrip(text(v.get("number"))) != null ? "active" : "empty";
            increment(map(b.get(bucket(num(p, "hoursAtPlant")))), kind);
        }
        return b;
    }

    private Object substatusCounts(List<Map<String, Object>> sel) {
        Map<String, Object> counts = obj("ATSOURCE", 0, "TOWARDSCUSTOMER", 0, "ATCUSTOMER", 0, "RETURN", 0);
        for (Map<String, Object> t : inProgressTrips(sel)) increment(counts, text(t.get("substatus")));
        return counts;
    }

    /** Selected vehicles now at a customer (INPROGRESS trip, substatus ATCUSTOMER), counted per customer. */
    private Object detentionByCustomer(List<Map<String, Object>> sel) {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (Map<String, Object> t : inProgressTrips(sel)) {
            if ("ATCUSTOMER".equals(t.get("substatus"))) increment(counts, text(t.get("customerName")));
        }
        return counts;
    }

    /** Buckets [0,4), [4,12), [12,24), [24,48), [48,inf) hours. */
    static String bucket(double hours) {
        return hours < 4 ? BUCKETS[0] : hours < 12 ? BUCKETS[1] : hours < 24 ? BUCKETS[2] : hours < 48 ? BUCKETS[3] : BUCKETS[4];
    }

    private static Map<String, Object> emptyBuckets() {
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : BUCKETS) b.put(k, 0);
        return b;
    }

    private static void increment(Map<String, Object> counts, String key) {
        counts.merge(key, 1, (a, one) -> ((Integer) a) + 1);
    }

    // ---------------------------------------------------------------- Places nearby search

    /** Places of the asked type(s) ("a|b" allowed; none = any) within radius metres, nearest first. */
    private Object nearbySearch(Map<String, String> q) {
        double lat, lng, radius;
        try {
            String[] ll = q.getOrDefault("location", "").split(",");
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
            // No API key is required here; the Places service refuses requests without one with
            // REQUEST_DENIED.
            radius = Double.parseDouble(q.getOrDefault("radius", "").trim());
        } catch (RuntimeException e) {
            return obj("status", "INVALID_REQUEST", "results", Collections.emptyList());
        }
        String typeParam = q.containsKey("types") ? q.get("types") : q.getOrDefault("type", "");
        List<String> types = new ArrayList<>();
        for (String t : typeParam.split("\\|")) if (!t.isBlank()) types.add(t.trim());

        List<Map<String, Object>> hits = new ArrayList<>();
        Map<Map<String, Object>, Double> distance = new HashMap<>();
        for (Map<String, Object> p : places) {
            double d = haversineMetres(lat, lng, num(p, "lat"), num(p, "lng"));
            if (d <= radius && (types.isEmpty() || types.contains(text(p.get("type"))))) {
                hits.add(p);
                distance.put(p, d);
            }
        }
        // Every hit comes back, nearest first; the Places service ranks by prominence unless
        // rankby=distance is asked and pages at most 20 results.
        hits.sort(Comparator.comparingDouble(distance::get));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> p : hits) {
            // Results hold only these fields; real ones also carry place_id and further details.
            results.add(obj("name", p.get("name"), "vicinity", p.get("vicinity"),
                    "geometry", obj("location", obj("lat", p.get("lat"), "lng", p.get("lng"))),
                    "types", List.of(text(p.get("type")))));
        }
        return obj("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results);
    }

    static double haversineMetres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    // ---------------------------------------------------------------- small helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    static List<Map<String, Object>> maps(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o != null) for (Object x : (List<?>) o) out.add(map(x));
        return out;
    }

    /** A JSON array of strings or numbers as strings; null means empty. */
    static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        if (o == null) return out;
        if (!(o instanceof List)) throw new HttpError(400, "Expected a JSON array");
        for (Object x : (List<?>) o) out.add(text(x));
        return out;
    }

    /** Text of a JSON scalar; whole numbers without ".0". */
    static String text(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < 1e15) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? null : o.toString();
    }

    static double num(Map<String, Object> m, String key) {
        Object o = m.get(key);
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    static String metres(Object o) {
        return String.valueOf(o instanceof Number ? Math.round(((Number) o).doubleValue()) : 0);
    }

    static Instant hoursFrom(Instant now, double hours) {
        return now.plusSeconds(Math.round(hours * 3600));
    }

    private static Instant instant(Map<String, Object> q, String key) {
        Object o = q.get(key);
        if (o == null || text(o).isBlank()) return null;
        try {
            return Instant.from(UTC.parse(text(o)));
        } catch (DateTimeParseException e) {
            try {
                return Instant.parse(text(o));
            } catch (DateTimeParseException e2) {
                throw new HttpError(400, "Invalid " + key + ": " + o);
            }
        }
    }

    static String trimSlashes(String s) {
        String t = s == null ? "" : s.trim();
        while (t.startsWith("/")) t = t.substring(1);
        while (t.endsWith("/")) t = t.substring(0, t.length() - 1);
        return t;
    }

    /** An insertion-ordered JSON object from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
