// Stand-in for the media library's clock.
package unnamed;

public interface TimeSource {
}
