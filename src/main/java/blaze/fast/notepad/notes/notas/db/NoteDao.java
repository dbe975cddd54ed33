/*
 * Declares the Room queries for notes and categories. Every list query returns LiveData, so
 * observers get a fresh list whenever the tables change. The note queries are built from shared
 * string constants: one base filter (live notes, one category, favourites or a text match) joined
 * to one of six ORDER BY clauses. Each combination gets its own method because Room needs the
 * whole SQL at compile time.
 */
package blaze.fast.notepad.notes.notas.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.Category;
import model.Note;

/**
 * Notes and categories. Sort modes ("kus"): 100 title/content A-Z, 200 Z-A, 300 oldest modified
 * first, 400 (the default) newest modified first, 500 oldest created first, 600 newest created
 * first. Notes in the recycle bin appear only in getRecycleBin.
 */
@Dao
public interface NoteDao {

    /**
     * inBin = 0 is part of every filter built from this string, so recycle-bin notes stay out of
     * all of those lists.
     */
    String LIVE = "SELECT * FROM notes WHERE inBin = 0";
    String IN_CATEGORY = LIVE + " AND categoryId = :categoryId";
    String FAVORITES = LIVE + " AND favorite = 1";
    /**
     * The query is wrapped as '%' || :query || '%', so it matches anywhere in the title or
     * content; for example "milk" matches the title "buy milk today". SQLite's LIKE ignores ASCII
     * case, and a % or _ typed by the user acts as a wildcard.
     */
    String MATCHING = LIVE + " AND (title LIKE '%' || :query || '%' OR content LIKE '%' || :query || '%')";
    /**
     * Content breaks ties between equal titles, and NOCASE makes "apple" and "Apple" compare as
     * equal.
     */
    String BY100 = " ORDER BY title COLLATE NOCASE ASC, content COLLATE NOCASE ASC";
    String BY200 = " ORDER BY title COLLATE NOCASE DESC, content COLLATE NOCASE DESC";
    String BY300 = " ORDER BY modifiedAt ASC";
    String BY400 = " ORDER BY modifiedAt DESC";
    String BY500 = " ORDER BY createdAt ASC";
    String BY600 = " ORDER BY createdAt DESC";

    /**
     * Returns the generated row id; the passed note's id field is not filled in by this call.
     */
    @Insert
    long insert(Note note);

    @Update
    void update(Note note);

    @Delete
    void delete(Note note);

    /**
     * Removes the row by id without loading the note first; the recycle bin uses it for permanent
     * deletion.
     */
    @Query("DELETE FROM notes WHERE id = :id")
    void deleteById(long id);

    /** Moves a note into the recycle bin (true) or back out of it (false). */
    @Query("UPDATE notes SET inBin = :inBin WHERE id = :id")
    void setInBin(long id, boolean inBin);

    /**
     * Emits null when no note has this id.
     */
    @Query("SELECT * FROM notes WHERE id = :id")
    LiveData<Note> getNoteById(long id);

    @Query("SELECT * FROM notes WHERE inBin = 1" + BY400)
    LiveData<List<Note>> getRecycleBin();

    @Query(LIVE + BY100) LiveData<List<Note>> getAllNotesMode100();
    @Query(LIVE + BY200) LiveData<List<Note>> getAllNotesMode200();
    @Query(LIVE + BY300) LiveData<List<Note>> getAllNotesMode300();
    /**
     * The mode 400 methods, the default newest-modified order, carry no mode suffix in their
     * names.
     */
    @Query(LIVE + BY400) LiveData<List<Note>> getAllNotes();
    @Query(LIVE + BY500) LiveData<List<Note>> getAllNotesMode500();
    @Query(LIVE + BY600) LiveData<List<Note>> getAllNotesMode600();

    @Query(IN_CATEGORY + BY100) LiveData<List<Note>> getCategoryNotesMode100(long categoryId);
    @Query(IN_CATEGORY + BY200) LiveData<List<Note>> getCategoryNotesMode200(long categoryId);
    @Query(IN_CATEGORY + BY300) LiveData<List<Note>> getCategoryNotesMode300(long categoryId);
    @Query(IN_CATEGORY + BY400) LiveData<List<Note>> getCategoryNotes(long categoryId);
    @Query(IN_CATEGORY + BY500) LiveData<List<Note>> getCategoryNotesMode500(long categoryId);
    @Query(IN_CATEGORY + BY600) LiveData<List<Note>> getCategoryNotesMode600(long categoryId);

    @Query(FAVORITES + BY100) LiveData<List<Note>> getFavoritesBySort100();
    @Query(FAVORITES + BY200) LiveData<List<Note>> getFavoritesBySort200();
    @Query(FAVORITES + BY300) LiveData<List<Note>> getFavoritesBySort300();
    @Query(FAVORITES + BY400) LiveData<List<Note>> getFavorites();
    @Query(FAVORITES + BY500) LiveData<List<Note>> getFavoritesBySort500();
    @Query(FAVORITES + BY600) LiveData<List<Note>> getFavoritesBySort600();

    @Query(MATCHING + BY100) LiveData<List<Note>> searchMode100(String query);
    @Query(MATCHING + BY200) LiveData<List<Note>> searchMode200(String query);
    @Query(MATCHING + BY300) LiveData<List<Note>> searchMode300(String query);
    @Query(MATCHING + BY400) LiveData<List<Note>> search(String query);
    @Query(MATCHING + BY500) LiveData<List<Note>> searchMode500(String query);
    @Query(MATCHING + BY600) LiveData<List<Note>> searchMode600(String query);

    /**
     * Like the note insert, this returns the generated category id, which the caller must copy
     * back itself.
     */
    @Insert
    long insert(Category category);

    @Update
    void update(Category category);

    /** Categories in the order they were made. */
    @Query("SELECT * FROM categories ORDER BY id ASC")
    LiveData<List<Category>> getAll();

    @Query("SELECT * FROM categories ORDER BY name COLLATE NOCASE ASC")
    LiveData<List<Category>> getAlphabetical();
}
