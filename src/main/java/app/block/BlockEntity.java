/*
 * Holds one block row (key, type, package name, url and title) with value equality over all five
 * fields. The constructor rejects null strings, which lets hashCode call hashCode on them without
 * null checks.
 */
package app.block;

import kotlin.jvm.internal.Intrinsics;

public final class BlockEntity {
    private int blockId;
    private int type;
    private String packageName;
    private String url;
    private String title;

    public final int getBlockId() {
        return blockId;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }



    /**
     * Each string argument goes through Intrinsics.checkNotNullParameter, which throws before any
     * field is set if the argument is null.
     */
    public BlockEntity(int blockId,  int type, String packageName,  String url,  String title) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        this.blockId = blockId;
        this.type = type;
        this.packageName = packageName;
        this.url = url;
        this.title = title;
    }

    /**
     * Two entities are equal only when all five fields match, the same fields that hashCode
     * combines, so equal entities hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockEntity)) {
            return false;
        }
        BlockEntity that = (BlockEntity) other;
        if (blockId != that.blockId) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, that.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31; for example, blockId 1 and type 2 give 1*31+2 =
        // 33 before the strings are mixed in. Overflow wraps silently, as int arithmetic does in
        // Java.
        return (((blockId * 31 + type) * 31 + packageName.hashCode()) * 31 + url.hashCode()) * 31 + title.hashCode();
    }

    @Override
    public String toString() {
        return "BlockEntity(block_id=" + blockId + ", type=" + type + ", packageName=" + packageName + ", url=" + url + ", title=" + title + ")";
    }

}
