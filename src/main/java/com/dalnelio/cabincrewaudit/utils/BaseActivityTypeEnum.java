package com.dalnelio.cabincrewaudit.utils;

/**
 * Kind of screen a BaseActivity is opened as. COMPENDIUM screens are started for a result by
 * AbstractVolleyMediator.pushScreen; DEFAULT screens are started plainly.
 */
public enum BaseActivityTypeEnum {
    DEFAULT,
    COMPENDIUM;

    /**
     * The number written to a Parcel by BaseControllerPropertiesModel, which reads it back as
     * values()[number]. It is therefore the constant's position, and adding a constant anywhere
     * but at the end changes the numbers of the ones after it.
     */
    public int getNumericValue() {
        return ordinal();
    }
}
