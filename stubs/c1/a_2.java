// Stand-in for the shrunk HTTP request library's network: reads a sent request's status and body.
package c1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    private final f_2 stack;

    public a_2(f_2 stack) {
        this.stack = stack;
    }

    public String a(b1.n_2 request) throws IOException {
        HttpURLConnection connection = stack.a(request);
        try {
            int status = connection.getResponseCode();
            // Every status outside 200–299, 304 included, throws here with no retry; the library
            // treats 304 as not modified and applies a retry policy.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + request.url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            return body.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
