/*
 * Bottom sheet listing the font catalogue for the user to pick from. onCreateView builds a
 * FontAdapter whose callback stores the choice under the "u_f" preference and reapplies
 * preferences to the editor. It then updates the font label on the TextStyleDialogFragment reached
 * through the selection callback and closes the sheet. The sheet also closes from its close button
 * and whenever it is paused.
 */
package fontpicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.ui.EditorReferenceCallback;
import blaze.fast.notepad.notes.notas.ui.PurchaseActivity;
import blaze.fast.notepad.notes.notas.ui.TextStyleDialogFragment;

import state.AppState;

public class FontSelectDialog extends BottomSheetDialogFragment {

    public RecyclerView recyclerView;
    public FontAdapter adapter;
    public Context context;
    public SelectionCallback callback;


    public FontSelectDialog(Context context, SelectionCallback callback){
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom sheet theme; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = View.inflate(getContext(), R.layout.dialog_font_select, null);


        adapter = new FontAdapter(FontItem.getFonts(), context, new FontAdapter.AdapterCallback() {
            @Override
            public void selectFont(FontItem fontItem) {
                // The selection callback must be a TextStyleDialogFragment.SelectionImpl, since it
                // is cast to one here to reach the fragment holding the label and the editor
                // listener.
                TextStyleDialogFragment fragment = ((TextStyleDialogFragment.SelectionImpl) callback).getFragment();

                // Premium fonts are only stored for premium users, others are sent to the purchase screen
                if (fontItem.premium) {
                    if (AppState.isPremium) {
                        ApplicationClass.getPrefs(fragment.context).putInt("u_f", fontItem.id);
                    } else {
                        // A non-premium user tapping a premium font only opens the purchase
                        // screen; no preference is written, so the stored font stays unchanged.
                        fragment.context.startActivity(new Intent(fragment.context, PurchaseActivity.class));
                    }
                } else {
                    ApplicationClass.getPrefs(fragment.context).putInt("u_f", fontItem.id);
                }

                ((EditorReferenceCallback) fragment.listener).editor.applyPreferences();
                // The label is read back from the preference rather than from fontItem, so after a
                // refused premium pick it still shows the previously stored font, or Poppins (id
                // 0) when nothing was stored.
                fragment.fontChooseTv.setText(FontItem.findById(ApplicationClass.getPrefs(fragment.context).preferences.getInt("u_f", 0)).name);
                fragment.fontChooseTv.setTypeface(FontItem.findById(ApplicationClass.getPrefs(fragment.context).preferences.getInt("u_f", 0)).loadTypeface(fragment.context));
                dismiss();
            }
        });

        recyclerView = rootView.findViewById(R.id.font_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        rootView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public interface SelectionCallback {


    }
}
