/*
 * Shows a dialog with two sliders, each from 0 to 10. On every move, a slider writes its value
 * under "u_wa" or "u_da" and then asks the editor to reapply preferences. onCreateDialog inflates
 * the layout, seeds each slider from its stored value (0 if none) and wires the listeners, using
 * the context and listener given to the two-argument constructor. The dialog dismisses itself
 * whenever it pauses.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;

public class EyeComfortDialog extends DialogFragment {

    public interface Listener {}
    public EyeComfortDialog.Listener listener;
    public Context context;
    public AlertDialog dialog;
    public SeekBar strokeSeekBar;
    public SeekBar strokeDimSeekBar;

    public EyeComfortDialog() {}

    /**
     * The empty constructor leaves context and listener null, and onCreateDialog uses both, so
     * this constructor must be the one used.
     */
    public EyeComfortDialog(Context context, EyeComfortDialog.Listener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onPause() {
        // Lifecycle callback: close the dialog
        super.onPause();
        // The dialog closes whenever its host pauses, so the user has to reopen it after coming
        // back.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_eye_comfort,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();

        strokeSeekBar = view.findViewById(R.id.strokeBar);
        // With nothing stored, the slider starts at 0.
        strokeSeekBar.setMax(10);
        strokeSeekBar.setProgress(ApplicationClass.getPrefs(context).preferences.getInt("u_wa",0));
        // The listener is attached after setProgress, so seeding the stored value neither writes
        // it back nor refreshes the editor.
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cast requires the listener to be an EditorRefreshListener; any other type
                // throws ClassCastException on the first move.
                ApplicationClass.getPrefs(context).putInt("u_wa",seekBar.getProgress());
                ((EditorRefreshListener)listener).editor.applyPreferences();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        strokeDimSeekBar = view.findViewById(R.id.strokeBarDim);
        strokeDimSeekBar.setMax(10);
        strokeDimSeekBar.setProgress(ApplicationClass.getPrefs(context).preferences.getInt("u_da",0));
        strokeDimSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same write-then-refresh path as the first slider, under the second key.
                ApplicationClass.getPrefs(context).putInt("u_da",seekBar.getProgress());
                ((EditorRefreshListener)listener).editor.applyPreferences();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A transparent window background lets the inflated layout show without the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
