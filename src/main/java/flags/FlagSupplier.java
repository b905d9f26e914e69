package flags;

/** Holds the flag that is in force; config.FlagStore installs its defaults here when it loads. */
public final class FlagSupplier {

    public static final FlagSupplier instance = new FlagSupplier();

    public interface Flag {
        Object value();
    }

    private volatile Flag current;

    public Flag get() {
        return current;
    }

    public void set(Flag flag) {
        current = flag;
    }
}
