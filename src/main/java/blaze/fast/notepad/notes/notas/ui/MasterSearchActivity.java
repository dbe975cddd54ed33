/*
 * Live note search: each text change either sends the query to the view model's searchLiveData or
 * clears the list. The notesLiveData observer fills the adapter and updates the result count and
 * empty state. Adapter callbacks change the favorite flag through the view model or open the
 * editor with the note's id. A sort change recreates the activity so onCreate builds everything
 * again.
 */
package blaze.fast.notepad.notes.notas.ui;

import util.ApkSignatureReader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import blaze.fast.notepad.notes.notas.R;

import java.util.ArrayList;
import java.util.List;

import adapters.NotesAdapter;
import model.Note;
import toast.ToastUtils;
import state.AppState;
import viewmodel.NoteViewModel;

public class MasterSearchActivity extends AppCompatActivity {

    public EditText searchEditText;
    public TextView countTv;
    public RecyclerView notesRecyclerView;
    public Context context;
    public NotesAdapter notesAdapter;
    public NoteViewModel noteViewModel;
    /**
     * Mirrors the number shown in countTv and is updated on every observer delivery or cleared
     * query.
     */
    public int resultCount = 0;
    /**
     * One sheet instance is created per activity and reused on each tap of the sort button.
     */
    public SortDialogFragment sortSheet;
    public LinearLayout emptyStateHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_search);

        searchEditText = findViewById(R.id.search_edit_text);
        countTv = findViewById(R.id.count_tv);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    // When ApkSignatureReader.hasText accepts the text, the query is handed to the
                    // view model and the results arrive later through notesObserver.
                    if(ApkSignatureReader.hasText(s.toString())){
                        noteViewModel.searchLiveData.setValue(s.toString());
                    } else {
                        // Otherwise the list, count and empty state are reset here directly,
                        // without a query.
                        resultCount = 0;
                        notesAdapter.setNotes(new ArrayList<>());
                        countTv.setText("" + resultCount);
                        emptyStateHolder.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ignored){

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        context = this;
        notesRecyclerView = findViewById(R.id.notes_recycler_view);
        emptyStateHolder = findViewById(R.id.empty_state_holder);

        findViewById(R.id.sort_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the sheet only when it exists and is neither added nor visible.
                if(sortSheet != null && !sortSheet.isAdded() && !sortSheet.isVisible())
                    sortSheet.show(getSupportFragmentManager(), "");
            }
        });

        // recreate runs onCreate again, which builds a new adapter and observer.
        sortSheet = new SortDialogFragment(context, new SortDialogFragment.SortListener() {
            @Override
            public void onSortChanged() {
                recreate();
            }
        });

        notesAdapter = new NotesAdapter(new ArrayList<>(), context, new NotesAdapter.Listener() {

            @Override
            public void onAddToFavorites(Note note) {
                // The note object is changed in place, then passed to update so the change is
                // saved.
                note.favorite = true;
                noteViewModel.update(note);
                ToastUtils.showToast(context, "Added To Favorites", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRemoveFromFavorites(Note note) {
                note.favorite = false;
                noteViewModel.update(note);
                ToastUtils.showToast(context, "Removed From Favorites", Toast.LENGTH_SHORT);
            }

            @Override
            public void onOpenNote(Note note) {

                Intent intent = new Intent(context, EditorActivity.class);
                // The editor gets the note under the "id" extra.
                intent.putExtra("id", note.id);
                context.startActivity(intent);

            }

            @Override
            public void onSelectionStarted(Note note) {
                //Unused in this screen
            }

            @Override
            public void onItemSelected(long id) {
                //Unused in this screen
            }

            @Override
            public void onItemDeselected(long id) {
                //Unused in this screen
            }

        });

        notesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        notesRecyclerView.setAdapter(notesAdapter);

        // The provider scopes the view model to this activity, so it survives a configuration
        // change.
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        noteViewModel.notesLiveData.observe(this, notesObserver);

        AppState.hideKeyboard(this, searchEditText);

    }

    /**
     * A null list is treated as empty. For example, three notes hide the empty state and set the
     * count to "3", while zero notes show it and set "0".
     */
    public Observer<List<Note>> notesObserver = new Observer<List<Note>>() {
        @Override
        public void onChanged(List<Note> notes) {

            if(notes == null)
                notes = new ArrayList<>();

            if(notes.size() > 0){
                emptyStateHolder.setVisibility(View.GONE);
            } else {
                emptyStateHolder.setVisibility(View.VISIBLE);
            }

            resultCount = notes.size();
            countTv.setText("" + resultCount);
            notesAdapter.setNotes(notes);

        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
