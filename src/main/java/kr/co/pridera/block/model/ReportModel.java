/*
 * Holds one report entry made of a date string plus a type, a package name, a URL and a title,
 * compared field by field and passed through Android Parcels. Only currentDate is required to be
 * non-null. The other three strings may be null, and equals, hashCode and the Parcel code each
 * allow for that.
 */
package kr.co.pridera.block.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ReportModel implements Parcelable {
    private String currentDate;
    private int type;
    private String packageName;
    private String url;
    private String title;

    public ReportModel(String currentDate,
                       int type,
                       String packageName,
                       String url,
                       String title) {
        // Construction throws when currentDate is null; hashCode relies on this when it calls
        // currentDate.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        this.currentDate = currentDate;
        this.type = type;
        this.packageName = packageName;
        this.url = url;
        this.title = title;
    }

    public String getCurrentDate() {
        return this.currentDate;
    }

    public int getType() {
        return this.type;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        ReportModel r;

        if (this == obj)
            return true;

        if ((obj instanceof ReportModel) == false)
            return false;

        r = (ReportModel) obj;
        if (Intrinsics.areEqual(this.currentDate, r.currentDate) == false)
            return false;
        if (this.type != r.type)
            return false;
        if (Intrinsics.areEqual(this.packageName, r.packageName) == false)
            return false;
        if (Intrinsics.areEqual(this.url, r.url) == false)
            return false;
        if (Intrinsics.areEqual(this.title, r.title) == false)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;

        // Worked example: currentDate "a" (hash 97), type 2 and all other fields null give 97
        // times 31 plus 2, which is 3009, and then three more multiplications by 31, so
        // 89,651,871.
        result = this.currentDate.hashCode();
        result = 31 * result + this.type;
        result = 31 * result + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = 31 * result + (this.url == null ? 0 : this.url.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "ReportModel" + "(" +
               "currentDate=" + this.currentDate + ", " +
               "type=" + this.type + ", " +
               "packagename=" + this.packageName + ", " +
               "url=" + this.url + ", " +
               "title=" + this.title + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is currentDate, type, packageName, url, title, which puts url before title,
        // unlike ReportGrpModel; createFromParcel must read in this same order.
        out.writeString(this.currentDate);
        out.writeInt(this.type);
        out.writeString(this.packageName);
        out.writeString(this.url);
        out.writeString(this.title);
    }

    public static final Creator<ReportModel> CREATOR = (Creator<ReportModel>) new ReportModel.ReportModelCreator();

    public static final class ReportModelCreator implements Creator<ReportModel> {
        public final ReportModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read first for currentDate fails the constructor check, so this method
            // throws rather than returning a partial model.
            ReportModel model = new ReportModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            return model;
        }

        public final ReportModel[] newArray(int size) {
            return new ReportModel[size];
        }
    }
}
