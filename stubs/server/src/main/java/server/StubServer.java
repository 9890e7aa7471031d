// Stand-in for the app's backend server, which cannot be had. It keeps real data in memory, seeded
// from stubs/server/seed.json on every start, and computes each reply from that data and the request
// (protocol: POST/GET to /<segments joined by "/">, form or multipart fields, reply
// {"status":1|0,"msg":...,"data":object|array}). It also serves the uploaded and seeded files by GET.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONObject;

public class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private StubServer(int port, Api api) throws IOException {
        this.api = api;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Port from the first argument, else system property server.port, else 18080. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 18080);
        StubServer s = start(port);
        System.out.println("StubServer on http://127.0.0.1:" + s.port() + "/");
    }

    /** Starts a server with fresh state read from the seed file (port 0 picks a free port). */
    public static StubServer start(int port) {
        try {
            String seed = System.getProperty("server.seed", "stubs/server/seed.json");
            Path p = Paths.get(seed);
            if (!Files.exists(p)) throw new IOException("seed file not found: " + p.toAbsolutePath());
            return new StubServer(port, new Api(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The code last issued by app/login/sendCode for this phone (also printed to stdout). */
    public String codeFor(String phone) {
        synchronized (api) {
            return api.codes.get(phone);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** A parsed request: fields (a name may repeat) and uploaded files. */
    static class Req {
        String path;
        String base;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();

        /** First value of a field, trimmed; "" when absent or "null". */
        String p(String name) {
            List<String> v = params.get(name);
            if (v == null || v.isEmpty() || v.get(0) == null) return "";
            String s = v.get(0).trim();
            return s.equals("null") ? "" : s;
        }

        /** First non-empty of several field names. */
        String p(String... names) {
            for (String n : names) if (!p(n).isEmpty()) return p(n);
            return "";
        }

        List<Part> allFiles() {
            List<Part> all = new ArrayList<>();
            for (List<Part> l : files.values()) all.addAll(l);
            return all;
        }
    }

    static class Part {
        String name, filename, type;
        byte[] bytes;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Api.Blob file;
            synchronized (api) {
                file = api.files.get(path);
            }
            if (file != null && !"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 200, file.type(), file.bytes());
                return;
            }
            Req r = new Req();
            r.path = path;
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            parseForm(ex.getRequestURI().getRawQuery(), r);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().contains("multipart/form-data")) {
                parseMultipart(body, boundary(ct), r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
            JSONObject reply;
            int code = 200;
            synchronized (api) {
                if (!api.has(path)) {
                    // a missing file is a 404; an unknown request path still answers status 0
                    if (path.contains(".") && !"POST".equalsIgnoreCase(ex.getRequestMethod())) code = 404;
                    reply = Api.o("status", 0, "msg", "接口不存在: " + path, "data", new JSONObject());
                } else {
                    reply = api.call(r);
                }
            }
            System.out.println("[server] " + path + " " + r.params.keySet() + " -> " + reply.optInt("status") + " " + reply.optString("msg"));
            send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String msg = Api.o("status", 0, "msg", "服务器错误: " + e, "data", new JSONObject()).toString();
            send(ex, 200, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void parseForm(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String boundary(String ct) {
        for (String piece : ct.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) return piece.substring(9).replace("\"", "");
        }
        return "";
    }

    /** multipart/form-data: each part becomes a field, or a file when it carries a filename. */
    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start < body.length && body[start] == '\r') start++;
            if (start < body.length && body[start] == '\n') start++;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end - 1 >= start && body[end - 1] == '\n') end--;
            if (end - 1 >= start && body[end - 1] == '\r') end--;
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sepLen = 4;
            if (sep < 0 || sep > end) {
                sep = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sepLen = 2;
            }
            if (sep >= 0 && sep <= end) {
                String headers = new String(body, start, sep - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, Math.min(sep + sepLen, end), end);
                String name = header(headers, "name"), filename = header(headers, "filename");
                String type = null;
                for (String line : headers.split("\r?\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                if (name != null) {
                    if (filename != null) {
                        if (content.length > 0 || !filename.isEmpty()) {
                            Part part = new Part();
                            part.name = name;
                            part.filename = filename;
                            part.type = type;
                            part.bytes = content;
                            r.files.computeIfAbsent(name, x -> new ArrayList<>()).add(part);
                        }
                    } else {
                        r.params.computeIfAbsent(name, x -> new ArrayList<>())
                                .add(new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    /** Value of name="..." in a Content-Disposition header block, or null. */
    private static String header(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- generated media

    /** A 16x16 PNG of one colour derived from the name. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0xFFFFFF | 0x303030;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16 & 255);
                raw.write(rgb >> 8 & 255);
                raw.write(rgb & 255);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        int n = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(int4(data.length));
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** Half a second of a 440 Hz tone: 8 kHz, 8-bit mono PCM WAV. */
    static byte[] wav() {
        int n = 4000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(le(36 + n, 4));
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(le(16, 4));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(8000, 4));
        out.writeBytes(le(8000, 4));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(8, 2));
        out.writeBytes("data".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(le(n, 4));
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return out.toByteArray();
    }

    private static byte[] le(int v, int len) {
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) b[i] = (byte) (v >> (8 * i));
        return b;
    }
}
