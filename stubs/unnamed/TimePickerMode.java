package unnamed;

/**
 * Replacement for the date-time picker's wheel sets (not served): hours and minutes.
 */
public enum TimePickerMode {
    HOURS_MINS
}
