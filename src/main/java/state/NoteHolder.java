package state;

/**
 * Carries the editor's text to EndingActivity, which is too long for an intent extra.
 */
public class NoteHolder {

    private static final NoteHolder instance = new NoteHolder();

    public String content = "";

    public static NoteHolder get() {
        return instance;
    }
}
