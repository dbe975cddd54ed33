package tasks;

import android.os.Handler;

import blaze.fast.notepad.notes.notas.ui.StatsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.Note;

import util.ApkSignatureReader;

/**
 * Counts the stats screen's note off the main thread: sentences (pieces of text ended by '.', '!'
 * or '?'), words (runs of non-space characters) and characters. The counts and the note's created
 * and last-modified times are then posted through the handler to the screen's views.
 */
public class BackgroundTask implements Runnable {

    public final StatsActivity activity;
    public final Handler handler;

    /** kind: the run the caller asks for; the stats screen has only the one (1). */
    public BackgroundTask(StatsActivity activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        final Note note = activity.note;
        String content = note.getContent();
        int sentences = 0;
        for (String piece : content.split("[.!?]+")) {
            if (ApkSignatureReader.hasText(piece)) {
                sentences++;
            }
        }
        activity.sentenceCount = sentences;
        activity.wordCount = content.trim().isEmpty() ? 0 : content.trim().split("\\s+").length;
        activity.characterCount = content.length();
        handler.post(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM, hh : mm a");
                activity.createdTv.setText(sdf.format(new Date(note.createdAt)));
                activity.lastModifiedTv.setText(sdf.format(new Date(note.modifiedAt)));
                activity.sentencesTv.setText(String.valueOf(activity.sentenceCount));
                activity.wordsTv.setText(String.valueOf(activity.wordCount));
                activity.charactersTv.setText(String.valueOf(activity.characterCount));
            }
        });
    }
}
