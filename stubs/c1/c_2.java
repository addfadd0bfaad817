// Stand-in for the shrunk HTTP request library's disk cache: one file an address.
package c1;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class c_2 {
    private final j_2 folder;

    public c_2(j_2 folder) {
        this.folder = folder;
    }

    private File file(String key) {
        return new File(folder.a, Integer.toHexString(key.hashCode()));
    }

    public String a(String key) {
        try {
            return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The folder grows without limit; the library's disk cache prunes entries past a size cap.
     */
    public void b(String key, String value) throws IOException {
        folder.a.mkdirs();
        Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
    }
}
