/*
 * Holds one record made of an id, a type, a title, a package name, a URL, a creation time and a
 * mutable checked flag. It acts as a value whose equals and hashCode compare every field, and it
 * can be flattened into an Android Parcel and rebuilt from one. writeToParcel and the nested
 * creator must handle the fields in the same order, id first and checked last, because a Parcel is
 * a flat stream that carries no field names.
 */
package kr.co.pridera.block.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppBlockModel implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String packageName;
    private String url;
    private long createdTime;
    private boolean checked;

    public AppBlockModel(int id, 
                         int type,
                         String title, 
                         String packageName, 
                         String url,
                         long createdTime,
                         boolean checked) {
        // A null title, packageName or url makes construction throw, including when
        // createFromParcel passes a null string it read; hashCode relies on this when it calls
        // hashCode() on these three fields without a null guard.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.type = type;
        this.title = title;
        this.packageName = packageName;
        this.url = url;
        this.createdTime = createdTime;
        this.checked = checked;
    }

    // Bits set in mask make createdTime default to 0 and checked to false.
    public AppBlockModel(int id,
                         int type,
                         String title,
                         String packageName,
                         String url,
                         long createdTime,
                         boolean checked,
                         int mask,
                         DefaultConstructorMarker marker) {
        // Worked example: mask 0x60 sets both bits, so createdTime becomes 0 and checked becomes
        // false whatever was passed; mask 0x20 resets only createdTime. No other bit of mask is
        // consulted.
        this(id, type, title, packageName, url,
                (mask & 0x20) != 0 ? 0L : createdTime,
                (mask & 0x40) != 0 ? false : checked);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only field with a setter and it takes part in equals and hashCode, so
     * changing it on an instance already used as a hash set element or map key changes its hash.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        AppBlockModel m;

        if (this == obj)
            return true;

        if ((obj instanceof AppBlockModel) == false)
            return false;

        m = (AppBlockModel) obj;

        if (this.id != m.id)
            return false;
        if (this.type != m.type)
            return false;
        if (Intrinsics.areEqual(this.title, m.title) == false)
            return false;
        if (Intrinsics.areEqual(this.packageName, m.packageName) == false)
            return false;
        if (Intrinsics.areEqual(this.url, m.url) == false)
            return false;
        if (this.createdTime != m.createdTime)
            return false;
        if (this.checked != m.checked)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int value;

        value = this.id;
        // Fields are folded in with the multiplier 31 in the same order that equals compares them,
        // so objects that are equal always produce the same hash.
        value = 31 * value + this.type;
        value = 31 * value + this.title.hashCode();
        value = 31 * value + this.packageName.hashCode();
        value = 31 * value + this.url.hashCode();
        // Long.hashCode XORs the high and low 32 bits, so a createdTime of 5 adds 5 here.
        value = 31 * value + Long.hashCode(this.createdTime);
        value = 31 * value + (this.checked ? 1 : 0);

        return value;
    }

    @Override
    public String toString() {
        return "AppBlockModel(id=" + this.id +
               ", type=" + this.type +
               ", title=" + this.title +
               ", packageName=" + this.packageName +
               ", url=" + this.url +
               ", createdTime=" + this.createdTime +
               ", isCheck=" + this.checked + ")";
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.type);
        out.writeString(this.title);
        out.writeString(this.packageName);
        out.writeString(this.url);
        out.writeLong(this.createdTime);
        // Stored as an int, 1 for true and 0 for false; createFromParcel treats any nonzero value
        // as true.
        out.writeInt(this.checked ? (int) 1 : (int) 0);
    }

    /**
     * Android finds a Parcelable's rebuilding factory through a public static field named CREATOR,
     * so this name must stay as it is.
     */
    public static final Creator<AppBlockModel> CREATOR = (Creator<AppBlockModel>)new AppBlockModel.AppBlockModelCreator();

    public static final class AppBlockModelCreator implements Creator<AppBlockModel> {
        public final AppBlockModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote the fields.
            return new AppBlockModel(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), ((int) parcel.readInt()) != (int) 0);
        }


        public final AppBlockModel[] newArray(int size) {
            return new AppBlockModel[size];
        }
    }
}
