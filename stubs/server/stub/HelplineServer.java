// Stand-in for the app's helpline web service (".../Service1.svc/", BuildConfig.BASE_URL) and for the weather
// service (BuildConfig.WEATHER_URL, ApiInterface.callWeatherData). Written for this project from the app's callers
// (rest/ApiInterface, the request and response beans, the activities and HomeFragment); it is not the real service.
// Master data and seed records come from stubs/data/helpline.json (system property helpline.stub_data overrides);
// callers, complaints, OTPs and call-me requests then live in memory. Every call is a form POST whose field "value"
// holds the request bean as JSON; answers use the app's bean keys.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HelplineServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** List endpoints: name, table (a|b = the table named by the value's first part), filter fields, id key,
     *  name key, request keys ("" = the request's "value" split at "|"). A row without a filter field matches. */
    private static final String[][] LISTS = {
        {"GetDistrict", "District", "", "District_Code", "District_Name_H", ""},
        {"GetDisticWiseBlock", "Block", "dist", "Block_Code", "Block_Name_H", "district_code"},
        {"GetBlkDisWiseGP", "GP", "dist,block", "GP_Code", "GP_Name_H", "district_code,block_code"},
        {"GetGPByDistId", "GP", "dist", "GP_Code", "GP_Name_H", ""},
        {"GetVillageByDistIdByGPId", "Village", "dist,gp", "Village_Code", "Village_Name_H", ""},
        {"GetAllDepartment", "Department", "", "department_id", "department_name", ""},
        {"GetSubDeptByDept", "SubDepartment", "dept", "subDepid", "subDepname", ""},
        {"GetAttriBySubDept", "Attribute", "sub", "attribID", "attribname", ""},
        {"GetInstBySubDeptId", "Institution", "sub", "value_id", "value_name", ""},
        {"GetWardByBlockByDistID", "Ward", "dist,block", "value_id", "value_name", ""},
        {"GetDataByDistBySubDep", "Tehsil|Block|Circle|SubDivision", "sub,dist", "value_id", "value_name", ""},
        {"GetVkOrThanaBySubDivision", "VK|Thana", "subdiv", "value_id", "value_name", ""}};
    private static final String[] TAGS = {"Tehsil", "Block", "Division", "Range", "Circle", "GP", "Village", "Thana",
        "Ward", "Zone", "SubDivision", "VK", "Edu"};
    /** Complaint request code -> table of the place named in the complaint's address, in address order. */
    private static final String[][] PLACES = {{"Cvilcode", "Village"}, {"Cgramcode", "GP"}, {"Cwardid", "Ward"},
        {"Cblkcode", "Block"}, {"Ctehcode", "Tehsil"}, {"CCircle", "Circle"}, {"Csubdiv", "SubDivision"},
        {"Cthana", "Thana"}, {"Cvk", "VK"}, {"CEdu", "Institution"}};
    private static final String[] COMPLAINT_KEYS = {"compid", "Compdate", "MobNo", "CallerName", "District", "Address",
        "SubDepartment", "Department", "Attribute", "CompRemarks", "CompSolution", "SolutionDate"};
    private static final String[] SCHEME_KEYS = {"Schemeid", "Schemename", "Schemedetails", "schemecondition",
        "schemeprocedure", "Beneficiary_Categories", "Benefit_Type"};
    /** Status code -> StatusRemark; the app shows the solution only when StatusRemark is "Closed". */
    private static final Map<String, String> STATUS = Map.of("Open", "Open", "WIP", "Work in progress",
        "PC", "Partially closed", "Closed", "Closed");
    private static final String[] COUNTS = {"OWA", "Open", "WIP", "PC", "Closed"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String baseUrl;
    private static JsonObject data = new JsonObject();
    private static final Map<String, String> otps = new HashMap<>(), unused = new HashMap<>();

    public static synchronized String startOnce() {
        if (baseUrl == null) baseUrl = start(0);
        return baseUrl;
    }

    public static void main(String[] args) {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Helpline service stand-in: " + base);
        System.out.println("Weather service stand-in:  " + System.getProperty("helpline.weather_url"));
    }

    public static synchronized String lastOtp(String mobile) { return otps.get(mobile); }
    public static synchronized List<JsonObject> complaints() { return copies("Complaint"); }
    public static synchronized List<JsonObject> callMeRequests() { return copies("CallMe"); }
    public static synchronized List<JsonObject> callers() { return copies("Caller"); }

    private static synchronized String start(int port) {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(
                System.getProperty("helpline.stub_data", "stubs/data/helpline.json")), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
            otps.clear();
            unused.clear();
            rows("Caller").forEach(HelplineServer::fillCaller);
            rows("Complaint").forEach(HelplineServer::fillComplaint);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", HelplineServer::handle);
            server.start();
            String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("helpline.weather_url", root);
            System.setProperty("helpline.base_url", root + "Service1.svc/");
            return root + "Service1.svc/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        Object out;
        try {
            synchronized (HelplineServer.class) {
                out = path.startsWith("/Service1.svc/")
                    ? service(path.substring(14), params(new String(ex.getRequestBody().readAllBytes(), UTF_8)))
                    : path.equals("/service/weatherfalcon/weather/overview")
                    ? weather(params(ex.getRequestURI().getRawQuery())) : null;
            }
            if (out == null) {
                code = 404;
                out = obj("Message", "No such endpoint: " + path);
            }
        } catch (RuntimeException e) {
            code = 400;
            out = obj("Message", "Bad request: " + e);
        }
        byte[] body = GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Object service(String op, Map<String, String> form) {
        JsonObject req = form.containsKey("value") ? JsonParser.parseString(form.get("value")).getAsJsonObject()
            : new JsonObject();
        String value = s(req, "value");
        String[] parts = value.split("\\|", -1);
        for (String[] spec : LISTS) if (spec[0].equals(op)) return list(spec, req, parts);
        switch (op) {
            case "GetDistBySubDept": {
                JsonObject sub = find("SubDepartment", value), tags = new JsonObject();
                List<String> on = Arrays.asList(s(sub, "tags").split(","));
                for (String t : TAGS) tags.addProperty(t, on.contains(t) ? "Y" : "N");
                JsonArray districts = new JsonArray();
                for (JsonObject d : rows("District"))
                    if (sub != null && (!sub.has("dists") || sub.getAsJsonArray("dists").contains(d.get("id"))))
                        districts.add(obj("District_Code", s(d, "id"), "District_Name_H", s(d, "name")));
                return obj("DistrictList", districts, "SubDepartmentTagList", arr(tags));
            }
            case "sendSms":
                if (!value.matches("\\d{10}")) return obj("Error", "2", "Message", "Please enter a valid 10 digit mobile number.");
                if (caller("phoneno", value) == null)
                    return obj("Error", "0", "Message", "Mobile number " + value + " is not registered. Please register first.");
                // This sendSms only stores the code and prints it to standard output; it sends no
                // SMS, although its answer says the OTP was sent.
                String otp = String.format("%06d", RANDOM.nextInt(1000000));
                otps.put(value, otp);
                unused.put(value, otp);
                System.out.println("[helpline stand-in] OTP for " + value + ": " + otp);
                return obj("Error", "1", "Message", "OTP sent to " + value + ".");
            case "VerifyOtpAndGetDetails": {
                JsonObject user = caller("phoneno", parts[0]);
                boolean ok = user != null && parts.length == 2 && parts[1].equals(unused.get(parts[0]));
                if (ok) unused.remove(parts[0]);
                return obj("UserStatus", arr(obj("Status", ok ? "Successful" : "Failed")),
                    "UserDetails", ok ? arr(user.deepCopy()) : new JsonArray());
            }
            case "AddCaller": {
                String phone = s(req, "phoneno");
                if (!phone.matches("\\d{10}") || s(req, "callername").isBlank())
                    return obj("Msg", "Please enter your name and a valid 10 digit mobile number.");
                if (caller("phoneno", phone) != null)
                    return obj("Msg", "Mobile number " + phone + " is already registered. Please sign in with it.");
                if (find("District", s(req, "callerdistrict")) == null) return obj("Msg", "Please select your district.");
                JsonObject c = obj("callerid", String.valueOf(maxId("Caller", "callerid", 1000) + 1),
                    "callemailid", s(req, "callermailid"), "Gender", "");
                for (String k : ("phoneno,callername,callersurname,calleraddress,callaltno,AadharNo,callercityname,"
                        + "callerdistrict,callerblockcode,callerGPcode,IsArmyOfficer").split(",")) c.addProperty(k, s(req, k));
                fillCaller(c);
                data.getAsJsonArray("Caller").add(c);
                return obj("Msg", "Registration successful, " + s(c, "callername") + ". Your caller id is "
                    + s(c, "callerid") + ". Please sign in with mobile number " + phone + ".");
            }
            case "AddComplaintWithGEOByAppV1": {
                JsonObject sub = find("SubDepartment", s(req, "compsubdep")), attr = find("Attribute", s(req, "CAttrID"));
                String why = caller("callerid", s(req, "Callerid")) == null ? "unknown caller"
                    : sub == null ? "choose a sub department"
                    : attr == null || !s(attr, "sub").equals(s(sub, "id")) ? "choose the range of complaint"
                    : find("District", s(req, "Cdistcode")) == null ? "choose a district"
                    : s(req, "compremarks").isBlank() ? "describe the complaint" : null;
                if (why != null) return obj("Error", "0", "Message", "Complaint not registered: " + why + ".");
                JsonObject c = req.deepCopy();
                String no = String.valueOf(maxId("Complaint", "compid", 5100000) + 1);
                c.remove("Compid");
                c.addProperty("compid", no);
                c.addProperty("Compdate", now());
                c.addProperty("status", STATUS.containsKey(s(req, "Compstatus")) ? s(req, "Compstatus") : "Open");
                c.add("history", new JsonArray());
                remark(c, "registered");
                fillComplaint(c);
                data.getAsJsonArray("Complaint").add(c);
                return obj("Error", "1", "Message", "Your complaint has been registered. Complaint number: " + no);
            }
            case "GetAllComplaintByCallerMobile": {
                String filter = parts.length > 1 ? parts[1] : "ALL";
                JsonArray res = new JsonArray();
                List<JsonObject> all = rows("Complaint");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject c = all.get(i);
                    if (filter.equals("CompID") ? s(c, "compid").equals(parts[0]) : s(c, "MobNo").equals(parts[0])
                            && (filter.equalsIgnoreCase("ALL") || s(c, "status").equalsIgnoreCase(filter)))
                        res.add(complaintOut(c));
                }
                return res;
            }
            case "GetCitizenComplaintCount": {
                JsonObject res = new JsonObject();
                int total = 0;
                for (String k : COUNTS) res.addProperty(k, "0");
                for (JsonObject c : rows("Complaint"))
                    if (s(c, "MobNo").equals(value)) {
                        total++;
                        if (res.has(s(c, "status"))) res.addProperty(s(c, "status"), String.valueOf(Integer.parseInt(s(res, s(c, "status"))) + 1));
                    }
                res.addProperty("Total", String.valueOf(total));
                return res;
            }
            case "GetAllComplaintSummeryByCompid": {
                JsonObject c = complaint(value);
                return c == null ? new JsonArray() : c.getAsJsonArray("history").deepCopy();
            }
            case "CitizenResponseByAPP": {
                String no = s(req, "ComplaintNo"), type = s(req, "Request_Type");
                JsonObject c = complaint(no);
                if (c == null || !s(c, "Callerid").equals(s(req, "Callerid")))
                    return obj("Error", "0", "Message", "Complaint " + no + " was not found for this caller.");
                if (!s(c, "status").equals("PC"))
                    return obj("Error", "0", "Message", "Complaint " + no + " is not waiting for your response.");
                if (!type.equals("satisfy") && !type.equals("unsatisfy"))
                    return obj("Error", "0", "Message", "Unknown response type: " + type);
                boolean closed = type.equals("satisfy");
                c.addProperty("status", closed ? "Closed" : "WIP");
                remark(c, type);
                return obj("Error", "1", "Message", closed ? "Thank you. Complaint " + no + " is now closed."
                    : "Complaint " + no + " has been reopened and sent back for action.");
            }
            case "SearchScheme": {
                String text = s(req, "search").toLowerCase(), dept = s(req, "department"),
                    ben = s(req, "beneficiary_type"), benefit = s(req, "benefit_type");
                JsonArray res = new JsonArray();
                for (JsonObject sc : rows("Scheme")) {
                    JsonObject full = scheme(sc);
                    if ((text.isEmpty() || text.equals("0") || (s(full, "Schemename") + " " + s(full, "Schemedetails")
                            + " " + s(full, "department")).toLowerCase().contains(text))
                            && (dept.isEmpty() || dept.equals("0") || dept.equals(s(sc, "dept")))
                            && (ben.isEmpty() || ben.equals("0") || Arrays.asList(s(sc, "ben").split(",")).contains(ben))
                            && (benefit.isEmpty() || benefit.equals("0") || benefit.equals(s(sc, "benefit")))) {
                        JsonObject o = obj("Department", s(full, "department"));
                        for (String k : SCHEME_KEYS) o.addProperty(k, s(full, k));
                        res.add(o);
                    }
                }
                return res;
            }
            case "SearchSchemeBySchemeID": {
                JsonArray res = new JsonArray();
                for (JsonObject sc : rows("Scheme")) if (s(sc, "Schemeid").equals(s(req, "schemeID"))) res.add(scheme(sc));
                return res;
            }
            case "AddCallerInfoForCallMe": {
                String mobile = s(req, "Mobile_No");
                if (!mobile.matches("\\d{10}") || s(req, "C_Name").isBlank())
                    return obj("Msg", "Please enter your name and a valid 10 digit mobile number.");
                JsonObject r = req.deepCopy();
                r.addProperty("id", String.valueOf(maxId("CallMe", "id", 1000) + 1));
                r.addProperty("time", now());
                data.getAsJsonArray("CallMe").add(r);
                return obj("Msg", "Call-me request " + s(r, "id") + " registered: the helpline will call " + s(r, "C_Name")
                    + " on " + mobile + (s(r, "Comp_Type").equals("1") ? " about a complaint." : " with the information asked for."));
            }
            default:
                return null;
        }
    }

    private static JsonArray list(String[] spec, JsonObject req, String[] parts) {
        String[] vals = spec[5].isEmpty() ? parts
            : Arrays.stream(spec[5].split(",")).map(k -> s(req, k)).toArray(String[]::new);
        String table = spec[1];
        int from = 0;
        JsonArray res = new JsonArray();
        if (table.contains("|")) {
            if (!Arrays.asList(table.split("\\|")).contains(vals[0])) return res;
            table = vals[from++];
        }
        String[] fields = spec[2].isEmpty() ? new String[0] : spec[2].split(",");
        for (JsonObject r : rows(table)) {
            boolean ok = true;
            for (int i = 0; i < fields.length; i++)
                ok &= !r.has(fields[i]) || from + i < vals.length && s(r, fields[i]).equals(vals[from + i]);
            if (ok) res.add(obj(spec[3], s(r, "id"), spec[4], s(r, "name")));
        }
        return res;
    }

    private static JsonObject weather(Map<String, String> q) {
        double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon")), best = Double.MAX_VALUE;
        String place = String.format("%.2f, %.2f", lat, lon);
        for (JsonElement table : data.asMap().values())
            if (table.isJsonArray()) for (JsonElement e : table.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("lat")) continue;
                double d = Math.hypot(p.get("lat").getAsDouble() - lat,
                    (p.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat)));
                if (d < best) {
                    best = d;
                    place = s(p, "name");
                }
            }
        OffsetDateTime now = OffsetDateTime.now().withNano(0);
        double hour = ((now.toEpochSecond() / 3600.0 + lon / 15) % 24 + 24) % 24; // local solar time
        // Temperature, humidity, wind and the rest are made up here from position, day of year and
        // hour by fixed formulas, not observed, so the same place and time always give the same
        // weather.
        double temp = 36 - 0.45 * Math.abs(lat - 8) + 7 * Math.cos((now.getDayOfYear() - 140) / 365.0 * 2 * Math.PI)
            + 6 * Math.cos((hour - 15) / 12 * Math.PI); // latitude, season (warmest in late May), hour (warmest at 15)
        long rh = Math.round(Math.min(95, Math.max(15, 50 + 25 * Math.sin(Math.toRadians(lat * 7 + lon * 3)) - 2 * (temp - 30))));
        double g = 17.27 * temp / (237.7 + temp) + Math.log(rh / 100.0); // Magnus formula for the dew point
        boolean day = hour >= 6 && hour < 19;
        JsonObject current = obj("created", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")),
            "temp", Math.round(temp), "cap", rh >= 85 ? "Light rain" : rh >= 70 ? "Mostly cloudy"
                : rh >= 50 ? (day ? "Partly sunny" : "Partly cloudy") : day ? "Sunny" : "Clear",
            "windSpd", Math.round(4 + 10 * Math.abs(Math.sin(Math.toRadians(lat * 13 + lon * 5)))), "rh", rh,
            "vis", rh >= 85 ? 4 : rh >= 70 ? 8 : 10, "baro", Math.round(10 * (1012 - 0.3 * Math.abs(lat - 20) - 0.2 * (temp - 30))) / 10.0,
            "dewPt", Math.round(237.7 * g / (17.27 - g)));
        return obj("responses", arr(obj("source", obj("location", obj("Name", place, "lat", lat, "lon", lon)),
            "weather", arr(obj("current", current)))));
    }

    private static void fillCaller(JsonObject c) {
        c.addProperty("District_Name_H", name("District", s(c, "callerdistrict")));
        c.addProperty("Block_Name_H", name("Block", s(c, "callerblockcode")));
        c.addProperty("GP_Name_H", name("GP", s(c, "callerGPcode")));
    }

    private static void fillComplaint(JsonObject c) {
        JsonObject user = caller("callerid", s(c, "Callerid")), sub = find("SubDepartment", s(c, "compsubdep"));
        List<String> address = new ArrayList<>();
        for (String[] p : PLACES) if (!name(p[1], s(c, p[0])).isEmpty()) address.add(name(p[1], s(c, p[0])));
        c.addProperty("MobNo", s(user, "phoneno"));
        c.addProperty("CallerName", (s(user, "callername") + " " + s(user, "callersurname")).trim());
        c.addProperty("District", name("District", s(c, "Cdistcode")));
        c.addProperty("Address", String.join(", ", address));
        c.addProperty("SubDepartment", s(sub, "name"));
        c.addProperty("Department", name("Department", s(sub, "dept")));
        c.addProperty("Attribute", name("Attribute", s(c, "CAttrID")));
        c.addProperty("CompRemarks", s(c, "compremarks"));
    }

    private static JsonObject complaintOut(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : COMPLAINT_KEYS) if (c.has(k)) o.add(k, c.get(k));
        o.addProperty("StatusRemark", STATUS.getOrDefault(s(c, "status"), s(c, "status")));
        return o;
    }

    private static JsonObject scheme(JsonObject sc) {
        JsonObject o = data.getAsJsonObject("SchemeDefaults").deepCopy();
        sc.asMap().forEach(o::add);
        List<String> ben = new ArrayList<>();
        for (String b : s(sc, "ben").split(",")) ben.add(name("BeneficiaryType", b));
        o.addProperty("department", name("Department", s(sc, "dept")));
        o.addProperty("Beneficiary_Types", String.join(", ", ben));
        o.addProperty("Benefit_Type", name("BenefitType", s(sc, "benefit")));
        return o;
    }

    private static void remark(JsonObject c, String what) {
        c.getAsJsonArray("history").add(obj("StDate", now(), "Remarks", s(data.getAsJsonObject("RemarkText"), what)));
    }

    private static JsonObject caller(String key, String v) { return find("Caller", key, v); }

    private static JsonObject complaint(String no) { return find("Complaint", "compid", no); }

    private static JsonObject find(String table, String id) { return find(table, "id", id); }

    /** The first row of the table whose key holds that value, or null. */
    private static JsonObject find(String table, String key, String v) {
        for (JsonObject r : rows(table)) if (s(r, key).equals(v)) return r;
        return null;
    }

    private static String name(String table, String id) { return s(find(table, id), "name"); }

    private static long maxId(String table, String key, long least) {
        long max = least;
        for (JsonObject r : rows(table)) max = Math.max(max, Long.parseLong(s(r, key)));
        return max;
    }

    private static List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        if (data.get(table) instanceof JsonArray) for (JsonElement e : data.getAsJsonArray(table)) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> copies(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows(table)) l.add(r.deepCopy());
        return l;
    }

    private static String s(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")); }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2) m.put(URLDecoder.decode(p[0], UTF_8), URLDecoder.decode(p[1], UTF_8));
        }
        return m;
    }
}
