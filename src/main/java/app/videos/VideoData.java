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
        ArrayList<Byte> arrayList = new ArrayList<>();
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
            if (read == 91) {
                this.stream.mark(3);
                int[] iArr = {91, -1, -1, -1};
                for (int i2 = 0; i2 < 3; i2++) {
                    int read2 = this.stream.read();
                    if (read2 == -1) {
                        break;
                    }
                    iArr[i2 + 1] = read2;
                }
                if (iArr[1] == 108 && iArr[2] == 98 && iArr[3] == 93) {
                    byte[] bArr = new byte[arrayList.size()];
                    for (int i4 = 0; i4 < arrayList.size(); i4++) {
                        bArr[i4] = arrayList.get(i4);
                    }
                    JSONObject jSONObject = new JSONObject(new String(bArr, StandardCharsets.UTF_8));
                    JSONObject jSONObject2 = jSONObject.getJSONObject("movieDatas");
                    this.movieName = jSONObject2.getString("name");
                    // The duration is always "00:00", whatever the header holds.
                    this.duration = "00:00";
                    this.videoExt = jSONObject2.getString("ext");
                    // The "type" value is not stored. Reading it only makes a missing key throw
                    // JSONException.
                    jSONObject2.getString("type");
                    JSONObject jSONObject3 = jSONObject.getJSONObject("trailerDatas");
                    this.trailerExt = jSONObject3.getString("ext");
                    jSONObject3.getString("type");
                    JSONObject jSONObject4 = jSONObject.getJSONObject("imageDatas");
                    this.imageExt = jSONObject4.getString("ext");
                    jSONObject4.getString("type");
                    this.key = jSONObject.getJSONObject("keyDatas").getString("key");
                    return;
                }
                this.stream.reset();
                arrayList.add((byte) 91);
                continue;
            }
            arrayList.add((byte) read);
        }
    }

    // Copies the next section of the stream into the cache directory
    public final File saveToCache(String str) throws IOException {
        // Each call advances the shared stream past one section, so sections must be requested in
        // stream order. The separator itself is never written.
        int read;
        // The name is the movie name plus the suffix. For example, "clip" and "video.mp4" give
        // "clipvideo.mp4".
        File file = cacheFile(this.movieName + str);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), 1048576);
        try {
            while (true) {
                read = this.stream.read();
                if (read == -1) {
                    break;
                }
                if (read == 91) {
                    this.stream.mark(3);
                    int[] iArr = {91, -1, -1, -1};
                    for (int i2 = 0; i2 < 3; i2++) {
                        int read2 = this.stream.read();
                        if (read2 == -1) {
                            break;
                        }
                        iArr[i2 + 1] = read2;
                    }
                    if (iArr[1] == 108 && iArr[2] == 98 && iArr[3] == 93) {
                        bufferedOutputStream.close();
                        return file;
                    }
                    // Only the bracket is data; the bytes read ahead are scanned again.
                    this.stream.reset();
                    bufferedOutputStream.write((byte) 91);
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
            String str = "video." + this.videoExt;
            File file = cacheFile(this.movieName + str);
            // Reusing an existing file leaves the video section unread in the stream.
            if (!file.exists()) {
                file = saveToCache(str);
            }
            // Kept only once the file is whole, so a failed unpack is tried again on the next call.
            this.videoFile = file;
        }
        return this.videoFile;
    }

}
