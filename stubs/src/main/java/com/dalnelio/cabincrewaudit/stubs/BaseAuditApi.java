package com.dalnelio.cabincrewaudit.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the airline's server: the base audit's endpoints. Under edem/ the employee
 * directory (Authenticate with the service account, GetEmployeeDetails); under baseaudit/ the
 * master data, the multipart SaveReport (kept with its files), the reports of a user, one report in
 * full, and under files/ the stored uploads at the URLs that report gives.
 */
final class BaseAuditApi {

    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.US);
    private static final String OPTIONS = "N/A,YES,NO";

    private record StoredFile(int slot, String fileName, String urlName, String contentType, byte[] data) {}

    private record Answer(String question, String option, String remarks) {}

    private record Report(String reportNumber, String assessmentNumber, String userName, String stationCode,
                          String stationName, String comment, String submissionDate, String createdOn,
                          List<Answer> answers, List<StoredFile> files) {}

    private final Seed seed;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Saved reports, oldest first. */
    private final List<Report> reports = new ArrayList<>();
    private int nextReport = 1001;

    BaseAuditApi(Seed seed) {
        this.seed = seed;
    }

    /** POST edem/Authenticate {"username","password"}: a new token in the "token" header. */
    void authenticate(Http http) throws IOException {
        JsonObject body = http.jsonObject();
        String username = Http.text(body, "username");
        String password = Http.text(body, "password");
        for (Seed.ServiceAccount account : seed.serviceAccounts) {
            if (account.username().equals(username) && account.password().equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                http.json(200, statusCode(200, "Success"), Map.of("token", token));
                return;
            }
        }
        http.json(401, statusCode(401, "Invalid credentials"));
    }

    /**
     * POST edem/GetEmployeeDetails {"EmployeeCode"}, header Token. Always HTTP 200, as the app
     * reads the body even on failure: StatusCode 200 with the name, 2002 for an unknown code, 401
     * for a token this server did not issue. Codes may carry the directory's "00" prefix.
     */
    void employeeDetails(Http http) throws IOException {
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        String token = http.header("Token");
        if (token == null || !tokens.contains(token)) {
            reply.addProperty("StatusCode", 401);
            reply.add("Data", data);
            http.json(200, reply);
            return;
        }
        String code = Http.textOrEmpty(http.jsonObject(), "EmployeeCode").trim();
        Seed.Employee employee = seed.employee(code);
        if (employee == null && code.startsWith("00")) {
            employee = seed.employee(code.substring(2));
        }
        if (employee != null) {
            JsonObject item = new JsonObject();
            item.addProperty("FullName", employee.name());
            item.addProperty("EmployeeCode", code);
            data.add(item);
        }
        reply.addProperty("StatusCode", employee != null ? 200 : 2002);
        reply.add("Data", data);
        http.json(200, reply);
    }

    /** GET baseaudit/GetMasterData: stations and questions, QuestionId 1..N in order. */
    void masterData(Http http) throws IOException {
        JsonArray stations = new JsonArray();
        for (Seed.Station station : seed.stations) {
            JsonObject item = new JsonObject();
            item.addProperty("StationCode", station.code());
            item.addProperty("StationName", station.name());
            stations.add(item);
        }
        JsonArray questions = new JsonArray();
        int number = 1;
        for (Seed.Category category : seed.categories) {
            for (String question : category.questions()) {
                JsonObject item = new JsonObject();
                item.addProperty("CategoryId", category.id());
                item.addProperty("Category", category.name());
                item.addProperty("QuestionId", String.valueOf(number++));
                item.addProperty("Question", question);
                item.addProperty("Options", OPTIONS);
                questions.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("Stations", stations);
        data.add("Questions", questions);
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "SUCCESS");
        reply.addProperty("Message", "");
        reply.add("Data", data);
        http.json(200, reply);
    }

    /** POST baseaudit/SaveReport, multipart: part "req" (JSON) and files File1..File5. */
    void saveReport(Http http) throws IOException {
        List<Multipart.Part> parts;
        try {
            parts = Multipart.parse(http.header("Content-Type"), http.body());
        } catch (IllegalArgumentException e) {
            http.json(400, saveStatus("FAILURE", e.getMessage(), ""));
            return;
        }
        JsonObject req = null;
        List<StoredFile> files = new ArrayList<>();
        for (Multipart.Part part : parts) {
            if ("req".equals(part.name())) {
                try {
                    JsonElement parsed = JsonParser.parseString(part.text());
                    req = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    req = null;
                }
            } else if (part.name() != null && part.name().matches("File[1-5]")) {
                int slot = part.name().charAt(4) - '0';
                files.add(storedFile(slot, part));
            }
        }
        JsonObject attachment = first(req, "_BaseAuditAttachment");
        JsonArray submission = req == null || !(req.get("_Submission") instanceof JsonArray)
                ? null : req.getAsJsonArray("_Submission");
        if (attachment == null || submission == null) {
            http.json(400, saveStatus("FAILURE", "Part req needs _BaseAuditAttachment and _Submission", ""));
            return;
        }
        String stationCode = Http.textOrEmpty(attachment, "StationCode").trim();
        Seed.Station station = null;
        for (Seed.Station each : seed.stations) {
            if (each.code().equalsIgnoreCase(stationCode)) {
                station = each;
            }
        }
        if (station == null) {
            http.json(400, saveStatus("FAILURE", "Unknown station '" + stationCode + "'", ""));
            return;
        }
        List<Answer> answers = new ArrayList<>();
        for (JsonElement element : submission) {
            JsonObject item = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            answers.add(new Answer(Http.textOrEmpty(item, "Question"), Http.textOrEmpty(item, "Options"),
                    Http.textOrEmpty(item, "Remarks")));
        }
        String stationName = Http.textOrEmpty(attachment, "StationName");
        Report report;
        synchronized (this) {
            int number = nextReport++;
            report = new Report("BR-" + number, "BA-" + number, Http.textOrEmpty(req, "UserName").trim(),
                    station.code(), stationName.isBlank() ? station.name() : stationName,
                    Http.textOrEmpty(attachment, "Comment"), Http.textOrEmpty(attachment, "SubmissionDateTime"),
                    LocalDateTime.now().format(CREATED), answers, files);
            reports.add(report);
        }
        http.json(200, saveStatus("SUCCESS", "Report " + report.reportNumber() + " saved with "
                + answers.size() + " answers and " + files.size() + " files", report.reportNumber()));
    }

    /** POST baseaudit/GetAuditedBriefDetail {"userName"}: that user's reports, newest first. */
    void briefDetail(Http http) throws IOException {
        String userName = Http.textOrEmpty(http.jsonObject(), "userName").trim();
        JsonArray brief = new JsonArray();
        synchronized (this) {
            for (int i = reports.size() - 1; i >= 0; i--) {
                Report report = reports.get(i);
                if (report.userName().equalsIgnoreCase(userName)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("ReportNumber", report.reportNumber());
                    item.addProperty("SubmissionDate", report.submissionDate());
                    item.addProperty("CreatedOn", report.createdOn());
                    item.addProperty("StationCode", report.stationCode());
                    item.addProperty("StatusId", "1");
                    item.addProperty("Status", "Open");
                    item.addProperty("UserId", report.userName());
                    item.addProperty("AssesmentNumber", report.assessmentNumber());
                    brief.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("_briefDetail", brief);
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "SUCCESS");
        reply.add("Data", data);
        http.json(200, reply);
    }

    /** POST baseaudit/GetWebAuditedData {"reportNumber"}: one report with its answers and files. */
    void webAuditedData(Http http) throws IOException {
        Report report = report(Http.textOrEmpty(http.jsonObject(), "reportNumber").trim());
        JsonObject reply = new JsonObject();
        if (report == null) {
            reply.addProperty("Status", "FAILURE");
            reply.addProperty("Message", "Report not found");
            http.json(200, reply);
            return;
        }
        JsonArray questions = new JsonArray();
        for (Answer answer : report.answers()) {
            JsonObject item = new JsonObject();
            item.addProperty("Question", answer.question());
            item.addProperty("SelectedOption", answer.option());
            item.addProperty("RemarksAgainstQuestion", answer.remarks());
            item.addProperty("RootCause", "");
            item.addProperty("CorrectiveAction", "");
            item.addProperty("BaseRemarks", "");
            questions.add(item);
        }
        JsonObject details = new JsonObject();
        details.addProperty("AppComment", report.comment());
        details.addProperty("AuditeeRemarks", "");
        details.addProperty("AdminRemarks", "");
        details.addProperty("StatusId", "1");
        details.addProperty("AssessmentNo", report.assessmentNumber());
        details.addProperty("StationCode", report.stationCode());
        details.addProperty("StationName", report.stationName());
        details.addProperty("SubmissionDateTime", report.submissionDate());
        details.addProperty("AdminReOpenComment", "");
        details.addProperty("AuditeeReOpenComment", "");
        JsonArray otherDetails = new JsonArray();
        otherDetails.add(details);
        JsonArray appDocs = new JsonArray();
        for (StoredFile file : report.files()) {
            JsonObject item = new JsonObject();
            item.addProperty("AppUploadedDocs", http.baseUrl() + "files/" + report.reportNumber() + "/"
                    + file.slot() + "/" + file.urlName());
            appDocs.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("_BaseWebAuditedQuestionsSubmission", questions);
        data.add("_BaseWebAuditedOtherDetails", otherDetails);
        data.add("_BaseWebUploadedDocs", new JsonArray());
        data.add("_BaseAppUploadedDocs", appDocs);
        reply.addProperty("Status", "SUCCESS");
        reply.add("Data", data);
        http.json(200, reply);
    }

    /** GET files/{report}/{slot}/{name}: a stored upload with its type. */
    void file(Http http) throws IOException {
        String[] segments = http.path().split("/");
        // "", "files", report, slot, name
        if (segments.length == 5) {
            Report report = report(segments[2]);
            if (report != null) {
                for (StoredFile file : report.files()) {
                    if (String.valueOf(file.slot()).equals(segments[3]) && file.urlName().equals(segments[4])) {
                        http.exchange.getResponseHeaders().set("Content-Disposition",
                                "inline; filename=\"" + file.fileName().replace("\"", "") + "\"");
                        http.bytes(200, file.contentType(), file.data());
                        return;
                    }
                }
            }
        }
        http.bytes(404, "text/plain; charset=utf-8", "No such file".getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Report report(String reportNumber) {
        for (Report report : reports) {
            if (report.reportNumber().equalsIgnoreCase(reportNumber)) {
                return report;
            }
        }
        return null;
    }

    /**
     * Keeps the upload's own name and type. The URL name is that name with only URL-safe
     * characters and a lower-case extension, so the app sees the real extension at its end.
     */
    private static StoredFile storedFile(int slot, Multipart.Part part) {
        String fileName = part.fileName() == null ? "" : part.fileName();
        fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        String contentType = part.contentType();
        if (contentType == null || !contentType.contains("/")) {
            contentType = typeOf(fileName);
        }
        if (fileName.isBlank()) {
            fileName = "File" + slot + extensionOf(contentType);
        }
        String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = safe.lastIndexOf('.');
        if (dot > 0) {
            safe = safe.substring(0, dot) + safe.substring(dot).toLowerCase(Locale.ROOT);
        }
        return new StoredFile(slot, fileName, safe, contentType, part.data());
    }

    private static String typeOf(String fileName) {
        String lower = fileName.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".pdf")) {
            return "application/pdf";
        }
        String guessed = URLConnection.guessContentTypeFromName(lower);
        return guessed != null ? guessed : "application/octet-stream";
    }

    private static String extensionOf(String contentType) {
        String type = contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("image/jpeg")) {
            return ".jpg";
        }
        if (type.startsWith("image/png")) {
            return ".png";
        }
        if (type.startsWith("application/pdf")) {
            return ".pdf";
        }
        return ".bin";
    }

    private static JsonObject first(JsonObject object, String key) {
        if (object == null || !(object.get(key) instanceof JsonArray array) || array.isEmpty()
                || !array.get(0).isJsonObject()) {
            return null;
        }
        return array.get(0).getAsJsonObject();
    }

    private static JsonObject statusCode(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", code);
        reply.addProperty("Message", message);
        return reply;
    }

    private static JsonObject saveStatus(String status, String data, String reportNumber) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("Data", data);
        reply.addProperty("ReportNumber", reportNumber);
        return reply;
    }
}
