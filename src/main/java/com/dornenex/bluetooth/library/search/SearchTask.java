/*
 * Holds two ints describing one search step, its type and its duration, and carries them across
 * process boundaries as a Parcelable.
 */
package com.dornenex.bluetooth.library.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a SearchRequest: the kind of search (1 classic, 2 BLE) and how long it runs, in ms.
 */
public class SearchTask implements Parcelable {
    private int searchType;
    private int searchDuration;

    /**
     * Both fields start at 0 until the setters or createFromParcel assign them.
     */
    public SearchTask() {
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getSearchDuration() {
        return searchDuration;
    }

    public void setSearchDuration(int searchDuration) {
        this.searchDuration = searchDuration;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the type and then the duration; createFromParcel reads them in that same order, so
     * reordering either side swaps the two values.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(searchType);
        dest.writeInt(searchDuration);
    }

    public static final Parcelable.Creator<SearchTask> CREATOR = new Parcelable.Creator<SearchTask>() {
        public SearchTask createFromParcel(Parcel in) {
            SearchTask task = new SearchTask();
            // The fields are assigned directly in the order writeToParcel wrote them, without
            // going through the setters.
            task.searchType = in.readInt();
            task.searchDuration = in.readInt();
            return task;
        }

        public SearchTask[] newArray(int size) {
            return new SearchTask[size];
        }
    };
}
