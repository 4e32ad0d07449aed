/*
 * Pairs a Name with a Point value, and both are strings, so a point amount has to be parsed before
 * any arithmetic.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class IntegralRuleModel implements Serializable {

    private String Point;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPoint() {
        return Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

}
