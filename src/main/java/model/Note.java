package model;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One note. bgColor holds a signed ARGB int as a decimal string, or "" when none was chosen.
 */
@Entity(tableName = "notes")
public class Note {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public long categoryId;
    public long createdAt;
    public long modifiedAt;
    public String title;
    public String content;
    public boolean favorite;
    /** True while the note is in the recycle bin. */
    public boolean inBin;
    public boolean pinned;
    public String bgColor;
    public String textColor;
    public String label;
    public String extra;

    public Note() {
    }

    @Ignore
    public Note(long categoryId, long createdAt, long modifiedAt, String title, String content,
                boolean favorite, boolean inBin, boolean pinned, String bgColor, String textColor,
                String label, String extra) {
        this.categoryId = categoryId;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.title = title;
        this.content = content;
        this.favorite = favorite;
        this.inBin = inBin;
        this.pinned = pinned;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.label = label;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The stored colour, else white as "-1". */
    public String resolveBgColor(Context context) {
        if (bgColor == null || bgColor.trim().isEmpty()) return "-1";
        return bgColor;
    }
}
