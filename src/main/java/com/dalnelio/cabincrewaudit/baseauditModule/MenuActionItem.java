/*
 * Declares thirteen ordered constants, ITEM1 through ITEM13, with no fields or behavior.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

public enum MenuActionItem {
    ITEM1,
    ITEM2,
    ITEM3,
    ITEM4,
    ITEM5,
    ITEM6,
    ITEM7,
    ITEM8,
    ITEM9,
    ITEM10,
    ITEM11,
    ITEM12,
    ITEM13
}
