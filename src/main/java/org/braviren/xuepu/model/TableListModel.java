package org.braviren.xuepu.model;

import java.util.List;

/**
 * The user's tags, kept as JSON in the preferences.
 */
public class TableListModel {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
