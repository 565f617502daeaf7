// Stand-in for emoji2's metadata loader callback.
package unnamed;

public interface FontLoadCallback {
    void onLoaded(EmojiCompatConfig config);

    void onFailed(Throwable error);
}
