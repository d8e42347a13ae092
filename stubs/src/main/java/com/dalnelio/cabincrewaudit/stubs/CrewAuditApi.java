package com.dalnelio.cabincrewaudit.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the airline's server: the crew audit (IFS) endpoints the app calls through Volley.
 * Sign-in checks the seeded users and hands out a new token in the "Token" response header; the
 * question set, flight and submit calls answer 401 to a token it did not issue. Replies carry only
 * the keys the app's Jackson models declare, since their ObjectMapper fails on unknown ones.
 */
final class CrewAuditApi {

    private static final DateTimeFormatter QUERY_DATE =
            DateTimeFormatter.ofPattern("MM-dd-uuuu", Locale.US).withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter FLIGHT_TIME = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm", Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm:ss", Locale.US);

    private final Seed seed;
    /** Issued token to the user it was issued to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Submitted audits by their id, in order. */
    private final Map<String, JsonObject> audits = new LinkedHashMap<>();
    private int nextAudit = 1001;

    CrewAuditApi(Seed seed) {
        this.seed = seed;
    }

    /** POST IFS/GetToken {"Username","Password"}. */
    void getToken(Http http) throws IOException {
        JsonObject body = http.jsonObject();
        Seed.User user = seed.user(Http.text(body, "Username"));
        String password = Http.text(body, "Password");
        if (user == null || !user.password().equals(password)) {
            http.json(401, status(401, "Invalid credentials"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userName());
        http.json(200, status(200, "Success"), Map.of("Token", token));
    }

    /** GET IFS/GetSectionsAndQuestions, header Token. */
    void sectionsAndQuestions(Http http) throws IOException {
        if (!signedIn(http)) {
            return;
        }
        JsonArray data = new JsonArray();
        int number = 1;
        for (Seed.Section section : seed.sections) {
            JsonArray questions = new JsonArray();
            for (String question : section.questions()) {
                questions.add(question + "|" + number++);
            }
            JsonObject item = new JsonObject();
            item.addProperty("Type", section.type());
            item.add("Questions", questions);
            data.add(item);
        }
        http.json(200, success(data));
    }

    /** GET IFS/GetFlightDetails?Date=MM-dd-yyyy&FlightNo=SG%20101&DepartureStation=&ArrivalStation=, header Token. */
    void flightDetails(Http http) throws IOException {
        if (!signedIn(http)) {
            return;
        }
        Map<String, String> query = http.query();
        LocalDate day;
        try {
            day = LocalDate.parse(query.getOrDefault("Date", ""), QUERY_DATE);
        } catch (DateTimeParseException e) {
            JsonObject reply = status(400, "Date must be MM-dd-yyyy");
            reply.addProperty("Status", "Failure");
            reply.add("data", new JsonArray());
            http.json(400, reply);
            return;
        }
        String flightKey = Seed.flightKey(query.get("FlightNo"));
        String from = query.getOrDefault("DepartureStation", "").trim();
        String to = query.getOrDefault("ArrivalStation", "").trim();
        Seed.Flight found = null;
        for (Seed.Flight flight : seed.flights) {
            if (Seed.flightKey(flight.flightNo()).equals(flightKey) && flight.operatesOn(day)
                    && serves(flight.deptStation(), flight.deptStations(), from)
                    && serves(flight.arriStation(), flight.arriStations(), to)) {
                boolean dated = flight.dates() != null && !flight.dates().isEmpty();
                if (found == null || dated) {
                    // An entry dated for that day wins over the daily schedule.
                    found = flight;
                }
            }
        }
        JsonArray data = new JsonArray();
        if (found != null) {
            data.add(aircraft(found, day));
        }
        http.json(200, success(data));
    }

    /** POST IFS/SubmitAudit, header Token, the audit as JSON: stores it and answers its new id. */
    void submitAudit(Http http) throws IOException {
        if (!signedIn(http)) {
            return;
        }
        JsonObject audit = http.jsonObject();
        if (audit == null) {
            JsonObject reply = status(400, "The audit must be a JSON object");
            reply.addProperty("Status", "Failure");
            http.json(400, reply);
            return;
        }
        String id;
        synchronized (this) {
            id = "CA-" + nextAudit++;
            JsonObject stored = new JsonObject();
            stored.addProperty("id", id);
            stored.addProperty("submittedBy", tokens.get(http.header("Token")));
            stored.addProperty("receivedOn", LocalDateTime.now().format(STAMP));
            stored.add("audit", audit);
            audits.put(id, stored);
        }
        JsonObject reply = status(200, "Success");
        reply.addProperty("Status", "Success");
        reply.addProperty("data", id);
        http.json(200, reply);
    }

    /** The stored audits, oldest first (for tests and the demo). */
    synchronized List<JsonObject> audits() {
        return List.copyOf(audits.values());
    }

    private boolean signedIn(Http http) throws IOException {
        String token = http.header("Token");
        if (token != null && tokens.containsKey(token)) {
            return true;
        }
        http.json(401, status(401, "Unauthorized"));
        return false;
    }

    /** An empty station matches; otherwise the main station or one of the list's. */
    private static boolean serves(String station, List<String> stations, String wanted) {
        if (wanted.isEmpty() || wanted.equalsIgnoreCase(station)) {
            return true;
        }
        for (String each : stations) {
            if (each.equalsIgnoreCase(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** The keys of the app's AircraftDetailsDataModel, with StaffDetails in CrewDetails keys. */
    private JsonObject aircraft(Seed.Flight flight, LocalDate day) {
        LocalTime departure = LocalTime.parse(flight.departure());
        LocalTime arrival = LocalTime.parse(flight.arrival());
        LocalDateTime std = day.atTime(departure);
        LocalDateTime sta = day.atTime(arrival);
        if (!sta.isAfter(std)) {
            sta = sta.plusDays(1);
        }
        long minutes = Duration.between(std, sta).toMinutes();

        JsonObject aircraft = new JsonObject();
        aircraft.addProperty("AircraftRegistration", flight.registration());
        aircraft.addProperty("AircraftType", flight.aircraftType());
        aircraft.addProperty("BlockTime", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
        aircraft.addProperty("CrewCompliment", String.valueOf(flight.crew().size()));
        aircraft.addProperty("DeptStation", flight.deptStation());
        aircraft.addProperty("ArriStation", flight.arriStation());
        aircraft.addProperty("PaxLoad", flight.paxLoad());
        aircraft.add("DeptStationList", strings(flight.deptStations()));
        aircraft.add("ArriStationList", strings(flight.arriStations()));
        aircraft.addProperty("STD", std.format(FLIGHT_TIME));
        aircraft.addProperty("STA", sta.format(FLIGHT_TIME));
        aircraft.addProperty("CrewBase", flight.crewBase());
        JsonArray staff = new JsonArray();
        for (Seed.CrewMember member : flight.crew()) {
            Seed.Employee employee = seed.employee(member.empCode());
            JsonObject crew = new JsonObject();
            crew.addProperty("EmpCode", employee.ecn());
            crew.addProperty("TypeofStaff", member.typeOfStaff());
            crew.addProperty("EmpName", employee.name());
            crew.addProperty("CrewBase", employee.base());
            crew.addProperty("EmpDesignation", member.designation());
            staff.add(crew);
        }
        aircraft.add("StaffDetails", staff);
        return aircraft;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private static JsonObject status(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", code);
        reply.addProperty("Message", message);
        return reply;
    }

    private static JsonObject success(JsonArray data) {
        JsonObject reply = status(200, "Success");
        reply.addProperty("Status", "Success");
        reply.add("data", data);
        return reply;
    }
}
