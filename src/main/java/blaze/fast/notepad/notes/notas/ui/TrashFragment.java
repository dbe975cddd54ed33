/*
 * Lists the recycle bin from getRecycleBin in a NotesAdapter and shows an empty state when the bin
 * has no notes. Tapping a note clears its inBin flag and saves it, which removes the note from
 * this list on the next emission. A long press switches to the context top bar; selectedIds
 * mirrors the adapter's selection through the Listener calls and feeds both the count text and the
 * delete button. clearSelection leaves selection mode, and the bar's back button and the delete
 * confirmation both call it.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.NotesAdapter;
import app.browser.BrowserPackageHelper;
import app.handlers.EditorBackPressCallback;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;
import model.Note;
import toast.ToastUtils;
import viewmodel.NoteViewModel;

/**
 * The recycle bin: a tapped note goes back to the list; the selected notes can be deleted for good.
 */
public class TrashFragment extends Fragment {
    public ConstraintLayout topBar, topBarContext;
    public TextView selectedTv;
    public View emptyStateHolder;
    public NotesAdapter adapter;
    public NoteViewModel viewModel;
    /**
     * Kept in step with adapter.selected by onItemSelected and onItemDeselected, and free of
     * duplicates because onItemSelected checks contains first.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trash, container, false);
        context = getContext();
        topBar = view.findViewById(R.id.top_bar);
        topBarContext = view.findViewById(R.id.top_bar_context);
        selectedTv = view.findViewById(R.id.selected_tv);
        emptyStateHolder = view.findViewById(R.id.empty_state_holder);
        // Registered with the view's lifecycle owner, so the callback is removed when this
        // fragment's view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new EditorBackPressCallback(this, true));
        view.findViewById(R.id.back_button).setOnClickListener(v -> clearSelection());
        view.findViewById(R.id.select_all_button).setOnClickListener(v -> {
            // Starting from an empty list makes the count match the number of notes after
            // selectAll; with 5 notes in the bin the text ends as "5 Selected".
            selectedIds = new ArrayList<>();
            adapter.selectAll();
        });
        view.findViewById(R.id.delete_button).setOnClickListener(v ->
                new DeleteConfirmDialog(context, null, result -> {
                    for (long id : selectedIds)
                        MyRoomDatabase.databaseWriteExecutor.execute(() -> viewModel.repository.noteDao.deleteById(id));
                    // Runs right after the deletes are queued, not after they complete.
                    clearSelection();
                }).show(getParentFragmentManager(), ""));

        adapter = new NotesAdapter(new ArrayList<>(), context, new NotesAdapter.Listener() {
            @Override
            public void onAddToFavorites(Note note) {
                note.favorite = true;
                viewModel.update(note);
            }

            @Override
            public void onRemoveFromFavorites(Note note) {
                note.favorite = false;
                viewModel.update(note);
            }

            @Override
            public void onOpenNote(Note note) {
                // Restoring is a save with inBin cleared, so the note leaves getRecycleBin and
                // appears again in the live-note queries.
                note.inBin = false;
                viewModel.update(note);
                ToastUtils.showToast(context, "Restored", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSelectionStarted(Note note) {
                // Setting the shared flag here is what lets the adapter's long-press handler go on
                // to select the pressed note.
                BrowserPackageHelper.selectionMode = true;
                topBarContext.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.GONE);
            }

            @Override
            public void onItemSelected(long id) {
                if (!selectedIds.contains(id))
                    selectedIds.add(id);
                // With two ids selected the text reads "2 Selected".
                selectedTv.setText(selectedIds.size() + " Selected");
            }

            @Override
            public void onItemDeselected(long id) {
                // Boxing selects remove(Object), so the id is removed by value rather than an
                // element by index.
                selectedIds.remove(Long.valueOf(id));
                selectedTv.setText(selectedIds.size() + " Selected");
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.notes_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // The view model is scoped to this fragment; its repository's DAO is used directly for the
        // bin query and for permanent deletes.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        // setNotes keeps adapter.selected as it is, so a selection survives each new emission.
        viewModel.repository.noteDao.getRecycleBin().observe(getViewLifecycleOwner(), notes -> {
            emptyStateHolder.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setNotes(notes);
        });
        return view;
    }

    /**
     * Both selection stores are cleared and the adapter is redrawn to hide every tick, because the
     * adapter's clearSelected does not redraw by itself.
     */
    public void clearSelection() {
        BrowserPackageHelper.selectionMode = false;
        topBarContext.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        selectedIds = new ArrayList<>();
        adapter.clearSelected();
        adapter.notifyDataSetChanged();
        selectedTv.setText("0 Selected");
    }
}
