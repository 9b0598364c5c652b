/*
 * Holds one page of Boundary records with a total and a page count as plain getter/setter state.
 * @Keep stops shrinking from removing or renaming its members. Serializing it also requires each
 * Boundary in list to be serializable.
 */
package com.dornenex.healthu.entity;

import androidx.annotation.Keep;

import com.dornenex.android.db.bean.Boundary;

import java.io.Serializable;
import java.util.List;

@Keep
public class BoundaryEntity implements Serializable {
    private int total;
    private int totalPage;

    private List<Boundary> list;

    public List<Boundary> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<Boundary> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
