package model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A folder in the drawer. parent is the id of the enclosing category, 0 at the top level.
 */
@Entity(tableName = "categories")
public class Category {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String icon;
    public String name;
    public long createdAt;
    public boolean hidden;
    public long parent;

    public Category() {
    }

    @Ignore
    public Category(String icon, String name, long createdAt, boolean hidden, long parent) {
        this.icon = icon;
        this.name = name;
        this.createdAt = createdAt;
        this.hidden = hidden;
        this.parent = parent;
    }
}
