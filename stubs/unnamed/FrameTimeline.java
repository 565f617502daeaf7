// Stand-in for the media library's frame timeline: frames per second and frame count.
package unnamed;

public final class FrameTimeline {
    public long frameRate;
    public long frameCount;
}
