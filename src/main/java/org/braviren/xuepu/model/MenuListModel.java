/*
 * Holds the home navigation entries as a list of UserTypeModel. In the sample above, each entry
 * carries an id, a name, a class id and a null ResJson.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页导航
 */
public class MenuListModel implements Serializable {
    /**
     * MenuList : [{"Id":4,"Name":"教育测试","ClassID":1,"ResJson":null},{"Id":5,"Name":"教育测验","ClassID":1,"ResJson":null}]
     */

    private List<UserTypeModel> MenuList;

    public List<UserTypeModel> getMenuList() {
        return MenuList;
    }

    public void setMenuList(List<UserTypeModel> menuList) {
        MenuList = menuList;
    }

}
