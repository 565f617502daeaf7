// Stand-in for the media library's audio processing stage.
package unnamed;

public interface ProcessingStage {
}
