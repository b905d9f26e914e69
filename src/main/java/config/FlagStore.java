package config;

import flags.FlagSupplier;

/** Registers the default flag with FlagSupplier when this class is initialized. */
public final class FlagStore {

    public static final FlagDefaults defaults = new FlagDefaults(Boolean.FALSE);

    static {
        FlagSupplier.instance.set(defaults);
    }
}
