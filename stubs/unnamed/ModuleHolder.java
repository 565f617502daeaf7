// Stand-in for the in-app update library's module holder.
package unnamed;

public final class ModuleHolder {
    public Object module;
}
