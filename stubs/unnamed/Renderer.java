// Stand-in for the media library's renderer type (renderers are not rebuilt here).
package unnamed;

public interface Renderer {
}
