package org.braviren.xuepu.model;

/**
 * One choice of a card list, with whether it is the one picked.
 */
public class MyCardListInfoModel extends ReTypeEntity {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
