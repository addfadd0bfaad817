/*
 * Holds one row's title and duration text and the VideoData whose stream supplies its thumbnail,
 * trailer and video files.
 */
package app.videos;

public class VideoItem {
    public VideoData data = null;
    public String duration;
    public String title;

    public VideoItem(VideoData videoData, String title, String duration) {
        this.data = videoData;
        this.title = title;
        this.duration = duration;
    }
}
