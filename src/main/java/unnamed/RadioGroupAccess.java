package unnamed;

/**
 * Marks the constructors NewRadioGroup uses for its helper listeners; NewRadioGroup passes null.
 */
public final class RadioGroupAccess {
    private RadioGroupAccess() {
    }
}
