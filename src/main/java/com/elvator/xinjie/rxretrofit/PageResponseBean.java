package com.elvator.xinjie.rxretrofit;

import java.util.List;

/**
 * One page of a paged list: the current page, the page count and the rows.
 */
public class PageResponseBean<T> {

    private int curPage;
    private int countPage;
    private List<T> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
