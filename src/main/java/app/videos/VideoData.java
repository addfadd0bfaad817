package app.videos;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoData {
    public Context context;
    public File imageFile = null;
    public String imageExt;
    public String key;
    public String movieName;
    public InputStream stream;
    public File trailerFile = null;
    public String duration;
    public String trailerExt;
    public File videoFile = null;
    public String videoExt;

    // The stream holds sections separated by the bytes "[lb]": first a JSON header, then the media parts
    public VideoData(Context context, Uri uri) throws IOException, JSONException {
        this.context = context;
        // The 1 MiB buffer wraps a stream that stays open, because later calls read the media
        // sections from it.
        this.stream = new BufferedInputStream(context.getContentResolver().openInputStream(uri), 1048576);
        ArrayList<Byte> header = new ArrayList<>();
        while (true) {
            int read = this.stream.read();
            // If the stream ends before any separator, the constructor returns with every header
            // field left null.
            if (read == -1) {
                return;
            }
            // After an opening bracket, three more bytes are read ahead. If they are not the
            // separator, the bracket is kept as data and the bytes read are scanned again, as one
            // of them may open the separator. For example, a header containing "[1,2]" keeps it.
            if (read == '[') {
                this.stream.mark(3);
                int[] ahead = {'[', -1, -1, -1};
                for (int i = 0; i < 3; i++) {
                    int next = this.stream.read();
                    if (next == -1) {
                        break;
                    }
                    ahead[i + 1] = next;
                }
                if (ahead[1] == 'l' && ahead[2] == 'b' && ahead[3] == ']') {
                    byte[] headerBytes = new byte[header.size()];
                    for (int i = 0; i < header.size(); i++) {
                        headerBytes[i] = header.get(i);
                    }
                    JSONObject json = new JSONObject(new String(headerBytes, StandardCharsets.UTF_8));
                    JSONObject movieDatas = json.getJSONObject("movieDatas");
                    this.movieName = movieDatas.getString("name");
                    // The duration is always "00:00", whatever the header holds.
                    this.duration = "00:00";
                    this.videoExt = movieDatas.getString("ext");
                    // The "type" value is not stored. Reading it only makes a missing key throw
                    // JSONException.
                    movieDatas.getString("type");
                    JSONObject trailerDatas = json.getJSONObject("trailerDatas");
                    this.trailerExt = trailerDatas.getString("ext");
                    trailerDatas.getString("type");
                    JSONObject imageDatas = json.getJSONObject("imageDatas");
                    this.imageExt = imageDatas.getString("ext");
                    imageDatas.getString("type");
                    this.key = json.getJSONObject("keyDatas").getString("key");
                    return;
                }
                this.stream.reset();
                header.add((byte) '[');
                continue;
            }
            header.add((byte) read);
        }
    }

    // Copies the next section of the stream into the cache directory
    public final File saveToCache(String suffix) throws IOException {
        // Each call advances the shared stream past one section, so sections must be requested in
        // stream order. The separator itself is never written.
        int read;
        // The name is the movie name plus the suffix. For example, "clip" and "video.mp4" give
        // "clipvideo.mp4".
        File file = cacheFile(this.movieName + suffix);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), 1048576);
        try {
            while (true) {
                read = this.stream.read();
                if (read == -1) {
                    break;
                }
                if (read == '[') {
                    this.stream.mark(3);
                    int[] ahead = {'[', -1, -1, -1};
                    for (int i = 0; i < 3; i++) {
                        int next = this.stream.read();
                        if (next == -1) {
                            break;
                        }
                        ahead[i + 1] = next;
                    }
                    if (ahead[1] == 'l' && ahead[2] == 'b' && ahead[3] == ']') {
                        bufferedOutputStream.close();
                        return file;
                    }
                    // Only the bracket is data; the bytes read ahead are scanned again.
                    this.stream.reset();
                    bufferedOutputStream.write((byte) '[');
                } else {
                    bufferedOutputStream.write((byte) read);
                }
            }
        } catch (IOException e) {
            // A section cut short by a read error is not kept, so no later call takes it as whole.
            bufferedOutputStream.close();
            file.delete();
            throw e;
        }
        // Reaching end of stream also returns the file, so the last section needs no closing
        // separator.
        bufferedOutputStream.close();
        return file;
    }

    private File cacheFile(String name) throws IOException {
        File dir = this.context.getCacheDir();
        File file = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        // Rejects names whose canonical path resolves outside the cache directory, such as a movie
        // name starting with "../".
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    public File getTrailerFile() throws IOException {
        if (this.trailerFile == null) {
            this.trailerFile = saveToCache("trailer." + this.trailerExt);
        }
        return this.trailerFile;
    }

    public File getVideoFile() throws IOException {
        if (this.videoFile == null) {
            String suffix = "video." + this.videoExt;
            File file = cacheFile(this.movieName + suffix);
            // Reusing an existing file leaves the video section unread in the stream.
            if (!file.exists()) {
                file = saveToCache(suffix);
            }
            // Kept only once the file is whole, so a failed unpack is tried again on the next call.
            this.videoFile = file;
        }
        return this.videoFile;
    }

}
