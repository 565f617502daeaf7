// Stand-in for the media library's second renderer: keeps what it was built with (nothing is rendered here).
package unnamed;

public final class SecondaryRenderer implements Renderer {
    public final Object handler;
    public final Object listener;

    public SecondaryRenderer(SecondaryRendererBuilder builder) {
        this.handler = builder.handler;
        this.listener = builder.listener;
    }
}
