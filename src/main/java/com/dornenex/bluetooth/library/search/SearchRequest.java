/*
 * A Parcelable list of SearchTask entries describing a scan, normally made through the nested
 * Builder. writeToParcel and the Parcel constructor write and read the same typed list with
 * SearchTask.CREATOR, so both sides must stay in step.
 */
package com.dornenex.bluetooth.library.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.BleUtils;

public class SearchRequest implements android.os.Parcelable {
    /**
     * Stays null for a request made with the no-argument constructor until setTasks is called.
     */
    private java.util.List<SearchTask> tasks;

    public SearchRequest() {
        super();
    }

    public java.util.List getTasks() {
        return this.tasks;
    }

    public void setTasks(java.util.List tasks) {
        this.tasks = tasks;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeTypedList(this.tasks);
    }

    public SearchRequest(android.os.Parcel in) {
        super();
        // Starts from a new empty list and fills it from the parcel, so an unparcelled request
        // always has a non-null list.
        this.tasks = new java.util.ArrayList();
        in.readTypedList(this.tasks, SearchTask.CREATOR);
    }

    public static final Parcelable.Creator<SearchRequest> CREATOR = new Parcelable.Creator<SearchRequest>() {
        public SearchRequest createFromParcel(Parcel in) {
            return new SearchRequest(in);
        }

        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };

    public static class Builder {
        public List tasks;

        public Builder() {
            super();
            this.tasks = new ArrayList();
        }

        public SearchRequest build() {
            SearchRequest request = new SearchRequest();
            // The request receives this builder's own list, not a copy, so tasks added after build
            // also appear in the built request.
            request.setTasks(this.tasks);
            return request;
        }

        public Builder addTask(int scanMills) {
            // On devices without BLE support the call adds nothing, so build can return a request
            // with an empty task list.
            if(BleUtils.isBleSupported()) {
                SearchTask task = new SearchTask();
                task.setSearchType(2);
                task.setSearchDuration(scanMills);
                this.tasks.add(task);
            }

            return this;
        }
    }
}
