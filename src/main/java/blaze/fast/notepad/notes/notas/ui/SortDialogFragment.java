/*
 * Lets the user choose one of six note sort orders, stored as an int under the "kus" preference.
 * onCreateDialog builds an AlertDialog from the sort layout and ticks the row that matches the
 * stored value. Every row gets a handler that stores its own code, calls
 * SortListener.onSortChanged and dismisses. The codes are 100 for ala, 200 for alz, 300 for omf,
 * 400 for nmf, 500 for ocf and 600 for ncf.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;

public class SortDialogFragment extends DialogFragment {

    public interface SortListener {
        void onSortChanged();
    }

    public Context context;
    public ImageView tickAla, tickAlz, tickNcf, tickNmf, tickOcf, tickOmf;
    /**
     * Row handlers call it with no null check, so it must be set before any row is tapped. It is
     * told only after the new code has been passed to putInt.
     */
    public SortListener listener;
    public AlertDialog dialog;

    public SortDialogFragment(Context context, SortListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Any pause of the host closes the dialog, so it does not reappear when the screen comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the whole content to the AlertDialog built in onCreateDialog.
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogLayout = View.inflate(getContext(), R.layout.dialog_sort_new, null);
        // The builder uses the context passed to the constructor, while the layout is inflated
        // with the fragment's own getContext().
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setView(dialogLayout);

        dialog = adb.create();
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tickNmf = dialogLayout.findViewById(R.id.tick_nmf);
        tickOmf = dialogLayout.findViewById(R.id.tick_omf);

        tickAla = dialogLayout.findViewById(R.id.tick_ala);
        tickAlz = dialogLayout.findViewById(R.id.tick_alz);

        tickNcf = dialogLayout.findViewById(R.id.tick_ncf);
        tickOcf = dialogLayout.findViewById(R.id.tick_ocf);

        // With no stored value, the default 400 ticks the nmf row. A value that is none of the six
        // codes matches no case and leaves every tick as the layout draws it.
        int sortOpt = ApplicationClass.getPrefs(context).preferences.getInt("kus", 400);

        switch (sortOpt) {
            case 100:
                tickAla.setImageResource(R.drawable.ic_check);
                break;
            case 200:
                tickAlz.setImageResource(R.drawable.ic_check);
                break;
            case 300:
                tickOmf.setImageResource(R.drawable.ic_check);
                break;
            case 400:
                tickNmf.setImageResource(R.drawable.ic_check);
                break;
            case 500:
                tickOcf.setImageResource(R.drawable.ic_check);
                break;
            case 600:
                tickNcf.setImageResource(R.drawable.ic_check);
                break;
        }

        dialogLayout.findViewById(R.id.nmf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes 400, the same code the tick logic above uses as its default; each other
                // row follows the same write, notify, dismiss order with its own code.
                ApplicationClass.getPrefs(context).putInt("kus", 400);
                listener.onSortChanged();

                dismiss();
            }
        });

        dialogLayout.findViewById(R.id.omf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 300);
                listener.onSortChanged();

                dismiss();
            }
        });

        dialogLayout.findViewById(R.id.alz_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 200);
                listener.onSortChanged();

                dismiss();
            }
        });

        dialogLayout.findViewById(R.id.ala_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 100);
                listener.onSortChanged();

                dismiss();
            }
        });

        dialogLayout.findViewById(R.id.ncf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 600);
                listener.onSortChanged();

                dismiss();
            }
        });

        dialogLayout.findViewById(R.id.ocf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 500);
                listener.onSortChanged();

                dismiss();
            }
        });

        return dialog;
    }
}
