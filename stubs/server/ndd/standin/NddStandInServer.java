/*
 * Stand-in for the National Deworming Day back end (the NDDAPI web service), which cannot be had
 * here. A small HTTP server on 127.0.0.1 that does its work for real: states, districts, blocks
 * and users come from ndd-seed.json beside it; reports are kept in memory while it runs, and every
 * answer is computed from that data and from what was sent. Every endpoint takes a JSON POST at
 * /<name>, as NDDAPI calls it.
 *
 * Run on its own: java ... ndd.standin.NddStandInServer <port>; the app then needs
 * -Dndd.api.url=http://127.0.0.1:<port>/
 */
package ndd.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class NddStandInServer {

    private static final String[] COVID_COUNTS = {"anmInBlock", "noOfAnmReportedCoverage", "noOfashaInBlock",
            "noOfAshaReported", "noOfChild1to19Years", "noOfChildAlbendazoleTabletGiven", "recovered", "death"};

    private final JsonObject seed;
    private final List<JsonObject> covidReports = new ArrayList<>();
    private final List<JsonObject> dcrReports = new ArrayList<>();
    /** Every request body received, with its endpoint, oldest first. */
    private final List<String[]> requests = new ArrayList<>();
    private final HttpServer server;
    private int nextReportId = 1;

    public NddStandInServer(int port) throws IOException {
        seed = JsonParser.parseString(read(NddStandInServer.class.getResourceAsStream("/ndd-seed.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        NddStandInServer server = new NddStandInServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("NDD stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The bodies that the endpoint received, oldest first. */
    public synchronized List<JsonObject> requests(String endpoint) {
        List<JsonObject> bodies = new ArrayList<>();
        for (String[] request : requests) {
            if (request[0].equals(endpoint)) {
                bodies.add(JsonParser.parseString(request[1]).getAsJsonObject());
            }
        }
        return bodies;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().replaceAll("^.*/", "");
        int status = 200;
        JsonObject answer;
        try {
            String text = read(exchange.getRequestBody());
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            synchronized (this) {
                requests.add(new String[]{endpoint, text});
                answer = answer(endpoint, body);
            }
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            status = 400;
            answer = error("Bad request: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            status = 404;
            answer = error(e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "LoginRequestReponse":
                return login(body.getAsJsonObject("LoginRequest"));
            case "getStateDataRequestResponse":
                return wrap("stateData", modifiedSince("states", "stateInfo", body, true));
            case "getDistrictRequestResponse":
                return wrap("getDistrictData", modifiedSince("districts", "districtInfo", body, true));
            case "getBlockRequestResponse":
                return wrap("getBlockDataResponse", modifiedSince("blocks", "BlockData", body, false));
            case "ReportDetailRequestResponse":
                return reportDetail(body);
            case "CovidReportingFormat":
                return submit(covidReports, "dcr_id", "block_id", "year", body.getAsJsonObject("covidReportingRequest"));
            case "ReportSumbitRequestResponse":
                return submit(dcrReports, "intDcrId", "intBlockId", "intYear", body.getAsJsonObject("dcrSubmitRequest"));
            case "DcrApprovalRequestResponse":
                return approve(body.getAsJsonObject("dcrApprovalRequest"));
            case "aggregateReport":
                return aggregate(body);
            default:
                throw new IllegalArgumentException("No endpoint " + endpoint);
        }
    }

    private JsonObject login(JsonObject request) {
        JsonObject response = new JsonObject();
        response.addProperty("status", "Invalid user name or password");
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (text(user, "userName").equals(text(request, "userName")) && text(user, "password").equals(text(request, "password"))) {
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"volunteerId", "designation", "state", "District", "block", "type", "round"}) {
                    detail.add(key, user.get(key));
                }
                response.addProperty("status", "OK");
                response.add("volunteerDetail", detail);
            }
        }
        return wrap("LoginResponse", response);
    }

    /** The rows modified after sync_date; with emptyAsNothing, no rows give an empty object. */
    private JsonObject modifiedSince(String table, String arrayName, JsonObject body, boolean emptyAsNothing) {
        String since = text(body, "sync_date");
        JsonArray changed = new JsonArray();
        for (JsonElement row : seed.getAsJsonArray(table)) {
            if (text(row.getAsJsonObject(), "modified_date").compareTo(since) > 0) {
                changed.add(row);
            }
        }
        return changed.size() == 0 && emptyAsNothing ? new JsonObject() : wrap(arrayName, changed);
    }

    /** The block's reports of the year (and, for covid, of the round). */
    private JsonObject reportDetail(JsonObject body) {
        boolean covid = "covid".equalsIgnoreCase(text(body, "type"));
        JsonArray found = new JsonArray();
        for (JsonObject report : covid ? covidReports : dcrReports) {
            boolean match = covid
                    ? number(report, "block_id") == number(body, "block_id") && number(report, "year") == number(body, "year")
                    && text(report, "round").equals(text(body, "round"))
                    : number(report, "intBlockId") == number(body, "block_id") && number(report, "intYear") == number(body, "year");
            if (match) {
                found.add(report);
            }
        }
        return wrap("dcrDetailResponse", wrap(covid ? "CovidData" : "DcrData", found));
    }

    /** Updates the report with the sent dcr_id, else the block's report of that year, else adds one. */
    private JsonObject submit(List<JsonObject> reports, String idKey, String blockKey, String yearKey, JsonObject request) {
        JsonObject report = find(reports, idKey, number(request, "dcr_id"));
        for (JsonObject stored : reports) {
            if (report == null && number(stored, blockKey) == number(request, blockKey)
                    && number(stored, yearKey) == number(request, yearKey)) {
                report = stored;
            }
        }
        String message = report == null ? "Report saved." : "Report updated.";
        if (report == null) {
            report = new JsonObject();
            report.addProperty(idKey, nextReportId++);
            report.addProperty(reports == covidReports ? "approval_status" : "approvalStatus", "No");
            reports.add(report);
        }
        for (String key : request.keySet()) {
            if (!key.equals("dcr_id")) {
                report.add(key, request.get(key));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("statusMessage", message);
        return wrap("DcrSubmitResponse", response);
    }

    private JsonObject approve(JsonObject request) {
        boolean covid = "covid".equalsIgnoreCase(text(request, "type"));
        JsonObject report = find(covid ? covidReports : dcrReports, covid ? "dcr_id" : "intDcrId", number(request, "dcrId"));
        if (report == null) {
            throw new IllegalArgumentException("No report " + request.get("dcrId"));
        }
        report.addProperty(covid ? "approval_status" : "approvalStatus", "Yes");
        report.addProperty("approved_by_name", text(request, "strApprovalName"));
        report.addProperty("approved_by_desig", text(request, "strApprovalDesignation"));
        if (covid) {
            report.addProperty("approved_contact_no", number(request, "strApprovalContact"));
        } else {
            report.addProperty("approved_contact_no", String.valueOf(number(request, "strApprovalContact")));
            report.addProperty("approvedBy", String.valueOf(number(request, "volunteerId")));
        }
        report.addProperty("approvalDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject response = new JsonObject();
        response.addProperty("statusMessage", "Report approved.");
        return wrap("DcrApprovalResponse", response);
    }

    /** Sums of the covid reports in the scope (0 = any) that pass the approval filter. */
    private JsonObject aggregate(JsonObject body) {
        String filter = text(body, "filterValue");
        long[] sums = new long[COVID_COUNTS.length];
        int matched = 0;
        for (JsonObject report : covidReports) {
            boolean approved = "Yes".equalsIgnoreCase(text(report, "approval_status"));
            if (inScope(report, body, "state_id") && inScope(report, body, "district_id") && inScope(report, body, "block_id")
                    && text(report, "type").equalsIgnoreCase(text(body, "form"))
                    && text(report, "round").equals(text(body, "round")) && number(report, "year") == number(body, "year")
                    && (filter.equals("approved") ? approved : !filter.equals("notapproved") || !approved)) {
                matched++;
                for (int i = 0; i < sums.length; i++) {
                    sums[i] += number(report, COVID_COUNTS[i]);
                }
            }
        }
        if (matched == 0) {
            return error("No data found for this selection.");
        }
        JsonObject totals = new JsonObject();
        for (int i = 0; i < sums.length; i++) {
            totals.addProperty(COVID_COUNTS[i], sums[i]);
        }
        return totals;
    }

    private static boolean inScope(JsonObject report, JsonObject body, String key) {
        return number(body, key) == 0 || number(body, key) == number(report, key);
    }

    private static JsonObject find(List<JsonObject> reports, String key, long id) {
        for (JsonObject report : reports) {
            if (id > 0 && number(report, key) == id) {
                return report;
            }
        }
        return null;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonObject error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return object;
    }

    /** A string member, "" when absent or null. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A number member (numbers sent as text too), 0 when absent, null or not a number. */
    private static long number(JsonObject object, String key) {
        try {
            return (long) Double.parseDouble(text(object, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
