package com.dalnelio.cabincrewaudit.stubs;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the airline's server: the seed data it answers from, read from the JSON files of
 * its data folder (users, employees, the crew audit's questions, flights, grooming lists and the
 * base audit's master data). The stand-in only reads these; what the app submits is kept apart.
 */
final class Seed {

    record User(@SerializedName("UserName") String userName, @SerializedName("Password") String password,
                @SerializedName("Ecn") String ecn) {}

    record ServiceAccount(String username, String password) {}

    record Employee(@SerializedName("Ecn") String ecn, @SerializedName("Name") String name,
                    @SerializedName("Base") String base, @SerializedName("Gender") String gender) {}

    record Section(@SerializedName("Type") String type, @SerializedName("Questions") List<String> questions) {}

    record CrewMember(@SerializedName("EmpCode") String empCode, @SerializedName("TypeofStaff") String typeOfStaff,
                      @SerializedName("EmpDesignation") String designation) {}

    record Flight(@SerializedName("FlightNo") String flightNo, @SerializedName("Dates") List<String> dates,
                  @SerializedName("AircraftRegistration") String registration,
                  @SerializedName("AircraftType") String aircraftType,
                  @SerializedName("DeptStation") String deptStation, @SerializedName("ArriStation") String arriStation,
                  @SerializedName("DeptStationList") List<String> deptStations,
                  @SerializedName("ArriStationList") List<String> arriStations,
                  @SerializedName("Departure") String departure, @SerializedName("Arrival") String arrival,
                  @SerializedName("PaxLoad") String paxLoad, @SerializedName("CrewBase") String crewBase,
                  @SerializedName("Crew") List<CrewMember> crew) {

        /** True when this schedule operates on the given day. */
        boolean operatesOn(LocalDate day) {
            return dates == null || dates.isEmpty() || dates.contains(day.toString());
        }
    }

    record ChecklistItem(int id, String parameter, String criteria) {}

    record Station(@SerializedName("StationCode") String code, @SerializedName("StationName") String name) {}

    record Category(@SerializedName("CategoryId") String id, @SerializedName("Category") String name,
                    @SerializedName("Questions") List<String> questions) {}

    private record UsersFile(List<User> users, List<ServiceAccount> serviceAccounts) {}

    private record EmployeesFile(List<Employee> employees) {}

    private record QuestionsFile(List<Section> sections) {}

    private record FlightsFile(List<Flight> flights) {}

    private record GroomingFile(@SerializedName("CrewDuty") List<String> duties,
                                @SerializedName("CrewLocation") List<String> locations,
                                @SerializedName("Checklists") Map<String, List<ChecklistItem>> checklists) {}

    private record BaseAuditFile(@SerializedName("Stations") List<Station> stations,
                                 @SerializedName("Categories") List<Category> categories) {}

    final List<User> users;
    final List<ServiceAccount> serviceAccounts;
    final List<Employee> employees;
    final List<Section> sections;
    final List<Flight> flights;
    final List<String> duties;
    final List<String> locations;
    final Map<String, List<ChecklistItem>> checklists;
    final List<Station> stations;
    final List<Category> categories;

    private Seed(Path dir) throws IOException {
        UsersFile usersFile = read(dir, "users.json", UsersFile.class);
        users = usersFile.users();
        serviceAccounts = usersFile.serviceAccounts();
        employees = read(dir, "employees.json", EmployeesFile.class).employees();
        sections = read(dir, "questions.json", QuestionsFile.class).sections();
        flights = read(dir, "flights.json", FlightsFile.class).flights();
        GroomingFile grooming = read(dir, "grooming.json", GroomingFile.class);
        duties = grooming.duties();
        locations = grooming.locations();
        checklists = new LinkedHashMap<>(grooming.checklists());
        BaseAuditFile baseAudit = read(dir, "baseaudit.json", BaseAuditFile.class);
        stations = baseAudit.stations();
        categories = baseAudit.categories();
    }

    static Seed load(Path dir) throws IOException {
        return new Seed(dir);
    }

    private static <T> T read(Path dir, String name, Class<T> type) throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    /** The user with this user name (not case-sensitive), or null. */
    User user(String userName) {
        if (userName == null) {
            return null;
        }
        for (User user : users) {
            if (user.userName().equalsIgnoreCase(userName.trim())) {
                return user;
            }
        }
        return null;
    }

    Employee employee(String ecn) {
        if (ecn == null) {
            return null;
        }
        for (Employee employee : employees) {
            if (employee.ecn().equals(ecn.trim())) {
                return employee;
            }
        }
        return null;
    }

    /** The checklist for a gender (not case-sensitive), or null. */
    List<ChecklistItem> checklist(String gender) {
        if (gender == null) {
            return null;
        }
        for (Map.Entry<String, List<ChecklistItem>> entry : checklists.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(gender.trim())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The checklist item with this id in any gender's list, or null. */
    ChecklistItem checklistItem(int id) {
        for (List<ChecklistItem> items : checklists.values()) {
            for (ChecklistItem item : items) {
                if (item.id() == id) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Flight numbers compare without spaces and case: "SG 101", "sg101". */
    static String flightKey(String flightNo) {
        return flightNo == null ? "" : flightNo.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }
}
