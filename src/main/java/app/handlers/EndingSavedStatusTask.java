/*
 * Switches the EndingActivity's screen to its saved state by setting status texts, hiding the
 * loading bar while keeping its space, and showing the done icon. It must run on the UI thread
 * because it touches views.
 */
package app.handlers;

import android.view.View;

import blaze.fast.notepad.notes.notas.ui.EndingActivity;

public class EndingSavedStatusTask implements Runnable{

    public final EndingActivity activity;
    public EndingSavedStatusTask(EndingActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusTv.setText("Success !");
        activity.detailsTv.setText("Saved to chosen path");
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.completedIv.setVisibility(View.VISIBLE);
    }
}
