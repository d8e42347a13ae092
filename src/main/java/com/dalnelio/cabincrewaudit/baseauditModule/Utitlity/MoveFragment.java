package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

public interface MoveFragment {

    /**
     * The meaning of operation is left to each implementer.
     */
    public void selectFragmentPosition(int position, String operation);
}
