package com.norvezo.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the reading back end that com.norvezo.common.remote.NorvezoApi talks to
 * (GET/POST {@code <base>?action=...} with base {@code http://127.0.0.1:<port>/wmsapp/hh}), and for
 * the SSO provider behind it ({@code /wmsapp/loginsso.do}, {@code /wmsapp/oauth2/...}). It answers
 * from a data folder it is given and keeps every request and upload it receives in a store folder.
 *
 * <p>Data folder:
 * <ul>
 * <li>{@code users.properties}: {@code <user>=<password>:<network>[,<network>...]}</li>
 * <li>{@code networks/<code>/network.properties}: {@code name}, {@code route-message}, {@code gps-required}</li>
 * <li>{@code networks/<code>/routes/<route>.xml}: the route XML served by {@code routexml};
 * {@code <route>.properties} beside it: {@code name}, {@code unread-count}, {@code days-left}, {@code status},
 * {@code route-tags}</li>
 * <li>{@code networks/<code>/keys.json}: the encryption keys served by {@code routexml&encryptionKeys=1} ({@code {"encryptionKeys": [...]}}, as the app reads them)</li>
 * <li>{@code networks/<code>/workflows.json}: the network's validation workflows served at {@code GET /api/rest/hh/workflows/v1}
 * (header {@code norvezo-reader-network}; {@code {"workflows": [...], "attributes": ""}}, as NetworkWorkflowsResponse reads them)</li>
 * </ul>
 * Start: {@code stubs/backend/run.sh [port] [data] [store]} or {@link #main(String[])}.
 */
public final class BackendServer implements AutoCloseable {

    public static final String BASE_PATH = "/wmsapp/hh";

    private final Path data;
    private final Path store;
    private final HttpServer server;
    private final AtomicInteger received = new AtomicInteger();
    /** SSO access tokens handed out, by token: the user they stand for. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Custom-tab authorisation codes: code -> {user, code challenge}. */
    private final Map<String, String[]> authCodes = new ConcurrentHashMap<>();

    public BackendServer(int port, Path data, Path store) throws IOException {
        this.data = data;
        this.store = store;
        Files.createDirectories(store);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::handleAction);
        server.createContext("/wmsapp/loginsso.do", this::handleSsoLogin);
        server.createContext("/wmsapp/oauth2/authorize", this::handleAuthorize);
        server.createContext("/wmsapp/oauth2/token", this::handleToken);
        // the WebView sign-in ends here; the app reads the tokenresult_* cookies of this page
        server.createContext("/wmsapp/oauth2/done", ex -> send(ex, 200, "text/html", "<html><body>Signed in</body></html>"));
        // the navigation API the drive-by's turn-by-turn guidance asks for a trip (NorvezoApi.getBaseWithApi)
        server.createContext("/api/rest/navigation/trip", this::handleNavigationTrip);
        // the network's validation workflows, fetched with a route's download (NetworkWorkflowRequest)
        server.createContext("/api/rest/hh/workflows/v1", this::handleWorkflows);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's server setting ("temetraurl") points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public Path store() {
        return store;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        Path store = Paths.get(args.length > 2 ? args[2] : "target/backend-store");
        BackendServer s = new BackendServer(port, data, store).start();
        System.out.println("Back-end stand-in on " + s.baseUrl() + " (data " + data.toAbsolutePath()
                + ", store " + store.toAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------- ?action= calls

    private void handleAction(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            boolean fileUpload = contentType != null && contentType.startsWith("multipart/form-data");
            if (fileUpload)
                q.putAll(formFields(contentType, body));
            keep(ex, q, body);
            String action = q.getOrDefault("action", "");
            String user = authenticatedUser(ex);
            if (user == null) {
                sendError(ex, 401, "Login failed", "Invalid username or password");
                return;
            }
            switch (action) {
                case "userauth":
                    send(ex, 200, "text/xml", userAuth(user, q.get("hhid")));
                    break;
                case "routexml":
                    routeXml(ex, user, q);
                    break;
                case "ping":
                    send(ex, 200, "text/xml", "<ping><updated-routes-available>false</updated-routes-available>"
                            + "<push-config>false</push-config><switch-route-required>false</switch-route-required></ping>");
                    break;
                case "loneworker":
                    send(ex, 200, "text/xml", "<loneworker><success>true</success></loneworker>");
                    break;
                case "appcheck":
                    send(ex, 200, "text/xml", "<appcheck><version>" + prop(data.resolve("app.properties"), "version", "0")
                            + "</version></appcheck>");
                    break;
                case "readsbundle":
                case "diagnosticbundle":
                case "errorreport":
                case "photo":
                case "photov2":
                    // the upload itself is kept by keep(); the reply acknowledges it (a file
                    // posted as a form is answered 201 Created, which the app waits for)
                    send(ex, fileUpload ? 201 : 200, "text/xml", "<upload><success>true</success></upload>");
                    break;
                default:
                    sendError(ex, 400, "Unknown action", action);
            }
        } catch (RuntimeException e) {
            sendError(ex, 500, "Server error", String.valueOf(e));
        }
    }

    /** The user of a Basic or Bearer (SSO) Authorization header, or null when it does not match. */
    private String authenticatedUser(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null)
            return null;
        if (auth.startsWith("Bearer ")) {
            String user = accessTokens.get(auth.substring(7).trim());
            String claimed = ex.getRequestHeaders().getFirst("norvezo-reader-user");
            return user != null && user.equals(claimed) ? user : null;
        }
        if (!auth.startsWith("Basic "))
            return null;
        String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        if (colon < 0)
            return null;
        String user = pair.substring(0, colon);
        return passwordMatches(user, pair.substring(colon + 1)) ? user : null;
    }

    private boolean passwordMatches(String user, String password) throws IOException {
        String entry = users().getProperty(user);
        return entry != null && entry.substring(0, entry.indexOf(':') < 0 ? entry.length() : entry.indexOf(':')).equals(password);
    }

    private List<String> networksOf(String user) throws IOException {
        String entry = users().getProperty(user, "");
        int colon = entry.indexOf(':');
        List<String> networks = new ArrayList<>();
        if (colon >= 0) {
            for (String n : entry.substring(colon + 1).split(","))
                if (!n.trim().isEmpty())
                    networks.add(n.trim());
        }
        return networks;
    }

    private Properties users() throws IOException {
        Properties p = new Properties();
        Path f = data.resolve("users.properties");
        if (Files.exists(f)) {
            try (InputStream in = Files.newInputStream(f)) {
                p.load(in);
            }
        }
        return p;
    }

    private String userAuth(String user, String hhid) throws IOException {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<userauth>");
        x.append("<handheld><ref>").append(esc(hhid == null ? "unknown" : hhid)).append("</ref></handheld>");
        x.append("<user><username>").append(esc(user)).append("</username>");
        for (String code : networksOf(user)) {
            Path dir = data.resolve("networks").resolve(code);
            Path np = dir.resolve("network.properties");
            x.append("<network><code>").append(esc(code)).append("</code>");
            x.append("<name>").append(esc(prop(np, "name", code))).append("</name>");
            x.append("<route-message>").append(esc(prop(np, "route-message", ""))).append("</route-message>");
            x.append("<gps-required>").append(esc(prop(np, "gps-required", "false"))).append("</gps-required>");
            for (String route : routesOf(code)) {
                Path rp = dir.resolve("routes").resolve(route + ".properties");
                x.append("<route><code>").append(esc(route)).append("</code>");
                x.append("<name>").append(esc(prop(rp, "name", route))).append("</name>");
                x.append("<unread-count>").append(esc(prop(rp, "unread-count", "0"))).append("</unread-count>");
                x.append("<days-left>").append(esc(prop(rp, "days-left", "-1"))).append("</days-left>");
                x.append("<status>").append(esc(prop(rp, "status", "open"))).append("</status>");
                x.append("<route-tags>").append(esc(prop(rp, "route-tags", ""))).append("</route-tags>");
                x.append("</route>");
            }
            x.append("</network>");
        }
        return x.append("</user></userauth>\n").toString();
    }

    private List<String> routesOf(String network) throws IOException {
        Path dir = data.resolve("networks").resolve(network).resolve("routes");
        List<String> routes = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (var files = Files.list(dir)) {
                files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".xml"))
                        .map(n -> n.substring(0, n.length() - 4)).sorted().forEach(routes::add);
            }
        }
        return routes;
    }

    /** Serves a route of one of the user's networks, or its encryption keys. */
    private void routeXml(HttpExchange ex, String user, Map<String, String> q) throws IOException {
        String network = q.get("network");
        String route = q.get("route");
        if (network == null || !networksOf(user).contains(network)) {
            sendError(ex, 403, "No access", "User " + user + " has no network " + network);
            return;
        }
        Path dir = data.resolve("networks").resolve(network);
        if (route == null || !routesOf(network).contains(route)) {
            send(ex, 404, "text/xml", "<error><code>404</code><message>No route</message><description>Network "
                    + esc(network) + " has no route " + esc(String.valueOf(route)) + "</description></error>");
            return;
        }
        if ("1".equals(q.get("encryptionKeys"))) {
            Path keys = dir.resolve("keys.json");
            send(ex, 200, "application/json", Files.exists(keys) ? Files.readString(keys) : "{\"encryptionKeys\": []}\n");
            return;
        }
        send(ex, 200, "text/xml", Files.readString(dir.resolve("routes").resolve(route + ".xml")));
    }

    /** The validation workflows of the network named by the request's header, one of the user's networks. */
    private void handleWorkflows(HttpExchange ex) throws IOException {
        String network = ex.getRequestHeaders().getFirst("norvezo-reader-network");
        Map<String, String> q = new LinkedHashMap<>();
        q.put("network", String.valueOf(network));
        keep(ex, q, new byte[0]);
        String user = authenticatedUser(ex);
        if (user == null) {
            send(ex, 401, "application/json", "{\"error\":\"unauthorised\"}");
            return;
        }
        if (network == null || !networksOf(user).contains(network)) {
            send(ex, 403, "application/json", "{\"error\":\"no network " + jsonEsc(network) + "\"}");
            return;
        }
        Path workflows = data.resolve("networks").resolve(network).resolve("workflows.json");
        send(ex, 200, "application/json", Files.exists(workflows) ? Files.readString(workflows) : "{\"workflows\": [], \"attributes\": \"\"}\n");
    }

    // ---------------------------------------------------------------- SSO provider

    /** WebView flow: a sign-in form; on success the tokens go back as tokenresult_* cookies on /oauth2. */
    private void handleSsoLogin(HttpExchange ex) throws IOException {
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(parseQuery(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String user = q.get("username");
            if (user == null || !passwordMatches(user, q.getOrDefault("password", ""))) {
                redirect(ex, "/wmsapp/loginsso.do?error");
                return;
            }
            String[] t = issueTokens(user);
            ex.getResponseHeaders().add("Set-Cookie", "tokenresult_access_token=" + t[0] + "; Path=/");
            ex.getResponseHeaders().add("Set-Cookie", "tokenresult_refresh_token=" + t[1] + "; Path=/");
            ex.getResponseHeaders().add("Set-Cookie", "tokenresult_expires_on=" + t[2] + "; Path=/");
            ex.getResponseHeaders().add("Set-Cookie", "tokenresult_userid=" + user + "; Path=/");
            redirect(ex, "/wmsapp/oauth2/done");
            return;
        }
        if (q.containsKey("error")) {
            send(ex, 200, "text/html", "<html><body>Sign-in rejected</body></html>");
            return;
        }
        send(ex, 200, "text/html", loginForm("/wmsapp/loginsso.do?submit&domain=" + enc(q.getOrDefault("domain", "")), ""));
    }

    /** Custom-tab flow (PKCE): the form posts back here and the browser is sent to redirect_uri with a code. */
    private void handleAuthorize(HttpExchange ex) throws IOException {
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(parseQuery(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String user = q.get("username");
            String redirectUri = q.getOrDefault("redirect_uri", "");
            if (user == null || !passwordMatches(user, q.getOrDefault("password", ""))) {
                redirect(ex, redirectUri + "?error=access_denied&app_state=" + enc(q.getOrDefault("state", "")));
                return;
            }
            String code = UUID.randomUUID().toString();
            authCodes.put(code, new String[]{user, q.getOrDefault("code_challenge", ""), q.getOrDefault("domain", "")});
            redirect(ex, redirectUri + "?code=" + enc(code) + "&app_state=" + enc(q.getOrDefault("state", "")));
            return;
        }
        send(ex, 200, "text/html", loginForm("/wmsapp/oauth2/authorize?" + ex.getRequestURI().getRawQuery(), ""));
    }

    /** Exchanges an authorisation code (with its PKCE verifier) or a refresh token for tokens (JSON). */
    private void handleToken(HttpExchange ex) throws IOException {
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        q.putAll(parseQuery(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        keep(ex, q, new byte[0]);
        String user;
        String domain = q.getOrDefault("sso_domain_name", "");
        if (q.containsKey("code")) {
            String[] grant = authCodes.remove(q.get("code"));
            if (grant == null || !grant[1].equals(s256(q.getOrDefault("code_verifier", "")))) {
                send(ex, 400, "application/json", "{\"error\":\"invalid_grant\"}");
                return;
            }
            user = grant[0];
            domain = grant[2];
        } else {
            user = refreshTokens.remove(q.getOrDefault("refresh_token", ""));
            if (user == null || !user.equals(q.get("user_id"))) {
                send(ex, 400, "application/json", "{\"error\":\"invalid_grant\"}");
                return;
            }
        }
        String[] t = issueTokens(user);
        send(ex, 200, "application/json", "{\"accessToken\":\"" + t[0] + "\",\"refreshToken\":\"" + t[1]
                + "\",\"expiresOn\":" + t[2] + ",\"ssoDomainName\":\"" + jsonEsc(domain)
                + "\",\"ssoUser\":{\"username\":\"" + jsonEsc(user) + "\"}}");
    }

    private String[] issueTokens(String user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        return new String[]{access, refresh, Long.toString(System.currentTimeMillis() / 1000 + 3600)};
    }

    private static String loginForm(String action, String message) {
        return "<html><body><h3>Sign in</h3><p>" + message + "</p><form method=\"post\" action=\"" + action.replace("\"", "&quot;")
                + "\"><input name=\"username\"/><input name=\"password\" type=\"password\"/>"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    private static String s256(String verifier) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- what is sent to it

    /** Keeps each request: its query, headers' user and its body, numbered in arrival order. */
    private void keep(HttpExchange ex, Map<String, String> q, byte[] body) throws IOException {
        int n = received.incrementAndGet();
        String action = q.getOrDefault("action", ex.getRequestURI().getPath().replaceAll("[^A-Za-z0-9]+", "_"));
        String name = String.format("%05d-%s", n, action.replaceAll("[^A-Za-z0-9_]", ""));
        Map<String, String> shown = new LinkedHashMap<>(q);
        shown.remove("password");
        Files.writeString(store.resolve(name + ".txt"), ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + shown + "\n");
        if (body.length > 0)
            Files.write(store.resolve(name + ".body"), body);
    }

    /** The requests kept so far (file names without extension), in arrival order. */
    public List<String> receivedActions() throws IOException {
        List<String> names = new ArrayList<>();
        try (var files = Files.list(store)) {
            files.map(p -> p.getFileName().toString()).filter(f -> f.endsWith(".txt"))
                    .map(f -> f.substring(6, f.length() - 4)).forEach(names::add);
        }
        Collections.sort(names);
        return names;
    }

    // ---------------------------------------------------------------- navigation trip

    private static final java.util.regex.Pattern TRIP_POINT = java.util.regex.Pattern.compile(
            "\\{\"mid\":(-?\\d+),\"lat\":(-?[0-9.Ee-]+),\"lng\":(-?[0-9.Ee-]+)}");

    /**
     * The trip request ({@code {"points":[{"mid","lat","lng"}...], ...}}, header {@code Auth}) is
     * answered with one route through the points in their order: a straight leg from each point to
     * the next, of a depart step (its banner names the next point's meter) and an arrive step, in
     * the directions form DirectionsRouteParsing reads (geometry polyline6). No road network: a
     * stand-in for the routing service, not a router.
     */
    private void handleNavigationTrip(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        received.incrementAndGet();
        Files.write(store.resolve("navigation-trip-" + System.nanoTime() + ".json"), body.getBytes(StandardCharsets.UTF_8));
        String auth = ex.getRequestHeaders().getFirst("Auth");
        if (auth == null || auth.isEmpty()) {
            send(ex, 401, "application/json", "{\"error\":\"no navigation key\"}");
            return;
        }
        List<double[]> points = new ArrayList<>();
        List<Integer> mids = new ArrayList<>();
        java.util.regex.Matcher m = TRIP_POINT.matcher(body);
        while (m.find()) {
            mids.add(Integer.parseInt(m.group(1)));
            points.add(new double[] {Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3))});
        }
        if (points.size() < 2) {
            send(ex, 400, "application/json", "{\"error\":\"at least two points are needed\"}");
            return;
        }
        StringBuilder legs = new StringBuilder();
        double total = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] from = points.get(i), to = points.get(i + 1);
            double distance = Math.max(1, distanceMetres(from, to));
            double bearing = bearing(from, to);
            total += distance;
            String target = mids.get(i + 1) == Integer.MAX_VALUE ? "the start" : "meter " + mids.get(i + 1);
            if (i > 0)
                legs.append(',');
            legs.append("{\"distance\":").append(distance).append(",\"duration\":").append(distance / 10)
                    .append(",\"steps\":[")
                    .append(step(from, to, distance, 0, bearing, "depart", "Head to " + target, "straight"))
                    .append(',')
                    .append(step(to, to, 0, bearing, bearing, "arrive", "Arrive at " + target, "straight"))
                    .append("]}");
        }
        String route = "{\"distance\":" + total + ",\"duration\":" + total / 10
                + ",\"geometry\":\"" + jsonEsc(polyline6(points)) + "\",\"legs\":[" + legs + "]}";
        send(ex, 200, "application/json", "{\"code\":\"Ok\",\"routes\":[" + route + "]}");
    }

    private static String step(double[] from, double[] to, double distance, double bearingBefore, double bearingAfter,
            String type, String text, String modifier) {
        List<double[]> line = new ArrayList<>();
        line.add(from);
        line.add(to);
        return "{\"geometry\":\"" + jsonEsc(polyline6(line)) + "\",\"distance\":" + distance
                + ",\"driving_side\":\"right\",\"maneuver\":{\"location\":[" + from[1] + "," + from[0]
                + "],\"bearing_before\":" + bearingBefore + ",\"bearing_after\":" + bearingAfter
                + ",\"type\":\"" + type + "\",\"modifier\":\"" + modifier + "\"},\"bannerInstructions\":[{"
                + "\"distanceAlongGeometry\":" + distance + ",\"primary\":{\"text\":\"" + jsonEsc(text)
                + "\",\"type\":\"" + type + "\",\"modifier\":\"" + modifier + "\"}}]}";
    }

    /** Great-circle distance in metres between two {lat, lng} points. */
    private static double distanceMetres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Initial bearing in degrees, 0 to 360, from a to b. */
    private static double bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The encoded polyline (precision 6) of {lat, lng} points. */
    private static String polyline6(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e6), lng = Math.round(p[1] * 1e6);
            encodeSigned(lat - lastLat, out);
            encodeSigned(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeSigned(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---------------------------------------------------------------- helpers

    private static void sendError(HttpExchange ex, int code, String message, String description) throws IOException {
        // the app reads an <error> root as a NorvezoError carrying message and description
        send(ex, code == 401 ? 200 : code, "text/xml", "<error><code>" + code + "</code><message>" + esc(message)
                + "</message><description>" + esc(description) + "</description></error>");
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The plain fields (parts without a file name) of a multipart/form-data body. */
    static Map<String, String> formFields(String contentType, byte[] body) {
        Map<String, String> m = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0)
            return m;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0)
                continue;
            String headers = part.substring(0, headersEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find() || headers.contains("filename="))
                continue;
            String value = part.substring(headersEnd + 4);
            if (value.endsWith("\r\n"))
                value = value.substring(0, value.length() - 2);
            m.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty())
            return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String prop(Path file, String key, String dflt) throws IOException {
        if (!Files.exists(file))
            return dflt;
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            p.load(in);
        }
        return p.getProperty(key, dflt);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String jsonEsc(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
