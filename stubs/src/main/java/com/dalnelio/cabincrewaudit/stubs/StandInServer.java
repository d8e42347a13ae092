package com.dalnelio.cabincrewaudit.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the airline's server, which cannot be had here. It serves every endpoint the app
 * calls (the crew audit under IFS/, grooming under Grooming/, the employee directory under edem/,
 * the base audit under baseaudit/ and its stored uploads under files/), answers from the seed data
 * of its data folder and keeps what the app submits in memory. Tests start it in-process with
 * {@link #start(int, Path)}; {@link #main(String[])} runs it from the command line.
 */
public final class StandInServer {

    private interface Route {
        void handle(Http http) throws IOException;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final CrewAuditApi crewAudit;
    /** "METHOD /lower-case/path" to its handler. */
    private final Map<String, Route> routes = new HashMap<>();
    private volatile boolean logRequests;

    private StandInServer(HttpServer server, Seed seed) {
        this.server = server;
        crewAudit = new CrewAuditApi(seed);
        GroomingApi grooming = new GroomingApi(seed);
        BaseAuditApi baseAudit = new BaseAuditApi(seed);

        route("POST", "/IFS/GetToken", crewAudit::getToken);
        route("GET", "/IFS/GetSectionsAndQuestions", crewAudit::sectionsAndQuestions);
        route("GET", "/IFS/GetFlightDetails", crewAudit::flightDetails);
        route("POST", "/IFS/SubmitAudit", crewAudit::submitAudit);

        route("GET", "/Grooming/GetCrewDutyandLocation", grooming::dutiesAndLocations);
        route("GET", "/Grooming/FetchEmpDetails", grooming::employeeDetails);
        route("POST", "/Grooming/FetchParameter", grooming::parameters);
        route("POST", "/Grooming/Getlatestrecord", grooming::latestRecords);
        route("POST", "/Grooming/GetDataById", grooming::dataById);
        route("POST", "/Grooming/savescore", grooming::saveScore);
        route("POST", "/Grooming/GetDataByEcn", grooming::dataByUserEcn);
        route("POST", "/Grooming/GetUserEcnbyUserName", grooming::userEcn);

        route("POST", "/edem/Authenticate", baseAudit::authenticate);
        route("POST", "/edem/GetEmployeeDetails", baseAudit::employeeDetails);
        route("GET", "/baseaudit/GetMasterData", baseAudit::masterData);
        route("POST", "/baseaudit/SaveReport", baseAudit::saveReport);
        route("POST", "/baseaudit/GetAuditedBriefDetail", baseAudit::briefDetail);
        route("POST", "/baseaudit/GetWebAuditedData", baseAudit::webAuditedData);
        route("GET", "/files", baseAudit::file);
        route("HEAD", "/files", baseAudit::file);

        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
    }

    /**
     * Starts the stand-in on 127.0.0.1 with the seed data of dataDir (e.g. stubs/data). Port 0
     * takes any free port; {@link #baseUrl()} tells which.
     */
    public static StandInServer start(int port, Path dataDir) throws IOException {
        Seed seed = Seed.load(dataDir);
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer(httpServer, seed);
        httpServer.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the value for the app's server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The crew audits submitted so far, oldest first: {"id","submittedBy","receivedOn","audit"}. */
    public List<JsonObject> crewAudits() {
        return crewAudit.audits();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: port (default 8085) and data folder (default stubs/data, or data when run from stubs/). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Path dataDir = args.length > 1 ? Paths.get(args[1])
                : Files.isDirectory(Paths.get("stubs", "data")) ? Paths.get("stubs", "data") : Paths.get("data");
        StandInServer standIn = start(port, dataDir);
        standIn.logRequests = true;
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            standIn.stop();
            stopped.countDown();
        }));
        System.out.println("Stand-in server on " + standIn.baseUrl() + " with data from " + dataDir.toAbsolutePath());
        stopped.await();
    }

    private void route(String method, String path, Route route) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), route);
    }

    private void dispatch(HttpExchange exchange) {
        Http http = new Http(exchange, port());
        try {
            String path = exchange.getRequestURI().getPath();
            String key = path.toLowerCase(Locale.ROOT);
            if (key.startsWith("/files/")) {
                key = "/files";
            }
            while (key.length() > 1 && key.endsWith("/")) {
                key = key.substring(0, key.length() - 1);
            }
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            Route route = routes.get(method + " " + key);
            if (route != null) {
                route.handle(http);
            } else {
                String pathKey = " " + key;
                boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(pathKey));
                http.json(otherMethod ? 405 : 404, error("No endpoint " + method + " " + path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                http.json(500, error(String.valueOf(e)));
            } catch (IOException | RuntimeException ignored) {
                // The answer was already under way; the client sees a broken reply.
            }
        } finally {
            if (logRequests) {
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + http.status);
            }
            exchange.close();
        }
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", message);
        return reply;
    }
}
