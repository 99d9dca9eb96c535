/*
 * Stand-in of the college's REST server: the live gate-pass console (gatepass.GatePassApiService).
 * The console asks for a WebSocket URL, then listens on that socket for punches: each time a
 * student or staff member passes the gate, the console of their college gets a message
 * {"responseObject": "<gatepass.dto.GatePassEntry as JSON>"}. The gate's biometric device is a
 * device, so it has a plain stand-in: punch(...) records a punch (tests and the start command call
 * it) and sends it to every open console of that college. The punches are kept in the seed file's
 * "gatePass" section. The WebSocket server is a small RFC 6455 server of its own on the loopback
 * address (the JDK's HTTP server has none), started the first time a console asks for its URL.
 */
package com.privatra.collpoll.stub.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GatePassRoutes {

    static final String SECTION = "gatePass";

    /** The seed section "gatePass": the punches so far. */
    static final class Store {
        List<Punch> punches = new ArrayList<>();
        /** The user's accommodation ("hosteller", "day scholar", ...), by ukid as text. */
        Map<String, String> accommodation = new LinkedHashMap<>();
        /** Users not allowed out (e.g. no pass), by ukid. */
        List<Integer> notAllowed = new ArrayList<>();
        transient Hub hub;
    }

    static final class Punch {
        Integer ukid;
        /** "IN" or "OUT". */
        String status;
        String time;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private GatePassRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        GatePassRoutes routes = new GatePassRoutes(state);
        server.route("POST", "/rest/websocket/getWebsocketUrl", routes::socketUrl);
    }

    static final class SocketRequest {
        String feature;
    }

    /** A URL of the punch socket for the signed-in guard or warden: {"websocketURL": ...}. */
    private Object socketUrl(Call call) {
        Account staff = call.user();
        SocketRequest body = call.body(SocketRequest.class);
        if (!"GATE_PASS_MANAGEMENT".equals(body.feature)) {
            throw new ApiException(400, "No live feed for feature " + body.feature);
        }
        if ("student".equals(staff.userType)) {
            throw new ApiException(403, "The gate-pass console is for staff");
        }
        Hub hub = hub(state);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("websocketURL", hub.url() + "/gatePass?token=" + hub.ticket(staff));
        return answer;
    }

    /**
     * The gate's device reports a punch: the user passed the gate going "IN" or "OUT". It is kept
     * and sent to every console of the user's college that is connected now.
     */
    public static void punch(BackendState state, Integer ukid, String status) {
        Account account = state.account(ukid);
        if (account == null) {
            throw new IllegalArgumentException("No such user: " + ukid);
        }
        Store store = state.area(Store.class, SECTION);
        Punch punch = new Punch();
        punch.ukid = ukid;
        punch.status = status;
        punch.time = BackendState.now().format(TIME);
        String entry;
        synchronized (store) {
            store.punches.add(punch);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("name", account.name);
            json.put("registrationId", account.registrationId);
            json.put("department", account.departmentName);
            json.put("year", account.batchYear == null ? null : BackendState.now().getYear() - account.batchYear + 1);
            json.put("programme", account.programmeName);
            json.put("userType", account.userType);
            json.put("photo", account.photo);
            json.put("time", punch.time);
            json.put("status", status);
            json.put("allowed", !store.notAllowed.contains(ukid));
            json.put("accommodationType", store.accommodation.get(String.valueOf(ukid)));
            entry = BackendServer.GSON.toJson(json);
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("responseObject", entry);
        if (store.hub != null) {
            store.hub.send(account.collegeId, BackendServer.GSON.toJson(message));
        }
    }

    private static Hub hub(BackendState state) {
        Store store = state.area(Store.class, SECTION);
        synchronized (store) {
            if (store.hub == null) {
                try {
                    store.hub = new Hub(state);
                } catch (IOException e) {
                    throw new ApiException(503, "The live feed is not available");
                }
            }
            return store.hub;
        }
    }

    /** The WebSocket server and its open connections. */
    static final class Hub {
        private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
        private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

        private final BackendState state;
        private final ServerSocket server;
        private final Map<String, Integer> tickets = new LinkedHashMap<>();
        private final List<Connection> connections = new ArrayList<>();

        Hub(BackendState state) throws IOException {
            this.state = state;
            this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread acceptor = new Thread(this::accept, "gate-pass-socket");
            acceptor.setDaemon(true);
            acceptor.start();
        }

        String url() {
            String host = server.getInetAddress().getHostAddress();
            if (host.contains(":")) {
                host = "[" + host + "]";
            }
            return "ws://" + host + ":" + server.getLocalPort();
        }

        /** A one-time ticket naming the user, so the token never appears in a URL. */
        synchronized String ticket(Account staff) {
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            StringBuilder ticket = new StringBuilder();
            for (byte b : bytes) {
                ticket.append(String.format("%02x", b));
            }
            tickets.put(ticket.toString(), staff.ukid);
            return ticket.toString();
        }

        private void accept() {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread reader = new Thread(() -> serve(socket), "gate-pass-connection");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        private void serve(Socket socket) {
            Connection connection = null;
            try {
                InputStream in = socket.getInputStream();
                BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
                String requestLine = lines.readLine();
                String key = null;
                for (String line = lines.readLine(); line != null && !line.isEmpty(); line = lines.readLine()) {
                    int colon = line.indexOf(':');
                    if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                        key = line.substring(colon + 1).trim();
                    }
                }
                Integer ukid = null;
                if (requestLine != null && requestLine.contains("?token=")) {
                    String ticket = requestLine.substring(requestLine.indexOf("?token=") + 7).split(" ")[0];
                    synchronized (this) {
                        ukid = tickets.remove(ticket);
                    }
                }
                Account staff = ukid == null ? null : state.account(ukid);
                OutputStream out = socket.getOutputStream();
                if (key == null || staff == null) {
                    out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    socket.close();
                    return;
                }
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                connection = new Connection(socket, staff.collegeId);
                synchronized (this) {
                    connections.add(connection);
                }
                // The handshake was read through a buffered reader; a client sends no frame before
                // the answer, so nothing of a frame is left in its buffer.
                connection.read(in);
            } catch (IOException | NoSuchAlgorithmException e) {
                // the console went away
            } finally {
                if (connection != null) {
                    synchronized (this) {
                        connections.remove(connection);
                    }
                }
                try {
                    socket.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        }

        void send(Integer collegeId, String text) {
            List<Connection> targets = new ArrayList<>();
            synchronized (this) {
                for (Connection connection : connections) {
                    if (connection.collegeId.equals(collegeId)) {
                        targets.add(connection);
                    }
                }
            }
            for (Connection connection : targets) {
                connection.send(1, text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** One open console: frames from the console are read (and a close or ping answered); punches are sent. */
    static final class Connection {
        final Socket socket;
        final Integer collegeId;

        Connection(Socket socket, Integer collegeId) {
            this.socket = socket;
            this.collegeId = collegeId;
        }

        void read(InputStream in) throws IOException {
            while (true) {
                int first = in.read();
                int second = in.read();
                if (first < 0 || second < 0) {
                    return;
                }
                int opcode = first & 0x0F;
                long length = second & 0x7F;
                if (length == 126) {
                    length = (in.read() << 8) | in.read();
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0 && in.readNBytes(mask, 0, 4) < 4) {
                    return;
                }
                byte[] payload = in.readNBytes((int) length);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 8) {
                    send(8, payload);
                    return;
                }
                if (opcode == 9) {
                    send(10, payload);
                }
            }
        }

        synchronized void send(int opcode, byte[] payload) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(0x80 | opcode);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else if (payload.length < 65536) {
                    out.write(126);
                    out.write(payload.length >>> 8);
                    out.write(payload.length & 0xFF);
                } else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) {
                        out.write((int) ((long) payload.length >>> (8 * i)) & 0xFF);
                    }
                }
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                // the console went away; its reader thread removes it
            }
        }
    }
}
