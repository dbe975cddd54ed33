/*
 * Describes one selectable font and the fixed catalogue of them, with Parcelable support so an
 * item can be written to a Parcel and rebuilt from it. getFonts builds the catalogue, findById
 * searches it, and loadTypeface turns the stored font resource id into a Typeface.
 */
package fontpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

import blaze.fast.notepad.notes.notas.R;

import java.util.ArrayList;

public class FontItem implements Parcelable {

    public int id;
    public String name;
    public boolean premium;
    public int fontResId;

    public String fileName;


    public FontItem(int id, String name, boolean premium, int fontResId, String fileName) {
        this.id = id;
        this.name = name;
        this.premium = premium;
        this.fontResId = fontResId;
        this.fileName = fileName;
    }

    public Typeface loadTypeface(Context context) {
        return ResourcesCompat.getFont(context, fontResId);
    }

    public static FontItem findById(int id) {
        // Falls back to the first catalogue entry, Poppins with id 0, when no id matches; for
        // example findById(12) returns Poppins.
        FontItem defFont = getFonts().get(0);

        for (FontItem item : getFonts())
            if (item.id == id) return item;

        return defFont;
    }

    public static ArrayList<FontItem> getFonts() {
        // A new list is built on each call, so callers may change it without affecting other
        // callers; in the entries here each id equals its list index.
        ArrayList<FontItem> fonts = new ArrayList<>();

        fonts.add(new FontItem(0, "Poppins", false, R.font.poppins, "poppins.ttf"));
        fonts.add(new FontItem(1, "Amaranth", false, R.font.amaranth, "amaranth.ttf"));
        fonts.add(new FontItem(2, "Arizonia", true, R.font.arizonia, "arizonia.ttf"));
        fonts.add(new FontItem(3, "Armata", true, R.font.armata, "armata.ttf"));
        fonts.add(new FontItem(4, "Handlee", false, R.font.handlee, "handlee.ttf"));
        fonts.add(new FontItem(5, "Montaga", false, R.font.montaga, "montaga.ttf"));
        fonts.add(new FontItem(6, "Neucha", true, R.font.neucha, "neucha.ttf"));
        fonts.add(new FontItem(7, "Strait", true, R.font.strait, "strait.ttf"));
        fonts.add(new FontItem(8, "Advent Pro", true, R.font.advent_pro, "advent_pro.ttf"));
        return fonts;
    }

    public static final Creator<FontItem> CREATOR = new Creator<FontItem>() {
        public FontItem createFromParcel(Parcel source) {
            return new FontItem(source);
        }

        public FontItem[] newArray(int size) {
            return new FontItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back in the same
     * order; premium travels as a byte, 1 for true and 0 for false.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeByte((byte) (this.premium ? 1 : 0));
        out.writeInt(this.fontResId);
        out.writeString(this.fileName);
    }

    public FontItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.premium = in.readByte() != 0;
        this.fontResId = in.readInt();
        this.fileName = in.readString();
    }


}
