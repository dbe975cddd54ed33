/*
 * Writes one changed category through the repository's noteDao when run; the caller picks the
 * thread, since run does the write inline.
 */
package repository;

import model.Category;

/**
 * Stores a changed category.
 */
public class CategoryUpdateTask implements Runnable {

    public final NoteRepository repository;
    public final Category category;

    public CategoryUpdateTask(NoteRepository repository, Category category) {
        this.repository = repository;
        this.category = category;
    }

    @Override
    public void run() {
        repository.noteDao.update(category);
    }
}
