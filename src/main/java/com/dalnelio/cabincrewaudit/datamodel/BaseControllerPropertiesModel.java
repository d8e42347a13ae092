/*
 * Holds screen-level settings: the screen type, title and subtitle, task and back-stack flags,
 * menu and back-button visibility, animation, full-screen and home-navigation flags, a request
 * code, and a call-to-action label and visibility. The object is meant to travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same sequence, because a Parcel is read back by position, not by name. The getters
 * and setters read and change the fields directly, with no validation or derived logic.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;

public class BaseControllerPropertiesModel implements Parcelable {

    /**
     * Fields are package-private, so other classes in the datamodel package can reach them without
     * the accessors.
     */
    BaseActivityTypeEnum screenType;
    String screenTitle;
    String screenSubTitle;
    boolean isClearTask;
    boolean isClearTop;
    boolean isClearFromActivityHistoryStack;
    boolean clearTopAndSingleTop;
    boolean isMenuVisible;
    boolean isBackButtonVisible;
    boolean isBackAnimation;
    boolean isFullScreen;
    boolean isNavigateToHome;
    /**
     * Carried as a plain int; nothing in this class gives it a meaning or checks its range.
     */
    int compendiumScreenRequestCode;
    boolean callToActionVisible;
    String callToActionLabel;

    /**
     * Starts as DEFAULT with an empty title and a null subtitle; the flags start false, the
     * request code 0 and the call-to-action label null.
     */
    public BaseControllerPropertiesModel() {
        screenType = BaseActivityTypeEnum.DEFAULT;
        screenTitle = "";
        screenSubTitle = null;
    }


    /**
     * Each boolean comes back from one byte, where any non-zero value means true; this mirrors the
     * 1 or 0 written by writeToParcel.
     */
    protected BaseControllerPropertiesModel(Parcel in) {
        screenTitle = in.readString();
        screenSubTitle = in.readString();
        isClearTask = in.readByte() != 0;
        isClearTop = in.readByte() != 0;
        isClearFromActivityHistoryStack = in.readByte() != 0;
        clearTopAndSingleTop = in.readByte() != 0;
        isMenuVisible = in.readByte() != 0;
        isBackButtonVisible = in.readByte() != 0;
        isBackAnimation = in.readByte() != 0;
        isFullScreen = in.readByte() != 0;
        isNavigateToHome = in.readByte() != 0;
        // Read between isNavigateToHome and callToActionVisible, matching the position of writeInt
        // in writeToParcel.
        compendiumScreenRequestCode = in.readInt();
        callToActionVisible = in.readByte() != 0;
        callToActionLabel = in.readString();
        // The stored int is used as a position in BaseActivityTypeEnum.values(); a value outside 0
        // to values().length - 1 throws ArrayIndexOutOfBoundsException.
        screenType = BaseActivityTypeEnum.values()[in.readInt()];
    }

    public static final Creator<BaseControllerPropertiesModel> CREATOR = new Creator<BaseControllerPropertiesModel>() {
        @Override
        public BaseControllerPropertiesModel createFromParcel(Parcel in) {
            return new BaseControllerPropertiesModel(in);
        }

        @Override
        public BaseControllerPropertiesModel[] newArray(int size) {
            return new BaseControllerPropertiesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(screenTitle);
        parcel.writeString(screenSubTitle);
        parcel.writeByte((byte) (isClearTask ? 1 : 0));
        parcel.writeByte((byte) (isClearTop ? 1 : 0));
        parcel.writeByte((byte) (isClearFromActivityHistoryStack ? 1 : 0));
        parcel.writeByte((byte) (clearTopAndSingleTop ? 1 : 0));
        parcel.writeByte((byte) (isMenuVisible ? 1 : 0));
        parcel.writeByte((byte) (isBackButtonVisible ? 1 : 0));
        parcel.writeByte((byte) (isBackAnimation ? 1 : 0));
        parcel.writeByte((byte) (isFullScreen ? 1 : 0));
        parcel.writeByte((byte) (isNavigateToHome ? 1 : 0));
        parcel.writeInt(compendiumScreenRequestCode);
        parcel.writeByte((byte) (callToActionVisible ? 1 : 0));
        parcel.writeString(callToActionLabel);
        // screenType must be non-null here, because getNumericValue is called on it.
        parcel.writeInt(screenType.getNumericValue());
    }

    public boolean isBackAnimation() {
        return isBackAnimation;
    }

    public void setBackAnimation(boolean backAnimation) {
        isBackAnimation = backAnimation;
    }

    public BaseActivityTypeEnum getScreenType() {
        return screenType;
    }

    public void setScreenType(BaseActivityTypeEnum screenType) {
        this.screenType = screenType;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public String getScreenSubTitle() {
        return screenSubTitle;
    }

    public void setScreenSubTitle(String screenSubTitle) {
        this.screenSubTitle = screenSubTitle;
    }

    public boolean isClearTask() {
        return isClearTask;
    }

    public void setClearTask(boolean clearTask) {
        isClearTask = clearTask;
    }

    public boolean isClearTop() {
        return isClearTop;
    }

    public void setClearTop(boolean clearTop) {
        isClearTop = clearTop;
    }

    public boolean isClearFromActivityHistoryStack() {
        return isClearFromActivityHistoryStack;
    }

    public void setClearFromActivityHistoryStack(boolean clearFromActivityHistoryStack) {
        isClearFromActivityHistoryStack = clearFromActivityHistoryStack;
    }

    public boolean isClearTopAndSingleTop() {
        return clearTopAndSingleTop;
    }

    public void setClearTopAndSingleTop(boolean clearTopAndSingleTop) {
        this.clearTopAndSingleTop = clearTopAndSingleTop;
    }

    public boolean isMenuVisible() {
        return isMenuVisible;
    }

    public void setMenuVisible(boolean menuVisible) {
        isMenuVisible = menuVisible;
    }

    public boolean isBackButtonVisible() {
        return isBackButtonVisible;
    }

    public void setBackButtonVisible(boolean backButtonVisible) {
        isBackButtonVisible = backButtonVisible;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public boolean isNavigateToHome() {
        return isNavigateToHome;
    }

    public void setNavigateToHome(boolean navigateToHome) {
        isNavigateToHome = navigateToHome;
    }

    public int getCompendiumScreenRequestCode() {
        return compendiumScreenRequestCode;
    }

    public void setCompendiumScreenRequestCode(int compendiumScreenRequestCode) {
        this.compendiumScreenRequestCode = compendiumScreenRequestCode;
    }

    public boolean isCallToActionVisible() {
        return callToActionVisible;
    }

    public void setCallToActionVisible(boolean callToActionVisible) {
        this.callToActionVisible = callToActionVisible;
    }

    public String getCallToActionLabel() {
        return callToActionLabel;
    }

    public void setCallToActionLabel(String callToActionLabel) {
        this.callToActionLabel = callToActionLabel;
    }
}
