// Stand-in for the shrunk HTTP request library's URL-connection stack: opens and sends a request.
package c1;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class f_2 {

    public HttpURLConnection a(b1.n_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // Fixed ten-second timeouts; the library's stack takes the timeout from each request's
        // retry policy.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        byte[] body = request.b();
        connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return connection;
    }
}
