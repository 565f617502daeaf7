// Stand-in for the ad SDK's application holder.
package unnamed;

public final class ApplicationHolder {
    public Object application;
}
