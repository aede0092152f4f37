/*
 * Holds one grouped report row made of a type, a package name, a title, a URL and an optional
 * count. It is compared field by field and passed through Android Parcels. Every reference field
 * may be null: equals uses null-aware comparison, hashCode counts a null as 0, and the flag
 * written before the count lets a null count survive the round trip.
 */
package kr.co.pridera.block.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ReportGrpModel implements Parcelable {
    private int type;
    private String packageName;
    private String title;
    private String url;
    private Integer count;

    /**
     * Unlike the other models, no argument is checked for null here.
     */
    public ReportGrpModel(int type, String packageName, String title, String url, Integer count) {
        this.type = type;
        this.packageName = packageName;
        this.title = title;
        this.url = url;
        this.count = count;
    }

    public int getType() {
        return this.type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * May return null, so unboxing the result without a check throws.
     */
    public Integer getCount() {
        return count;
    }

    @Override
    public boolean equals(Object obj) {
        ReportGrpModel r;

        if (this == obj)
            return true;

        if ((obj instanceof ReportGrpModel) == false)
            return false;

        r = (ReportGrpModel) obj;
        if (this.type != r.type)
            return false;
        if (Intrinsics.areEqual(this.packageName, r.packageName) == false)
            return false;
        if (Intrinsics.areEqual(this.title, r.title) == false)
            return false;
        if (Intrinsics.areEqual(this.url, r.url) == false)
            return false;
        if (Intrinsics.areEqual(this.count, r.count) == false)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;

        // Worked example: with type 3 and every other field null, the result is 3 multiplied by 31
        // four times, which is 2770563.
        result = this.type;
        result = 31 * result + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.url == null ? 0 : this.url.hashCode());
        result = 31 * result + (this.count == null ? 0 : this.count.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "ReportGrpModel" + "(" +
               "type=" + this.type + ", " +
               "packagename=" + this.packageName + ", " +
               "title=" + this.title + ", " +
               "url=" + this.url + ", " +
               "cnt=" + this.count + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Title is written before url here; createFromParcel reads in this same order.
        out.writeInt(this.type);
        out.writeString(this.packageName);
        out.writeString(this.title);
        out.writeString(this.url);
        // A presence flag precedes the count; null writes only the flag.
        Integer value = this.count;
        if (value == null)
            out.writeInt((int) 0);
        else {
            out.writeInt((int) 1);
            out.writeInt(value.intValue());
        }
    }

    public static final Creator<ReportGrpModel> CREATOR = (Creator<ReportGrpModel>) new ReportGrpModel.ReportGrpModelCreator();

    public static final class ReportGrpModelCreator implements Creator<ReportGrpModel> {
        public final ReportGrpModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three strings are read before the flag because arguments are evaluated left to
            // right. A flag of 1 followed by 7 gives a count of 7; a flag of 0 gives null and
            // reads nothing more, which keeps the stream lined up with whatever follows.
            return new ReportGrpModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        public final ReportGrpModel[] newArray(int size) {
            return new ReportGrpModel[size];
        }
    }
}
