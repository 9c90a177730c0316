// Stand-in for the outside servers that the app calls and these machines cannot reach: the
// recognition web API (POST /do on zhiwu.market.alicloudapi.com for plants and on
// dongwu.market.alicloudapi.com for animals) and the review switch server
// (privacy.example/goodReputationGui/findJson). One HTTPS server on 127.0.0.1:443; the hosts file
// stubs/hosts points those names at it, and the JVM trusts its certificate, which keytool makes
// during the build. Recognition answers with the image's dominant colours.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final String[] COLOUR_NAMES = {
        "black", "white", "gray", "red", "orange", "yellow", "green", "blue", "purple", "brown", "pink"};
    private static final int[][] COLOURS = {
        {0, 0, 0}, {255, 255, 255}, {128, 128, 128}, {200, 30, 30}, {240, 140, 20}, {240, 220, 40},
        {40, 160, 40}, {30, 80, 200}, {130, 50, 160}, {120, 80, 40}, {240, 150, 180}};

    /** The review switch: what findJson answers. */
    public volatile boolean reviewOpen = true;
    public volatile int reviewProbability;
    /** Host and path of every request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final HttpsServer server;

    private StubServer(int port, String keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/do", this::recognize);
        server.createContext("/swatch", this::swatch);
        server.createContext("/goodReputationGui/findJson", this::reviewSwitch);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts on port 443 with the keystore named by the system property stub.keystore. */
    public static StubServer start() throws Exception {
        return new StubServer(443, System.getProperty("stub.keystore"));
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new StubServer(args.length > 1 ? Integer.parseInt(args[1]) : 443, args[0]);
    }

    private void recognize(HttpExchange exchange) throws IOException {
        String host = record(exchange);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.matches("APPCODE \\S+")) {
            send(exchange, 401, "", "text/plain");
            return;
        }
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        BufferedImage image = null;
        try {
            String data = form.get("image");
            if (data != null) {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
            }
        } catch (IllegalArgumentException | IOException e) {
            image = null;
        }
        if (image == null) {
            send(exchange, 400, "", "text/plain");
            return;
        }
        String kind = host.startsWith("dongwu") ? "animal" : "plant";
        boolean baike = parseInt(form.get("baike"), 0) > 0;
        int num = parseInt(form.get("num"), COLOURS.length);

        // Each pixel counts for its nearest named colour; the sums give the average of each.
        long[] counts = new long[COLOURS.length];
        long[][] sums = new long[COLOURS.length][3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int[] pixel = {(rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff};
                int nearest = nearestColour(pixel);
                counts[nearest]++;
                for (int c = 0; c < 3; c++) {
                    sums[nearest][c] += pixel[c];
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < COLOURS.length; i++) {
            if (counts[i] > 0) {
                order.add(i);
            }
        }
        order.sort((a, b) -> Long.compare(counts[b], counts[a]));
        double total = (double) image.getWidth() * image.getHeight();
        StringBuilder json = new StringBuilder("{\"result\":[");
        for (int n = 0; n < Math.min(num, order.size()); n++) {
            int i = order.get(n);
            double share = counts[i] / total;
            String average = String.format(Locale.ROOT, "%02x%02x%02x",
                sums[i][0] / counts[i], sums[i][1] / counts[i], sums[i][2] / counts[i]);
            json.append(n > 0 ? "," : "")
                .append("{\"name\":\"").append(COLOUR_NAMES[i]).append(' ').append(kind)
                .append("\",\"score\":\"").append(String.format(Locale.ROOT, "%.4f", share))
                .append("\",\"baike_info\":");
            if (baike) {
                json.append("{\"image_url\":\"https://").append(host).append("/swatch?color=").append(average)
                    .append("\",\"description\":\"").append(COLOUR_NAMES[i])
                    .append(String.format(Locale.ROOT, " covers %.1f%% of the photo; its average colour is #", share * 100))
                    .append(average).append(".\"}");
            } else {
                json.append("[]");
            }
            json.append('}');
        }
        send(exchange, 200, json.append("]}").toString(), "application/json");
    }

    private void swatch(HttpExchange exchange) throws IOException {
        record(exchange);
        String query = exchange.getRequestURI().getQuery();
        int colour;
        try {
            colour = Integer.parseInt(query.substring(query.indexOf('=') + 1), 16);
        } catch (RuntimeException e) {
            send(exchange, 400, "", "text/plain");
            return;
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private void reviewSwitch(HttpExchange exchange) throws IOException {
        record(exchange);
        send(exchange, 200, "{\"data\":{\"1\":{\"open\":" + reviewOpen + ",\"probability\":"
            + reviewProbability + "}}}", "application/json");
    }

    private String record(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        requests.add(host + exchange.getRequestURI().getPath());
        return host;
    }

    private static int nearestColour(int[] pixel) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < COLOURS.length; i++) {
            long distance = 0;
            for (int c = 0; c < 3; c++) {
                long d = pixel[c] - COLOURS[i][c];
                distance += d * d;
            }
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
