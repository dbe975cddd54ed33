package data;

import model.Category;
import repository.NoteRepository;

/**
 * Inserts a new category and gives it the new row's id.
 */
public class InsertCategoryTask implements Runnable {

    public final NoteRepository repository;
    public final Category category;

    public InsertCategoryTask(NoteRepository repository, Category category) {
        this.repository = repository;
        this.category = category;
    }

    @Override
    public void run() {
        category.id = repository.noteDao.insert(category);
    }
}
