package creation;

/** Marker for classes that hand out values; MaterialStyleables calls and overrides nothing of it. */
public interface ValueFactory {
}
