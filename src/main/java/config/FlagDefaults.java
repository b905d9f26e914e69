package config;

import flags.FlagSupplier;

/** The flag value used until another flag is set on FlagSupplier. */
public final class FlagDefaults implements FlagSupplier.Flag {

    private final Object value;

    public FlagDefaults(Object value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }
}
