/*
 * Writes the EndingActivity's note as plain text to a user-chosen content Uri. Blank content or a
 * null Uri ends in a toast. Otherwise the Uri is opened for writing and the text from
 * AppState.toPlainText is written. On success, the saved status is posted to the UI thread and the
 * Uri is recorded in outputUri.
 */
package app.handlers;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import blaze.fast.notepad.notes.notas.ui.EndingActivity;

import util.ApkSignatureReader;
import state.AppState;

import java.io.FileOutputStream;

public class EndingExportTask implements Runnable{

    public final EndingActivity activity;
    public final Uri uri;

    public EndingExportTask(EndingActivity activity, Uri uri){
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        if(ApkSignatureReader.hasText(activity.noteContent)) {
            if(uri != null) {
                try{
                    ParcelFileDescriptor pfd = activity.context.getContentResolver()
                            .openFileDescriptor(uri, "w");
                    FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                    try {
                        // getBytes encodes with the platform default charset.
                        fileOutputStream.write(AppState.toPlainText(activity.noteContent).getBytes());
                    } finally {
                        // The finally block closes the stream and the descriptor even when the
                        // write throws.
                        fileOutputStream.close();
                        pfd.close();
                    }
                    activity.runOnUiThread(new EndingSavedNotifier(activity));
                    // outputUri is set only after a successful write; any exception skips it and
                    // shows the error toast instead.
                    activity.outputUri = uri;
                }
                catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(activity.context, "Unexpected Error. Try clearing cache and restart.", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(activity.context, "Unexpected Error. Try clearing cache and restart.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(activity.context, "Empty Content...", Toast.LENGTH_LONG).show();
        }
    }
}
