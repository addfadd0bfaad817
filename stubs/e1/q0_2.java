// Stand-in for the shrunk player library's media item and its configuration types.
package e1;

import android.net.Uri;

import java.util.List;
import java.util.UUID;

public final class q0_2 {
    public final h_2 b;

    public q0_2(String mediaId, c_2 clipping, h_2 localConfiguration, f_2 liveConfiguration, r0_2 metadata,
            Object unused) {
        // Keeps only the local configuration; the library item also keeps id, clipping, live
        // settings and metadata.
        b = localConfiguration;
    }

    public static final class c_2 {
        public static final class a_2 {
            public c_2 a() {
                return new c_2();
            }
        }
    }

    public static final class h_2 {
        public final Uri a;
        public final e_2 c;

        public h_2(Uri uri, String mimeType, e_2 drm, Object ads, List<?> streamKeys, String cacheKey,
                z3.p_2<?> subtitles, Object tag, Object unused) {
            a = uri;
            c = drm;
        }
    }

    public static final class e_2 {
        public e_2(a_2 builder, Object unused) {
        }

        public static final class a_2 {
            public UUID a;
            public Uri b;

            public a_2(Object unused) {
            }
        }
    }

    public static final class f_2 {
        public f_2(a_2 builder, Object unused) {
        }

        public static final class a_2 {
        }
    }
}
