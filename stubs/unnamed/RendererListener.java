// Stand-in for the media library's renderer event listener.
package unnamed;

public interface RendererListener {
}
