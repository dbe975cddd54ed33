/*
 * Sends the note's raw content as plain text through an ACTION_SEND intent, then marks the
 * EndingActivity as done.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import blaze.fast.notepad.notes.notas.ui.EndingActivity;

public class EndingShareTask implements Runnable{

    public final EndingActivity activity;
    public EndingShareTask( EndingActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, activity.noteContent);
        intent.setType("text/plain");
        // The success status is set right after the share screen is launched, not after sharing
        // finishes, and no chooser is forced.
        activity.context.startActivity(intent);
        activity.statusTv.setText("Success !");
        activity.detailsTv.setText("Sharing complete...");
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.completedIv.setVisibility(View.VISIBLE);
    }
}
