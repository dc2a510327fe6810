/*
 * One category record, passed between components as a Parcelable and compared by id alone. The
 * Parcel carries id, title, icon, background, level, type, version and indexCategory, and reads
 * them back in that same order. Several server values, such as icon, background and level, have
 * getters only.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分组：直播、电影、剧集和体育集锦的分类。type 2 电影，3 剧集，4 儿童，-4 体育集锦；level 大于 17 为成人分组。
 */
public class Category implements Parcelable {
    private int id;
    private String title;
    private String icon;
    private String background;
    private int level;
    private int type;
    private int version;
    // 在分组列表里的位置，由 SeparateS1Product 设置
    private transient int indexCategory;

    public Category() {
    }

    /**
     * Must read in the write order below; a mismatch shifts every later field.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readString();
        background = in.readString();
        level = in.readInt();
        type = in.readInt();
        version = in.readInt();
        indexCategory = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(background);
        dest.writeInt(level);
        dest.writeInt(type);
        dest.writeInt(version);
        dest.writeInt(indexCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the framework under the name CREATOR; it always builds a plain Category.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIndexCategory() {
        return indexCategory;
    }

    public void setIndexCategory(int indexCategory) {
        this.indexCategory = indexCategory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;
        return id == ((Category) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Category{id=" + id + ", title=" + title + ", type=" + type + ", level=" + level + ", version=" + version + "}";
    }
}
