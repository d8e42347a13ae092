package com.dalnelio.cabincrewaudit.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the airline's server: the eight Grooming/... endpoints (Retrofit + Gson), in the
 * envelope {"status","message","data"}. Scores the app saves are kept and answer the later calls:
 * the attempt number and previous results of the checklist, the latest two checks of a crew
 * member, one check by id and the checks a user submitted.
 */
final class GroomingApi {

    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private record Result(String parameterId, String parameter, String criteria, String status, String remark,
                          String color) {}

    private record Check(int id, String userEcn, String flightId, String boRemark, String score, String createdDate,
                         String crewEcn, String crewName, String crewBase, String crewDuty, String boName,
                         String date, String location, List<Result> results) {}

    private final Seed seed;
    /** Saved checks, oldest first. */
    private final List<Check> checks = new ArrayList<>();
    private int nextId = 1;

    GroomingApi(Seed seed) {
        this.seed = seed;
    }

    /** GET Grooming/GetCrewDutyandLocation. */
    void dutiesAndLocations(Http http) throws IOException {
        JsonObject data = new JsonObject();
        data.add("CrewDuty", names(seed.duties));
        data.add("CrewLocation", names(seed.locations));
        http.json(200, envelope(true, "Success", data));
    }

    /** GET Grooming/FetchEmpDetails?ECN=. */
    void employeeDetails(Http http) throws IOException {
        Seed.Employee employee = seed.employee(http.query().get("ECN"));
        if (employee == null) {
            http.json(200, envelope(false, "Employee not found", JsonNull.INSTANCE));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("CrewEcn", employee.ecn());
        data.addProperty("CrewName", employee.name());
        data.addProperty("CrewBase", employee.base());
        data.addProperty("BOName", "");
        data.addProperty("gender", employee.gender());
        http.json(200, envelope(true, "Success", data));
    }

    /**
     * POST Grooming/FetchParameter/ {"crew_ecn","gender"}: the gender's checklist with each item's
     * previous result from the crew member's latest check (amber after one Unsatisfactory, red
     * after two in a row), and the number of checks held for the crew member.
     */
    synchronized void parameters(Http http) throws IOException {
        JsonObject body = http.jsonObject();
        String crewEcn = Http.textOrEmpty(body, "crew_ecn").trim();
        List<Seed.ChecklistItem> checklist = seed.checklist(Http.text(body, "gender"));
        if (crewEcn.isEmpty() || checklist == null) {
            http.json(200, envelope(false, "No checklist for this crew member and gender", JsonNull.INSTANCE));
            return;
        }
        List<Check> previous = checksOf(crewEcn);
        Check latest = previous.isEmpty() ? null : previous.get(previous.size() - 1);
        Check before = previous.size() < 2 ? null : previous.get(previous.size() - 2);
        JsonArray models = new JsonArray();
        for (Seed.ChecklistItem item : checklist) {
            String last = resultOf(latest, item);
            String color = "black";
            if (unsatisfactory(last)) {
                color = unsatisfactory(resultOf(before, item)) ? "red" : "amber";
            }
            JsonObject model = new JsonObject();
            model.addProperty("id", item.id());
            model.addProperty("parameter", item.parameter());
            model.addProperty("criteria", item.criteria());
            model.addProperty("selected_option", "Select");
            model.addProperty("remark", "");
            model.addProperty("color", color);
            model.addProperty("status", last);
            models.add(model);
        }
        JsonObject data = new JsonObject();
        data.add("GroomingModels", models);
        data.addProperty("AttemptNumber", previous.size());
        http.json(200, envelope(true, "Success", data));
    }

    /** POST Grooming/savescore SaveRequest: stores the check and answers its new id. */
    synchronized void saveScore(Http http) throws IOException {
        JsonObject body = http.jsonObject();
        String crewEcn = Http.textOrEmpty(body, "Crew_Ecn").trim();
        if (crewEcn.isEmpty() || body.get("ParamterRemarks") == null || !body.get("ParamterRemarks").isJsonArray()) {
            http.json(200, envelope(false, "Crew_Ecn and ParamterRemarks are required", JsonNull.INSTANCE));
            return;
        }
        List<Result> results = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("ParamterRemarks")) {
            JsonObject remark = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String id = Http.textOrEmpty(remark, "paramter_id");
            Seed.ChecklistItem item = item(id);
            String parameter = Http.text(remark, "parameter_name");
            String criteria = Http.text(remark, "criteria");
            String color = Http.text(remark, "parameter_color");
            results.add(new Result(id,
                    parameter != null ? parameter : item != null ? item.parameter() : "",
                    criteria != null ? criteria : item != null ? item.criteria() : "",
                    Http.textOrEmpty(remark, "parameter_status"),
                    Http.textOrEmpty(remark, "parameter_remark"),
                    color == null || color.isBlank() ? "black" : color));
        }
        Check check = new Check(nextId++, Http.textOrEmpty(body, "User_Ecn").trim(), Http.textOrEmpty(body, "Flight_Id"),
                Http.textOrEmpty(body, "BOremark"), Http.textOrEmpty(body, "score"),
                LocalDateTime.now().format(CREATED), crewEcn, Http.textOrEmpty(body, "Crew_Name"),
                Http.textOrEmpty(body, "Crew_Base"), Http.textOrEmpty(body, "Crew_Duty"),
                Http.textOrEmpty(body, "BOName"), Http.textOrEmpty(body, "Date"),
                Http.textOrEmpty(body, "Location"), results);
        checks.add(check);
        JsonObject reply = envelope(true, "Saved", JsonNull.INSTANCE);
        reply.addProperty("data", check.id());
        http.json(200, reply);
    }

    /** POST Grooming/Getlatestrecord {"crew_ecn"}: the latest two checks, newest first. */
    synchronized void latestRecords(Http http) throws IOException {
        List<Check> previous = checksOf(Http.textOrEmpty(http.jsonObject(), "crew_ecn").trim());
        JsonArray data = new JsonArray();
        for (int i = previous.size() - 1; i >= 0 && data.size() < 2; i--) {
            data.add(summary(previous.get(i)));
        }
        http.json(200, envelope(true, "Success", data));
    }

    /** POST Grooming/GetDataById {"id"}. */
    synchronized void dataById(Http http) throws IOException {
        String id = Http.textOrEmpty(http.jsonObject(), "id").trim();
        for (Check check : checks) {
            if (String.valueOf(check.id()).equals(id)) {
                http.json(200, envelope(true, "Success", full(check)));
                return;
            }
        }
        http.json(200, envelope(false, "Record not found", JsonNull.INSTANCE));
    }

    /** POST Grooming/GetDataByEcn {"user_ecn"}: the checks that user submitted, newest first. */
    synchronized void dataByUserEcn(Http http) throws IOException {
        String userEcn = Http.textOrEmpty(http.jsonObject(), "user_ecn").trim();
        JsonArray list = new JsonArray();
        for (int i = checks.size() - 1; i >= 0; i--) {
            if (!userEcn.isEmpty() && checks.get(i).userEcn().equals(userEcn)) {
                list.add(full(checks.get(i)));
            }
        }
        JsonObject page = new JsonObject();
        page.add("data", list);
        JsonObject result = new JsonObject();
        result.add("data", page);
        http.json(200, envelope(true, "Success", result));
    }

    /** POST Grooming/GetUserEcnbyUserName {"UserName"}. */
    void userEcn(Http http) throws IOException {
        Seed.User user = seed.user(Http.text(http.jsonObject(), "UserName"));
        if (user == null) {
            http.json(200, envelope(false, "User not found", JsonNull.INSTANCE));
            return;
        }
        JsonObject reply = envelope(true, "Success", JsonNull.INSTANCE);
        reply.addProperty("data", user.ecn());
        http.json(200, reply);
    }

    private List<Check> checksOf(String crewEcn) {
        List<Check> found = new ArrayList<>();
        for (Check check : checks) {
            if (check.crewEcn().equals(crewEcn)) {
                found.add(check);
            }
        }
        return found;
    }

    private Seed.ChecklistItem item(String id) {
        try {
            return seed.checklistItem(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The result a check recorded for a checklist item (by id, else by name), or "". */
    private static String resultOf(Check check, Seed.ChecklistItem item) {
        if (check == null) {
            return "";
        }
        for (Result result : check.results()) {
            if (result.parameterId().equals(String.valueOf(item.id()))) {
                return result.status();
            }
        }
        for (Result result : check.results()) {
            if (result.parameter().equalsIgnoreCase(item.parameter())) {
                return result.status();
            }
        }
        return "";
    }

    private static boolean unsatisfactory(String status) {
        return "Unsatisfactory".equalsIgnoreCase(status.trim());
    }

    /** The keys of the app's LatestRecordData. */
    private static JsonObject summary(Check check) {
        JsonObject record = new JsonObject();
        record.addProperty("id", check.id());
        record.addProperty("user_ecn", check.userEcn());
        record.addProperty("flight_id", check.flightId());
        record.addProperty("BORemark", check.boRemark());
        record.addProperty("score", check.score());
        record.addProperty("created_date", check.createdDate());
        record.addProperty("crew_ecn", check.crewEcn());
        record.addProperty("crew_name", check.crewName());
        record.addProperty("crew_base", check.crewBase());
        record.addProperty("crew_duty", check.crewDuty());
        record.addProperty("bo_name", check.boName());
        record.addProperty("date", check.date());
        record.addProperty("location", check.location());
        return record;
    }

    /** The keys of the app's GetDataByIdData and Datum: the summary and its parameter results. */
    private static JsonObject full(Check check) {
        JsonObject record = summary(check);
        JsonArray results = new JsonArray();
        for (Result result : check.results()) {
            JsonObject item = new JsonObject();
            item.addProperty("parameter", result.parameter());
            item.addProperty("criteria", result.criteria());
            item.addProperty("parameter_status", result.status());
            item.addProperty("parameter_remark", result.remark());
            item.addProperty("parameter_color", result.color());
            results.add(item);
        }
        record.add("parameterresult", results);
        return record;
    }

    private static JsonArray names(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            JsonObject item = new JsonObject();
            item.addProperty("name", value);
            array.add(item);
        }
        return array;
    }

    private static JsonObject envelope(boolean status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }
}
