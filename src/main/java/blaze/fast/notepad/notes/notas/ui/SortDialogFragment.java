package blaze.fast.notepad.notes.notas.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.l_2;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;

/**
 * Sort picker. The choice is stored as an int under "kus": 100 ala, 200 alz, 300 omf, 400 nmf, 500
 * ocf, 600 ncf. The switch below and the six click handlers must use the same pairs.
 */
public class SortDialogFragment extends l_2 {

    public interface SortListener {
        void onSortChanged();
    }

    public Context context;
    public ImageView tickAla, tickAlz, tickNcf, tickNmf, tickOcf, tickOmf;
    public SortListener listener;
    public androidx.appcompat.app.b_2 dialog;

    public SortDialogFragment(Context context, SortListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void V() {
        S = true;
        r0();
    }

    @Override
    public View P(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public Dialog t0(Bundle savedInstanceState) {

        View dialogLayout = View.inflate(p(), R.layout.dialog_sort_new, null);
        androidx.appcompat.app.b_2.a_2 adb = new androidx.appcompat.app.b_2.a_2(context);
        adb.b(dialogLayout);

        dialog = adb.a();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tickNmf = dialogLayout.findViewById(R.id.tick_nmf);
        tickOmf = dialogLayout.findViewById(R.id.tick_omf);

        tickAla = dialogLayout.findViewById(R.id.tick_ala);
        tickAlz = dialogLayout.findViewById(R.id.tick_alz);

        tickNcf = dialogLayout.findViewById(R.id.tick_ncf);
        tickOcf = dialogLayout.findViewById(R.id.tick_ocf);

        // When nothing is stored, the default 400 ticks nmf. Any code outside the six leaves every
        // tick blank.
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
                // The code is written before onSortChanged is called, so the listener can read the
                // new order. Every handler keeps this order.
                ApplicationClass.getPrefs(context).putInt("kus", 400);
                listener.onSortChanged();

                s0(false, false);
            }
        });

        dialogLayout.findViewById(R.id.omf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 300);
                listener.onSortChanged();

                s0(false, false);
            }
        });

        dialogLayout.findViewById(R.id.alz_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 200);
                listener.onSortChanged();

                s0(false, false);
            }
        });

        dialogLayout.findViewById(R.id.ala_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 100);
                listener.onSortChanged();

                s0(false, false);
            }
        });

        dialogLayout.findViewById(R.id.ncf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 600);
                listener.onSortChanged();

                s0(false, false);
            }
        });

        dialogLayout.findViewById(R.id.ocf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getPrefs(context).putInt("kus", 500);
                listener.onSortChanged();

                s0(false, false);
            }
        });

        return dialog;
    }
}
