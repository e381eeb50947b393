package app.data;

/**
 * One saved translation; the history is stored as a Gson list of these.
 */
public class HistoryItem {
    /**
     * Gson stores field names as JSON keys, so renaming these orphans saved entries.
     */
    public String input;
    public String result;
}
