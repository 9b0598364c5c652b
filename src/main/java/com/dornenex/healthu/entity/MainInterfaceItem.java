/*
 * Carries one item's display data (a name string with an int beside it, a value string, an image
 * id, two body fields, an id and a tag) and lets Android move it between components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the same eight fields in the same
 * order. CREATOR is what the platform calls to rebuild single instances and arrays of them.
 */
package com.dornenex.healthu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainInterfaceItem implements Parcelable {

    private String name;
    private int nameIds;
    private String value;
    private int imgId;
    private int bodyId;
    private String bodyIndex;
    private int id;
    private int tag;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; it
     * leaves the ints at 0 and the strings at null.
     */
    public MainInterfaceItem() {
    }

    public int getBodyId() {
        return bodyId;
    }

    public String getBodyIndex() {
        return bodyIndex;
    }

    public int getId() {
        return id;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public int getNameIds() {
        return nameIds;
    }

    public int getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public void setBodyId(int bodyId) {
        this.bodyId = bodyId;
    }

    public void setBodyIndex(String bodyIndex) {
        this.bodyIndex = bodyIndex;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameIds(int nameIds) {
        this.nameIds = nameIds;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MainInterfaceItem{" +
                "name='" + name + "'" +
                "nameIds='" + nameIds + "'" +
                ", value='" + value + '\'' +
                ", imgId=" + imgId +
                ", bodyId=" + bodyId +
                ", bodyIndex='" + bodyIndex + '\'' +
                ", id=" + id +
                ", tag=" + tag +
                '}';
    }
    @Override
    public int describeContents() {
        // Zero reports that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, nameIds, value, imgId, bodyId, bodyIndex, id, tag. Adding or
        // moving a field in only this method or only the reading constructor shifts every later
        // read onto the wrong value.
        dest.writeString(name);
        dest.writeInt(nameIds);
        dest.writeString(value);
        dest.writeInt(imgId);
        dest.writeInt(bodyId);
        dest.writeString(bodyIndex);
        dest.writeInt(id);
        dest.writeInt(tag);
    }

    public MainInterfaceItem(Parcel in) {
        // Reads in exactly the write order; a string written as null comes back as null from
        // readString.
        name = in.readString();
        nameIds = in.readInt();
        value = in.readString();
        imgId = in.readInt();
        bodyId = in.readInt();
        bodyIndex = in.readString();
        id = in.readInt();
        tag = in.readInt();
    }

    /**
     * Static CREATOR field required by Parcelable; createFromParcel delegates to the Parcel
     * constructor and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<MainInterfaceItem> CREATOR = new Creator<MainInterfaceItem>() {

        @Override
        public MainInterfaceItem createFromParcel(Parcel in) {
            return new MainInterfaceItem(in);
        }

        @Override
        public MainInterfaceItem[] newArray(int size) {
            return new MainInterfaceItem[size];
        }
    };
}
