// Stand-in for jzxiang pickerview Type: which date fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY, YEAR_MONTH, YEAR
}
