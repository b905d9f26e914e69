package config;

/** Supplies the current value of a flag. */
public interface FlagValueSupplier {
    Object loadValue();
}
