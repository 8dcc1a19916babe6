/*
 * Holds one call-log row in five public final fields set by the constructor, whose argument order
 * is name, number, date, duration, type, with duration before type.
 */
package ui.backup;

/** One call of the log, every column kept as the string it was read as. */
public final class CallLogEntry {
    public final String name;
    public final String number;
    public final String date;
    public final String duration;
    public final String type;

    public CallLogEntry(String name, String number, String date, String duration, String type) {
        this.name = name;
        this.number = number;
        this.date = date;
        this.duration = duration;
        this.type = type;
    }
}
